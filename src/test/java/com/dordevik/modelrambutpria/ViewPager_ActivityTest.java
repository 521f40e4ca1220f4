/*
 * Opens ViewPager_Activity on folder "CAT1" at a chosen page and drives its fields directly: the
 * pager, the next and prev buttons, the first page's TouchImage_Activity, and the save and share
 * buttons. The storage tests grant WRITE_EXTERNAL_STORAGE on the application before opening. They
 * then look in a folder named after app_name under external storage. The last test skips the grant
 * and expects a permission request with code 1 instead. Gestures are built by touch().
 */
package com.dordevik.modelrambutpria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ViewPager_ActivityTest {

    /**
     * Each touch() adds 20 ms, so the events of a gesture carry rising times as real ones do;
     * every test starts again at 0.
     */
    private long time;

    private ViewPager_Activity open(int position) {
        return Robolectric.buildActivity(ViewPager_Activity.class, new Intent()
                .putExtra("position", position).putExtra("Folder", "CAT1")).setup().get();
    }

    private static File saveFolder(ViewPager_Activity activity) {
        // The folder where the saved picture is expected.
        return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** One touch event with a finger at each of the given points, all on the diagonal x = y. */
    private MotionEvent touch(int action, float... points) {
        PointerProperties[] properties = new PointerProperties[points.length];
        PointerCoords[] coords = new PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new PointerProperties();
            // Pointer ids equal their indices, so index 1 in the action bits below means the
            // finger with id 1.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new PointerCoords();
            coords[i].x = coords[i].y = points[i];
        }
        time += 20;
        // Arguments after the coordinates: no meta or button state, precision 1 on both axes, and
        // device, edge flags, source and flags all 0.
        return MotionEvent.obtain(0, time, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void opensOnTappedPictureWithOnePagePerFile() {
        ViewPager_Activity activity = open(1);

        assertEquals(1, activity.mViewPager.getCurrentItem());
        // Folder "CAT1" is expected to hold three pictures, one page each.
        assertEquals(3, activity.mViewPager.getAdapter().getCount());
    }

    @Test
    public void nextAndPrevWrapAround() {
        ViewPager_Activity activity = open(2);

        // Next from the last page (2) wraps to 0, and prev from 0 wraps back to 2.
        activity.imagenext.performClick();
        assertEquals(0, activity.mViewPager.getCurrentItem());
        activity.imagprev.performClick();
        assertEquals(2, activity.mViewPager.getCurrentItem());
    }

    @Test
    public void pinchZoomsAndDragMovesZoomedPicture() {
        // Page 0 is open, so the pager's first child is that page's picture view.
        TouchImage_Activity image = (TouchImage_Activity) open(0).mViewPager.getChildAt(0);
        // mapRadius(1) gives the matrix's scale factor, as fitted by onSizeChanged; a fitted
        // picture has nothing hidden, so neither direction can scroll.
        float fitted = image.getImageMatrix().mapRadius(1);
        assertFalse(image.canScrollHorizontally(1) || image.canScrollHorizontally(-1));

        // A second finger going down, with its pointer index 1 stored in the action's index bits.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 60));
        image.dispatchTouchEvent(touch(secondDown, 60, 260));
        // The fingers' spread grows from 200 to 240 and then to 300 on each axis, so the pinch can
        // zoom by at most 1.5 times, well under MAX_ZOOM.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 280));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 310));
        // Index 1 lifts, so TouchImage_Activity keeps following index 0; it switches to index 1
        // only when index 0 lifts.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 310));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10));

        assertTrue(image.getImageMatrix().mapRadius(1) > fitted);
        // Zooming about the fingers' midpoint at (160, 160) leaves part of the picture hidden past
        // both side edges.
        assertTrue(image.canScrollHorizontally(1) && image.canScrollHorizontally(-1));

        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        // With one finger down and zoom above 1, this moves the picture 200 px right from the DOWN
        // at 100.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 300));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 300));

        // keepInside is expected to stop the left edge at the view's edge, so nothing stays hidden
        // on the left while the right is still cut off.
        assertFalse(image.canScrollHorizontally(-1));
        assertTrue(image.canScrollHorizontally(1));
    }

    @Test
    public void saveWritesNewPngAndShowsToast() throws Exception {
        grantStorage();
        ViewPager_Activity activity = open(0);

        activity.imgdown.performClick();

        File[] saved = saveFolder(activity).listFiles();
        assertEquals(1, saved.length);
        // The name is "Story_Images_", then digits, then ".png".
        assertTrue(saved[0].getName().matches("Story_Images_\\d+\\.png"));
        // Bytes 1 to 3 of any PNG file are the ASCII letters of its signature.
        assertEquals("PNG", new String(Files.readAllBytes(saved[0].toPath()), 1, 3, "US-ASCII"));
        assertEquals("Image Save Sucessfull", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAndShareThatCannotWriteClaimNothing() throws Exception {
        grantStorage();
        ViewPager_Activity activity = open(0);
        // A plain file now takes the save folder's path, so neither a save nor a share can write
        // there.
        assertTrue(saveFolder(activity).createNewFile());

        activity.imgdown.performClick();
        activity.imageshare.performClick();

        // Null means no toast was shown at all during the two taps.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsSavedPicture() {
        grantStorage();
        ViewPager_Activity activity = open(0);

        // Share is expected to save the picture first and then send the file it wrote.
        activity.imageshare.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream's path must name a file that already has content.
        assertTrue(new File(stream.getPath()).length() > 0);
    }

    @Test
    public void withoutPermissionTapsAskForItAndSaveNothing() {
        // No permission is granted here.
        ViewPager_Activity activity = open(0);

        activity.imgdown.performClick();
        activity.imageshare.performClick();

        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(1, request.requestCode);
        // Neither tap may create the save folder while permission is missing.
        assertFalse(saveFolder(activity).exists());
    }
}
