/*
 * Robolectric tests for the full-screen viewer activity. It opens at the position passed in
 * index_position, and each page holds a photo's title, caption and image. A single tap toggles the
 * texts on every page, and the menu starts and stops a timed slideshow. Setting the shown photo as
 * wallpaper ends the slideshow once the change broadcast arrives. The tests read pages through the
 * adapter's fragments and drive timed behaviour by advancing the main looper's clock.
 */
package com.mivorio.dev451694.app437142;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {

    /**
     * Idles after setup so that the pager's pages and any posted work are in place before the test
     * reads them.
     */
    private static Gallery54321_Content open(int position) {
        Intent intent = new Intent().putExtra("index_position", position);
        Gallery54321_Content content = Robolectric.buildActivity(Gallery54321_Content.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return content;
    }

    private static View page(Gallery54321_Content content, int position) {
        // Reads the view of the adapter's fragment for that position; the tests also read
        // neighbours of the current page, such as 0 and 2 when the viewer is opened at 1.
        return content.adapter.getFragment(position).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int textVisibility(View page) {
        // Fails unless the title and caption share one visibility, so callers can check both
        // through a single value.
        assertEquals(page.findViewById(R.id.photo_title).getVisibility(), page.findViewById(R.id.photo_caption).getVisibility());
        return page.findViewById(R.id.photo_title).getVisibility();
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        // Idles past the double-tap timeout so that the gesture counts as a single tap instead of
        // waiting for a second one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    /**
     * The title must match the menu item's text exactly; when no item matches, nothing is selected
     * and nothing fails.
     */
    private static void menu(Gallery54321_Content content, String title) {
        Menu menu = new RoboMenu(content);
        content.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                content.onOptionsItemSelected(menu.getItem(i));
            }
        }
    }

    private static void waitSlides(double slides) {
        // Fractions are allowed, so 1.5 advances one and a half intervals.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (slides * Gallery54321_Content.SLIDESHOW_INTERVAL_MS)));
    }

    @Test
    public void opensAtThePositionAndSwipesToTheNextPhoto() throws Exception {
        final Gallery54321_Content content = open(1);
        assertEquals(1, content.pager.getCurrentItem());
        assertEquals("Green", text(page(content, 1), R.id.photo_title));
        assertEquals("A green photo", text(page(content, 1), R.id.photo_caption));
        Loaders.await(() -> GalleryTest.color((ImageView) page(content, 1).findViewById(R.id.photo)) != 0);
        assertEquals(GalleryTest.GREEN, GalleryTest.color((ImageView) page(content, 1).findViewById(R.id.photo)));

        content.pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Blue", text(page(content, 2), R.id.photo_title));
        Loaders.await(() -> GalleryTest.color((ImageView) page(content, 2).findViewById(R.id.photo)) == GalleryTest.BLUE);
    }

    @Test
    public void singleTapHidesAndShowsTheTextsOfEveryPage() {
        Gallery54321_Content content = open(1);
        assertEquals(View.VISIBLE, textVisibility(page(content, 1)));
        tap(page(content, 1).findViewById(R.id.photo));
        assertEquals(View.GONE, textVisibility(page(content, 1)));
        // Page 2, which was not tapped, loses its texts as well.
        assertEquals(View.GONE, textVisibility(page(content, 2)));
        tap(page(content, 1).findViewById(R.id.photo));
        assertEquals(View.VISIBLE, textVisibility(page(content, 1)));
        assertEquals(View.VISIBLE, textVisibility(page(content, 0)));
    }

    @Test
    public void slideshowAdvancesByItselfUntilStopped() {
        Gallery54321_Content content = open(0);
        menu(content, "Slideshow");
        // half a slide apart from the slides, as page scrolls move the clock on a little
        waitSlides(1.5);
        // With three photos, the slideshow starting from 0 reaches 1 after one interval, 2 after
        // two and 0 again after three, so at 1.5 and 3.5 intervals the pager shows 1 and then 0.
        assertEquals(1, content.pager.getCurrentItem());
        waitSlides(2);
        assertEquals(0, content.pager.getCurrentItem());
        // Choosing the item again stops the slideshow, so the page stays at 0.
        menu(content, "Slideshow");
        waitSlides(2);
        assertEquals(0, content.pager.getCurrentItem());
    }

    @Test
    public void setsTheShownPhotoAsWallpaperAndTheBroadcastStopsTheSlideshow() {
        Gallery54321_Content content = open(2);
        menu(content, "Set as wallpaper");
        assertEquals(GalleryTest.BLUE, shadowOf(WallpaperManager.getInstance(content)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertTrue(content.isSettingWallpaper);
        // Starts the slideshow while the wallpaper is still being set.
        menu(content, "Slideshow");

        // the system reports the new wallpaper
        content.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(content.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        waitSlides(2);
        // Two intervals later the pager is still at 2, which shows that the broadcast has stopped
        // the slideshow.
        assertEquals(2, content.pager.getCurrentItem());
    }
}
