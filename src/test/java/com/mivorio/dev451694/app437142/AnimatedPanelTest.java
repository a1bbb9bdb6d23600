/*
 * Robolectric tests of AnimatedPanel.show on the content view of a plain activity. One test shows
 * a panel in each Direction and advances the main looper to check that the panel is still visible
 * at 19 seconds and gone by 21. The other checks that a panel whose canShow is false, and the two
 * no-op ad panels, return false and add no child.
 */
package com.mivorio.dev451694.app437142;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatedPanelTest {

    /**
     * setup drives the activity through create, start and resume, so its content view exists.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private final ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);

    /** A panel as a caller writes one, on a layout that the app has. */
    private static AnimatedPanel panel(final boolean canShow) {
        // An anonymous subclass that fixes canShow, uses the app's index_grid_entry layout and
        // reports that populate succeeded.
        return new AnimatedPanel() {
            @Override
            protected boolean canShow() {
                return canShow;
            }

            @Override
            protected int getLayoutRes() {
                return R.layout.index_grid_entry;
            }

            @Override
            protected boolean populate(Activity a, View v) {
                return true;
            }
        };
    }

    @Test
    public void shownPanelSlidesOutOfSightAfter20Seconds() {
        for (Direction direction : Direction.values()) {
            assertTrue(panel(true).show(activity, parent, direction));
            // The panel just shown is the parent's last child.
            View view = parent.getChildAt(parent.getChildCount() - 1);
            // idleFor advances the main looper's clock and runs the tasks that fall due in that
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
            assertEquals(View.VISIBLE, view.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(View.GONE, view.getVisibility());
        }
        // Both panels remain children after hiding, because hiding sets them GONE rather than
        // removing them.
        assertEquals(2, parent.getChildCount());
    }

    @Test
    public void panelsThatCannotShowAddNothing() {
        assertFalse(panel(false).show(activity, parent, Direction.DOWN));
        assertFalse(new NoOpAdBanner().show(activity, parent, Direction.DOWN));
        assertFalse(new NoOpAdInterstitial().show(activity, parent, Direction.UP));
        // None of the three calls added a child.
        assertEquals(0, parent.getChildCount());
    }
}
