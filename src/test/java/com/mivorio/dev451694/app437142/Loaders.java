/*
 * Polling helper shared by the gallery and viewer tests.
 */
package com.mivorio.dev451694.app437142;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for the app's background loaders, running what they post to the main looper.
 */
final class Loaders {

    private Loaders() {
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of 10 ms, about 5 s in all; each round idles the main looper so
        // posted results apply, and the last check fails on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting for the loader", done.getAsBoolean());
    }
}
