/*
 * Hosts a ViewPager of PhotoViewerFragment pages that starts at the index_position extra, shares
 * one BitmapLoader with the pages through the loader field, and offers an options menu with a
 * slideshow and a wallpaper item. The slideshow is a Runnable that advances one page and reposts
 * itself every three seconds on a main-thread Handler until stopSlideShow removes it. A wallpaper
 * broadcast while isSettingWallpaper is true also stops the slideshow, through
 * ContentWallpaperReceiver. Text visibility is kept in visible and pushed to every live page by
 * toggleTexts.
 */
package com.mivorio.dev451694.app437142;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The photo viewer: swipe between photos, tap to show or hide their texts, run a slideshow or
 * set the shown photo as the wallpaper.
 */
public class Gallery54321_Content extends FragmentActivity {

    static final long SLIDESHOW_INTERVAL_MS = 3000L;

    private static final int MENU_SLIDESHOW = 1;

    private static final int MENU_WALLPAPER = 2;

    /**
     * Whether titles and captions are shown; new fragments read it at creation.
     */
    boolean visible = true;

    /**
     * Kept for each new fragment, which keeps it in its arguments.
     */
    int viewerSetting = 0;

    /**
     * True from a wallpaper request on.
     */
    boolean isSettingWallpaper = false;

    BitmapLoader loader;

    ViewPager pager;

    PhotoPagerAdapter adapter;

    private final Handler handler = new Handler();

    private boolean slideShowRunning = false;

    private final Runnable slideShowStep = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with 5 photos, page 4 goes to (4 + 1) % 5 = 0. With a count of zero
            // the modulo throws ArithmeticException.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            // Reposting this same Runnable object lets a single removeCallbacks(slideShowStep)
            // cancel the whole chain.
            handler.postDelayed(this, SLIDESHOW_INTERVAL_MS);
        }
    };

    private ContentWallpaperReceiver wallpaperReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the adapter, because each page reads loader from this activity when its
        // view is built.
        loader = BitmapLoader.create(this);
        pager = new ViewPager(this);
        // A ViewPager built in code has no id until it is given one, and fragment pages are placed
        // into their container by id.
        pager.setId(R.id.pager);
        adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Falls back to the first page when the extra is missing.
        pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
        setContentView(pager);
        wallpaperReceiver = new ContentWallpaperReceiver(this);
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy() {
        // Removes any pending step so that it cannot touch the pager after the activity is
        // destroyed.
        stopSlideShow();
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SLIDESHOW, Menu.NONE, R.string.slideshow);
        menu.add(Menu.NONE, MENU_WALLPAPER, Menu.NONE, R.string.set_as_wallpaper);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case MENU_SLIDESHOW:
            // One menu item both starts and stops the slideshow; the first step runs after one
            // full interval, not at once.
            if (slideShowRunning) {
                stopSlideShow();
            } else {
                slideShowRunning = true;
                handler.postDelayed(slideShowStep, SLIDESHOW_INTERVAL_MS);
            }
            return true;
        case MENU_WALLPAPER:
            // The page on screen is used as the index into Gallery54321_photo_files, so the pager
            // and that array must share one order. The flag stays false when the photo cannot be
            // applied.
            isSettingWallpaper = Gallery54321.setWallpaper(this, pager.getCurrentItem());
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    void stopSlideShow() {
        slideShowRunning = false;
        // removeCallbacks does nothing when no step is pending, so this may be called whether or
        // not a slideshow is running.
        handler.removeCallbacks(slideShowStep);
    }

    /**
     * Flips the visibility of titles and captions, on every page that exists.
     */
    void toggleTexts() {
        visible = !visible;
        // Pages the adapter has not created return null here and are skipped.
        for (int i = 0; i < adapter.getCount(); i++) {
            PhotoViewerFragment fragment = (PhotoViewerFragment) adapter.getFragment(i);
            if (fragment != null) {
                fragment.setVisible(visible);
            }
        }
    }
}
