/*
 * Stand-in for the Android 16 (API 36) class android.app.wallpaper.WallpaperDescription, which
 * Robolectric 4.18.1's wallpaper shadow names but android-all 15 lacks. It is only on the test
 * class path, so that WallpaperManager loads under Robolectric; the app never uses it.
 */
package android.app.wallpaper;

/**
 * Empty here, unlike the platform class, which has getters and a builder.
 */
public final class WallpaperDescription {
}
