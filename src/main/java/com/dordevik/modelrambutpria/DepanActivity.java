/*
 * Builds the main screen's category list and wires its taps: an anonymous ArrayAdapter over
 * Model.Items turns each CatItem into a category_item row holding its title and an asset icon. The
 * adapter gives each row the CatItem's Id as its row id. The click listener looks that id up with
 * Model.GetbyId and sends the category's Folder to List_Activity as the "Folder" extra. The about
 * button starts About_Activity.
 */
package com.dordevik.modelrambutpria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Main screen: lists Model's categories, each with its icon from the assets, and opens About.
 */
public class DepanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.depan_activity);

        // Runs before the adapter is created, because the adapter is handed Model.Items as it
        // stands at this point.
        Model.LoadModel();
        ListView listView = (ListView) findViewById(R.id.category_list);
        listView.setAdapter(new ArrayAdapter<CatItem>(this, R.layout.category_item, Model.Items) {

            @Override
            public long getItemId(int position) {
                // The category's own Id, not the position, becomes the row id that onItemClick
                // receives and passes to Model.GetbyId.
                return getItem(position).Id;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the ListView offers one; a new row is inflated with
                // attach false because the ListView adds it itself.
                View row = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.category_item, parent, false);
                CatItem item = getItem(position);
                ((TextView) row.findViewById(R.id.category_title)).setText(item.Title);
                Picasso.with(DepanActivity.this).load("file:///android_asset/" + item.Image)
                        .into((ImageView) row.findViewById(R.id.category_icon));
                return row;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Intent intent = new Intent(DepanActivity.this, List_Activity.class);
                // The row id arrives as a long and is narrowed back to the int Id it came from.
                intent.putExtra("Folder", Model.GetbyId((int) id).Folder);
                startActivity(intent);
            }
        });

        findViewById(R.id.about_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DepanActivity.this, About_Activity.class));
            }
        });
    }
}
