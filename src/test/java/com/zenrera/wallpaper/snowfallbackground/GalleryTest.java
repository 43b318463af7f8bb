/*
 * Robolectric tests of soul, the gallery screen: its first launch, how it reads and writes its
 * settings in the Firebase database, browsing the gallery, and setting, saving and sharing a
 * wallpaper. Wallpapers are told apart by the colour of their top-left pixel through
 * Driver.wallpaperColor. That comparison needs real bitmap decoding, which GraphicsMode NATIVE
 * provides. Each test starts from Driver.launch, which places the remote settings, if any, at the
 * settings path before the activity resumes.
 */
package com.zenrera.wallpaper.snowfallbackground;

import static com.zenrera.wallpaper.snowfallbackground.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Assumes the preview holds a BitmapDrawable; any other drawable makes the cast throw.
     */
    private static int previewColor(soul activity) {
        ImageView preview = activity.findViewById(R.id.cohen);
        return ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static soul launchAt(int position) {
        soul activity = launch();
        ((Gallery) activity.findViewById(R.id.omprakash)).setSelection(position);
        idle();
        return activity;
    }

    @Test
    public void launchReadsSettingsAndShowsTheGallery() {
        soul activity = launch();
        // "retailer" holds the version of the settings in use; with nothing in the database the
        // bundled version stays.
        assertEquals(bundledVersion(), seam().getLong("retailer", 0));
        Gallery gallery = activity.findViewById(R.id.omprakash);
        // The gallery shows one item per entry of the suvs array.
        assertEquals(activity.getResources().getStringArray(R.array.suvs).length, gallery.getAdapter().getCount());
        assertEquals(wallpaperColor(0), previewColor(activity));
    }

    @Test
    public void remoteSettingsAreWrittenFirstThenFollowed() {
        // With nothing at the settings path, launch is expected to write the bundled settings
        // there, at the bundled version and with salil taken from "valentino".
        launch();
        waterloo stored = readDatabase(waterloo.class);
        assertEquals(bundledVersion(), stored.helmets);
        assertEquals(Long.parseLong(setting("valentino")), stored.midtown.salil);

        // Driver stores these settings one version above the bundled one, so the app adopts them:
        // its version rises by 1 and its stored JSON changes.
        launch(settings -> settings.grass = 42);
        assertEquals(bundledVersion() + 1, seam().getLong("retailer", 0));
        // The stored JSON is compact Gson output, so the field appears with no spaces.
        assertTrue(setting("ekaaksha").contains("\"grass\":42"));
    }

    @Test
    public void version999KeepsTheLocalSettings() {
        launch();
        String local = setting("ekaaksha");
        // Version 999 is expected to be ignored: both the stored JSON and the version stay as the
        // first launch left them.
        launch(999L, settings -> settings.grass = 42);
        assertEquals(local, setting("ekaaksha"));
        assertEquals(bundledVersion(), seam().getLong("retailer", 0));
    }

    @Test
    public void browsingShowsThePickedWallpaper() {
        soul activity = launchAt(2);
        assertEquals(wallpaperColor(2), previewColor(activity));
        // Shows that the first and third pictures differ, so the equality check above cannot pass
        // by chance.
        assertNotEquals(wallpaperColor(0), previewColor(activity));
    }

    @Test
    public void setWallpaperThenResultScreen() {
        soul activity = launchAt(1);
        algeria result = resultScreen(activity).get();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        // The shadow WallpaperManager keeps the bitmap set for the system flag, so its pixel can
        // be compared with the picture's.
        assertEquals(wallpaperColor(1), shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(setting("wander"), ((TextView) result.findViewById(R.id.yukon)).getText().toString());
    }

    @Test
    public void saveAsksPermissionThenWritesDownloadsAndMediaStore() throws Exception {
        soul activity = launchAt(1);
        activity.findViewById(R.id.expose).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        nextStarted(); // the platform's permission screen

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Grants in the shadow first, then delivers the result as the platform would, using the
        // request code the activity asked with.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        activity.findViewById(R.id.expose).performClick(); // saving again replaces the file

        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // Even after two saves, only one file is in Downloads.
        assertEquals(1, saved.length);
        try (InputStream picture = activity.getResources().openRawResource(wallpaperId(1))) {
            // Compared byte for byte with the raw resource, so the saved file is the picture as
            // packaged, not re-encoded.
            assertArrayEquals(picture.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ContentValues entry = resolver.getInsertStatements().get(0).getContentValues();
        // The first MediaStore insert must hold the saved file's absolute path among its values.
        assertTrue(entry.valueSet().stream().anyMatch(value -> saved[0].getAbsolutePath().equals(value.getValue())));

        algeria result = follow(algeria.class).get();
        assertTrue(((TextView) result.findViewById(R.id.yukon)).getText().toString().endsWith(saved[0].getName()));
    }

    @Test
    public void shareOffersAPngThroughTheFileProvider() throws Exception {
        // Granted before the click so that sharing goes ahead without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        soul activity = launchAt(2);
        activity.findViewById(R.id.occurred).performClick();

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The authority is the package name, which the FileProvider handles.
        assertEquals(activity.getPackageName(), stream.getAuthority());
        assertEquals("image/png", send.getType());
        // Reading the URI goes through the FileProvider's openFile on the cache file.
        try (InputStream shared = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(wallpaperColor(2), BitmapFactory.decodeStream(shared).getPixel(0, 0));
        }
    }
}
