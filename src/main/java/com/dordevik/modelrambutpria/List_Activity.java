/*
 * Shows the image files of one asset folder as a grid and opens the tapped image in the
 * full-screen pager. The folder comes in as the "Folder" intent extra, and each file name becomes
 * a List_Item for ListView_Adapter. A tap passes on the grid position and the same folder name, so
 * ViewPager_Activity can list that folder again and index into it.
 */
package com.dordevik.modelrambutpria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class List_Activity extends Activity {

    private InterstitialAd mInterstitialAd;

    GridView gridView;
    ArrayList<List_Item> arritem;
    ListView_Adapter objAdapter;

    /**
     * Asset folder path from the caller's "Folder" extra, reused for listing and passed on with
     * each tap.
     */
    String Foldername;

    private String[] arrImagesStrings;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        gridView = (GridView) findViewById(R.id.home_gridview);
        arritem = new ArrayList<List_Item>();




        Foldername = getIntent().getStringExtra("Folder");

        // listAssetFiles gives null for an empty or unreadable folder, so this loop needs the
        // folder to hold at least one file.
        arrImagesStrings = listAssetFiles(Foldername);
        List_Item objItem;
        for (int i = 0; i < arrImagesStrings.length; i++) {
            objItem = new List_Item();
            objItem.setimg(arrImagesStrings[i]);
            arritem.add(objItem);
        }
        objAdapter = new ListView_Adapter(List_Activity.this,
                R.layout.list_item, arritem ,Foldername);
        gridView.setAdapter(objAdapter);


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position,
                                    long id) {
                Intent intent = new Intent(getApplicationContext(),
                        ViewPager_Activity.class);
                // Counts from 0 in asset-listing order, matching the index the pager uses into its
                // own listing of the folder.
                intent.putExtra("position", position);
                intent.putExtra("Folder", Foldername);
                Log.e("id", "" + Foldername);
                startActivity(intent);
            }
        });


    }


    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }



    /**
     * Returns the entry names under the asset path only when there is at least one; otherwise, or
     * when listing throws, returns null.
     */
    private String[] listAssetFiles(String path) {
        String[] list;
        try {
            list = getAssets().list(path);
            if (list.length > 0) {
                System.out.println(list.length);
                return list;
            }

        } catch (IOException e) {

        }
        return null;
    }

}
