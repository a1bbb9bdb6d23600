/*
 * Applies pinch scaling to an ImageViewTouch. Each factor multiplies the stored scaleFactor, and
 * the product is clamped to the range 0.9 to max zoom. The view is zoomed about the focus point
 * and the clamped value is stored back. Setting scaled stops later long presses from becoming long
 * clicks.
 */
package com.mivorio.dev451694.app437142;

final class ImageViewScaleListener implements ScaleListener {

	final ImageViewTouch view;
	
	ImageViewScaleListener(ImageViewTouch view) {
		this.view = view;
	}
	
	@Override
	public final boolean onScale(float scaleFactor, float focusX, float focusY) {
	    view.scaled = true;
	    
	    // calculated scale
	    float scale = view.scaleFactor * scaleFactor;
	    
	    // limit scale
	    scale = Math.min(view.getMaxZoom(), Math.max(
	    	scale, 0.9F));
	    
	    view.zoomTo(scale, focusX, focusY);
	    
	    view.scaleFactor = Math.min(view.getMaxZoom(), Math.max(scale,
	            0.9F));
	            
	    view.zoomDirection = 1;
	    view.invalidate();
	    return true;
	}
}
