/*
 * Drives the zoomable image view with synthetic touch events on a 400 by 400 layout holding an 800
 * by 400 bitmap. The tests check double-tap zoom steps, pinch scaling and its limits, drag and
 * fling panning with edge clamping, the horizontal-scroll answers, and long presses. The touch
 * helpers share downTime, so every event of a gesture carries its own down's time plus an offset.
 */
package com.mivorio.dev451694.app437142;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {

    private static final float DELTA = 0.01F;

    private ImageViewTouch view;

    /**
     * Zero until the first down of a test, so events sent before any down carry a down time of 0.
     */
    private long downTime;

    @Before
    public void layOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ImageViewTouch(activity, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        // fitted to 400 x 200, centred
        view.setImage(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888), null, false);
    }

    /** The image's bounds in the view. */
    private RectF image() {
        // Maps the bitmap's full rect through the current matrix; when the image is fitted, this
        // gives 0, 100, 400, 300.
        RectF rect = new RectF(0, 0, 800, 400);
        view.getImageMatrix().mapRect(rect);
        return rect;
    }

    private void assertInside() {
        assertEquals(0, view.getCenter().left, DELTA);
        assertEquals(0, view.getCenter().top, DELTA);
    }

    /**
     * Sends a single-pointer event, where at is the number of milliseconds after the gesture's
     * down; only a down resets downTime.
     */
    private void touch(int action, float x, float y, long at) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + at, action, x, y, 0));
    }

    private void twoFingers(int action, float x0, float x1, long at) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[] xs = {x0, x1};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + at, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * The fingers sit symmetric about x 200, so the focus stays at the view centre. The spans are
     * finger gaps applied in 10 ms steps, and at least one is needed for the lifting events. For
     * example, pinch(100, 200, 300) ends at 300 / 100, a factor of 3.
     */
    private void pinch(float fromSpan, float... spans) {
        touch(MotionEvent.ACTION_DOWN, 200 - fromSpan / 2, 200, 0);
        twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200 - fromSpan / 2, 200 + fromSpan / 2, 10);
        for (int i = 0; i < spans.length; i++) {
            twoFingers(MotionEvent.ACTION_MOVE, 200 - spans[i] / 2, 200 + spans[i] / 2, 20 + 10 * i);
        }
        twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200 - spans[spans.length - 1] / 2, 200 + spans[spans.length - 1] / 2, 100);
        touch(MotionEvent.ACTION_UP, 200 - spans[spans.length - 1] / 2, 200, 110);
    }

    /**
     * Two 30 ms taps 100 ms apart, which falls inside the platform's double-tap timeout.
     */
    private void doubleTap() {
        touch(MotionEvent.ACTION_DOWN, 200, 200, 0);
        touch(MotionEvent.ACTION_UP, 200, 200, 30);
        touch(MotionEvent.ACTION_DOWN, 200, 200, 100);
        touch(MotionEvent.ACTION_UP, 200, 200, 130);
    }

    /** Runs the animations, which step by the wall clock, to their end. */
    private static void finishAnimations() throws InterruptedException {
        // Eight rounds of 100 ms, so an animation must finish within about 800 ms to be seen
        // complete.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void doubleTapZoomsInStepsWithAnAnimationAndThenBackOut() throws Exception {
        doubleTap();
        // Still 1 right after the taps, because the zoom only moves once the animation runs.
        assertEquals(1, view.getScale(), DELTA);
        finishAnimations();
        assertEquals(2, view.getScale(), DELTA);
        assertInside();
        // Each tap moves the scale one step up, and the tap after 4 returns it to the fitted 1.
        float[] steps = {3, 4, 1};
        for (float step : steps) {
            finishAnimations();
            doubleTap();
            finishAnimations();
            assertEquals(step, view.getScale(), DELTA);
        }
        // an animation that ends a hair short of a step still reaches the maximum in one tap
        view.zoomTo(3 - 1e-6F, 200, 200);
        doubleTap();
        finishAnimations();
        doubleTap();
        finishAnimations();
        assertEquals(1, view.getScale(), DELTA);
    }

    @Test
    public void pinchScalesBySpanRatioWithinTheLimits() {
        pinch(100, 200, 300);
        assertEquals(3, view.getScale(), DELTA);
        assertTrue(view.scaled);
        // A factor of 10 from scale 3 would overshoot, so the scale stops at getMaxZoom.
        pinch(100, 1000);
        assertEquals(view.getMaxZoom(), view.getScale(), DELTA);
        // Shrinking by 10 / 300 stops at 0.9, below the fitted scale, and the narrower image stays
        // centred on x 200.
        pinch(300, 10);
        assertEquals(0.9F, view.getScale(), DELTA);
        assertEquals(200, image().centerX(), DELTA);
        assertFalse(view.scaleDetector.isInProgress());
    }

    @Test
    public void dragPansOnlyWhileZoomedAndKeepsTheImageInside() {
        Matrix before = new Matrix(view.getImageMatrix());
        touch(MotionEvent.ACTION_DOWN, 200, 200, 0);
        touch(MotionEvent.ACTION_MOVE, 250, 200, 50);
        touch(MotionEvent.ACTION_MOVE, 300, 200, 100);
        touch(MotionEvent.ACTION_UP, 300, 200, 1000);
        // At the fitted scale a drag leaves the matrix exactly as it was.
        assertEquals(before, view.getImageMatrix());

        // The fitted image spans the full 400 px width, so there is nothing to scroll to.
        assertFalse(view.canScrollHorizontally(1));
        view.zoomTo(2, 200, 200);
        // a pager leaves the drag to the image while it can move
        assertTrue(view.canScrollHorizontally(-1) && view.canScrollHorizontally(1));
        float left = image().left;
        touch(MotionEvent.ACTION_DOWN, 200, 200, 0);
        touch(MotionEvent.ACTION_MOVE, 250, 200, 50);
        touch(MotionEvent.ACTION_MOVE, 300, 200, 100);
        touch(MotionEvent.ACTION_UP, 300, 200, 1000);
        // Zooming to 2 about the centre puts the image at −200 to 600, and the 100 px drag moves
        // its left edge to −100.
        assertEquals(left + 100, image().left, DELTA);
        touch(MotionEvent.ACTION_DOWN, 200, 200, 0);
        touch(MotionEvent.ACTION_MOVE, 400, 200, 50);
        touch(MotionEvent.ACTION_MOVE, 600, 200, 100);
        touch(MotionEvent.ACTION_UP, 600, 200, 1000);
        // A further 400 px would carry the left edge to 300, but it is clamped at the view's left
        // edge instead.
        assertEquals(0, image().left, DELTA);
        assertFalse(view.canScrollHorizontally(-1));
    }

    @Test
    public void flingPansWithEasingAndSettlesInside() throws Exception {
        view.zoomTo(2, 200, 200);
        // a fling whose down the view never saw leaves the image where it is
        Matrix before = new Matrix(view.getImageMatrix());
        touch(MotionEvent.ACTION_MOVE, 260, 200, 10);
        touch(MotionEvent.ACTION_MOVE, 220, 200, 20);
        touch(MotionEvent.ACTION_UP, 180, 200, 30);
        finishAnimations();
        assertEquals(before, view.getImageMatrix());
        touch(MotionEvent.ACTION_DOWN, 300, 200, 0);
        // The fingers travel left 40 px every 10 ms, so the fling heads left.
        touch(MotionEvent.ACTION_MOVE, 260, 200, 10);
        touch(MotionEvent.ACTION_MOVE, 220, 200, 20);
        touch(MotionEvent.ACTION_UP, 180, 200, 30);
        float left = image().left;
        Thread.sleep(250);
        // After 250 ms of real time, one looper task runs a single animation step.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // ease-out: more than half the way after half the time, past the edge
        assertTrue(image().left < left - 100);
        finishAnimations();
        // At scale 2 the image is 800 px wide, so settling with its right edge at 400 puts its
        // left edge at −400.
        assertEquals(400, image().right, DELTA);
        assertInside();
    }

    @Test
    public void longPressLongClicksUntilPinched() {
        final int[] longClicks = {0};
        // Counts each long click and always returns true, which consumes it.
        view.setOnLongClickListener(v -> ++longClicks[0] > 0);
        touch(MotionEvent.ACTION_DOWN, 200, 200, 0);
        // Advances the looper clock past the long-press timeout while the finger stays down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(MotionEvent.ACTION_UP, 200, 200, 1000);
        assertEquals(1, longClicks[0]);

        // This pinch scales by 1.5, and the same long press afterwards no longer reaches the
        // listener.
        pinch(100, 150);
        touch(MotionEvent.ACTION_DOWN, 200, 200, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(MotionEvent.ACTION_UP, 200, 200, 1000);
        assertEquals(1, longClicks[0]);
    }
}
