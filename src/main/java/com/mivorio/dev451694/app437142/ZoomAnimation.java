/*
 * Animates zoom about a fixed center. Each frame calls zoomTo and reposts itself on the view's
 * handler until the duration has passed. The zoom grows linearly, with deltaZoom applied per
 * millisecond. For example, startZoom 1, deltaZoom 0.005 and duration 200 end at 2.
 */
package com.mivorio.dev451694.app437142;

final class ZoomAnimation implements Runnable {
	
	final ImageViewTouchBase view;
	
	final float duration;
	
	final long startTime;
	
	final float startZoom;
	
	final float deltaZoom;
	
	final float centerX;
	
	final float centerY;
	
	ZoomAnimation(ImageViewTouchBase view, float duration, long startTime,
			float startZoom, float deltaZoom, float centerX, float centerY) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.startZoom = startZoom;
		this.deltaZoom = deltaZoom;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();
		
		float timeMs = now - startTime;
		// The elapsed time is capped at the duration, so the final frame reaches exactly startZoom
		// plus deltaZoom times duration and then stops.
		float currentMs = Math.min(duration, timeMs);
		float newZoom = startZoom + deltaZoom * currentMs;
		
		view.zoomTo(newZoom, centerX, centerY);
		if (currentMs < duration) {
			view.handler.post(this);
		}
	}
}
