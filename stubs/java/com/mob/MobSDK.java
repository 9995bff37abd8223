// Stand-in for MobSDK (com.mob.sdk, not served): the app context and the user's privacy-policy consent that
// ShareSDK (cn.sharesdk.framework) needs before it shares.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;
    private static boolean policyGranted;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    /** callback (may be null) is told the result was taken. */
    public static void submitPolicyGrantResult(boolean granted, PolicyGrantCallback callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onSubmitted(granted);
        }
    }

    /** The application context given to init; used by ShareSDK. */
    public static Context getContext() {
        return context;
    }

    /** Whether the user agreed to the privacy policy; ShareSDK shares only then. */
    public static boolean isPolicyGranted() {
        return policyGranted;
    }

    public interface PolicyGrantCallback {
        void onSubmitted(boolean granted);
    }
}
