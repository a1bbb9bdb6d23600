/*
 * Feeds each touch both to a two-finger detector, whose span ratio drives ImageViewScaleListener,
 * and to a GestureDetector that drives ImageViewGestureListener. Double taps raise the zoom by 1
 * at a time until it reaches the maximum and then return it to 1; zoomDirection remembers which
 * way the next tap goes. Pan animations are posted on the base class's handler.
 */
package com.mivorio.dev451694.app437142;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A zoomable photo view: double tap steps the zoom, pinch scales, drag and fling pan, single tap
 * clicks and long press long-clicks.
 */
public class ImageViewTouch extends ImageViewTouchBase {

    static final float DOUBLE_TAP_STEP = 1.0F;

    private static final float ZOOM_ROUNDING = 0.01F;

    /**
     * The zoom that the next pinch step multiplies.
     */
    float scaleFactor = 1.0F;

    final TwoFingerGestureDetector scaleDetector;

    /**
     * Set once the view has been pinched.
     */
    boolean scaled = false;

    /**
     * 1 while double taps zoom in, -1 when the next one zooms back out.
     */
    int zoomDirection = 1;

    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ImageViewGestureListener(this));
        final ScaleListener scaleListener = new ImageViewScaleListener(this);
        scaleDetector = new TwoFingerGestureDetector(context, new GestureListener() {
            @Override
            public boolean onGesture(TwoFingerGestureDetector detector) {
                // The factor is the ratio of finger spans: fingers moving from 200 to 300 pixels
                // apart give 1.5, while closing them gives less than 1.
                return scaleListener.onScale(detector.getCurrentSpan() / detector.getPreviousSpan(), detector.focusX, detector.focusY);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always true, so the view keeps receiving the rest of every gesture that starts on it.
        return true;
    }

    /**
     * The next double-tap zoom: a step in, until the maximum is reached, then back to 1. An
     * animated zoom ends within rounding of its target, so a step that comes that close to the
     * maximum reaches it.
     */
    float computeDoubleTapScale(float scale, float maxZoom) {
        if (zoomDirection == 1) {
            // With a maximum of 4, taps from zoom 1 give 2, then 3, then 4 and the direction
            // flips. From 2.995 the next value is 3.995, which lies within 0.01 of 4, so 4 is
            // returned.
            float next = scale + DOUBLE_TAP_STEP;
            if (next >= maxZoom - ZOOM_ROUNDING) {
                zoomDirection = -1;
                return maxZoom;
            }
            return next;
        }
        // Zooming out always jumps straight back to 1 and turns the direction to zoom in again.
        zoomDirection = 1;
        return 1.0F;
    }

    /**
     * Pans by the offsets with an eased animation, then settles back within bounds.
     */
    void scrollByAnimated(float dx, float dy) {
        // Posted rather than run at once, so the pan starts on a later pass of the main looper.
        handler.post(new PanAnimation(this, System.currentTimeMillis(), dx, dy));
    }

    /**
     * Nothing is done on a long press beyond the view's own long click.
     */
    static void handleLongPress() {
    }
}
