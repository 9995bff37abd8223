/*
 * Shows short toasts through one shared instance that reuses a single Toast, so a new message
 * replaces the text of the previous one rather than queuing another. The overloads without a
 * Context need setContext to have been called before the first toast is created. show(String,
 * Context) takes its context from the caller instead.
 */
package com.jalvelix.baselib.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * toast统一管理类
 */

public class ToastUtils {
    private Context mContext;

    /**
     * Created by whichever show overload runs first, then reused by every later call through
     * setText.
     */
    private Toast mToast;

    private ToastUtils() {
    }

    private static ToastUtils ourInstance = new ToastUtils();

    public static ToastUtils getInstance() {
        return ourInstance;
    }


    public void setContext(Context context) {
        mContext = context;
    }


    public void show(String s) {
        show(s, Gravity.CENTER, 0, 0);
    }

    public void show(String s,int gravity,int x,int y) {
        // A null message returns without touching the toast.
        if (s == null) return;
        if (mToast == null) {
            mToast = Toast.makeText(mContext.getApplicationContext(), s, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(s);
        }
        mToast.setGravity(gravity, x, y);
        mToast.show();
    }

    /**
     * Takes a string resource id; gravity is not set here, so the toast keeps whatever position
     * the last call gave it.
     */
    public void show(int s) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext.getApplicationContext(), s, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(s);
        }
        mToast.show();
    }

    public void show(String s, Context context) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), s, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(s);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
}
