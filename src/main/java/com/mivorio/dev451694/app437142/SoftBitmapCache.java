package com.mivorio.dev451694.app437142;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * A bitmap cache utilizing Java soft reference system to automatically manage
 * memory. 
 */
public final class SoftBitmapCache implements BitmapCache {

	/**
	 * Hashmap for storing soft references to bitmap objects.
	 */
	private final HashMap<String, SoftReference<Bitmap>> softCache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * {@inheritDoc}
	 */	
	@Override
	public final Bitmap get(String key) {
		// Once the bitmap is reclaimed, this returns null while contains() still reports true for
		// the key.
		return softCache.get(key).get();
	}

	/**
	 * {@inheritDoc}
	 */	
	@Override
	public final void put(String key, Bitmap value) {
		// Putting an existing key replaces its reference.
		softCache.put(key, new SoftReference<Bitmap>(value));
	}

	/**
	 * {@inheritDoc}
	 */	
	@Override
	public final boolean contains(String key) {
	    return softCache.containsKey(key);
    }

}
