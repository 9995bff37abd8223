/*
 * A bottom tip dialog that shows a title, a message and cancel and next buttons, without the
 * blurred backdrop. Callers set text, layout and visibility options through chained setters before
 * showing it, because init reads them only once the view is created. onCreateView prepares the
 * window and inflates the binding, and onViewCreated then runs init to fill the views and wire the
 * clicks. The message can be given as a plain String or as a CharSequence, and the CharSequence
 * wins when both are set. Clicks go to the base class's listener, and cancel always closes the
 * dialog.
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
import androidx.databinding.DataBindingUtil;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.databinding.DialogTipRemindBinding;
import com.jalvelix.baselib.model.User;
import com.jalvelix.baselib.utils.DimenUtils;
import com.jalvelix.baselib.utils.StringUtils;

public class TipRemindPopup extends BaseBottomDialog {
    public TipRemindPopup() {
        super();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    private DialogTipRemindBinding mBind;
    /**
     * Null hides the title, while an empty string keeps it visible with no text.
     */
    String title = "";
    String content = "";
    /**
     * Default labels for the sure and cancel buttons; an empty or null value hides that button.
     */
    String sureText = "确定";
    String cancelText = "取消";
    /**
     * Both margins are in dp, and 0 leaves the layout's margins unchanged.
     */
    int contentMargin = 0;
    int contentTopMargin = 0;
    User user;
    boolean showAdd = false;
    /**
     * -1 means keep the layout's gravity for the message text.
     */
    int contentGravity = -1;
    boolean showClose = false;
    View secondView;
    /**
     * When non-null, this replaces content in tvInfo, so a CharSequence such as a Spanned can
     * carry styling.
     */
    CharSequence contentChar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        // requestFeature must run before the dialog has a content view, so the window is set up
        // before the layout is inflated and returned.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mBind = DataBindingUtil.inflate(inflater, R.layout.dialog_tip_remind, container, false);
        setFullScreen();
        getDialog().getWindow().setWindowAnimations(R.style.PopupAnimationDown);
        return mBind.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }


    public void init() {
        mBind.tvInfo.setText(content);
        // content is set first and then overwritten when contentChar exists; for example,
        // setContent("a") together with setContentChar(x) shows x.
        if (contentChar != null) {
            mBind.tvInfo.setText(contentChar);
        }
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
        // btnSure only gets its label or is hidden here; the top click is wired to btnNext below.
        if (StringUtils.isEmpty(sureText)) {
            mBind.btnSure.setVisibility(View.GONE);
        } else {
            mBind.btnSure.setText(sureText);
        }
        // This second pass decides the final state of the cancel button and makes it visible
        // whenever its text is non-empty.
        if (StringUtils.isEmpty(cancelText)) {
            mBind.btnCancel.setVisibility(View.GONE);
        } else {
            mBind.btnCancel.setText(cancelText);
            mBind.btnCancel.setVisibility(View.VISIBLE);
        }
        if (contentGravity != -1) {
            mBind.tvInfo.setGravity(contentGravity);
        }

        if (showClose) {
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.GONE);
        }

        // The cast requires tvInfo's parent to be a ConstraintLayout; positive margins are
        // converted from dp with DimenUtils.dip2px and mActivity before being applied.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBind.tvInfo.getLayoutParams();
        if (contentMargin > 0) {
            layoutParams.setMarginStart(DimenUtils.dip2px(mActivity, contentMargin));
            layoutParams.setMarginEnd(DimenUtils.dip2px(mActivity, contentMargin));
        }
        if (contentTopMargin > 0) {
            layoutParams.topMargin = DimenUtils.dip2px(mActivity, contentTopMargin);
        }
        mBind.tvInfo.setLayoutParams(layoutParams);

        // With a listener set, btnNext only calls onTopClick and leaves closing to the listener;
        // without one, the tap just closes the dialog.
        mBind.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnBtnClickListener() != null) {
                    getOnBtnClickListener().onTopClick();
                } else {
                    dismiss();
                }
            }
        });

        mBind.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the top button, cancel always closes the dialog, after notifying the
                // listener when one is set.
                if (getOnBtnClickListener() != null) {
                    getOnBtnClickListener().onBottomClick();
                }
                dismiss();
            }
        });
    }


    public TipRemindPopup setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipRemindPopup setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Takes priority over setContent regardless of the order in which the two are called, because
     * init applies contentChar last.
     */
    public TipRemindPopup setContentChar(CharSequence contentChar) {
        this.contentChar = contentChar;
        return this;
    }

    public TipRemindPopup setSureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public TipRemindPopup setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TipRemindPopup setUser(User user) {
        this.user = user;
        return this;
    }

    public TipRemindPopup setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        return this;
    }

    /**
     * Stores a Gravity value for tvInfo; passing -1 keeps the layout's gravity.
     */
    public TipRemindPopup setGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public TipRemindPopup setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public TipRemindPopup setContentMargin(int contentMargin) {
        this.contentMargin = contentMargin;
        return this;
    }

    public TipRemindPopup setContentTopMargin(int contentTopMargin) {
        this.contentTopMargin = contentTopMargin;
        return this;
    }

    public TipRemindPopup setSecondView(View secondView) {
        this.secondView = secondView;
        return this;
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
