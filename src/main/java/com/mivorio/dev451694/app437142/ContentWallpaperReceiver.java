/*
 * Gallery54321_Content registers this receiver for ACTION_WALLPAPER_CHANGED and hands itself in.
 * On each broadcast it reads the activity's isSettingWallpaper flag; only when the flag is true
 * does it show the toast and stop the slideshow, so while the flag is false broadcasts are
 * ignored.
 */
package com.mivorio.dev451694.app437142;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Reacts to the wallpaper broadcast only while the content is flagged as setting a wallpaper.
 */
final class ContentWallpaperReceiver extends BroadcastReceiver {
	/**
	 * The activity whose flag is read and whose slideshow is stopped; it is held for as long as
	 * the receiver stays registered.
	 */
	final Gallery54321_Content content;
	
	ContentWallpaperReceiver(Gallery54321_Content content) {
		this.content = content;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Confirms success, then stops the slideshow so it does not replace the new wallpaper.
		if (content.isSettingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.stopSlideShow();
		}
	}
}
