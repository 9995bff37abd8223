/*
 * Reports connectivity as an int flag read from the system ConnectivityManager.
 */
package com.jalvelix.baselib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /**
     * @return 1 when the active network is connected, 0 otherwise
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, so that case and an unconnected network both
        // give 0.
        return info != null && info.isConnected() ? 1 : 0;
    }
}
