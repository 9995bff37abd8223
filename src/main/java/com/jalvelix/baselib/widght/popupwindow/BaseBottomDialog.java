package com.jalvelix.baselib.widght.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.helper.OnViewClickListener;

/**
 * Base of the popups that rise from the bottom. The two buttons report through one
 * BtnOnClickListener, which answers to both names callers use: setBtnOnClickListener /
 * getBtnOnClickListener and setOnBtnClickListener / getOnBtnClickListener.
 */
public class BaseBottomDialog extends DialogFragment {

    /**
     * The host activity, set in onAttach. Hosts must be BaseActivity.
     */
    public BaseActivity mActivity;

    /**
     * Told of clicks that carry data, e.g. a chosen pay type. May be null.
     */
    public OnViewClickListener onViewClickListener;

    private BtnOnClickListener btnOnClickListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyDialogFragment);
    }

    /**
     * The window fills the screen, without padding, anchored to the bottom. Call from onCreateView
     * or later.
     */
    public void setFullScreen() {
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Darkness behind the popup, from 0 (none) to 1 (black).
     */
    public void setDimAmount(float dimAmount) {
        getDialog().getWindow().setDimAmount(dimAmount);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public BtnOnClickListener getBtnOnClickListener() {
        return btnOnClickListener;
    }

    public void setBtnOnClickListener(BtnOnClickListener btnOnClickListener) {
        this.btnOnClickListener = btnOnClickListener;
    }

    public BtnOnClickListener getOnBtnClickListener() {
        return btnOnClickListener;
    }

    public void setOnBtnClickListener(BtnOnClickListener btnOnClickListener) {
        this.btnOnClickListener = btnOnClickListener;
    }

    public interface BtnOnClickListener {
        void onTopClick();

        void onBottomClick();
    }
}
