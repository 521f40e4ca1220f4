/*
 * Shows the images of one asset folder in a swipeable pager, starting at the tapped position, with
 * previous and next buttons that wrap around and buttons to save or share the visible page as a
 * PNG. onCreate reads the "position" and "Folder" extras and lists the folder into the static
 * arrImagesStrings. TouchImageAdapter decodes one asset per page from that array. SaveBackground
 * snapshots the pager, writes the file into a folder named after the app on external storage and
 * asks the media scanner to index it. Sharing saves first and then sends that file, and both
 * buttons first pass isStoragePermissionGranted.
 */
package com.dordevik.modelrambutpria;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.util.ExtendedViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewPager_Activity extends Activity {


    /**
     * Save folder path: the external storage root, a separator, then the app_name string; built
     * once in onCreate and read by SaveBackground.
     */
    StringBuilder sb;

    ExtendedViewPager mViewPager;

    /**
     * Static, so it is shared by all instances; the adapter and the wrap-around buttons both read
     * it.
     */
    private static String[] arrImagesStrings;
    private static int TOTAL_IMAGES;
    private int currentPosition = 0;
    ImageView imagprev,imagenext,imageshare,imgdown;
    TextView tv;
    /**
     * Overwritten by every instantiateItem call, so it holds the page built last, which may be a
     * neighbour the pager preloaded rather than the one on screen.
     */
    TouchImage_Activity img;
    int pos;
    String Foldername;


    static Dialog  dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);

        sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory()
                .toString()).append(File.separator)
                .append(getString(R.string.app_name));


        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mViewPager = (ExtendedViewPager) findViewById(R.id.view_pager);
        imagprev = (ImageView) findViewById(R.id.prev_image);
        imageshare = (ImageView) findViewById(R.id.share_image);
        imagenext = (ImageView) findViewById(R.id.next_image);
        imgdown=(ImageView) findViewById(R.id.download_image);


        Intent i = getIntent();
        pos = i.getIntExtra("position", 0);
        Foldername = i.getStringExtra("Folder");


        // Same listing call as the grid screen, so the received position indexes the same file
        // name.
        arrImagesStrings = listAssetFiles(Foldername);


        mViewPager.setAdapter(new TouchImageAdapter());

        // displaying selected image first
        mViewPager.setCurrentItem(pos);
        // Index of the last image, not the count: with 5 files this is 4, and the prev and next
        // handlers use it to wrap.
        TOTAL_IMAGES = (arrImagesStrings.length) - 1;

        Picasso.with(getApplicationContext())
                .load(Uri.parse("file:///android_asset/"+Foldername+"/"+mViewPager));

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });

        imagprev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Reads the live page instead of trusting currentPosition, since swipes change the
                // page without updating the field.
                currentPosition = mViewPager.getCurrentItem();
                int positionToMoveTo = (currentPosition - 1);
                // Going back from the first page wraps to the last: with TOTAL_IMAGES 4, position
                // 0 moves to 4.
                if (positionToMoveTo < 0) {
                    positionToMoveTo = TOTAL_IMAGES;
                }
                mViewPager.setCurrentItem(positionToMoveTo);

            }
        });

        imagenext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                currentPosition = mViewPager.getCurrentItem();
                int positionToMoveTo = (currentPosition + 1);
                // Going forward from the last page wraps to the first: with TOTAL_IMAGES 4,
                // position 4 moves to 0; any other page just adds one.
                if (currentPosition == TOTAL_IMAGES) {
                    positionToMoveTo = 0;
                }
                mViewPager.setCurrentItem(positionToMoveTo);

            }
        });


        imageshare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // While permission is still pending the tap ends here; the request's result is
                // only logged, so the user taps again after granting.
                if (!isStoragePermissionGranted()) return;

                // Sharing always writes a new file first and shares that file, not the asset
                // itself.
                String strImagePath = SaveBackground();
                if (strImagePath == null) return;

                File imageFileToShare = new File(strImagePath);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(imageFileToShare));
                startActivity(Intent.createChooser(share, "Share Image"));

            }
        });



        imgdown.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!isStoragePermissionGranted()) return;

                // A null path means the output file could not be opened, so no success toast is
                // shown.
                if (SaveBackground() == null) return;
                Toast.makeText(ViewPager_Activity.this, "Image Save Sucessfull", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Builds one page per entry of arrImagesStrings. The object the pager tracks for a page is the
     * view itself, which is why isViewFromObject compares by identity and destroyItem removes that
     * same view.
     */
    public class TouchImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return arrImagesStrings.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final Context c = ViewPager_Activity.this;

            img = new TouchImage_Activity(container.getContext());

            InputStream ims = null;
            try {
                // The asset path is the folder name, a slash, then the listed file name.
                ims = c.getAssets().open(Foldername+"/"+arrImagesStrings[position]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // load image as Drawable
            Drawable d = Drawable.createFromStream(ims, null);
            // The drawable is fully decoded by now, so the stream can be closed before the image
            // is shown.
            try {
                if (ims != null) ims.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // set image to ImageView
            img.setImageDrawable(d);

            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Same helper as on the grid screen: entries under the path, or null when there are none or
     * listing throws.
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




    /**
     * Check if the storage permission is granted
     * @return boolean
     */
    public boolean isStoragePermissionGranted() {
        // Only API 23 and later grant this at runtime; below that the install-time grant is
        // enough, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("DataMap","Permission is granted");
                return true;
            } else {

                Log.v("DataMap","Permission is revoked");
                // Request code 1 comes back to onRequestPermissionsResult, which does not look at
                // the code and only logs a grant.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation

            Log.v("DataMap","Permission is granted");
            return true;
        }
    }





    /**
     * Callback of ActivityCompat.requestPermissions in isStoragePermissionGranted
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
            Log.v("DataMap","Permission: "+permissions[0]+ "was "+grantResults[0]);
        }
    }


    /**
     * Save the current pager view as a PNG in the app folder and return its path, or null when
     * the file can't be opened
     */
    public String SaveBackground() {

        // Snapshots what the pager currently draws through its drawing cache; the cache is copied
        // into a new bitmap before caching is switched off again.
        mViewPager.invalidate();
        mViewPager.setDrawingCacheEnabled(true);
        mViewPager.buildDrawingCache();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        Bitmap bitmap = Bitmap.createBitmap(mViewPager.getDrawingCache());
        // Stretched to the full screen size, so a 1080x1500 pager on a 1080x1920 display is saved
        // as 1080x1920 and its aspect ratio can change.
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        mViewPager.setDrawingCacheEnabled(false);
        File file = new File(sb.toString());
        // Creates only the last folder level; an existing folder is reused.
        file.mkdir();
        FileOutputStream fOut = null;

        // The millisecond timestamp gives each save a distinct name of the form
        // Story_Images_<millis>.png.
        String fileName = "Story" + "_" + "Images_"
                + System.currentTimeMillis() + ".png";


        try {
            fOut = new FileOutputStream(new File(file, fileName));
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            // Null tells both buttons to stop; no other failure here returns null.
            return null;
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        StringBuilder imagePath = new StringBuilder();
        imagePath.append(sb.toString()).append(File.separator)
                .append(fileName);
        try {
            fOut.flush();
            fOut.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }


        String strImagePath = "" + imagePath;
        String[] paths = new String[]{"" + imagePath};
        // Asks the media scanner to index the new file so gallery apps can see it; the completion
        // callback does nothing.
        MediaScannerConnection.scanFile(this, paths, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });

        return strImagePath;


    }
}
