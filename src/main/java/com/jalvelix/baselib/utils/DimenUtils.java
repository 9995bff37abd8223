package com.jalvelix.baselib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalvelix.baselib.base.BaseApplication;

public class DimenUtils {

    /**
     * Screens whose long side is at least this many times the short side count as full-screen
     * (18:9 and taller); 16:9 screens are 1.78.
     */
    private static final float ALL_SCREEN_RATIO = 1.97f;

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * For Kotlin callers with an Int, which Kotlin does not widen to Float.
     */
    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    public static int px2Dp(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Width in px of the area apps draw in.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Height in px of the area apps draw in, without the navigation bar.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Full size in px of the display, system bars included.
     */
    public static Point getScreenPoint(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point;
    }

    /**
     * Whether the whole display, system bars included, is 18:9 or taller.
     */
    public static boolean isAllScreen() {
        WindowManager windowManager = (WindowManager) BaseApplication.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return isTall(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Whether the area apps draw in, without the navigation bar, is 18:9 or taller.
     */
    public static boolean isAllScreenHeight() {
        return isTall(getScreenWidth(), getScreenHeight());
    }

    private static boolean isTall(int width, int height) {
        int shortSide = Math.min(width, height);
        return shortSide > 0 && Math.max(width, height) >= shortSide * ALL_SCREEN_RATIO;
    }
}
