// Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served): debug logging.
package com.kk.taurus.playerbase.log;

import android.util.Log;

public class PLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
