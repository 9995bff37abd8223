package com.jalvelix.baselib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of live activities, oldest first: an activity is pushed when created and removed when
 * destroyed. Registered by BaseApplication with registerActivityLifecycleCallbacks.
 */
public class APPLifeUtils implements Application.ActivityLifecycleCallbacks {

    public static Stack<Activity> activityStack = new Stack<>();

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * Finishes every activity in the stack; each leaves the stack when it is destroyed.
     */
    public static void finishActivityList() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activityStack.push(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activityStack.remove(activity);
    }
}
