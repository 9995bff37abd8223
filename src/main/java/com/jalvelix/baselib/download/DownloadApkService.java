/*
 * Downloads a file from the URL in the "URL" extra, handling one intent at a time because it is an
 * IntentService. URLs containing "apk" are saved to a fixed APK file. While that runs, progress
 * from DownloadProgressListener goes out as a local MESSAGE_PROGRESS broadcast and as a
 * notification under NOTIFY_ID_APK. On completion it sends a final 100 broadcast, cancels the
 * notification and opens the package installer. Other URLs are fetched by a range download into a
 * temporary file in the app cache and renamed on success, with no broadcasts or notifications.
 */
package com.jalvelix.baselib.download;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalvelix.baselib.utils.ExternalStorageUtils;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.StringUtils;

import io.reactivex.observers.DisposableObserver;

import java.io.File;

public class DownloadApkService extends IntentService {

    private static final String TAG = "DownloadApkService";
    /**
     * Built once in showNotification and reused, so each update only changes the progress and text
     * before posting.
     */
    Notification.Builder notification;
    int downloadCount = 0;
    private NotificationManager notificationManager;
    private File outputFile;

    /**
     * Used both to post and to cancel the progress notification; DownloadFileService posts under
     * 0, so the two never replace each other.
     */
    public static final int NOTIFY_ID_APK = 10;


    public DownloadApkService() {
        super("DownloadApkService");

    }

    @Override
    public void onCreate() {
        super.onCreate();
        LOG.i(getClass().getName(), "创建下载server");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Only configures the builder; nothing is posted until the first progress update.
        showNotification();
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("URL");
        if (url != null) {
            // A plain substring test on the whole URL, so "apk" anywhere in it selects the install
            // path.
            if (url.contains("apk")) {
                downloadAPk(url);
            } else {
                downloadFile(url);
            }
        }


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadAPk(String Url) {
        DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long totalBytes, boolean done) {

                // Multiplying before dividing keeps the integer percentage exact: 512 of 2048
                // bytes gives 51200 / 2048 = 25.
                int pPrcent = (int) (100 * bytesRead / totalBytes);
                if (downloadCount == 0 || pPrcent > downloadCount) {
                    Download download = new Download();
                    download.setTotalFileSize(totalBytes);
                    download.setCurrentFileSize(bytesRead);
                    download.setProgress(pPrcent);
                    sendNotification(download);
                }

            }
        };

