/*
 * Loads asset bitmaps: cache hits return at once, and misses are queued for a LoadWorker thread
 * that posts results back through the handler.
 */
package com.mivorio.dev451694.app437142;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BitmapLoader {
    static final String TAG = BitmapLoader.class.getName();

    final BitmapCache cache;
    final List<LoadRequest> queue;
    /**
     * Bound to the looper of the thread that builds the loader, so callbacks run on that thread.
     */
    final Handler handler = new Handler();
    private final LoadWorker loaderRunnable = new LoadWorker(this);
    WeakReference<Context> contextRef = null;
    private Thread thread = new Thread(loaderRunnable);

    private BitmapLoader(final BitmapCache bitmapCache, Context context) {
        cache = bitmapCache;
        // Added to here and drained on the worker thread, so each call is synchronized.
        queue = Collections.synchronizedList(new ArrayList<LoadRequest>());
        contextRef = new WeakReference<Context>(context);
    }

    public static BitmapLoader create(Context context) {
        return new BitmapLoader(new SoftBitmapCache(), context);
    }

    /**
     * A null return means no usable cached bitmap; the callback receives the drawable later if
     * loading succeeds.
     */
    public final BitmapDrawable load(String s, LoadCallback callback) {
        if (cache.contains(s)) {
            Bitmap bitmap = cache.get(s);
            if (bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }

        LoadRequest loadRequest = new LoadRequest(this, s, callback);
        queue.add(loadRequest);
        // The worker quits once the queue is empty, and a finished thread can't be restarted, so a
        // new one is made around the same runnable.
        if (thread.getState() == Thread.State.NEW) {
            thread.start();
        } else if (thread.getState() == Thread.State.TERMINATED) {
            thread = new Thread(loaderRunnable);
            thread.start();
        }
        return null;
    }
}
