// Stand-in for ARouter (com.alibaba:arouter-api; its served build needs android.support at run time and generated
// route tables): a path "/group/SimpleName" opens the manifest activity whose simple class name is SimpleName.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * init(Application) keeps the application and follows which activity is resumed, so that navigation() starts the
 * target from that activity, or from the application (with FLAG_ACTIVITY_NEW_TASK) when none is resumed.
 */
public final class ARouter {
    private static final ARouter instance = new ARouter();
    private static Application application;
    private static Activity resumedActivity;

    private ARouter() {
    }

    public static void init(Application app) {
        application = app;
        resumedActivity = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static ARouter getInstance() {
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** The context a Postcard starts its activity from: the resumed activity, else the application. */
    public static Context currentContext() {
        return resumedActivity != null ? resumedActivity : application;
    }
}
