/*
 * A bottom dialog with a blurred backdrop that shows a title, a message and up to two buttons, a
 * sure button and a cancel button. Callers configure it through chained setters before it is
 * shown, because those values are read only when the view is built. onCreateView inflates the
 * binding and applies the overlay colour, onViewCreated calls init to push the settings into the
 * views and wire the buttons, and onStart applies the dim amount. Button clicks are sent to the
 * base class's listener as onTopClick and onBottomClick, or they close the dialog when no listener
 * is set.
 */
package com.jalvelix.baselib.widght.popupwindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.base.BaseApplication;
import com.jalvelix.baselib.databinding.DialogBottomDialogBlurBinding;
import com.jalvelix.baselib.model.User;
import com.jalvelix.baselib.utils.DimenUtils;
import com.jalvelix.baselib.utils.StringUtils;

public class TipRemindBlurPopup extends BaseBottomDialog {
    /**
     * When this is set before the view is built, init switches from blurView to blurView2 and
     * blurs this view instead.
     */
    View blurViewMask;
    public TipRemindBlurPopup() {
        super();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }



    private DialogBottomDialogBlurBinding mBind;
    /**
     * Null hides the title, while an empty string keeps the title visible with no text.
     */
    String title = "";
    String content = "";
    /**
     * Default labels for the sure and cancel buttons; an empty or null value hides that button.
     */
    String sureText = "确定";
    String cancelText = "取消";
    /**
     * Both margins are in dp, and 0 keeps the margins defined in the layout.
     */
    int contentMargin = 0;
    int contentTopMargin = 0;
    int titleColor= Color.WHITE;
    /**
     * Field initialisers run during construction, so BaseApplication.baseApplication must already
     * be set when this dialog is created.
     */
    int contentColor= ContextCompat.getColor(BaseApplication.baseApplication,R.color.transparent_white_60);
    int cancelColor= Color.WHITE;
    int cancelRight= R.drawable.ic_create_hope_arrow_white;
    User user;
    boolean showAdd = false;
    /**
     * -1 means keep the layout's own gravity for the message text.
     */
    int contentGravity=-1;
    boolean showClose = false;
    View secondView;
    boolean bottomClickDismiss=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {

        // requestFeature must run before the dialog gets its content view, which DialogFragment
        // sets only after this method returns, so these window calls come first.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mBind = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_dialog_blur, container, false);
        setFullScreen();
        getDialog().getWindow().setWindowAnimations(R.style.PopupAnimationDown);
        // The overlay colour is applied only here, so setOverlayColor has no effect once the view
        // exists.
        mBind.blurView.setOverlayColor(mOverlayColor);
        mBind.blurView2.setOverlayColor(mOverlayColor);
        return mBind.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dim is applied when the dialog starts, using dimAmountValue, which defaults to 0.
        setDimAmount(dimAmountValue);
    }


    public void init() {
        // With a mask view set, blurView2 takes over and blurView is hidden; otherwise the
        // layout's default visibility is left as it is.
        if (blurViewMask != null) {
            mBind.blurView2.setVisibility(View.VISIBLE);
            mBind.blurView.setVisibility(View.GONE);
            mBind.blurView2.setBlurredView(blurViewMask);
        }
        mBind.tvInfo.setText(content);
        if (title == null) {
            mBind.tvTitle.setVisibility(View.GONE);
        } else {
            mBind.tvTitle.setVisibility(View.VISIBLE);
        }
        mBind.tvTitle.setText(title);
        if (StringUtils.isEmpty(cancelText)) {
            mBind.btnCancel.setVisibility(View.GONE);
        } else {
            mBind.btnCancel.setText(cancelText);
        }
        // Nothing makes btnSure visible again, so with non-empty text its visibility stays
        // whatever the layout sets.
        if (StringUtils.isEmpty(sureText)) {
            mBind.btnSure.setVisibility(View.GONE);
        } else {
            mBind.btnSure.setText(sureText);
        }
        // This pass decides the final state of the cancel button: hidden when the text is empty,
        // otherwise labelled and forced visible.
        if (StringUtils.isEmpty(cancelText)) {
            mBind.btnCancel.setVisibility(View.GONE);
        } else {
            mBind.btnCancel.setText(cancelText);
            mBind.btnCancel.setVisibility(View.VISIBLE);
        }
        if (contentGravity!=-1){
            mBind.tvInfo.setGravity(contentGravity);
        }

        if (showClose) {
            // ivClose comes from the base class and may be null, so it is checked before use.
            if (ivClose!=null) {
                ivClose.setVisibility(View.VISIBLE);
            }
        } else {
            if (ivClose!=null) {
                ivClose.setVisibility(View.GONE);
            }
        }

        mBind.tvInfo.setTextColor(contentColor);
        mBind.tvTitle.setTextColor(titleColor);
        mBind.btnCancel.setTextColor(cancelColor);
        // Puts the cancelRight drawable at the end side of the cancel button; a value of 0 would
        // leave no drawable.
        mBind.btnCancel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, cancelRight, 0);

