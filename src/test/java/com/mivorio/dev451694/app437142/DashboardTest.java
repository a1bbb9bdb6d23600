/*
 * Robolectric tests of the Dashboard list with the app's two rows. They cover the row texts and
 * subtitle visibility, icons that arrive from the background loader, the class started by a tap,
 * and a recycled row that must ignore the icon of its earlier position. Icons are compared by
 * colour through GalleryTest.color, and 0 is taken to mean no icon yet.
 */
package com.mivorio.dev451694.app437142;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * The expected colours of the gallery and viewer row icons.
     */
    static final int GALLERY_ICON = Color.rgb(230, 150, 20);
    static final int VIEWER_ICON = Color.rgb(120, 40, 170);

    private final Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();

    private ListView list() {
        // Runs pending main-looper work first, so the rows are laid out before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) ((ViewGroup) dashboard.findViewById(android.R.id.content)).getChildAt(0);
    }

    static int iconColor(View row) {
        return GalleryTest.color((ImageView) row.findViewById(R.id.dashboard_thumbnail));
    }

    @Test
    public void showsEachRowWithItsSubtitleAndIcon() throws Exception {
        final ListView list = list();
        // Two children, so both rows are on screen.
        assertEquals(2, list.getChildCount());
        View gallery = list.getChildAt(0);
        View viewer = list.getChildAt(1);
        assertEquals("Gallery", ((TextView) gallery.findViewById(R.id.dashboard_title)).getText().toString());
        assertEquals("Browse the photo grid", ((TextView) gallery.findViewById(R.id.dashboard_subtitle)).getText().toString());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.dashboard_subtitle).getVisibility());
        assertEquals("Photo viewer", ((TextView) viewer.findViewById(R.id.dashboard_title)).getText().toString());
        assertEquals(View.GONE, viewer.findViewById(R.id.dashboard_subtitle).getVisibility());

        // Icons arrive from a background thread, so the test waits until both rows show one before
        // comparing colours.
        Loaders.await(() -> iconColor(list.getChildAt(0)) != 0 && iconColor(list.getChildAt(1)) != 0);
        assertEquals(GALLERY_ICON, iconColor(list.getChildAt(0)));
        assertEquals(VIEWER_ICON, iconColor(list.getChildAt(1)));
    }

    @Test
    public void tapOnRowStartsTheClassThatTheProviderNames() {
        // The click goes through onItemClick to ActivityLauncher; Robolectric records the intent
        // instead of starting the activity.
        shadowOf(list()).performItemClick(1);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(dashboard.getClassNamesArray(dashboard)[1], started.getComponent().getClassName());
        // Row 1 of activity_000_classes names the viewer activity.
        assertEquals(Gallery54321_Content.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void recycledRowIgnoresTheLateIconOfItsOldPosition() throws Exception {
        ListView list = list();
        // A fresh adapter, so the rows under test are separate from the list's own rows.
        DashboardAdapter adapter = new DashboardAdapter(dashboard);
        View row = adapter.getView(0, null, list);
        // Reuses the row view for position 1 while the icon for position 0 is still loading, as a
        // ListView does when it scrolls.
        row = adapter.getView(1, row, list);
        final View recycled = row;
        // Waits up to 500 x 10 ms = 5 s for the loader to post its first delivery to the main
        // looper.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // the first delivery is the icon of row 0, which the row no longer shows
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The row is now tagged with position 1, so IconViewCallback drops the icon for position 0
        // and the row stays blank.
        assertEquals(0, iconColor(recycled));
        Loaders.await(() -> iconColor(recycled) != 0);
        // The later delivery for position 1 matches the tag and is shown.
        assertEquals(VIEWER_ICON, iconColor(recycled));
    }
}
