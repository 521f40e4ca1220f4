/*
 * Fills a grid with pictures from one assets folder: each cell is the given layout inflated as an
 * ImageView. Picasso loads folder + "/" + getimg() of the List_Item at that position into the
 * cell, so every item's name is read relative to the same folder.
 */
package com.dordevik.modelrambutpria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The category grid's adapter: each cell shows the asset picture folder/name of its List_Item.
 */
public class ListView_Adapter extends ArrayAdapter<List_Item> {

    private final int layout;
    private final String folder;

    public ListView_Adapter(Context context, int layout, ArrayList<List_Item> items, String folder) {
        super(context, layout, items);
        this.layout = layout;
        this.folder = folder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root must be an ImageView or this cast throws; recycled cells skip the
        // inflate.
        ImageView cell = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false));
        Picasso.with(getContext())
                .load("file:///android_asset/" + folder + "/" + getItem(position).getimg())
                .into(cell);
        return cell;
    }
}
