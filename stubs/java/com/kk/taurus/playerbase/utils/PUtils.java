// Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served): screen helpers.
package com.kk.taurus.playerbase.utils;

import android.content.Context;

public class PUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
