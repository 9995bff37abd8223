package com.jalvelix.baselib.base;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.activeandroid.ActiveAndroid;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvelix.baselib.BasicConfig;
import com.jalvelix.baselib.database.AppCache;
import com.jalvelix.baselib.helper.NetBroadcastReceiver;
import com.jalvelix.baselib.utils.APPLifeUtils;
import com.jalvelix.baselib.utils.ToastUtils;
import com.jalvelix.baselib.utils.Utils;
import com.mob.MobSDK;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

/**
 * Application base: fills BasicConfig, opens the database, starts the router, the activity stack
 * and the network watcher. The push, one-click sign-in and share SDKs start only after the user
 * agreed in the consent popup (see initSDK).
 */
public class BaseApplication extends Application {

    /**
     * initSDK at launch: starts the SDKs only if the consent was recorded on an earlier launch.
     */
    public static final int INIT_SDK_LAUNCH = 1;
    /**
     * initSDK right after the user agreed in the consent popup, which records the consent only
     * after its listener has run.
     */
    public static final int INIT_SDK_AGREED = 2;

    // Settings read from the manifest's <application> meta-data.
    private static final String META_WX_APP_ID = "WX_APP_ID";
    private static final String META_WX_APP_SECRET = "WX_APP_SECRET";
    private static final String META_JPUSH_APPKEY = "JPUSH_APPKEY";
    private static final String META_JPUSH_SECRET = "JPUSH_SECRET";
    private static final String META_ALIPAY_APP_ID = "ALIPAY_APP_ID";

    public static Context context;
    public static BaseApplication baseApplication;

    public static BaseApplication instance() {
        return baseApplication;
    }

    /**
     * Runs before a subclass's own onCreate code, so the API base URLs and privacy URLs the app
     * sets afterwards are not read here.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
        context = getApplicationContext();
        initBasicConfig();
        ToastUtils.getInstance().setContext(this);
        ActiveAndroid.initialize(this);
        ARouter.init(this);
        registerActivityLifecycleCallbacks(new APPLifeUtils());
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initSDK(INIT_SDK_LAUNCH);
    }

    private void initBasicConfig() {
        BasicConfig config = BasicConfig.getInstance();
        config.setAppContext(this);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            config.setVersionCode(info.versionCode);
            config.setVersionName(info.versionName);
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                config.setWX_APP_ID(metaData.getString(META_WX_APP_ID));
                config.setWX_APP_APPSECRET(metaData.getString(META_WX_APP_SECRET));
                config.setJPushAppKey(metaData.getString(META_JPUSH_APPKEY));
                config.setJPushSecret(metaData.getString(META_JPUSH_SECRET));
                config.setAlipayAppId(metaData.getString(META_ALIPAY_APP_ID));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        config.setChannel(Utils.getChannelName(this));
    }

    public static String getVersionName() {
        return BasicConfig.getInstance().getVersionName();
    }

    public static int getVersionCode() {
        return BasicConfig.getInstance().getVersionCode();
    }

    /**
     * Starts JPush, JVerification and MobSDK, never before the user agreed to the privacy terms.
     *
     * @param from INIT_SDK_LAUNCH (1): at launch, only when AppCache holds SHOW_PERMISSION_INFO;
     *             INIT_SDK_AGREED (2): the user has just agreed in the consent popup
     */
    public static void initSDK(int from) {
        if (from != INIT_SDK_AGREED && AppCache.getCache(AppCache.SHOW_PERMISSION_INFO) == null) {
            return;
        }
        JPushInterface.init(context);
        JVerificationInterface.init(context);
        MobSDK.init(context);
    }
}
