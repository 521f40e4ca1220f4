/*
 * Starts the app through its launch intent with StartApp.launch, which waits up to 50 times 100 ms
 * for the launcher to finish. The first screen must be Splash_Activity showing app_name, and it
 * must have started DepanActivity.
 */
package com.dordevik.modelrambutpria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Splash_ActivityTest {

    @Test
    public void launcherShowsSplashThenOpensMainScreen() throws Exception {
        Activity splash = StartApp.launch();

        assertTrue(splash instanceof Splash_Activity);
        TextView shown = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), shown.getText().toString());
        // The wait loop ends either way, so this is what shows the splash finished rather than the
        // wait running out.
        assertTrue(splash.isFinishing());
        assertEquals(DepanActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