        // The cast requires tvInfo to sit directly inside a ConstraintLayout. For example,
        // contentMargin 16 sets both side margins to DimenUtils.dip2px(mActivity, 16).
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBind.tvInfo.getLayoutParams();
        if (contentMargin > 0) {
            layoutParams.setMarginStart(DimenUtils.dip2px(mActivity, contentMargin));
            layoutParams.setMarginEnd(DimenUtils.dip2px(mActivity, contentMargin));
        }
        if (contentTopMargin > 0) {
            layoutParams.topMargin = DimenUtils.dip2px(mActivity, contentTopMargin);
        }
        mBind.tvInfo.setLayoutParams(layoutParams);

        mBind.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a listener set, the sure button does not close the dialog, so the listener
                // has to call dismiss itself.
                if (getOnBtnClickListener()!=null){
                    getOnBtnClickListener().onTopClick();
                }else {
                    dismiss();
                }
            }
        });

        mBind.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnBtnClickListener()!=null){
                    getOnBtnClickListener().onBottomClick();
                }
                // The cancel button notifies the listener first and then closes the dialog unless
                // setBottomClickDismiss(false) was called.
                if (bottomClickDismiss) {
                    dismiss();
                }
            }
        });
    }



    /**
     * Unlike the content setters, this setter returns void and cannot be chained.
     */
    public void setBottomClickDismiss(boolean bottomClickDismiss) {
        this.bottomClickDismiss = bottomClickDismiss;
    }

    public TipRemindBlurPopup setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipRemindBlurPopup setContent(String content) {
        this.content = content;
        return this;
    }

    public TipRemindBlurPopup setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public TipRemindBlurPopup setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    /**
     * Resolved from BaseApplication at construction, like contentColor, and read only in
     * onCreateView.
     */
    private int mOverlayColor= ContextCompat.getColor(BaseApplication.baseApplication, R.color.transparent_dark_10);
    public TipRemindBlurPopup setOverlayColor(int overlayColor) {
        mOverlayColor = overlayColor;
        return this;
    }

    public TipRemindBlurPopup setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public TipRemindBlurPopup setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TipRemindBlurPopup setCancelRight(int cancelRight) {
        this.cancelRight = cancelRight;
        return this;
    }

    public TipRemindBlurPopup setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public TipRemindBlurPopup setUser(User user) {
        this.user = user;
        return this;
    }

    public TipRemindBlurPopup setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        return this;
    }

    public TipRemindBlurPopup setGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public TipRemindBlurPopup setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public TipRemindBlurPopup setContentMargin(int contentMargin) {
        this.contentMargin = contentMargin;
        return this;
    }

    public TipRemindBlurPopup setContentTopMargin(int contentTopMargin) {
        this.contentTopMargin = contentTopMargin;
        return this;
    }

    public TipRemindBlurPopup setSecondView(View secondView) {
        this.secondView = secondView;
        return this;
    }

    public View getBlurViewMask() {
        return blurViewMask;
    }

    /**
     * Must be called before the view is built, because only init reads it.
     */
    public void setBlurViewMask(View blurViewMask) {
        this.blurViewMask = blurViewMask;
    }

    /**
     * Read in onStart; the default of 0 applies no dimming.
     */
    private float dimAmountValue=0f;
    public void setDimAmountValue(float dimAmountValue) {
        this.dimAmountValue = dimAmountValue;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
