/*
 * Downloads a queue of DownLoadFile entries one at a time, always from the front. onStartCommand
 * applies remove and add requests from intent extras, then calls next(). next() starts the head
 * entry only when no download is running, the network state is 1 and enough internal storage is
 * free; if the queue is empty, it stops the service. Each download writes to a temp file beside
 * its target and renames it on success. The head is then dropped and next() runs again. Progress
 * goes to notification id 12 and to a local "message_progress" broadcast, and a connectivity
 * receiver calls next() or pauses as the network changes.
 */
package com.jalvelix.baselib.download;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalvelix.baselib.helper.NetBroadcastReceiver;
import com.jalvelix.baselib.utils.ExternalStorageUtils;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.NetUtils;
import com.jalvelix.baselib.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 可暂停的下载服务，按队列顺序逐个下载
 */
public class DownloadVideoService extends Service {
    private static final String TAG = "DownloadVideoService";
    /**
     * Channel id that showNotification registers and builds the progress notification on.
     */
    public static final String CHANNEL_DOWNLOAD = "downLoad";
    /**
     * Head of the queue as last picked by next(); it stays set after that entry finishes, and
     * remove() compares against it to spare the running entry.
     */
    public static DownLoadFile downloadUrl;
    /**
     * True from the start of downloadFile until success, failure, pause or an already-finished
     * file; while true, next() only logs.
     */
    private boolean IsDownload;
    /**
     * Download queue in arrival order. Index 0 is the entry being downloaded or the next to start.
     * Entries are unique by URL, except when a list is added to an empty queue.
     */
    private List<DownLoadFile> Urls;
    // 添加一个新的下载
    public static final String ADD_URL = "ADD_URL";
    // 添加一组下载
    public static final String ADD_URL_LIST = "ADD_URL_LIST";

    // 移除一组下载
    public static final String REMOVE_URL_LIST = "REMOVE_URL_LIST";
    // 移除一个下载
    public static final String REMOVE_URL = "REMOVE_URL";

    /**
     * Connectivity receiver registered in onCreate and unregistered in onDestroy.
     */
    NetBroadcastReceiver netBroadcastReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // The queue lives only in memory, so it starts empty each time the service is created.
        Urls = new ArrayList<>();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        LOG.i(TAG, "onCreate創建中");


