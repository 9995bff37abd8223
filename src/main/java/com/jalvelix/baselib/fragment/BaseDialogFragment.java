package com.jalvelix.baselib.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jalvelix.baselib.base.BaseActivity;

/**
 * Base of the full-screen popups. The window helpers work on getDialog().getWindow(), so call them
 * from onCreateView or later.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * The host activity, set in onAttach. Hosts must be BaseActivity.
     */
    public BaseActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    /**
     * 全屏: transparent window background, window as wide and high as the screen.
     */
    public void fullscreen() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 设置状态栏透明: the content is drawn under a translucent status bar.
     */
    public void TranslucentStatusBar() {
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Fills the screen without the window's default padding.
     */
    public void setFullScreen() {
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Darkness behind the popup, from 0 (none) to 1 (black).
     */
    public void setDimAmount(float dimAmount) {
        getDialog().getWindow().setDimAmount(dimAmount);
    }
}
