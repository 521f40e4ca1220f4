/*
 * Opens List_Activity on folder "CAT5" and waits for Picasso's background loads. It then checks
 * that three grid cells each hold a drawable. Tapping the second cell must start
 * ViewPager_Activity with position 1 and the same folder.
 */
package com.dordevik.modelrambutpria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class List_ActivityTest {

    @Test
    public void gridShowsFolderPicturesAndOpensTappedOne() throws Exception {
        List_Activity activity = Robolectric.buildActivity(List_Activity.class,
                new Intent().putExtra("Folder", "CAT5")).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.home_gridview);
        // Picasso hands its results to the main thread in batches a little later.
        for (int i = 0; i < 10; i++) {
            // The sleep gives Picasso's worker threads real time to decode, and idleFor runs the
            // main looper's delayed tasks; ten rounds give 500 ms of real time and 2.5 s of looper
            // time.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }

        // Counts cells actually laid out, so this also proves the grid was measured and drawn.
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(((ImageView) grid.getChildAt(i)).getDrawable());
        }

        // Passes the cell view and its item id just as the grid would for a real tap.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPager_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("position", -1));
        assertEquals("CAT5", opened.getStringExtra("Folder"));
    }
}
