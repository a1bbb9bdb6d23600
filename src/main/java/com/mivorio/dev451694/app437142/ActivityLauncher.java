/*
 * Starts an activity from the given activity's context; Dashboard routes every row tap through
 * this one call.
 */
package com.mivorio.dev451694.app437142;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the activities that the app navigates to.
 */
final class ActivityLauncher {

    private ActivityLauncher() {
    }

    static void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
