/*
 * A two-button confirm dialog built from dialog_sure_bury with the HopeDialog style. The
 * constructor inflates the layout through initView, wires the exit and confirm buttons to an
 * OnclickListener, and starts a bounce drop-in animation of the content block. The setters then
 * fill in the title, message, button texts and button colors on the views found there. Both
 * setContentView overloads record the shown view in mContentView.
 */
package com.jalvelix.baselib.widght;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.R;

public class HopeDialog extends Dialog {
    private View mContentView;
    Context mActivity;
    OnclickListener onclickListener;
    TextView tvContent;
    TextView tvExit;
    TextView tvSure;
    TextView tvTitle;

    public HopeDialog(@NonNull Context context) {
        super(context, R.style.HopeDialog);
        mActivity = context;
        setContentView(initView());
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public View initView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_sure_bury, null, false);
        mContentView = view;
        RelativeLayout layout = view.findViewById(R.id.content);
        ImageView topLine = view.findViewById(R.id.top_line);
        tvTitle = view.findViewById(R.id.title);
        tvContent = view.findViewById(R.id.tv_content);
        tvExit = view.findViewById(R.id.tv_exit);
        tvSure = view.findViewById(R.id.tv_sure);
        // On API 29 and above the buttons are excluded from force-dark, so their colors are kept
        // in dark mode.
        if (Build.VERSION.SDK_INT >= 29) {
            tvExit.setForceDarkAllowed(false);
            tvSure.setForceDarkAllowed(false);
        }
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal sits inside the null check, so with no listener set, tapping a button
                // does nothing and the dialog stays open.
                if (onclickListener != null) {
                    onclickListener.OnClickExit();
                    dismiss();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onclickListener != null) {
                    onclickListener.OnClickSure();
                    dismiss();
                }
            }
        });
        // Slides the content block from 500 px above into place over 500 ms with a bounce; it
        // starts when the dialog is constructed, not when it is shown.
        ObjectAnimator topLineAnimator = ObjectAnimator.ofFloat(layout, "translationY", -500f, 0f);
        topLineAnimator.setRepeatCount(0);
        topLineAnimator.setDuration(500);
        topLineAnimator.setInterpolator(new BounceInterpolator());
        topLineAnimator.start();
        return view;
    }

    @Override
    public void setContentView(@NonNull View view) {
        mContentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflated without a parent and routed through the View overload, so mContentView is
        // updated as well.
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        setContentView(view);
    }

    public void setContent(String content) {
        // A null argument leaves the text from the layout unchanged; the button text setters below
        // behave the same way.
        if (content != null) {
            tvContent.setText(content);
        }
    }

    public void setExitText(String exitText) {
        if (exitText != null) {
            tvExit.setText(exitText);
        }
    }

    public void setSureText(String sureText) {
        if (sureText != null) {
            tvSure.setText(sureText);
        }
    }

    public void setSureTextColor(int colorId) {
        // Takes a color resource id, not a color value, and resolves it through the application
        // context.
        tvSure.setTextColor(ContextCompat.getColor(getContext().getApplicationContext(), colorId));
    }

    public void setExitTextColor(int colorId) {
        tvExit.setTextColor(ContextCompat.getColor(getContext().getApplicationContext(), colorId));
    }

    public void setTitle(String Title) {
        // Null hides the title view instead of clearing it; a later non-null call sets the text
        // but does not make the view visible again.
        if (Title != null) {
            tvTitle.setText(Title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    public interface OnclickListener {
        /**
         * 确认
         */
        void OnClickSure();

        /**
         * 取消
         */
        void OnClickExit();
    }
}
