package com.mivorio.dev451694.app437142;

import android.graphics.drawable.BitmapDrawable;

/**
 * Callback interface for use with the {@link BitmapLoader}.  An implementation of
 * this interface should associate the drawable with the visible view that requested
 * the drawable.
 */
public interface LoadCallback {

    /**
     * Called from a loader thread, but run in the context of the main thread. At the time of call,
     * the requesting view may have been destroyed and/or another drawable requested in its place.
     * Be sure to associate the drawable with the newest visible view with the same identifier.
     *
     * @param bitmapDrawable the loaded drawable
     */
    void onLoaded(BitmapDrawable bitmapDrawable);
}
