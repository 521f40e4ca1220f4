package com.dordevik.modelrambutpria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host would and prints what a user then sees. Not part of the test run:
 * the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Creates, starts and shows the activity that the intent names. */
    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Launches the activity that the package's launch intent names and waits for it to finish. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int i = 0; i < 50 && !launcher.isFinishing(); i++) {
            Thread.sleep(100);
        }
        return launcher;
    }

    @Test
    public void start() throws Exception {
        Activity screen = open(shadowOf(launch()).getNextStartedActivity());
        System.out.println("On screen: " + screen.getClass().getSimpleName());
        ListView list = (ListView) screen.findViewById(R.id.category_list);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + ((CatItem) list.getItemAtPosition(i)).Title);
        }
    }
}
