/*
 * Decodes an image stream into a bitmap shrunk by a power-of-two sample size, so neither side
 * exceeds 1024 or a smaller texture limit. decodeSampledBitmap first reads only the bounds and
 * computes the sample size from them. It then resets the stream and decodes it again, so the
 * stream must be able to return to its start.
 */
package com.mivorio.dev451694.app437142;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {
	
	/**
	 * Texture size limits. Only positive values count, so while they are zero the 1024 defaults
	 * apply.
	 */
	static int maxTextureWidth;
	
	static int maxTextureHeight;
	
	/**
	 * Doubles the sample size until both scaled sides fit the requested box. For example, a
	 * 3000x2000 image against 1024x1024 goes from 1 to 2, where 1500x1000 is still too wide, and
	 * then to 4, where 750x500 fits, so it returns 4.
	 */
	static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
	    final int actualHeight = options.outHeight;
	    final int actualWidth = options.outWidth;
	    
	    int maxWidth = 1024;
	    int maxHeight = 1024;
	    
	    int textureWidth = maxWidth;
	    int textureHeight = maxHeight;
	    
	    if (maxTextureWidth > 0) {
	    	textureWidth = maxTextureWidth;
	    }
	    if (maxTextureHeight > 0) {
	    	textureHeight = maxTextureHeight;
	    }

	    // a texture limit below the default max overrides the requested size
	    if (maxWidth > textureWidth) {
	    	// A limit above 1024 leaves the requested size as it was, so the sample size never
	    	// gets smaller because of a large texture limit.
	    	reqWidth = textureWidth;
	    }
	    if (maxHeight > textureHeight) {
	    	reqHeight = textureHeight;
	    }

	    int inSampleSize = 1;
	    while ((actualHeight / inSampleSize) > reqHeight || 
	    	(actualWidth / inSampleSize) > reqWidth) {
	    	inSampleSize *= 2;
	    }

	    return inSampleSize;
	}
	
	public static Bitmap decodeSampledBitmap(InputStream inputStream) {
	     
	    // First decode with inJustDecodeBounds=true to check dimensions
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeStream(inputStream, null, options);
	    
	    // Asks for a 1024x1024 box, which calculateSampleSize may shrink further to fit the
	    // texture limits.
	    options.inSampleSize = calculateSampleSize(options, 1024, 1024);
	    
	    // Decode bitmap with inSampleSize set
	    options.inJustDecodeBounds = false;
	    
	    // reset stream
	    try {
	    	inputStream.reset();
	    } catch (IOException iex) {
	    	// A failed reset is only logged, and the second decode still runs.
	    	Log.w("ImageUtils", "Attempt to reset image stream failed: " + iex);
	    }
	    
	    return BitmapFactory.decodeStream(inputStream, null, options);
	}
}
