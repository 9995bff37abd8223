/*
 * Keeps a queue of URLs and downloads them one at a time, in order, into the app cache, each first
 * into a temporary file renamed when complete. Callers steer it with start intents carrying
 * ADD_URL, ADD_URL_LIST, REMOVE_URL or REMOVE_URL_LIST; each start command applies removals, then
 * additions, then calls next(). next() starts the head of Urls only when no download is active,
 * the network state is 1 and checkedMemprySize passes, and stops the service once the queue is
 * empty. A connectivity receiver calls next() or pauseDownLoad() as the network changes. Progress
 * goes out as MESSAGE_PROGRESS local broadcasts and a notification with ID 0.
 */
package com.jalvelix.baselib.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalvelix.baselib.helper.NetBroadcastReceiver;
import com.jalvelix.baselib.utils.ExternalStorageUtils;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.NetUtils;
import com.jalvelix.baselib.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 下载文件
 */
public class DownloadFileService extends Service {
    private static final String TAG = "DownloadApkService";

    //下载列表
    public static final String ADD_URL = "ADD_URL";
    public static final String ADD_URL_LIST = "ADD_URL_LIST";

    //删除
    public static final String REMOVE_URL = "REMOVE_URL";
    public static final String REMOVE_URL_LIST = "REMOVE_URL_LIST";

