/*
 * Maps row positions to drawables in a SparseArray. IconLoader writes to it only from its handler,
 * since SparseArray is not synchronized.
 */
package com.mivorio.dev451694.app437142;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * Dashboard icons by row position.
 */
final class ResourceIconCache {

    private final SparseArray<Drawable> icons = new SparseArray<Drawable>();

    /**
     * The context is not kept; icons are keyed by position alone.
     */
    ResourceIconCache(Context context) {
    }

    /**
     * get returns null both for a missing key and for a stored null, so only contains tells the
     * two apart.
     */
    boolean contains(int position) {
        return icons.indexOfKey(position) >= 0;
    }

    Drawable get(int position) {
        return icons.get(position);
    }

    void put(int position, Drawable icon) {
        icons.put(position, icon);
    }
}
