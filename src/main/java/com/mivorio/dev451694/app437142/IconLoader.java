/*
 * Requests go into a lock-free queue that the worker Runnable drains. Each icon is decoded from
 * the resources current at that moment and posted back through the handler, where it is cached and
 * handed to the request's callback. resources is volatile because setResources and release change
 * it on the UI thread while the worker reads it. Once release has cleared it, queued requests are
 * skipped without loading.
 */
package com.mivorio.dev451694.app437142;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Loads the dashboard icons of activity_000_icons by position on a background thread, and
 * hands each one to its request's callback on the thread that created the loader.
 */
final class IconLoader {

    final ResourceIconCache cache;
    final ConcurrentLinkedQueue<IconRequest> queue = new ConcurrentLinkedQueue<IconRequest>();
    /**
     * new Handler() binds to the looper of the constructing thread, so the loader must be built on
     * a thread that has a looper.
     */
    final Handler handler = new Handler();
    final Runnable worker = new Runnable() {
        @Override
        public void run() {
            loadQueued();
        }
    };
    Thread thread = new Thread(worker);
    private volatile Resources resources;

    IconLoader(ResourceIconCache cache, Context context) {
        this.cache = cache;
        resources = context.getResources();
    }

    void setResources(Resources res) {
        resources = res;
    }

    /**
     * Drops the queued requests and the resources; requests still loading are dropped too.
     */
    void release() {
        queue.clear();
        resources = null;
    }

    /**
     * Drains the queue and returns once it is empty, which ends the thread.
     */
    private void loadQueued() {
        IconRequest request;
        while ((request = queue.poll()) != null) {
            // Read once per request into a local, so a concurrent release cannot null it between
            // the check and its use.
            final Resources res = resources;
            if (res == null) {
                continue;
            }
            final TypedArray icons = res.obtainTypedArray(R.array.activity_000_icons);
            // request.position indexes activity_000_icons, so the icon array must follow the same
            // row order as the dashboard.
            final Drawable icon = icons.getDrawable(request.position);
            // recycle hands the TypedArray back to the system, so it must come after the last read
            // from it.
            icons.recycle();
            // A final copy, because the anonymous Runnable can capture only final locals and
            // request changes on every loop pass.
            final IconRequest loaded = request;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Cached on this thread, where the adapter reads the cache.
                    cache.put(loaded.position, icon);
                    // A request without a callback still fills the cache.
                    if (loaded.callback != null) {
                        loaded.callback.onLoaded(icon);
                    }
                }
            });
        }
    }
}
