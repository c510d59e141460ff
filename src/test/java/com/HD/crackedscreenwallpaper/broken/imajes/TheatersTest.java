/*
 * Drives the wallpaper screen, theaters, through its gallery and its set, save and share buttons,
 * and checks the device wallpaper, files, intents and prefs counters that each action leaves.
 * AsyncTask work is held in decodes instead of running, so runDecodes decides when and in what
 * order preview decodes finish. A wallpaper is known by its name in the kitts array; colorOf,
 * pixel (1, 1) of the decoded resource, is its fingerprint when bitmaps are compared, and
 * savedFile and wallpaperBytes give the expected path and contents of a saved copy. Storage
 * permission is granted through grantStorage, or answered by hand through
 * onRequestPermissionsResult.
 */
package com.HD.crackedscreenwallpaper.broken.imajes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TheatersTest extends AppTestSupport {
    private final List<Runnable> decodes = new ArrayList<>();

    @Before
    public void queueDecodes() {
        // Every AsyncTask the screen starts is queued rather than run, so a test can start several
        // decodes before any finishes.
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
    }

    /** Runs the queued decodes newest first, so an older one that was not cancelled would win. */
    private void runDecodes() {
        // Lets pending main-thread work, which may queue more tasks, run before the queue is
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = decodes.size() - 1; i >= 0; i--) {
            decodes.get(i).run();
        }
        // Cleared so a later call does not rerun tasks already run.
        decodes.clear();
        // The second idle delivers the results the tasks posted back to the main thread, which is
        // where the preview is set.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void select(theaters screen, int position) {
        ((Gallery) screen.findViewById(R.id.recover)).setSelection(position);
        // Idled so work the selection posts to the main thread runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int wallpaperId(int position) {
        String name = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.kitts)[position];
        // Resolves the kitts name as a resource of the type named by tester; getIdentifier returns
        // 0 when no such resource exists.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, prefs().getString("tester", ""),
                RuntimeEnvironment.getApplication().getPackageName());
    }

    private static int colorOf(int position) {
        // Pixel (1, 1) represents the whole wallpaper in comparisons, so the compared images must
        // differ there.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), wallpaperId(position)).getPixel(1, 1);
    }

    private static File savedFile(int position) {
        String name = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.kitts)[position];
        // The expected path concatenates the public Downloads directory, three prefs entries, the
        // kitts name and two more entries, in this order.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + prefs().getString("cattle", "") + prefs().getString("monroe", "") + prefs().getString("orange", "")
                + name + prefs().getString("margin", "") + prefs().getString("faucets", ""));
    }

    private static byte[] wallpaperBytes(int position) throws Exception {
        // Raw resource bytes, so a save is checked as an exact copy rather than a re-encoded
        // image.
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(wallpaperId(position))) {
            return in.readAllBytes();
        }
    }

    private static void grantStorage() {
        // Granted up front so save and share proceed without a permission request, unlike in the
        // last test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void launchOpensTheGalleryWithTheWallpapersOfTheArrays() {
        theaters screen = launch().get();
        Gallery gallery = screen.findViewById(R.id.recover);
        String[] thumbs = screen.getResources().getStringArray(R.array.ohio);
        // The gallery count must equal both arrays' lengths, since kitts and ohio are paired by
        // index.
        assertEquals(screen.getResources().getStringArray(R.array.kitts).length, gallery.getCount());
        assertEquals(thumbs.length, gallery.getCount());
        for (int i = 0; i < thumbs.length; i++) {
            ImageView item = (ImageView) gallery.getAdapter().getView(i, null, gallery);
            // Each thumbnail view must be built from the ohio resource at the same position.
            assertEquals(screen.getResources().getIdentifier(thumbs[i], prefs().getString("tester", ""), screen.getPackageName()),
                    shadowOf(item.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void selectingAWallpaperDecodesItIntoThePreviewAndANewerSelectionCancelsTheOlder() {
        theaters screen = launch().get();
        // The decode for position 0, selected at launch, is run here and shown in the preview.
        runDecodes();
        ImageView preview = screen.findViewById(R.id.stands);
        assertEquals(colorOf(0), ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(1, 1));

        // Two selections queue decodes for 1 and 2; runDecodes runs 2 first and 1 last, so the
        // preview shows 2 only if the older decode's result is dropped.
        select(screen, 1);
        select(screen, 2);
        runDecodes();
        assertEquals(colorOf(2), ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(1, 1));
    }

    @Test
    public void setMakesTheSelectedWallpaperTheDeviceWallpaperAndOpensPankaj() {
        theaters screen = launch().get();
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);
        for (int position : new int[]{1, 2}) {
            select(screen, position);
            screen.findViewById(R.id.tactical).performClick();
            assertEquals(colorOf(position), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(1, 1));
            // getNextStartedActivity also takes the intent off the queue, so the second pass sees
            // only its own.
            assertEquals(pankaj.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // Two set clicks give 2 in cheers and smith; cheers starts from zero because each launch
        // resets it.
        assertEquals(2, prefs().getLong("cheers", 0));
        assertEquals(2, prefs().getLong("smith", 0));
        assertEquals(prefs().getString("rizvan", ""), prefs().getString("vijendravijanyendra", null));
    }

    @Test
    public void saveCopiesTheSelectedWallpaperIntoDownloadsAndOpensPankaj() throws Exception {
        grantStorage();
        theaters screen = launch().get();
        // A plain file is created where the save folder belongs, so the first save cannot make its
        // directory.
        File folder = savedFile(1).getParentFile();
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        select(screen, 1);
        screen.findViewById(R.id.vehicle).performClick();
        // The failed save opens nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(folder.delete());
        // Position 2 is saved twice to cover saving over an existing copy; each save must match
        // the raw bytes and record nanda, monroe and the file name in vijendravijanyendra.
        for (int position : new int[]{1, 2, 2}) {
            select(screen, position);
            screen.findViewById(R.id.vehicle).performClick();
            assertArrayEquals(wallpaperBytes(position), Files.readAllBytes(savedFile(position).toPath()));
            assertEquals(pankaj.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertEquals(prefs().getString("nanda", "") + prefs().getString("monroe", "") + savedFile(position).getName(),
                    prefs().getString("vijendravijanyendra", ""));
        }
        assertFalse(savedFile(0).exists());
        // Four clicks but 3 in sonoma and murad: the blocked save is not counted.
        assertEquals(3, prefs().getLong("sonoma", 0));
        assertEquals(3, prefs().getLong("murad", 0));
    }

    @Test
    public void shareSendsTheSelectedWallpaperAsAPngThroughTheFileProvider() throws Exception {
        grantStorage();
        theaters screen = launch().get();
        select(screen, 2);
        screen.findViewById(R.id.stamping).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(prefs().getString("careers", ""), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's authority is the package name, and its last segment names the file in
        // the nexus folder of the cache directory.
        assertEquals(screen.getPackageName(), shared.getAuthority());
        File written = new File(new File(screen.getCacheDir(), prefs().getString("nexus", "")), shared.getLastPathSegment());
        // Checked by pixel through decodeFile; the file's bytes are not compared with the
        // resource.
        assertEquals(colorOf(2), BitmapFactory.decodeFile(written.getPath()).getPixel(1, 1));
    }

    @Test
    public void withoutStoragePermissionSaveAndShareAskAndRunOnlyTheActionPendingWhenGranted() throws Exception {
        theaters screen = launch().get();
        select(screen, 1);
        // No grant in this test, so save asks for WRITE_EXTERNAL_STORAGE instead of saving.
        screen.findViewById(R.id.vehicle).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Drops the intent the permission request records, so the checks below see only what the
        // screen starts itself.
        shadowOf(screen).getNextStartedActivity();
        // A denial saves nothing and opens nothing.
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(savedFile(1).exists());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A grant for the same request code then runs the save that the denied request left
        // pending.
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(wallpaperBytes(1), Files.readAllBytes(savedFile(1).toPath()));
        assertEquals(pankaj.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.stamping).performClick();
        // The shadow still holds no grant, so share asks again.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(screen).getNextStartedActivity();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Deleted so the check below shows that this grant runs only the pending share, not the
        // earlier save.
        savedFile(1).delete();
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
        assertFalse(savedFile(1).exists());
    }
}
