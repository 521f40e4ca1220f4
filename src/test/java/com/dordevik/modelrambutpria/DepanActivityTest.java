/*
 * Checks the main screen under Robolectric: the list shows 21 rows whose titles match Model.Items
 * in order, and a tap on position 3 starts List_Activity with Folder "CAT1". The about button's
 * intent is then used to build About_Activity, whose first content child must show about_text.
 */
package com.dordevik.modelrambutpria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DepanActivityTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own freshly set-up
     * activity.
     */
    private final DepanActivity activity = Robolectric.buildActivity(DepanActivity.class).setup().get();

    @Test
    public void listsCategoriesAndOpensTappedOne() {
        ListView list = (ListView) activity.findViewById(R.id.category_list);
        assertEquals(21, list.getCount());
        for (int i = 0; i < 21; i++) {
            // Passing a null convertView inflates every row anew, so rows that would be off screen
            // are checked too.
            TextView title = (TextView) list.getAdapter().getView(i, null, list)
                    .findViewById(R.id.category_title);
            assertEquals(Model.Items.get(i).Title, title.getText().toString());
        }

        // Using the adapter's item id means the tap goes through getItemId and Model.GetbyId as a
        // real one would.
        list.performItemClick(null, 3, list.getItemIdAtPosition(3));

        // Robolectric records the started intent instead of launching it, so its target and extras
        // can be read here.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(List_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("CAT1", opened.getStringExtra("Folder"));
    }

    @Test
    public void aboutButtonOpensAboutScreen() {
        activity.findViewById(R.id.about_button).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(About_Activity.class.getName(), opened.getComponent().getClassName());
        About_Activity about = Robolectric.buildActivity(About_Activity.class, opened).setup().get();
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
    }
}
