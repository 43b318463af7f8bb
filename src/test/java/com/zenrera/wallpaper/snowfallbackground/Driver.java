package com.zenrera.wallpaper.snowfallbackground;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Consumer;

/** Does the host's part for the tests: launches, follows started screens, reads the database. */
final class Driver {
    static SharedPreferences seam() {
        // These are the app's own preferences, which the tests read and seed. Mode 0 is
        // MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("seam", 0);
    }

    static String setting(String key) {
        // A missing key gives an empty string.
        return seam().getString(key, "");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DatabaseReference settingsPath() {
        // The settings path is the two stored strings joined.
        return FirebaseDatabase.getInstance().getReference(setting("brides") + setting("delivered"));
    }

    /**
     * Launches soul. Before it fetches its settings, the database holds, at the settings path,
     * nothing (change null) or the app's settings after change, under the given version (null:
     * one above the bundled version).
     */
    static ActivityController<soul> launch(Long version, Consumer<prayer> change) {
        // AsyncTask work runs inline, so the settings fetch finishes within idle().
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // The activity is only created here. The database is written before start(), so the fetch
        // finds it.
        ActivityController<soul> controller = Robolectric.buildActivity(soul.class).create();
        waterloo remote = null;
        if (change != null) {
            remote = new waterloo();
            remote.helmets = version == null ? bundledVersion() + 1 : version;
            // This starts from the settings the app stored as JSON, so only the fields that change
            // sets differ.
            remote.midtown = new Gson().fromJson(setting("ekaaksha"), prayer.class);
            change.accept(remote.midtown);
        }
        // A null value clears the path, so a launch without change finds nothing there.
        settingsPath().setValue(remote);
        controller.start().resume().visible();
        idle();
        return controller;
    }

    static soul launch() {
        return launch(null, null).get();
    }

    static soul launch(Consumer<prayer> change) {
        return launch(null, change).get();
    }

    static long bundledVersion() {
        return Long.parseLong(setting("embrace"));
    }

    /** An ad rule for the network stored under networkKey: limits that pass, then the delay. */
    static String rule(String networkKey, String adId, long delay) {
        // The rule allows 5 shows and 5 clicks, with no wait and every call passing. The limit of
        // 101 is one above the threshold of 100 that the ad tests set.
        return setting(networkKey) + "," + adId + ",5,5,0,1,101," + delay;
    }

    static <T> T readDatabase(Class<T> type) {
        // The one-element array carries the value out of the callback.
        final Object[] value = new Object[1];
        settingsPath().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // This runs the queued callback. If it has not fired, value stays null and cast(null)
        // returns null.
        idle();
        return type.cast(value[0]);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> ActivityController<T> follow(Class<T> type) {
        // This is null when nothing was started, and then the next line throws
        // NullPointerException.
        Intent intent = nextStarted();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Sets the picked wallpaper and follows soul to the result screen. */
    static ActivityController<algeria> resultScreen(soul activity) {
        activity.findViewById(R.id.doughty).performClick();
        return follow(algeria.class);
    }

    /** The resource of wallpaper number position, found as the app finds it. */
    static int wallpaperId(int position) {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        String name = resources.getStringArray(R.array.timestamp)[position];
        // The resource type is the stored lakewood string, looked up in the app's own package.
        return resources.getIdentifier(name, setting("lakewood"), RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The colour of wallpaper number position, as its picture holds it. */
    static int wallpaperColor(int position) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), wallpaperId(position)).getPixel(0, 0);
    }

    /** What the ad stand-ins print while action runs. */
    static String printed(Runnable action) {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush is on, so every println reaches out before it is read.
        System.setOut(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            // System.out is restored even when the action throws, so later tests print normally.
            System.setOut(original);
        }
        return out.toString();
    }
}
