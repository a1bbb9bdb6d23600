/*
 * Carries a drawable decoded on the worker thread over to the handler's thread and hands it to the
 * request's callback, skipping requests without one.
 */
package com.mivorio.dev451694.app437142;

import android.graphics.drawable.BitmapDrawable;

final class DeliverDrawableTask implements Runnable {
    final LoadWorker worker;
    final LoadRequest request;
    final BitmapDrawable drawable;

    DeliverDrawableTask(LoadWorker worker, LoadRequest request, BitmapDrawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onLoaded(drawable);
        }
    }
}
