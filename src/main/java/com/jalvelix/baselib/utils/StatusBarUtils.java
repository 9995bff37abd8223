package com.jalvelix.baselib.utils;

import android.content.Context;

public class StatusBarUtils {

    /**
     * Height in px of the system status bar, 0 if the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
