/*
 * Reads the global animator duration scale to decide whether animations play; a device with no
 * such setting counts as scale 1, so animations are assumed on.
 */
package com.mivorio.dev451694.app437142;

import android.app.Activity;
import android.provider.Settings;

/**
 * Tells whether the device shows animations.
 */
final class AnimationSupport {

    private AnimationSupport() {
    }

    /**
     * False when the user has turned animations off (animator duration scale 0).
     */
    static boolean isAvailable(Activity a) {
        return Settings.Global.getFloat(a.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0F) != 0.0F;
    }
}
