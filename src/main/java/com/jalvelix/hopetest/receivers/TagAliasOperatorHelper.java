/*
 * Receives JPush tag, alias and mobile-number results and only logs each one under TAG; no
 * callback reads the context or keeps any state. getInstance hands out one shared object, created
 * on its first call.
 */
package com.jalvelix.hopetest.receivers;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.jalvelix.baselib.utils.LOG;

/**
 * Logs the results of JPush tag, alias and mobile number operations (errorCode 0 = success).
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    private static TagAliasOperatorHelper instance;

    /**
     * The first call creates the instance, and later calls reuse it.
     */
    public static TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The result is logged through JPushMessage's toString(), so which fields appear depends
        // on that class.
        LOG.i(TAG, "onTagOperatorResult " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LOG.i(TAG, "onCheckTagOperatorResult " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LOG.i(TAG, "onAliasOperatorResult " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LOG.i(TAG, "onMobileNumberOperatorResult " + jPushMessage);
    }
}
