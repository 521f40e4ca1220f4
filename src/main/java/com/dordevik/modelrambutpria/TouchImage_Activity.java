package com.dordevik.modelrambutpria;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A pager page's picture: fitted to the view, pinch zooms it up to MAX_ZOOM times and a drag moves
 * it while zoomed.
 */
public class TouchImage_Activity extends ImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;
    private float lastX, lastY;

    public TouchImage_Activity(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = Math.max(1f / zoom,
                                Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                        zoom *= factor;
                        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        keepInside();
                        return true;
                    }
                });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        zoom = 1f;
        matrix.setRectToRect(pictureRect(), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // After the first finger lifts, the drag goes on with the one that stays.
        int pointer = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        float x = event.getX(pointer), y = event.getY(pointer);
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && zoom > 1f) {
            matrix.postTranslate(x - lastX, y - lastY);
            keepInside();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** True while the zoomed picture still has a hidden part on the side that a drag would show. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF r = shownRect();
        return direction < 0 ? r.left < -1 : r.right > getWidth() + 1;
    }

    /** The picture's own bounds; empty while there is none. */
    private RectF pictureRect() {
        Drawable d = getDrawable();
        return d == null ? new RectF() : new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    }

    /** Where the picture stands in the view. */
    private RectF shownRect() {
        RectF r = pictureRect();
        matrix.mapRect(r);
        return r;
    }

    /** Centres the picture on an axis where it is smaller than the view, else leaves no gap at an edge. */
    private void keepInside() {
        RectF r = shownRect();
        matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - start - end) / 2;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
