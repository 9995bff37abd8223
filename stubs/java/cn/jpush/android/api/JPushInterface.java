// Stand-in for JPush (cn.jiguang.sdk:jpush, not served): init, clearing the notifications, setting the alias.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;

/**
 * There is no push server here: messages reach the app only as broadcasts to its receiver (see
 * cn.jpush.android.service.JPushMessageReceiver), so setting the alias has nothing to tell a server.
 */
public final class JPushInterface {
    /** Code answered by setAlias before init(Context) has run. */
    private static final int ERROR_NOT_INITIALIZED = 6001;

    private static boolean initialized;

    private JPushInterface() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Removes every notification the app shows. */
    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /** Answers callback on the main thread: code 0 once init has run, else ERROR_NOT_INITIALIZED. */
    public static void setAlias(Context context, String alias, AliasCallback callback) {
        int code = initialized ? 0 : ERROR_NOT_INITIALIZED;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, alias, Collections.<String>emptySet()));
    }

    /** Answer of setAlias. */
    public interface AliasCallback {
        void onResult(int code, String alias, Set<String> tags);
    }
}
