/*
 * Exercises three download paths against files served by the test server. The first is the update
 * offer leading to DownloadApkService and an install intent, the second is DownloadFileService's
 * queue of URLs, and the third is DownloadVideoService's queue of DownLoadFile entries. The
 * services are built with Robolectric and started by hand with the captured or constructed intent.
 * Helpers fake the network state through the shadow ConnectivityManager plus a connectivity
 * broadcast, and the free space through ShadowStatFs. Every downloaded file is compared byte for
 * byte with a fresh fetch of the same URL.
 */
package com.jalvelix.baselib.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.APPLifeUtils;
import com.jalvelix.baselib.utils.ExternalStorageUtils;
import com.jalvelix.baselib.widght.DownLoadDialog;
import com.jalvelix.baselib.widght.popupwindow.AppUpdatePopup;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;
import com.jalvelix.hopetest.ui.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The update offer and APK install, the file download queue, the video download queue. */
public class DownloadJobsTest extends MainJobTest {

    /** Closes the screens a test left open, so that their windows do not outlive its Application. */
    @After
    public void closeScreens() {
        // The activity stack is copied before destroying, so the loop is unaffected if entries
        // leave it meanwhile.
        for (Activity activity : new ArrayList<>(APPLifeUtils.activityStack)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
    }

    private static MainActivity relaunch() {
        launch(SplashScreenActivity.class);
        return next(MainActivity.class);
    }

    private static AppUpdatePopup offer(MainActivity main) {
        return dialog(main, "appUpdatePopup");
    }

    private static byte[] served(String name) throws IOException {
        // Fetches the file straight from the server, so the expected bytes come from the same
        // source the services download from.
        try (InputStream in = new URL(server.fileUrl(name)).openStream()) {
            return in.readAllBytes();
        }
    }

    private static void network(boolean connected) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The shadow only changes what getActiveNetworkInfo returns. The CONNECTIVITY_ACTION
        // broadcast that follows is what lets receivers registered for connectivity changes look
        // at the new state.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Internal storage of 64 GB with {@code freeGb} free. */
    private static void storage(int freeGb) {
        // ShadowStatFs counts in blocks, so one gigabyte is taken as 10^9 bytes divided by the
        // block size. For example, storage(30) registers 30 such gigabytes as both free and
        // available blocks, out of 64 in total.
        int gb = 1_000_000_000 / ShadowStatFs.BLOCK_SIZE;
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 64 * gb, freeGb * gb, freeGb * gb);
    }

    @Test
    public void anUpdateIsOfferedAndSkippedOrDownloadedAndInstalled() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Version "300" with force flag 0 and a note. The URL points at hope.apk, which the
        // install part later compares byte for byte.
        server.setAppVersion("300", server.fileUrl("hope.apk"), 0, "修复了一些问题");
        MainActivity main = loginToMain("13900000047");
        assertEquals("修复了一些问题", ((TextView) offer(main).getView().findViewById(R.id.tv_info)).getText().toString());
        click(offer(main).getView().findViewById(R.id.tv_jump));
        assertFalse(main.isFinishing());

