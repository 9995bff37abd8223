/*
 * Runs the app as a walkthrough with no assertions: as the class loads it starts the backend and
 * puts its base URL in hopetest.api, then the test launches the splash activity with a launcher
 * intent. Until a wall-clock deadline, a loop advances looper time in 100 ms steps, builds each
 * activity the app asks to start and makes it current, and passes the current activity and every
 * showing dialog fragment to show, which saves each as a numbered PNG once it has been laid out.
 */
package com.jalvelix.hopetest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvelix.hopetest.ui.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import backend.BackendServer;

/**
 * Starts the app as Android would, with Robolectric as the host: the stand-in backend, the Application from the
 * manifest, then the launcher activity with its launcher intent. For -Dstart.seconds (default 5) it lets the app run,
 * starting each activity the app asks for, and prints every screen and dialog it reaches, saving a PNG of each to
 * target/screens. Not part of the test run: `bash tools/build-and-test.sh -Dtest=StartApp` (see README).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * seen holds the activities and fragments already captured, and count numbers the PNG files in
     * the order they were reached.
     */
    private final File dir = new File("target/screens");
    private final Set<Object> seen = new HashSet<>();
    private int count;

    static {
        // A backend that fails to start is rethrown as IllegalStateException, which fails class
        // initialization and with it the whole run.
        try {
            BackendServer server = BackendServer.start();
            System.setProperty("hopetest.api", server.baseUrl());
            System.out.println("backend: " + server.baseUrl());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        // Same ANDROID_ID that JobTest.device writes, so requests carry the same device header as
        // in the job tests.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f3c2a1b9d8e7f60");
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        Activity current = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        // Long.getLong reads the start.seconds system property with 5 as default; for example
        // -Dstart.seconds=20 runs the loop for 20000 ms.
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 5) * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes one recorded start per step, so starts queued
            // together are taken one per 100 ms step; an intent without a component is dropped and
            // not started.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
            }
            // show is called every step; the seen set is what keeps an activity from being saved
            // again.
            show(current.getClass().getSimpleName(), current, current.getWindow().getDecorView());
            if (current instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                    // Only a DialogFragment whose dialog is showing is captured, using the
                    // dialog's own window rather than the activity's.
                    Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                    if (d != null && d.isShowing()) {
                        show(f.getClass().getSimpleName(), f, d.getWindow().getDecorView());
                    }
                }
            }
            // The real sleep gives the request threads time to deliver results to the paused main
            // looper.
            Thread.sleep(20);
        }
    }

    private void show(String name, Object screen, View view) throws Exception {
        // seen.add returns false for a repeat. A view with zero width is not laid out yet, so it
        // is taken out of seen again and a later step captures it once it has a size.
        if (!seen.add(screen) || view.getWidth() == 0) {
            if (view.getWidth() == 0) {
                seen.remove(screen);
            }
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // %02d pads the counter; the third capture of SplashScreenActivity is saved as
        // 03-SplashScreenActivity.png.
        File png = new File(dir, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name + " -> " + png.getPath());
    }
}
