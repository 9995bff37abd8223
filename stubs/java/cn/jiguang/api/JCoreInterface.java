// Stand-in for JCore (cn.jiguang.sdk:jcore, not served): the report clock and the push connection state.
package cn.jiguang.api;

import android.content.Context;

public final class JCoreInterface {
    private JCoreInterface() {
    }

    /** "Now" in seconds (TimeFormat multiplies it by 1000); the device clock stands in for the server's. */
    public static long getReportTime() {
        return System.currentTimeMillis() / 1000L;
    }

    /** There is no push server here, so the push connection is never up. */
    public static boolean getConnectionState(Context context) {
        return false;
    }
}
