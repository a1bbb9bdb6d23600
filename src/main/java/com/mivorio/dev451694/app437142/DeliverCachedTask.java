/*
 * Posted by LoadWorker when a path is already cached; it reads the cache again on the handler's
 * thread and calls back only if the bitmap is still held.
 */
package com.mivorio.dev451694.app437142;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class DeliverCachedTask implements Runnable {
    final LoadWorker worker;
    final LoadRequest request;

    DeliverCachedTask(LoadWorker worker, LoadRequest request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            Bitmap bmp = worker.loader.cache.get(request.path);
            if (bmp != null) {
                request.callback.onLoaded(new BitmapDrawable(bmp));
            }
        }
    }
}
