/*
 * Tracks two-finger gestures: a second pointer down saves a baseline event, each move measures
 * both pointers against that baseline and asks the listener, and any pointer up, up or cancel ends
 * the gesture. Span, focus, pressure and time values are stored for the listener to read from the
 * detector.
 */
package com.mivorio.dev451694.app437142;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector {

    Context context;

    GestureListener listener;

    boolean active;

    float edgeSlop;

    /**
     * Midpoint of pointers 0 and 1 in the latest event.
     */
    float focusX;

    float focusY;

    /**
     * Milliseconds from the baseline event to the latest one.
     */
    long timeDelta;

    float startPressureSum;

    boolean inProgress;

    /**
     * Baseline copy; replaced each time the listener accepts a move, and recycled on reset.
     */
    MotionEvent startEvent;

    /**
     * -1 marks the span as not yet computed since the last update; the getters fill it lazily.
     */
    private float currentSpan;

    private float previousSpan;

    private MotionEvent previousEvent;

    float lastTouchX;

    float lastTouchY;

    float pressureSum;

    float initialSpan;

    private float prevDeltaX;

    private float currentDeltaX;

    private float prevDeltaY;

    private float currentDeltaY;

    public TwoFingerGestureDetector(final Context context, final GestureListener listener) {
        final ViewConfiguration config = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        edgeSlop = config.getScaledEdgeSlop();
    }

    /**
     * Recycles the obtained copies, so they must not be used afterwards; nulling the fields keeps
     * them from being recycled twice.
     */
    void reset() {
        if (startEvent != null) {
            startEvent.recycle();
            startEvent = null;
        }
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        active = false;
        inProgress = false;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    /**
     * A second pointer down starts a gesture; each move tells the listener, and a move that the
     * listener takes becomes the new start, so each step is relative to the last one taken.
     */
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
        case MotionEvent.ACTION_POINTER_DOWN:
            // A third pointer while a gesture runs is ignored; the baseline stays the first
            // two-pointer event.
            if (!inProgress && e.getPointerCount() >= 2) {
                reset();
                startEvent = MotionEvent.obtain(e);
                updateFromEvent(e);
                inProgress = true;
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (inProgress) {
                updateFromEvent(e);
                // Returning false leaves timeDelta and the previous span measured from the older
                // baseline.
                if (listener.onGesture(this)) {
                    startEvent.recycle();
                    startEvent = MotionEvent.obtain(e);
                }
            }
            break;
        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_UP:
        // Lifting any pointer ends the gesture, even if two are still down.
        case MotionEvent.ACTION_CANCEL:
            reset();
            break;
        default:
            break;
        }
        return true;
    }

    public float getCurrentSpan() {
        if (currentSpan == -1.0F) {
            final float deltaX = currentDeltaX;
            final float deltaY = currentDeltaY;
            // Distance between the two pointers now; deltas of 300 and 400 give 500, kept until
            // the next update.
            currentSpan = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        }
        return currentSpan;
    }

    public float getPreviousSpan() {
        if (previousSpan == -1.0F) {
            final float deltaX = prevDeltaX;
            final float deltaY = prevDeltaY;
            // Same distance measured on the baseline event rather than the latest one.
            previousSpan = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        }
        return previousSpan;
    }

    void updateFromEvent(MotionEvent e) {
        if (previousEvent != null) {
            previousEvent.recycle();
        }
        previousEvent = MotionEvent.obtain(e);
        currentSpan = -1.0F;
        previousSpan = -1.0F;
        initialSpan = -1.0F;
        // get references to events once
        MotionEvent eventStart = startEvent;
        MotionEvent eventCurrent = e;
        // Index 1 is read from both events, so each must hold at least two pointers and startEvent
        // must be set first.
        final float x0_start = eventStart.getX(0);
        final float y0_start = eventStart.getY(0);
        final float x1_start = eventStart.getX(1);
        final float y1_start = eventStart.getY(1);
        final float x0_current = eventCurrent.getX(0);
        final float y0_current = eventCurrent.getY(0);
        final float x1_current = eventCurrent.getX(1);
        final float y1_current = eventCurrent.getY(1);
        final float currentDeltaX = x1_current - x0_current;
        final float currentDeltaY = y1_current - y0_current;
        final float prevDeltaX = x1_start - x0_start;
        final float prevDeltaY = y1_start - y0_start;
        this.prevDeltaX = prevDeltaX;
        this.prevDeltaY = prevDeltaY;
        this.currentDeltaX = currentDeltaX;
        this.currentDeltaY = currentDeltaY;
        // Half the pointer gap added to pointer 0 gives the midpoint: x0 of 100 and x1 of 400 give
        // 250.
        focusX = x0_current + currentDeltaX * 0.5F;
        focusY = y0_current + currentDeltaY * 0.5F;
        timeDelta = eventCurrent.getEventTime() - eventStart.getEventTime();
        final float pressure0_current = eventCurrent.getPressure(0);
        final float pressure1_current = eventCurrent.getPressure(1);
        pressureSum = pressure0_current + pressure1_current;
        final float pressure0_start = eventStart.getPressure(0);
        final float pressure1_start = eventStart.getPressure(1);
        startPressureSum = pressure0_start + pressure1_start;
    }

    static float getFocusX(final MotionEvent e) {
        // Pointer 0's view x minus its raw x, plus pointer 1's view x: with 50, 150 and 300 this
        // gives 200.
        return e.getX() - e.getRawX() + e.getX(1);
    }

    static float getFocusY(final MotionEvent e) {
        return e.getY() - e.getRawY() + e.getY(1);
    }
}
