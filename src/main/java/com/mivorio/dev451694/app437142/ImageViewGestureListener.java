/*
 * Turns detected gestures into actions on an ImageViewTouch. A double tap animates to a computed
 * zoom, fling and scroll pan the image, and long press and single tap become the view's long click
 * and click. It shares the view's scaleFactor and scaled fields with ImageViewScaleListener.
 * Flings and scrolls are ignored while a pinch is in progress or more than one pointer is down.
 */
package com.mivorio.dev451694.app437142;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    
	final ImageViewTouch view;
    
    ImageViewGestureListener(ImageViewTouch imageView) {
    	view = imageView;
    }
    
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        float scale = view.getScale();
        float targetScale = view.computeDoubleTapScale(scale, view.getMaxZoom());
        // Clamps the target to the range 0.9 to max zoom and stores it as scaleFactor, so a
        // following pinch scales from it. The zoom animation lasts 200 ms.
        targetScale = Math.min(view.getMaxZoom(),
                        Math.max(targetScale, 0.9F));
        view.scaleFactor = targetScale;
        view.animateZoomTo(targetScale, e.getX(),
                e.getY(), 200.0F);
        view.invalidate();

        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // The first event can be missing, and then nothing flings.
        if (e1 == null) return false;
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
        if (view.scaleDetector.isInProgress()) return false;
        // Passes a third of the fling velocity, so a 3000 px/s fling becomes a scroll of 1000.
        view.scrollByAnimated(velocityX / 3, velocityY / 3);
        view.invalidate();

        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);

        // A long press becomes a long click only while no pinch has set scaled.
        if (!view.scaled) {
            view.performLongClick();
            ImageViewTouch.handleLongPress();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY) {
        if (e1 == null || e2 == null) return false;
        
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
        if (view.scaleDetector.isInProgress()) return false;
        
        // Drags pan the image only when the scale is not exactly 1. At scale 1 the scroll is not
        // consumed. The distances are negated because GestureDetector reports the previous
        // position minus the current one.
        if (view.getScale() != 1f) {
	        view.scrollBy(-distanceX, -distanceY);
	        view.invalidate();
	        return super.onScroll(e1, e2, distanceX, distanceY);
        }
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        
        // perform click on view
        if (view.performClick()) return true;
        
        // Reached only when performClick reports that it handled nothing.
        return super.onSingleTapConfirmed(e);
    }
}
