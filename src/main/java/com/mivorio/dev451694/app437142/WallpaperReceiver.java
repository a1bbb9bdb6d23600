/*
 * Confirms a wallpaper change: on a broadcast, and only while the gallery's settingWallpaper flag
 * is set, it shows a toast and calls onWallpaperSet.
 */
package com.mivorio.dev451694.app437142;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver extends BroadcastReceiver {

    final Gallery54321 gallery;

    WallpaperReceiver(final Gallery54321 gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(final Context context, final Intent i) {
        // The intent is not inspected; the flag alone decides.
        if (gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.onWallpaperSet();
        }
    }
}
