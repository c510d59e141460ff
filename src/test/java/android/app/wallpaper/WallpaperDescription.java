package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's WallpaperManager shadow names this class, which
 * Android SDK 35 lacks, so Activity.setWallpaper could not load without it.
 */
public class WallpaperDescription {
}
