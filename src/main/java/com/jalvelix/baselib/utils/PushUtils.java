package com.jalvelix.baselib.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Ties this device to JPush so pushes can be addressed to it.
 */
public class PushUtils {

    private static PushUtils instance;

    public static PushUtils getInstance() {
        if (instance == null) {
            instance = new PushUtils();
        }
        return instance;
    }

    /**
     * Sets the device id as the JPush alias; LoginActivity clears it with "" on logout.
     */
    public void registerPush(Context context, String udid) {
        JPushInterface.setAlias(context, udid, (code, alias, tags) -> {
            if (code == 0) {
                LOG.i("jpush", "极光设置别名成功 " + alias);
            } else {
                LOG.i("jpush", "极光设置别名失败 " + code);
            }
        });
    }
}
