/*
 * Resolves the launcher entry through the package manager instead of naming a class, then starts
 * that activity with the resolved intent. It prints the activity's title and, for each row of its
 * first view, the row's title and any visible subtitle.
 */
package com.mivorio.dev451694.app437142;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as a launcher would, and prints what its first screen shows.
 * Not part of the test suite: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Returns null when the package declares no launcher activity, and the next line then
        // throws.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        // Class.forName and asSubclass turn the resolved name into an Activity class for
        // buildActivity.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + launcher.activityInfo.name + ": " + activity.getTitle());
        // Expects the content view's first child to be a list in which every row holds
        // dashboard_title and dashboard_subtitle text views.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView subtitle = (TextView) list.getChildAt(i).findViewById(R.id.dashboard_subtitle);
            System.out.println("row " + i + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.dashboard_title)).getText()
                    + (subtitle.getVisibility() == View.VISIBLE ? " - " + subtitle.getText() : ""));
        }
    }
}
