/*
 * Checks the server's Android version, offers an update popup, and downloads the new APK through
 * DownloadApkService while a progress dialog follows local broadcasts. androidVersion compares the
 * server version with the installed version code and calls showUpdateDialog. The popup's confirm
 * button asks for file permission and then calls downLoadApk, which starts the service.
 * registerVisionUpdateReceiver must run before unregisterReceiver, and before a download if
 * progress is to reach the dialog. The static isDownLoadAPk flag blocks a second download until a
 * broadcast reports progress 100.
 */
package com.jalvelix.baselib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.download.Download;
import com.jalvelix.baselib.download.DownloadApkService;
import com.jalvelix.baselib.model.AppVersion;
import com.jalvelix.baselib.utils.permission.PermissionCallback;
import com.jalvelix.baselib.utils.permission.PermissionExplainUtils;
import com.jalvelix.baselib.utils.permission.PermissionType;
import com.jalvelix.baselib.widght.DownLoadDialog;
import com.jalvelix.baselib.widght.popupwindow.AppUpdatePopup;
import com.jalvelix.baselib.widght.popupwindow.BaseBottomDialog;

public class UpdateAppUtils {

    public static int NOTIFY_ID_APK = 121;

    public AppVersion appVersion;
    /**
     * Static, so every instance shares it: set once the service is started, and cleared only by a
     * progress-100 broadcast.
     */
    public static boolean isDownLoadAPk = false;

    /**
     * Assigned only in registerVisionUpdateReceiver; calling unregisterReceiver first would
     * dereference null.
     */
    private LocalBroadcastManager bManager;

    BaseActivity mActivity;

    public UpdateAppUtils(BaseActivity activity) {
        mActivity = activity;
    }

    public void unregisterReceiver() {
        bManager.unregisterReceiver(broadcastReceiver);
    }

    public void registerVisionUpdateReceiver() {
        bManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * app 检查更新
     */
    public void androidVersion(final Boolean isHome) {
        // With isHome true, the server's needShow also gates the popup; otherwise any newer
        // version shows it. The version string is parsed as an int, e.g. "25" against installed
        // code 24 shows the popup. A non-numeric version is caught and only printed.
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getOtherServer().androidVersion(),
                new MySubscriber<AppVersion>(null, null) {
                    @Override
                    public void onSuccess(AppVersion o) {
                        try {
                            LOG.i("HW", GSON.toJSONString(o) + "    " + Utils.getVersionCode(mActivity));

                            boolean needShow = true;
                            if (isHome) {
                                needShow = o.needShow();
                            }

                            if (Integer.parseInt(o.getVersion()) > Utils.getVersionCode(mActivity) && needShow) {
                                showUpdateDialog(o);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 获取版本信息并回调给监听器
     */
    public void getVersion() {
        // Does no version comparison; the result goes only to the listener and is dropped if none
        // is set.
        RetrofitUtils.getInstance().getOtherServer().androidVersion().compose(RxUtils.observableToMain()).subscribe(new MySubscriber<AppVersion>(null, null) {
            @Override
            public void onSuccess(AppVersion o) {
                if (checkedAppVersionListener != null) {
                    checkedAppVersionListener.getVersion(o);
                }
            }
        });
    }

    /**
     * 版本提示弹框
     */
    public void showUpdateDialog(final AppVersion appVersion) {
        AppUpdatePopup appUpdatePopup = new AppUpdatePopup();

        appUpdatePopup.setAppVersion(appVersion);
        appUpdatePopup.setBtnOnClickListener(new BaseBottomDialog.BtnOnClickListener() {
            @Override
            public void onTopClick() {
                // The download starts only after file permission is granted; a refusal shows a
                // toast and starts nothing.
                new PermissionExplainUtils(mActivity).checkPermission(mActivity, PermissionType.TYPE_FILE,
                        new String[0], new PermissionCallback() {
                            @Override
                            public void permissionAccept(boolean success) {
                                if (success) {
                                    downLoadApk(appVersion);
                                } else {
                                    Toast.makeText(mActivity, "必须打开hope读写权限才能更新哦", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }

            @Override
            public void onBottomClick() {

            }
        });
        appUpdatePopup.show(mActivity.getSupportFragmentManager(), "appUpdatePopup");
    }

    private CheckedAppVersionListener checkedAppVersionListener;

    public void setCheckedAppVersionListener(CheckedAppVersionListener checkedAppVersionListener) {
        this.checkedAppVersionListener = checkedAppVersionListener;
    }

    public interface CheckedAppVersionListener {
        void getVersion(AppVersion appVersion);
    }

    /**
     * The progress update is posted to the UI thread, while the completion check runs directly in
     * onReceive; progress 100 clears the flag and closes the dialog.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("message_progress")) {
                final Download download = intent.getParcelableExtra("download");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is null until downLoadApk has run in this instance, yet the
                        // receiver can get progress broadcasts before that.
                        if (downLoadDialog != null) {
                            downLoadDialog.setProgres(download.getProgress());
                        }
                    }
                });
                if (download.getProgress() == 100) {
                    isDownLoadAPk = false;
                    if (downLoadDialog != null) {
                        downLoadDialog.dismiss();
                    }
                }
            }
        }
    };
    DownLoadDialog downLoadDialog;

    /**
     * The dialog is shown and the service started with the APK address in the "URL" extra only
     * when no download is running. A forced update (getForceUpdate() == 1) makes the dialog
     * non-cancelable.
     */
    public void downLoadApk(AppVersion appVersion) {
        if (!isDownLoadAPk) {
            downLoadDialog = new DownLoadDialog(mActivity);
            downLoadDialog.setCancelable(appVersion.getForceUpdate() != 1);
            downLoadDialog.show();
            Intent intent = new Intent(mActivity, DownloadApkService.class);
            intent.putExtra("URL", appVersion.getApkUrl());
            mActivity.startService(intent);
            isDownLoadAPk = true;
        } else {
            // Goes through the ToastUtils singleton, whose context must already be set.
            ToastUtils.getInstance().show("已经在后台下载了哦");
        }
    }

}
