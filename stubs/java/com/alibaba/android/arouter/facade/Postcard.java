// Stand-in for ARouter's Postcard (com.alibaba:arouter-api, see launcher/ARouter): a route path plus its extras.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withDouble(String key, double value) {
        extras.putDouble(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    /**
     * Starts the app's activity (declared in the manifest) whose simple class name is the path's last segment,
     * e.g. "/main/MainActivity" opens com.jalvelix.hopetest.ui.MainActivity, with the extras. Returns the intent
     * started, or null when no activity has that name.
     */
    public Object navigation() {
        Context context = ARouter.currentContext();
        String simpleName = path.substring(path.lastIndexOf('/') + 1);
        ActivityInfo[] activities;
        try {
            activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (activities == null) {
            return null;
        }
        for (ActivityInfo activity : activities) {
            if (activity.name.substring(activity.name.lastIndexOf('.') + 1).equals(simpleName)) {
                Intent intent = new Intent().setComponent(new ComponentName(activity.packageName, activity.name));
                intent.putExtras(extras);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return intent;
            }
        }
        return null;
    }
}
