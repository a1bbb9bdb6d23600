/*
 * Holds a view, a pending image and an animate flag so the image can be applied later: run passes
 * the image's bitmap and matrix to setImage.
 */
package com.mivorio.dev451694.app437142;

final class DeferredRectRunnable implements Runnable {

	final ImageViewTouchBase view;
	
	final PendingImage target;
	
	final boolean animate;
	
	DeferredRectRunnable(ImageViewTouchBase view, PendingImage target, boolean animate) {
		this.view = view;
		this.target = target;
		this.animate = animate;
	}
	
	@Override
	public final void run() {
		view.setImage(target.bitmap, target.getMatrix(), animate);
	}
}