    /**
     * Static, so code outside the service can read it; holds the URL next() last picked and is set
     * to "" when that download is removed.
     */
    public static String downloadUrl = "";
    Notification.Builder notification;
    /**
     * Highest progress already posted for the current download; reset to -1 so the first callback
     * always posts.
     */
    int downloadCount = 0;
    private NotificationManager notificationManager;
    /**
     * The queue; index 0 is the item downloading or waiting to resume.
     */
    private List<String> Urls;
    /**
     * Keeps next() from starting a second download; set before the asynchronous start and cleared
     * on pause, failure, removal or success.
     */
    private boolean IsDownload;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Also used by DownloadApkService for its notifications.
     */
    public static final String CHANNEL_DOWNLOAD = "downLoad";
    int DownLoadId = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        Urls = new ArrayList<>();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        showNotification();
        netBroadcastReceiver = new NetBroadcastReceiver();
        netBroadcastReceiver.setNetEvent(new NetBroadcastReceiver.NetEvevnt() {
            @Override
            public void onNetChange(int state) {
                LOG.i("HW", " 网络变化 " + state);
                // State 1 is the same value next() requires from NetUtils; any other state pauses
                // the transfer while its entry stays queued.
                if (state == 1) {
                    next();
                } else {
                    pauseDownLoad();
                }
            }
        });
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        registerReceiver(netBroadcastReceiver, mFilter);
    }

    /**
     * Kept so remove and pauseDownLoad can pause the transfer; downloadFile replaces it for each
     * download.
     */
    DownloadAPI downloadAPI;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Service's default onStartCommand returns START_STICKY, so a restart after the process is
        // killed may deliver a null intent; there is nothing to apply then.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String AddUrl = intent.getStringExtra(ADD_URL);
        List<String> AddUrlList = intent.getStringArrayListExtra(ADD_URL_LIST);

        String RemoveUrl = intent.getStringExtra(REMOVE_URL);
        List<String> RemoveUrlList = intent.getStringArrayListExtra(REMOVE_URL_LIST);
        // Removals run before additions, so a URL sent in both a remove and an add extra is
        // dropped and then appended again at the tail.
        if (RemoveUrlList != null) {
            remove(RemoveUrlList);
        }
        if (RemoveUrl != null) {
            remove(Collections.singletonList(RemoveUrl));
        }
        add(AddUrl);
        Add(AddUrlList);
        // While a download is active this returns at once, so new URLs just wait in the queue.
        next();
        return super.onStartCommand(intent, flags, startId);
    }

    public void next() {
        if (IsDownload) {
            return;
        }
        if (Urls == null || Urls.size() <= 0) {
            // The service stops only here, once the queue drains; stopForeground(true) also
            // removes a notification tied to foreground state.
            stopForeground(true);
            stopSelf();

        } else {
            // Only the head is considered, so arrival order is download order.
            String name = Urls.get(0);
            downloadUrl = name;
            // Without network or enough storage nothing starts and nothing retries; the head waits
            // for the next call, such as the receiver's.
            if (NetUtils.getNetWorkState(getApplicationContext()) == 1) {
                if (checkedMemprySize()) {
                    downloadFile(name);
                }
            }
        }
    }

    public boolean checkedMemprySize() {
        long interSize = ExternalStorageUtils.getTotalInternalMemorySize();
        long interCanUseSize = ExternalStorageUtils.getAvailableInternalMemorySize();
        LOG.i("hw", "   内部储存 总" + ExternalStorageUtils.getFormatSize(interSize) + " 剩 " + ExternalStorageUtils.getFormatSize(interCanUseSize));
        // Required free space scales with device size in decimal bytes: over 32 GB needs over 10
        // GB free, 16 to 32 GB needs over 5 GB, smaller needs over 2 GB. A 64 GB device with 8 GB
        // free fails; a 20 GB device with 6 GB free passes.
        if (interSize > 32000000000L) {
            if (interCanUseSize > 10000000000L) {
                return true;
            }
        } else if (interSize > 16000000000L && interSize <= 32000000000L) {
            if (interCanUseSize > 5000000000L) {
                return true;
            }
        } else {
            if (interCanUseSize > 2000000000L) {
                return true;
            }
        }
        LOG.i("HW", "内存不足");
        return false;

    }

    public void remove(List<String> removeUrlList) {
        if (removeUrlList != null) {
            for (int i = 0; i < removeUrlList.size(); i++) {
                // Removing the active URL pauses its transfer and clears the flag and its queue
                // entry, so the next call to next() moves to the new head.
                if (removeUrlList.get(i).equals(downloadUrl)) {
                    if (downloadAPI != null) {
                        downloadAPI.pause();
                    }
                    IsDownload = false;
                    Urls.remove(downloadUrl);
                    downloadUrl = "";
                }
            }
            if (Urls.size() == 0) {
                return;
            } else {
                for (int i = 0; i < removeUrlList.size(); i++) {
                    // Walks backwards so removing index j does not shift entries not yet visited.
                    for (int j = Urls.size() - 1; j >= 0; j--) {
                        if (removeUrlList.get(i).equals(downloadUrl)) {
                            LOG.i("Hw", "正在下载不移除");
                        } else if (removeUrlList.get(i).equals(Urls.get(j))) {
                            Urls.remove(j);
                        }
                    }
                }
            }
        }

    }

    /**
     * Appends only if not queued, so a repeated ADD_URL keeps one entry at its first position.
     */
    public void add(String url) {
        if (url != null) {
            boolean have = false;
            if (Urls.size() == 0) {
                Urls.add(url);
            } else {
                for (int j = 0; j < Urls.size(); j++) {
                    if (url.equals(Urls.get(j))) {
                        have = true;
                    }
                }
                if (!have) {
                    Urls.add(url);
                }
            }
        }

    }

    public void Add(List<String> Urllist) {
        if (Urllist != null) {
            // An empty queue takes the list as is, duplicates included; otherwise each URL is
            // checked against the queue, which also catches later repeats in the same list because
            // accepted URLs join the queue.
            if (Urls.size() == 0) {
                Urls.addAll(Urllist);
            } else {
                for (int i = 0; i < Urllist.size(); i++) {
                    boolean have = false;
                    for (int j = 0; j < Urls.size(); j++) {
                        if (Urllist.get(i).equals(Urls.get(j))) {
                            have = true;
                        }
                    }
                    if (!have) {
                        Urls.add(Urllist.get(i));
                    }
                }
            }
        }
    }

    NetBroadcastReceiver netBroadcastReceiver;

    private void downloadFile(final String Url) {
        // Set before the download starts so calls to next() made meanwhile return at once.
        IsDownload = true;
        downloadCount = -1;
        File file = getFile(getApplicationContext(), Url);
        File tempFile = new File(ExternalStorageUtils.getAppLocalCacheFile(getApplicationContext()) + "/" + getTempFile(getApplicationContext(), Url));
        LOG.i("Hw", "检查是否下载完成file   :  " + file.exists() + "  " + file.getAbsolutePath());
        // A final file already present means an earlier run finished, so the head is dropped and
        // the queue advances; this relies on Url being the head, as next() passes Urls.get(0).
        if (file.exists()) {
            IsDownload = false;
            Urls.remove(0);
            next();
        } else {
            downloadAPI = new DownloadAPI();
            downloadAPI.downRangeFile(Url, tempFile, new DownloadListener() {
                @Override
                public void onStart() {
                    IsDownload = true;
                }

                @Override
                public void OnProgress(long totalCount, long currentCount, int progress) {
                    // Posts only when progress rises: callbacks reporting 3, 3, 4 post for 3 and
                    // 4.
                    if (downloadCount == -1 || progress > downloadCount) {
                        downloadCount = progress;
                        Download download = new Download();
                        download.setTotalFileSize(totalCount);
                        download.setCurrentFileSize(currentCount);
                        download.setProgress(progress);
                        sendNotification(download);
                        Log.i("HW", tempFile.getAbsolutePath() + "   " + Url + " \n " + String.format("    long totalCount, %d long currentCount: %d int progress %d", totalCount, currentCount, progress));
                    }
                }

                @Override
                public void onSuccess(String path) {
                    Log.i("HW,", "下完了   改名字le AAAAAAAAAAAAAAAAA" + tempFile.getAbsolutePath() + "    \n AAAAAAAAAAAAAAAAA:   " + file.getAbsolutePath());
                    // The final name appears only for a complete file, which the exists check in
                    // downloadFile relies on.
                    tempFile.renameTo(file);
                    downloadCompleted(path);
                    // A download removed while running has left the queue already.
                    if (!Url.equals(downloadUrl)) {
                        return;
                    }
                    IsDownload = false;
                    if (Urls.size() > 0) {
                        // Dropping index 0 relies on the finished URL still being the head, which
                        // holds while downloadUrl matches it.
                        Urls.remove(0);
                    }
                    next();
                }

                @Override
                public void onFail(String message) {
                    LOG.i("HW,", Url + "   onFail  出问题了啊" + message);
                    // The URL stays at the head; clearing the flag lets a later next(), from the
                    // receiver or a new start command, retry it. Only the current URL clears it,
                    // so a stale callback from a removed download leaves a newer one's flag alone.
                    if (Url.equals(downloadUrl)) {
                        IsDownload = false;
                    }

                }
            });


        }

    }


    private void downloadCompleted(String Url) {
        Download download = new Download();
        download.setProgress(100);
        sendIntent(download);
        // Zero max and value remove the bar; reusing ID 0 replaces the progress notification with
        // the done message.
        notification.setProgress(0, 0, false);
        notification.setContentText("下载完成！");
        notificationManager.notify(0, notification.build());
    }

    public void showNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only configures the builder; later progress updates post it.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_DOWNLOAD, "下载", NotificationManager.IMPORTANCE_LOW));
            notification = new Notification.Builder(this, CHANNEL_DOWNLOAD);
        } else {
            notification = new Notification.Builder(this);
        }
        notification.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle("正在下载");
    }


    private void sendNotification(Download download) {
        sendIntent(download);
        notification.setProgress(100, download.getProgress(), false);
        notification.setContentText(StringUtils.getDataSize(download.getCurrentFileSize()) + "/" + StringUtils.getDataSize(download.getTotalFileSize()));
        notificationManager.notify(0, notification.build());
    }

    public static final String MESSAGE_PROGRESS = "message_progress";

    private void sendIntent(Download download) {

        Intent intent = new Intent(MESSAGE_PROGRESS);
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        notificationManager.cancel(0);
    }


    public File getFile(Context context, String Url) {
        String name = Url.substring(Url.lastIndexOf("/"));
        return new File(ExternalStorageUtils.getAppLocalCacheFile(context) + "/" + name);
    }

    public String getTempFile(Context context, String Url) {
        String file = Url.substring(Url.lastIndexOf("/") + 1).split("\\.")[0];
        // Temp names get a type suffix: ".../song.mp3" downloads into "song.p3" and is renamed to
        // "song.mp3". "mp3" is tested first and anywhere in the URL; other URLs get no extension.
        if (Url.contains("mp3")) {
            file += ".p3";
        } else if (Url.contains("mp4")) {
            file += ".p4";
        }
        return file;
    }


    /**
     * The entry stays at the head, so the next call to next() resumes the same URL.
     */
    public void pauseDownLoad() {
        LOG.i("HW", "暂停下载");
        if (downloadAPI != null) {
            downloadAPI.pause();
        }
        IsDownload = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(netBroadcastReceiver);
        LOG.i("Hw", "intentSerVice 销毁滴了");
    }
}