        netBroadcastReceiver = new NetBroadcastReceiver();
        netBroadcastReceiver.setNetEvent(new NetBroadcastReceiver.NetEvevnt() {
            @Override
            public void onNetChange(int netMobile) {
                LOG.i(TAG," 网络变化 "+netMobile);
                // State 1 resumes the queue through next(). Any other value pauses the running
                // download and leaves its entry at the head for the next resume.
                if (netMobile == 1){

                    next();
                }else{
                    pauseDownLoad();
                }
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netBroadcastReceiver, filter);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no extras, so nothing is queued or started.
        if (intent == null) return super.onStartCommand(intent, flags, startId);

        DownLoadFile fileAdd = intent.getParcelableExtra(ADD_URL);

        ArrayList<DownLoadFile> fileListAdd = intent.getParcelableArrayListExtra(ADD_URL_LIST);

        intent.getStringExtra(REMOVE_URL);

        List<DownLoadFile> listremove = intent.getParcelableArrayListExtra(REMOVE_URL_LIST);
        // Removals run before additions, so a URL both removed and added in one intent ends up
        // queued; next() then starts the head if nothing is running.
        remove(listremove);
        add(fileAdd);
        Add(fileListAdd);

        next();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 下个下载，根据无网络状态，或当前正在下载
     */
    public void next() {

        // The flag keeps a second download from starting while one runs; downloadUrl is set to the
        // head even when the checks below fail.
        if (!IsDownload) {
            if (Urls!=null && Urls.size()>0) {
                DownloadVideoService.downloadUrl = Urls.get(0);
                // Without network state 1 or enough free storage, the head stays queued and the
                // progress notification is cleared; a later network change or start command
                // retries.
                if (NetUtils.getNetWorkState(getApplicationContext())==1 && checkedMemprySize()) {
                    downloadFile(DownloadVideoService.downloadUrl);
                } else {
                    notificationManager.cancel(12);
                }
            } else {
                // An empty queue ends the service.
                stopForeground(true);
                stopSelf();
            }
        } else {
            LOG.i(TAG, "正在下载不能调用" + Urls.size());
        }
    }

    /**
     * 检查内存大小
     */
    public boolean checkedMemprySize() {

        long total = ExternalStorageUtils.getTotalInternalMemorySize();

        long free = ExternalStorageUtils.getAvailableInternalMemorySize();
        LOG.i(TAG, "   内部储存 总" + ExternalStorageUtils.getFormatSize(total) + " 剩 " + ExternalStorageUtils.getFormatSize(free));
        // Thresholds by total size: totals above 16000000000 need more than 5000000000 free, and
        // smaller totals need more than 2000000000. For example, total 20000000000 with 3000000000
        // free fails, while total 10000000000 with the same free space passes.
        if (total > 32000000000L) {
            if (free > 5000000000L) {
                return true;
            }
        } else if (total > 16000000000L && total <= 32000000000L) {
            if (free > 5000000000L) {
                return true;
            }
        } else {
            if (free > 2000000000L) {
                return true;
            }
        }
        LOG.i(TAG, "内存不足");

        return false;
    }

    /**
     * 移除下载
     */
    public void remove(List<DownLoadFile> remove) {
        if (remove != null) {
            for (int i = 0; i < remove.size(); i++) {
                // Removing the entry currently at the head pauses its transfer, but the loop below
                // keeps that entry in the queue.
                if (downloadUrl != null && remove.get(i).getUrl().equals(downloadUrl.getUrl())) {
                    if (downloadAPI != null) {
                        downloadAPI.pause();

                    }
                }
            }
            if (Urls.size() == 0) return;

            for (int i = 0; i < remove.size(); i++) {
                // Walks the queue backward so that removing index j does not shift entries not yet
                // visited.
                for (int j = Urls.size() - 1; j >= 0; j--) {
                    if (remove.get(i).getUrl().equals(downloadUrl.getUrl())) {
                        LOG.i(TAG, "正在下载不移除");
                    } else if (remove.get(i).getUrl().equals(
                            Urls.get(j).getUrl())) {
                        Urls.remove(j);
                    }
                }
            }
        }
    }

    /**
     * 添加下载
     */
    public void add(DownLoadFile add) {
        if (add != null) {
            // An empty queue needs no duplicate check.
            if (Urls.size() == 0) {
                Urls.add(add);
            } else {
                boolean isRep = false;
                // Duplicates are judged by URL alone, so when URLs match the queued copy is kept
                // and the new entry's other fields are ignored.
                for (int i = 0; i < Urls.size(); i++) {
                    if (add.getUrl().equals(Urls.get(i).getUrl())) {
                        isRep = true;
                    }
                }
                if (!isRep) {
                    Urls.add(add);
                }
            }

        }

    }

    /**
     * 添加多个下载
     */
    public void Add(List<DownLoadFile> add) {
        if (add != null) {
            if (Urls.size() == 0) {
                // Added to an empty queue, the list goes in whole, so duplicates inside it
                // survive. Otherwise each item is checked against the queue as it grows, so
                // ["a","a"] added to ["b"] gives ["b","a"].
                Urls.addAll(add);
            } else {
                for (int i = 0; i < add.size(); i++) {
                    boolean isRep = false;
                    for (int j = 0; j < Urls.size(); j++) {
                        if (add.get(i).getUrl().equals(Urls.get(j).getUrl())) {
                            isRep = true;
                        }
                    }
                    if (!isRep) {
                        Urls.add(add.get(i));
                    }
                }
            }


        }
    }

    /**
     * Last progress value reported for the current download; -1 means nothing has been reported
     * yet.
     */
    int downloadCount = 0;

    /**
     * 开始下载
     */
    private void downloadFile(final DownLoadFile item) {

        IsDownload = true;
        // Reset so that the first progress event of this download always updates the notification.
        downloadCount = -1;
        final File file = getFile(getApplicationContext(), item);
        // The temp file sits in the target's folder. For pName "/d" and a URL ending "/a.mp4",
        // data is written to /d/atempmp4 and renamed to /d/a.mp4 on success.
        final File tempFile = new File(item.getpName() + "/" + getTempFile(getApplicationContext(), item.getUrl()));
        LOG.i(TAG, "检查是否下载完成file   :  " + file.exists() + "  " + file.getAbsolutePath() +
                "  tempFile  " + tempFile.getAbsolutePath());
        // A target that already exists counts as done: the head is dropped and next() moves on,
        // recursing once per already-finished entry.
        if (file.exists()) {
            IsDownload = false;
            Urls.remove(0);
            next();
        } else {
            // Must run before downFile, because the listener's progress and completion code use
            // the builder it creates.
            showNotification();
            // The API object is built once; the listener is built for each download, as it renames this item's file.
            if (downloadAPI == null) {
                LOG.i(TAG, "創建下載API");
                downloadAPI = new DownloadAPI();
            }
                downloadListener = new DownloadListener() {
                    @Override
                    public void onStart() {
                        IsDownload = true;
                    }

                    @Override
                    public void OnProgress(long totalCount, long currentCount, int progress) {
                        // Only a rising progress value updates the notification and broadcast, so
                        // the values 5, 5, 6 produce two updates, for 5 and 6.
                        if (downloadCount == -1 || progress > downloadCount) {
                            downloadCount = progress;
                            Download download = new Download();
                            download.setTotalFileSize(totalCount);
                            download.setCurrentFileSize(currentCount);
                            download.setProgress(progress);
                            sendNotification(download);
                            Log.i(TAG, tempFile.getAbsolutePath()+"   " + item + " \n " + String.format("    long totalCount, %d long currentCount: %d int progress %d" ,totalCount,currentCount,progress));
                        }
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        Log.i(TAG,"下完了   改名字le AAAAAAAAAAAAAAAAA" + tempFile.getAbsolutePath() + "    \n AAAAAAAAAAAAAAAAA:   " + file.getAbsolutePath());

                        // The rename comes first so the finished file exists under its final name
                        // before completion is broadcast.
                        tempFile.renameTo(file);
                        downloadCompleted(filePath);
                        // Must be cleared before next(), or next() would only log and the queue
                        // would stall.
                        IsDownload = false;
                        if (Urls.size() > 0)
                            Urls.remove(0);
                        next();
                    }

                    @Override
                    public void onFail(String error) {
                        // 下载失败
                        LOG.i(TAG, item + "   onFail  出问题了啊" + error);
                        // The failed entry stays at the head, so the next call to next(), from a
                        // network change or a start command, retries it.
                        IsDownload = false;
                    }
                };
            LOG.i(TAG,TAG,"开始下载");
            downloadAPI.downFile(item.getUrl(), tempFile, downloadListener);
        }
    }

    /**
     * 下载完成
     */
    private void downloadCompleted(String filePath) {
        // Completion is broadcast as a Download with only progress 100 set; its size fields keep
        // their defaults.
        Download download = new Download();
        download.setProgress(100);
        sendIntent(download);
        notification.setProgress(0, 0, false);
        notification.setContentText("下载完成！");
        notificationManager.notify(12, notification.build());
        notificationManager.cancel(12);

    }

    /**
     * 发送系统通知
     */
    private void sendNotification(Download download) {
        sendIntent(download);
        notification.setProgress(100, download.getProgress(), false);
        notification.setContentText(StringUtils.getDataSize(download.getCurrentFileSize()) + "/" + StringUtils.getDataSize(download.getTotalFileSize()));
        // Every notification here uses id 12, so each post replaces the previous one and
        // cancel(12) clears it.
        notificationManager.notify(12, notification.build());
    }

    /**
     * 更新广播
     */
    private void sendIntent(Download download) {
        // Progress is sent as a local broadcast with action "message_progress" and the Download in
        // extra "download", so only receivers in this app's process get it.
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void pauseDownLoad() {
        LOG.i(TAG, "暂停下载");
        if (downloadAPI != null) {
            downloadAPI.pause();
        }
        // Clearing the flag lets a later next() restart the head entry.
        IsDownload = false;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        notificationManager.cancel(12);
    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(12);
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(netBroadcastReceiver);
        LOG.i(TAG, "intentSerVice 销毁滴了");
    }

    public File getFile(Context context, DownLoadFile video) {

        // Takes the URL's last segment with its leading slash and places it under the entry's
        // getpName() folder.
        String eName = video.getUrl().substring(video.getUrl().lastIndexOf("/"));
        return new File(video.getpName() + "/" + eName);
    }
    public String getTempFile(Context context, String video) {

        // A last path segment without a dot just gets "temp" appended. Only the first two
        // dot-separated parts are used: "a.b.mp4" gives "atempb".
        String suff = video.substring(video.lastIndexOf("/")+1);
        // split takes a regular expression, hence the escaped dot.
        String [] eNames = suff.split("\\.");
        String eName = eNames[0]+"temp"+(eNames.length > 1 ? eNames[1] : "");
        return eName ;
    }

    int DownLoadId = 1;
    /**
     * 当前下载接口
     */
    DownloadAPI downloadAPI;
    /**
     * 下载进度监听
     */
    DownloadListener downloadListener;
    /**
     * 系统通知管理器
     */
    private NotificationManager notificationManager;
    /**
     * 系统通知
     */
    NotificationCompat.Builder notification;

    public void showNotification() {
        // The channel is created on every download; Android treats creating an existing channel id
        // as an update, and the builder is rebuilt each time.
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                CHANNEL_DOWNLOAD, NotificationManagerCompat.IMPORTANCE_LOW).setName("下载").build());
        notification = new NotificationCompat.Builder(this, CHANNEL_DOWNLOAD)
                .setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle("正在下载");
    }
}
