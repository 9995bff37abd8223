package com.jalvelix.baselib.widght.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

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

    /**
     * While true, a tap on the view with id view_top (the area above the sheet) dismisses the
     * popup. Popups that handle that tap themselves set it to false.
     */
    public boolean viewTopCancel = true;

    /**
     * The close button (id iv_close) of the popup's layout, found in onViewCreated before the
     * subclass sets it up; null when the layout has none. A tap on it dismisses the popup.
     */
    protected ImageView ivClose;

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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivClose = view.findViewById(R.id.iv_close);
        if (ivClose != null) {
            ivClose.setOnClickListener(v -> dismiss());
        }
        View top = view.findViewById(R.id.view_top);
        if (top != null) {
            top.setOnClickListener(v -> {
                if (viewTopCancel) {
                    dismiss();
                }
            });
        }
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
