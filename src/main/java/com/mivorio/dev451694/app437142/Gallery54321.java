/*
 * Shows the photos in a three-column GridView whose square cells are one third of the screen wide.
 * A tap goes to GalleryItemClickListener. A long press sets the photo as the wallpaper through the
 * static setWallpaper, which Gallery54321_Content also calls. The receiver registered in onCreate
 * for ACTION_WALLPAPER_CHANGED is unregistered in onDestroy, so the two calls must stay paired.
 */
package com.mivorio.dev451694.app437142;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The photo grid: a tap opens the photo in the viewer, a long press makes it the wallpaper.
 */
public class Gallery54321 extends Activity implements AdapterView.OnItemLongClickListener {

    private static final int COLUMNS = 3;

    /**
     * Side in pixels of a square thumbnail.
     */
    int thumbnailSize;

    /**
     * True from a wallpaper request until the system reports the new wallpaper.
     */
    boolean settingWallpaper = false;

    private WallpaperReceiver wallpaperReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Integer division: a 1080-pixel-wide screen gives 360, and a 1000-pixel one gives 333
        // with one pixel left over.
        thumbnailSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new GalleryAdapter(this, this));
        grid.setOnItemClickListener(new GalleryItemClickListener(this));
        grid.setOnItemLongClickListener(this);
        setContentView(grid);
        wallpaperReceiver = new WallpaperReceiver(this);
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Stays false when the photo could not be applied, so no wallpaper broadcast is waited
        // for. Returning true marks the long press as handled.
        settingWallpaper = setWallpaper(this, position);
        return true;
    }

    /**
     * Sets the photo at the position as the wallpaper; false when it cannot be read.
     */
    static boolean setWallpaper(Context context, int position) {
        // The grid position indexes Gallery54321_photo_files directly, so the grid order must
        // match that array; a position past its end throws.
        String file = context.getResources().getStringArray(R.array.Gallery54321_photo_files)[position];
        // try-with-resources closes the asset stream whether setStream succeeds or throws.
        try (InputStream stream = context.getAssets().open("Gallery54321/gallery_437142_451694_54321/" + file)) {
            WallpaperManager.getInstance(context).setStream(stream);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Called by the receiver once the system reports the new wallpaper.
     */
    void onWallpaperSet() {
        settingWallpaper = false;
    }
}
