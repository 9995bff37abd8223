// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served): one-click sign-in with the SIM's number.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers as a phone without a SIM card: the SDK initialises, but the number cannot be verified, so preLogin and
 * loginAuth fail (on the main thread) and the app falls back to phone-number login. The authorisation page is
 * never shown.
 */
public final class JVerificationInterface {
    private static final int PRE_LOGIN_FAILED = 7001;
    private static final int LOGIN_FAILED = 6002;
    private static final String NO_SIM = "无 SIM 卡，无法使用本机号码一键登录";

    private static boolean initSuccess;

    private JVerificationInterface() {
    }

    public static void init(Context context) {
        initSuccess = true;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** Without a SIM card the network cannot verify the number. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** The page style would apply to the authorisation page, which is never shown here. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(PRE_LOGIN_FAILED, NO_SIM, null));
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(LOGIN_FAILED, null, "", null));
    }

    public static void dismissLoginAuthActivity() {
    }
}