        // Every APK download goes to the same name, so the previous file is deleted first and a
        // new download never mixes with old content.
        outputFile = new File(ExternalStorageUtils.getApkResourceDir(getApplicationContext()).getAbsolutePath() + "/hope.apk");
        try {
            if (outputFile.exists()) {
                outputFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the host part goes to the DownloadAPI constructor with the progress listener; the
        // full URL is passed to downloadAPK.
        String hostName = StringUtils.getHostName(Url);

        DownloadAPI service = new DownloadAPI(hostName, downloadProgressListener);
        service.downloadAPK(Url, outputFile, new DisposableObserver() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Receivers end the download on 100; nothing installs on it.
                Download download = new Download();
                download.setProgress(100);
                sendIntent(download);
                // Same ID as sendNotification, so this clears the progress notification.
                notificationManager.cancel(NOTIFY_ID_APK);
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                LOG.i("HW", "DownloadAPI onComplete");
                downloadCompleted(Url);
            }
        });
    }

    private void downloadFile(final String url) {
        // Both names come from the last path segment: ".../song.mp3" gives final "song.mp3" and
        // temp "song", so an existing final file means a finished download.
        File file = getFile(getApplicationContext(), url);
        File tempFile = new File(ExternalStorageUtils.getAppLocalCacheFile(getApplicationContext()) + "/" + getTempFile(getApplicationContext(), url));
        LOG.i("Hw", "file   :  " + file.getName());
        // A finished file is only logged; no download, broadcast or install follows.
        if (file.exists()) {
            LOG.i("HW", "下完了啊");
        } else {
            DownloadAPI downloadAPI = new DownloadAPI();
            downloadAPI.downRangeFile(url, tempFile, new DownloadListener() {

                @Override
                public void OnProgress(long totalCount, long currentCount, int progress) {
                    LOG.i("HW", String.format("long totalCount, %d long currentCount: %d int progress %d", totalCount, currentCount, progress));
                }

                @Override
                public void onSuccess(String path) {
                    LOG.i("HW,", "下完了   改名字le AAAAAAAAAAAAAAAAA" + tempFile.getAbsolutePath() + "    \n :   " + file.getAbsolutePath());
                    // The final name appears only after success, which the exists check above
                    // relies on.
                    tempFile.renameTo(file);
                }

                @Override
                public void onFail(String message) {
                    // Deleting on failure makes a later attempt start from no temp file.
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                }

                @Override
                public void onStart() {

                }
            });
        }
    }


    private void downloadCompleted(String Url) {
        Download download = new Download();
        download.setProgress(100);
        sendIntent(download);
        notificationManager.cancel(NOTIFY_ID_APK);
        // Calls from downloadAPk always carry "apk", so the install runs; this repeats the routing
        // test in onHandleIntent.
        if (Url.contains("apk")) {
            installApk(outputFile);
        }
    }

    public void showNotification() {
        LOG.i("HW", "弹出下载通知");
        // Android O and later need a channel; the ID and name match those DownloadFileService
        // creates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(DownloadFileService.CHANNEL_DOWNLOAD, "下载", NotificationManager.IMPORTANCE_LOW));
            notification = new Notification.Builder(this, DownloadFileService.CHANNEL_DOWNLOAD);
        } else {
            notification = new Notification.Builder(this);
        }
        notification.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle("正在下载");
    }

    public void installApk(File outputFile) {
        //安卓7.0及以上通过FileProvider安装
        LOG.i("Hw", getApplication().getPackageName() + "  " + outputFile.exists() + "DDDDDDDDDDDDDDDD" + outputFile.getAbsolutePath());
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because the activity is started from a Service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri mUri = FileProvider.getUriForFile(getApplicationContext(), getApplication().getPackageName() + ".fileprovider", outputFile);
            LOG.i("HW", mUri.getEncodedPath() + "  " + mUri.getPath());
            // Lets the installer read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(mUri, "application/vnd.android.package-archive");
            startActivity(intent);
        } else {
            LOG.i("Hw", "直接安装");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }


    private void sendNotification(Download download) {
        sendIntent(download);
        // Max 100 with the percentage as value; false keeps the bar determinate.
        notification.setProgress(100, download.getProgress(), false);
        notification.setContentText(StringUtils.getDataSize(download.getCurrentFileSize()) + "/" + StringUtils.getDataSize(download.getTotalFileSize()));
        notificationManager.notify(NOTIFY_ID_APK, notification.build());
    }

    public static final String MESSAGE_PROGRESS = "message_progress";

    private void sendIntent(Download download) {

        // DownloadFileService sends the same action and "download" key, so one receiver sees
        // progress from both services.
        Intent intent = new Intent(MESSAGE_PROGRESS);
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Clears the progress notification when the user removes the app's task.
        notificationManager.cancel(NOTIFY_ID_APK);
    }


    public File getFile(Context context, String Url) {
        // The substring keeps the leading "/", giving a doubled separator that java.io.File
        // collapses; a URL with no "/" makes lastIndexOf return -1 and substring throw
        // StringIndexOutOfBoundsException.
        String name = Url.substring(Url.lastIndexOf("/"));
        return new File(ExternalStorageUtils.getAppLocalCacheFile(context) + "/" + name);
    }

    public String getTempFile(Context context, String Url) {
        // Last segment up to its first dot: "a.tar.gz" gives "a".
        String file = Url.substring(Url.lastIndexOf("/") + 1).split("\\.")[0];
        return file;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LOG.i("Hw", "intentSerVice 销毁滴了");
    }
}
