/*
 * Hands a loaded bitmap to an ImageView that is held through a soft reference, so the pending load
 * does not strongly hold the view. onLoaded sets the drawable only if the view still exists and
 * its String tag matches the requested URL, ignoring case. It then clears the tag, so a later
 * result for the same URL is ignored.
 */
package com.mivorio.dev451694.app437142;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewCallback implements LoadCallback {
	
	private final SoftReference<ImageView> viewRef;
	
	private final String url;
	
	public ImageViewCallback(ImageView view, String imageUrl) {
		viewRef = new SoftReference<ImageView>(view);
		url = imageUrl;
	}

	@Override
	public final void onLoaded(BitmapDrawable bitmapRes) {
		ImageView imageView = viewRef.get();
		
		// if view still alive
		if (imageView != null) {
			
			// if view url matches requested image
			boolean urlMatches = false;
			// A missing or non-String tag leaves urlMatches false, so the drawable is not set.
			if (imageView != null && imageView.getTag() != null && imageView.getTag() instanceof String) {
				String imgTag = (String) imageView.getTag();
				if (imgTag == null || imgTag.equalsIgnoreCase(url)) {
					urlMatches = true;
				}
			}
			if (urlMatches) {
				imageView.setImageDrawable(bitmapRes);
			
				// clear url
				imageView.setTag(null);
			}
		}
	}
}
