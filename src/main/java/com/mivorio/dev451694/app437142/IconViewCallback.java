/*
 * One is created per row load with the row's ImageView and position. onLoaded applies the icon
 * only while the view's tag still equals that position. The SoftReference lets a discarded view be
 * collected before its icon arrives.
 */
package com.mivorio.dev451694.app437142;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Sets a loaded icon on a view only if the view still shows the row it was loaded for.
 */
final class IconViewCallback {

    private final SoftReference<ImageView> viewRef;

    private final int position;

    IconViewCallback(ImageView view, int position) {
        viewRef = new SoftReference<ImageView>(view);
        this.position = position;
    }

    void onLoaded(Drawable icon) {
        ImageView imageView = viewRef.get();
        // A recycled view carries its new position in the tag, so a mismatch means a stale load.
        if (imageView != null && Integer.valueOf(position).equals(imageView.getTag())) {
            imageView.setImageDrawable(icon);
            // Clearing the tag makes any later delivery to this view be ignored until a new
            // position is tagged.
            imageView.setTag(null);
        }
    }
}
