package com.mivorio.dev451694.app437142;

import android.graphics.Bitmap;

/**
 * Interface for a loose collection (cache) of bitmaps.  Intended for use primarily
 * with the {@link BitmapLoader}.
 */
public interface BitmapCache {

	/**
	 * Puts a bitmap into the cache.
	 * @param s a key for the bitmap, typically a file path
	 * @param bm the Bitmap
	 */
	void put(String s, Bitmap bm);

	/**
	 * Gets a bitmap from the cache.
	 * @param s key for the bitmap
	 * @return the bitmap if available in cache, null otherwise
	 */
	Bitmap get(String s);

	/**
	 * Checks whether cache contains an entry for the specified key.
	 * @param s key to check.
	 * @return true if an entry exists.  Note that the entry may be null.
	 */
	boolean contains(String s);
	
}