        // a skipped version is not offered again
        int checks = (int) server.log().stream().filter(l -> l.startsWith("POST appVersionService/androidVersion")).count();
        // The count is taken before relaunching, so the wait can tell the relaunch's own version
        // check from earlier ones. The settle then gives a popup time to appear before it is
        // checked absent.
        MainActivity again = relaunch();
        waitUntil("the version check", () -> server.log().stream()
                .filter(l -> l.startsWith("POST appVersionService/androidVersion")).count() > checks);
        settle(300);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("appUpdatePopup"));

        // a forced update: skipping it closes the screen, updating downloads and installs it
        server.setAppVersion("301", server.fileUrl("hope.apk"), 1, "必须更新");
        // Version 301 carries force flag 1, so tapping skip finishes the screen instead of only
        // closing the offer.
        MainActivity forced = relaunch();
        click(offer(forced).getView().findViewById(R.id.tv_jump));
        assertTrue(forced.isFinishing());
        MainActivity updating = relaunch();
        click(offer(updating).getView().findViewById(R.id.btn_update));
        // The progress dialog is the latest dialog shown, and its dismiss control is hidden for
        // this forced update.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DownLoadDialog && progress.isShowing());
        assertEquals(View.GONE, progress.findViewById(R.id.dismiss).getVisibility());
        // Robolectric only records the started service, so the captured intent is later run by
        // hand. A second update tap on a fresh screen while that download is pending only shows
        // the "already downloading" toast.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(server.fileUrl("hope.apk"), download.getStringExtra("URL"));
        click(offer(relaunch()).getView().findViewById(R.id.btn_update));
        assertEquals("已经在后台下载了哦", lastToast());

        // Runs the captured intent in a real DownloadApkService. The wait stores each started
        // activity in the one-element array, which the lambda can write to, until one with
        // ACTION_VIEW appears, skipping any other activities started meanwhile.
        Robolectric.buildService(DownloadApkService.class, download).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        waitUntil("the install screen", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is handed over as a content URI of the app's FileProvider with read permission
        // granted, so the installer can open it.
        assertEquals("com.jalvelix.hopetest.fileprovider", install[0].getData().getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(ExternalStorageUtils.getApkResourceDir(app), "hope.apk");
        assertArrayEquals(served("hope.apk"), Files.readAllBytes(apk.toPath()));
        // Once the install intent is sent, the progress dialog must be closed and no notification
        // may remain.
        assertFalse(progress.isShowing());
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void theFileQueueWaitsForTheNetworkThenResumesAPartialFileAndFetchesTheNext() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        storage(30);
        File dir = ExternalStorageUtils.getAppLocalCacheFile(app);
        byte[] song = served("song.mp3");
        // A 100,000-byte prefix of song.mp3 is stored under the name song.p3. The log check below
        // shows the service resumes from it with a range request from byte 100000, answered with
        // 206.
        Files.write(new File(dir, "song.p3").toPath(), Arrays.copyOf(song, 100_000));
        // The network is off when the service starts, so after the settle no song.mp3 may exist
        // yet.
        network(false);
        ArrayList<String> urls = new ArrayList<>(List.of(server.fileUrl("song.mp3"), server.fileUrl("clip.mp4")));
        ServiceController<DownloadFileService> service = Robolectric.buildService(DownloadFileService.class,
                new Intent(app, DownloadFileService.class).putStringArrayListExtra(DownloadFileService.ADD_URL_LIST, urls))
                .create().startCommand(0, 1);
        settle(300);
        assertFalse(new File(dir, "song.mp3").exists());

        network(true);
        // clip.mp4 is the second URL, so its file existing means the queue got through both.
        waitUntil("both files", () -> new File(dir, "clip.mp4").exists());
        assertArrayEquals(song, Files.readAllBytes(new File(dir, "song.mp3").toPath()));
        assertArrayEquals(served("clip.mp4"), Files.readAllBytes(new File(dir, "clip.mp4").toPath()));
        assertTrue(server.log().contains("GET files/song.mp3 (bytes=100000-) -> 206"));
        // The service must stop itself once its queue is empty.
        waitUntil("the service to stop", () -> shadowOf(service.get()).isStoppedBySelf());
    }

    private static DownLoadFile video(String name, File dir) {
        // DownLoadFile is built through its Parcelable CREATOR. The URL and then the directory
        // path are written, and the position is rewound to 0 so createFromParcel reads them back
        // in that order.
        Parcel p = Parcel.obtain();
        p.writeString(server.fileUrl(name));
        p.writeString(dir.getPath());
        p.setDataPosition(0);
        return DownLoadFile.CREATOR.createFromParcel(p);
    }

    @Test
    public void theVideoQueueWaitsForFreeSpaceThenFetchesEachVideo() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Only 1 GB is free, so the queue holds off, and the directory is still empty after the
        // settle.
        storage(1);
        File dir = new File(app.getFilesDir(), "videos");
        dir.mkdirs();
        ArrayList<DownLoadFile> videos = new ArrayList<>(List.of(video("one.mp4", dir), video("two.mp4", dir)));
        ServiceController<DownloadVideoService> service = Robolectric.buildService(DownloadVideoService.class,
                new Intent(app, DownloadVideoService.class).putParcelableArrayListExtra(DownloadVideoService.ADD_URL_LIST, videos))
                .create().startCommand(0, 1);
        settle(300);
        assertEquals(0, dir.list().length);

        // With 30 GB free, the connectivity broadcast that follows gives the service a cue to
        // check again and fetch both videos.
        storage(30);
        network(true);
        waitUntil("the service to stop", () -> shadowOf(service.get()).isStoppedBySelf());
        assertArrayEquals(served("one.mp4"), Files.readAllBytes(new File(dir, "one.mp4").toPath()));
        assertArrayEquals(served("two.mp4"), Files.readAllBytes(new File(dir, "two.mp4").toPath()));
        // Exactly two entries, so no partial or extra file is left behind.
        assertEquals(2, dir.list().length);
    }
}
