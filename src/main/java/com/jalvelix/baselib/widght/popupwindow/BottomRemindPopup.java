/*
 * A reminder dialog anchored to the bottom of the screen, set up through chained setters before it
 * is shown. init() copies those fields into the inflated binding once, from onCreateView, so
 * setter calls made after the view exists only show up when the view is rebuilt. The top and
 * bottom buttons call an OnClickListener and then dismiss, unless a second view was supplied; in
 * that case the caller slides that panel in or out with showSecondView. The add icon and the
 * dialog closing report through an OnViewClickListener, with resource ids as event keys. A shared
 * closeSent flag sends the close event at most once, whether onDismiss or onDestroy runs first.
 */
package com.jalvelix.baselib.widght.popupwindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.databinding.DialogCpStatusRemindBinding;
import com.jalvelix.baselib.fragment.BaseDialogFragment;
import com.jalvelix.baselib.helper.OnViewClickListener;
import com.jalvelix.baselib.model.User;
import com.jalvelix.baselib.utils.DimenUtils;
import com.jalvelix.baselib.utils.ImageLoaderUtil;
import com.jalvelix.baselib.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class BottomRemindPopup extends BaseDialogFragment {
    DialogCpStatusRemindBinding mBind;
    ImmersionBar immersionBar;
    private OnClickListener onClickListener;
    private OnViewClickListener onViewClickListener;
    /**
     * Cleared in onCreate and set by whichever of onDismiss or onDestroy sends the close event
     * first.
     */
    private boolean closeSent = false;
    /**
     * Any text that StringUtils.isEmpty reports as empty hides its view in init. The two button
     * labels start non-empty, so both buttons show unless a caller clears them.
     */
    String title = "", content = "", topText = "确定", bottomText = "取消",
            bottomContent = "";
    /**
     * Values are in dp. Zero or less leaves the margins from the layout as they are.
     */
    int contentMargin = 0, contentTopMargin = 0;
    boolean showAdd = false;
    /**
     * -1 means keep the gravity from the layout; any other value is passed to setGravity.
     */
    int contentGravity = -1;
    boolean showClose = false;
    View secondView;
    User user;
    /**
     * setElf picks an index uniformly, so an id that appears twice in the array is twice as likely
     * to be shown.
     */
    int[] elfList = {R.drawable.ic_remind_elf_1, R.drawable.ic_remind_elf_2, R.drawable.ic_remind_elf_3, R.drawable.ic_remind_elf_4, R.drawable.ic_remind_elf_4, R.drawable.ic_remind_elf_5, R.drawable.ic_remind_elf_6};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment instance starts able to send its close event again.
        closeSent = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the window's content is set, so these window changes
        // come before the binding is inflated and returned.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mBind = DialogCpStatusRemindBinding.inflate(inflater, container, false);
        immersionBar = ImmersionBar.with(this);
        setFullScreen();
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.PopupAnimationDown);
        // Runs once per view creation and only reads the fields, so the setters must be called
        // before the dialog is shown.
        init();
        return mBind.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setElf() {
        if (mBind.ivElf != null) {
            Random random = new Random();
            // nextInt(length) returns 0 to length-1, so the index always stays in range.
            mBind.ivElf.setImageResource(elfList[random.nextInt(elfList.length)]);
        }
    }

    public void init() {
        mBind.tvContent.setText(content);
        setElf();
        mBind.tvTitle.setText(title);
        if (StringUtils.isEmpty(title))
            mBind.tvTitle.setVisibility(View.GONE);

        // The supplied panel is placed in flSecond at view creation; showSecondView later animates
        // that container.
        if (secondView != null)
            mBind.flSecond.addView(secondView);

        if (StringUtils.isEmpty(bottomText)) {
            mBind.btnBottom.setVisibility(View.GONE);
        } else {
            mBind.btnBottom.setText(bottomText);
        }

        if (StringUtils.isEmpty(topText)) {
            mBind.btnTop.setVisibility(View.GONE);
        } else {
            mBind.btnTop.setText(topText);
        }
        if (StringUtils.isEmpty(bottomContent)) {
            mBind.tvBottom.setVisibility(View.GONE);
        } else {
            mBind.tvBottom.setText(bottomContent);
            mBind.tvBottom.setVisibility(View.VISIBLE);
        }
        if (contentGravity != -1) {
            mBind.tvContent.setGravity(contentGravity);
        }
        if (user != null) {
            ImageLoaderUtil.loadTransformation(mActivity, user.getHeadImgUrl(), mBind.ivAvatar,
                    new BlurTransformation(25));
            mBind.tvName.setText(user.getNickName());
            // "F".equals tolerates a null sex, which gives the unselected state.
            mBind.tvName.setSelected("F".equals(user.getSex()));
            mBind.tvName.setVisibility(View.VISIBLE);
            mBind.ivAvatar.setVisibility(View.VISIBLE);
        } else {
            mBind.tvName.setVisibility(View.GONE);
            mBind.ivAvatar.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the add icon's space in the layout, while a hidden close icon below uses
        // GONE and collapses.
        if (showAdd) {
            mBind.ivAdd.setVisibility(View.VISIBLE);
        } else
            mBind.ivAdd.setVisibility(View.INVISIBLE);
        if (showClose) {
            mBind.ivClose.setVisibility(View.VISIBLE);
        } else {
            mBind.ivClose.setVisibility(View.GONE);
        }
        // The cast assumes tvContent sits inside a LinearLayout. The same params object takes both
        // the side margins and the top margin before it is set back.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBind.tvContent.getLayoutParams();
        if (contentMargin > 0) {
            layoutParams.setMarginStart(DimenUtils.dip2px(mActivity, contentMargin));
            layoutParams.setMarginEnd(DimenUtils.dip2px(mActivity, contentMargin));
        }

        if (contentTopMargin > 0) {
            layoutParams.topMargin = DimenUtils.dip2px(mActivity, contentTopMargin);
        }
        // Setting the params again makes the view request a new layout, so the changed margins
        // take effect.
        mBind.tvContent.setLayoutParams(layoutParams);

        mBind.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // A tap on the top area closes the dialog without telling onClickListener.
        mBind.viewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topClose();
            }
        });
        mBind.btnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                top();
            }
        });
        mBind.btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottom();
            }
        });
        mBind.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });
    }

    public BottomRemindPopup setTitle(String title) {
        this.title = title;
        return this;
    }

    public BottomRemindPopup setContent(String content) {
        this.content = content;
        return this;
    }

    public BottomRemindPopup setTopText(String s) {
        topText = s;
        return this;
    }

    public BottomRemindPopup setBottomText(String s) {
        bottomText = s;
        return this;
    }

    public BottomRemindPopup setBottomContent(String s) {
        bottomContent = s;
        return this;
    }

    public BottomRemindPopup setUser(User user) {
        this.user = user;
        return this;
    }

    public BottomRemindPopup setShowAdd(boolean is) {
        showAdd = is;
        return this;
    }

    public BottomRemindPopup setGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public BottomRemindPopup setShowClose(boolean is) {
        this.showClose = is;
        return this;
    }

    public BottomRemindPopup setContentMargin(int contentMargin) {
        this.contentMargin = contentMargin;
        return this;
    }

    public BottomRemindPopup setContentTopMargin(int contentTopMargin) {
        this.contentTopMargin = contentTopMargin;
        return this;
    }

    public void close() {
        dismiss();
    }

    public void topClose() {
        dismiss();
    }

    /**
     * The listener runs before any dismissal. When a second view exists the dialog stays open, so
     * the listener can call showSecondView.
     */
    public void top() {
        if (onClickListener != null) {
            onClickListener.onTopClick();
        }
        if (secondView == null)
            dismiss();
    }

    public void bottom() {
        if (onClickListener != null) {
            onClickListener.onBottomClick();
        }
        if (secondView == null)
            dismiss();
    }

    public void add() {
        if (onViewClickListener != null) {
            // No view is passed. Receivers tell this event apart from the close event by the
            // R.id.iv_add key.
            onViewClickListener.onViewClick(null, R.id.iv_add);
        }
    }


    public interface OnClickListener {
        void onTopClick();

        void onBottomClick();
    }

    public BottomRemindPopup setSecondView(View secondView) {
        this.secondView = secondView;
        return this;
    }

    /**
     * Held so onDestroyView can cancel a slide that is still running.
     */
    ObjectAnimator animationOutY;

    /**
     * Showing animates translationY from the panel height to 0, so it rises into place; hiding
     * animates from 0 to the height. For a 300px panel, showing goes 300 to 0 over 330 ms. The
     * height is read now, so a panel not yet laid out has height 0 and does not move.
     */
    public void showSecondView(boolean show) {
        animationOutY = ObjectAnimator.ofFloat(mBind.flSecond,
                "translationY", show ? mBind.flSecond.getHeight() : 0.0f,
                !show ? mBind.flSecond.getHeight() : 0.0f);
        animationOutY.setRepeatCount(0);
        animationOutY.setDuration(330);
        animationOutY.setInterpolator(new LinearInterpolator());
        animationOutY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The panel becomes visible as the slide starts, so the whole movement can be
                // seen.
                if (show) {
                    mBind.flSecond.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mBind.flSecond != null) {
                    if (!show) {
                        // INVISIBLE rather than GONE keeps the panel measured, so a later show
                        // still reads a real height.
                        mBind.flSecond.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationOutY.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a running slide so its listener stops changing views after they are torn down.
        if (animationOutY != null)
            animationOutY.cancel();
    }

    @Override
    public void onDestroy() {
        // onDismiss sends the same iv_close event; the flag keeps it to once per closing.
        if (onViewClickListener != null && !closeSent) {
            closeSent = true;
            onViewClickListener.onViewClick(null, R.id.iv_close);
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (onViewClickListener != null && !closeSent) {
            closeSent = true;
            onViewClickListener.onViewClick(null, R.id.iv_close);
        }
        // The listener is told before the base class handles the dismissal.
        super.onDismiss(dialog);
    }

    /**
     * Listeners are read only when a click or close happens, so they may be set before or after
     * the dialog is shown.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

}
