/*
 * Detects the soft keyboard opening and closing by watching the visible window height of one root
 * view through a global layout listener. addView attaches the listener after detaching any earlier
 * one via release. The first layout pass records a baseline height, and later passes compare
 * against it and report changes of more than 200 pixels to the registered callback. Call release
 * when done so the view tree stops holding the listener.
 */
package com.jalvelix.baselib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

public class SoftKeyBoardUtils {
    /**
     * A value of 0 means no baseline has been recorded yet. After that it changes only when a
     * change is reported.
     */
    private int rootViewVisibleHeight;//纪录根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private View rootView;//根视图
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    /**
     * activity 适用Activity，用于注册，如果不需要可主动释放
     */
    public SoftKeyBoardUtils(Activity activity) {
        addView(activity.getWindow().getDecorView());
    }

    /**
     * fragment 使用其根视图注册，如果无需后续操作，请手动release
     */
    public SoftKeyBoardUtils(Fragment fragment) {
        // getView returns null before the fragment's view exists, and addView then does nothing.
        addView(fragment.getView());
    }

    /**
     * 解绑
     */
    public void release(){
        if (rootView == null) {
            return;
        }
        // Removing the same listener instance that addView added is what detaches it. Clearing
        // rootView makes a second call a no-op.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        rootView = null;
    }

    /**
     * 用于 dialog 上
     *
     * @param contentView 从dialog中获取到的 contentView 如果没有则自行使用DecorView
     *                    不针对dialog，其他fragment，activity请使用构造方法注入
     */
    public void addView(View contentView) {
        if (contentView == null) {
            return;
        }
        // Detaching first means at most one view is observed at a time.
        release();
        this.rootView = contentView;
        onGlobalLayoutListener = () -> {
            // Until a callback is set, layout passes return here without recording a baseline.
            if (onSoftKeyBoardChangeListener == null) {
                return;
            }
            //获取当前根视图在屏幕上显示的大小
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            //首次记录根视图的显示高度
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            //如果两次高度相等
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            //根视图显示高度变小超过200，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                onSoftKeyBoardChangeListener.onKeyboardChange(true, rootViewVisibleHeight - visibleHeight);
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            //根视图显示高度变大超过200，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                onSoftKeyBoardChangeListener.onKeyboardChange(false, visibleHeight - rootViewVisibleHeight);
                rootViewVisibleHeight = visibleHeight;
            }

        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
