/*
 * One queued load: its loader, the asset path that also serves as cache key, and the callback,
 * which may be null.
 */
package com.mivorio.dev451694.app437142;

/**
 * Immutable wrapper for a bitmap load request.
 */
final class LoadRequest {
    final BitmapLoader loader;
    final String path;
    final LoadCallback callback;

    public LoadRequest(BitmapLoader loader, String path, LoadCallback callback) {
        this.loader = loader;
        this.path = path;
        this.callback = callback;
    }
}
