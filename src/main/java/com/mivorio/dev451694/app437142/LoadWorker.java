/*
 * Drains the loader's queue on a background thread, decoding each missing asset into the cache and
 * posting a delivery task to the handler; the run ends when the queue is empty.
 */
package com.mivorio.dev451694.app437142;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Runnable that runs on the BitmapLoader thread, to load bitmaps without blocking
 * the UI thread.
 */
final class LoadWorker implements Runnable {
    final BitmapLoader loader;

    LoadWorker(BitmapLoader bitmapLoader) {
        loader = bitmapLoader;
    }

    @Override
    public final void run() {
        // Only one thread at a time can run this loop for a given worker.
        synchronized (this) {
            do {
                if (loader.queue.size() <= 0) {
                    // Nothing left to process, we can finish.
                    return;
                }

                LoadRequest loadRequest = loader.queue.remove(0);
                if (loadRequest == null) {
                    return;
                }

                // A key whose soft reference was cleared counts as a miss and is loaded again.
                if (!loader.cache.contains(loadRequest.path) || loader.cache.get(loadRequest.path) == null) {
                    Context localContext = null;
                    if (loader.contextRef != null) {
                        localContext = loader.contextRef.get();
                    }

                    // If the context has been collected, the request is dropped and its callback
                    // is never called.
                    if (localContext != null) {
                        try {
                            InputStream stream = localContext.getResources().getAssets().open(loadRequest.path);
                            try {
                                Bitmap bmp = ImageUtils.decodeSampledBitmap(stream);
                                if (bmp != null) {
                                    // Cached before delivery so later load calls for this path
                                    // return at once.
                                    loader.cache.put(loadRequest.path, bmp);
                                    final BitmapDrawable bitmapDrawable = new BitmapDrawable(localContext.getResources(), bmp);
                                    loader.handler.post(new DeliverDrawableTask(this, loadRequest, bitmapDrawable));
                                }
                            } finally {
                                // Closed in finally so the asset stream is released even when
                                // decoding throws.
                                stream.close();
                            }
                        } catch (IOException e) {
                            // do nothing
                        }
                    }
                } else {
                    loader.handler.post(new DeliverCachedTask(this, loadRequest));
                }

            } while (true);
        }
    }
}
