/*
 * Robolectric tests for the gallery activity's grid. Thumbnails load in the background and land in
 * the right cells, and a tap starts the viewer at the tapped position. A long press sets the
 * wallpaper, which the change broadcast confirms, and large assets are decoded down-sampled.
 * PhotoViewerTest shares the static colours and the color helper, and it too identifies a photo by
 * its top-left pixel.
 */
package com.mivorio.dev451694.app437142;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    static final String DIR = "Gallery54321/gallery_437142_451694_54321/";
    static final int RED = Color.rgb(200, 40, 40);
    static final int GREEN = Color.rgb(40, 160, 60);
    static final int BLUE = Color.rgb(40, 70, 200);

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity that has been
     * created, started and resumed.
     */
    private final Gallery54321 gallery = Robolectric.buildActivity(Gallery54321.class).setup().get();

    /**
     * Idles the main looper first so that posted layout and load results are applied, and assumes
     * that the activity's content view is the grid itself.
     */
    private GridView grid() {
        shadowOf(Looper.getMainLooper()).idle();
        return (GridView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Gives the top-left pixel of the shown bitmap, or 0 while there is no drawable or bitmap; the
     * three test colours are opaque, so 0 never matches a loaded photo.
     */
    static int color(ImageView view) {
        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        return drawable == null || drawable.getBitmap() == null ? 0 : drawable.getBitmap().getPixel(0, 0);
    }

    private static ImageView thumbnail(View cell) {
        return (ImageView) cell.findViewById(R.id.thumbnail);
    }

    @Test
    public void showsEachThumbnailAndServesALaterLoadFromTheCache() throws Exception {
        final GridView grid = grid();
        assertEquals(3, grid.getChildCount());
        Loaders.await(() -> color(thumbnail(grid.getChildAt(2))) != 0 && color(thumbnail(grid.getChildAt(0))) != 0
                && color(thumbnail(grid.getChildAt(1))) != 0);
        assertEquals(RED, color(thumbnail(grid.getChildAt(0))));
        assertEquals(GREEN, color(thumbnail(grid.getChildAt(1))));
        assertEquals(BLUE, color(thumbnail(grid.getChildAt(2))));
        assertEquals(gallery.thumbnailSize, thumbnail(grid.getChildAt(0)).getLayoutParams().width);

        // A fresh getView for position 1 already carries the green bitmap, with no wait and no tag
        // set, which is how the test sees the cache serving it.
        ImageView again = thumbnail(grid.getAdapter().getView(1, null, grid));
        assertEquals(GREEN, color(again));
        assertNull(again.getTag());
    }

    @Test
    public void tapOpensTheViewerAtThatPhoto() {
        shadowOf(grid()).performItemClick(2);
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery54321_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("index_position", -1));
    }

    @Test
    public void longPressSetsTheWallpaperAndTheBroadcastConfirmsIt() throws Exception {
        // A wallpaper change that the activity did not start shows no toast.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        GridView grid = grid();
        // Calls the listener directly with position 1 and id 1, as a long press on the green cell
        // would.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(GREEN, wallpaper.getPixel(0, 0));
        assertTrue(gallery.settingWallpaper);

        // the system reports the new wallpaper
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.settingWallpaper);
    }

    private static Bitmap decode(String file) throws Exception {
        try (InputStream stream = Robolectric.buildActivity(Gallery54321.class).get().getAssets().open(DIR + file)) {
            return ImageUtils.decodeSampledBitmap(stream);
        }
    }

    @Test
    public void decodesLargeImagesDownSampledWithinTheLimits() throws Exception {
        Bitmap large = decode("photo_red.png");
        assertEquals(800, large.getWidth());
        assertEquals(600, large.getHeight());
        assertEquals(128, decode("thumb_red.png").getWidth());
        // The width of 800 exceeds the 512 limit, and the decoded width comes out at 400, half of
        // it.
        ImageUtils.maxTextureWidth = 512;
        try {
            assertEquals(400, decode("photo_red.png").getWidth());
        } finally {
            // Restores the static field, which outlives this test in the same JVM, so that later
            // decodes don't run under the 512 limit.
            ImageUtils.maxTextureWidth = 0;
        }
    }
}
