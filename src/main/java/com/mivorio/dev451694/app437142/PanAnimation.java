/*
 * Pans an ImageViewTouchBase toward a fixed offset over 500 ms with cubic ease-out, reposting
 * itself on the view's handler each frame. Each run works out the eased total offset for the
 * elapsed time. It pans only by the difference from the previous total, so the steps add up. After
 * the final frame it scrolls by the view's getCenter offset if that offset is nonzero.
 */
package com.mivorio.dev451694.app437142;

import android.graphics.RectF;

final class PanAnimation implements Runnable {
	final ImageViewTouchBase view;
	
	final float duration;
	
	final long startTime;
	
	final float targetX;
	
	final float targetY;
	
	float currentX;
	
	float currentY;
	
	PanAnimation(ImageViewTouchBase view, long startTime,
			float targetX, float targetY) {
		this.view = view;
		duration = 500.0F;
		this.startTime = startTime;
		this.targetX = targetX;
		this.targetY = targetY;
		currentX = 0;
		currentY = 0;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		// Capping elapsed time at the duration means the last frame uses the full 500 ms and stops
		// reposting.
		float currentMs = Math.min(duration, now - startTime);
		
		float newX = Easing.easeOutCubic(currentMs, targetX, duration);
		float newY = Easing.easeOutCubic(currentMs, targetY, duration);
		
		view.panBy(newX - currentX, newY - currentY);
		currentX = newX;
		currentY = newY;
		
		// if animation hasn't finished
		if (currentMs < duration) {
			view.handler.post(this);
		}
		else {
			RectF centered = view.getCenter();
			if (centered.left != 0 || centered.top != 0) {
				view.scrollBy(centered.left, centered.top);
			}
		}
	}
}
