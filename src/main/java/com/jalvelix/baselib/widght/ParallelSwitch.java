/*
 * A two-label toggle built from an inflated layout: a knob image slides sideways inside the
 * rlSwitch container, and the two labels swap white and gray text. openStatus true keeps the knob
 * at translationX 0. False moves it left by the container width minus the knob width minus the
 * container's horizontal padding. A click animates the knob to the other side, then flips the
 * state, recolours the labels and notifies the listener. setOpenStatus jumps straight to a state
 * and does not notify.
 */
package com.jalvelix.baselib.widght;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.R;

public class ParallelSwitch extends RelativeLayout {
    ImageView ivSwitch;
    RelativeLayout rlSwitch;

    TextView tvSwitchLeft;
    TextView tvSwitchRight;

    boolean openStatus = true;//开关状态

    boolean initStatus = false;
    /**
     * The sum of rlSwitch's left and right padding, read once in init. The knob's travel distance
     * subtracts it.
     */
    int padding = 0;

    public ParallelSwitch(Context context) {
        super(context);
        init();
        // bindView needs the TextViews found by init, so the order matters.
        bindView();
    }

    public ParallelSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML constructor starts the switch closed. Both constructors inflate
        // the layout and look up the child views.
        openStatus=false;
        init();
        bindView();
    }

    public void init() {
        inflate(getContext(), R.layout.view_parallel_swich, this);
        ivSwitch = findViewById(R.id.iv_switch);
        rlSwitch = findViewById(R.id.rl_switch);
        tvSwitchLeft = findViewById(R.id.tv_switch_left);
        tvSwitchRight = findViewById(R.id.tv_switch_right);
        padding = rlSwitch.getPaddingLeft() + rlSwitch.getPaddingRight();
        // Widths are 0 before the first layout, so the closed starting offset is applied once
        // layout has happened. The XML constructor sets openStatus before init, so this listener
        // sees false.
        ivSwitch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivSwitch.getViewTreeObserver().removeOnGlobalLayoutListener(this);//移除监听，只在首次布局时执行
                if(!initStatus && !openStatus) {
                    // For example, a container of 120, a knob of 50 and padding of 10 give -60. A
                    // duration of 0 makes the knob jump there.
                    ObjectAnimator oa = ObjectAnimator.ofFloat(ivSwitch, "translationX", 0f, -(rlSwitch.getMeasuredWidth() - ivSwitch.getMeasuredWidth() - padding));
                    oa.setRepeatCount(0);
                    oa.setDuration(0);
                    oa.start();

                }
            }
        });
        rlSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start and end points are chosen from the current state, using the widths at
                // the time of the click.
                ObjectAnimator oa = ObjectAnimator.ofFloat(ivSwitch, "translationX",
                        openStatus ? 0f : -(rlSwitch.getWidth() - ivSwitch.getWidth() - padding),
                        openStatus ? -(rlSwitch.getWidth() - ivSwitch.getWidth() - padding) : 0f);
                oa.setRepeatCount(0);
                oa.setDuration(400);

                oa.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Disabling the container during the 400 ms run stops repeated taps from
                        // starting overlapping animations that read a stale openStatus.
                        rlSwitch.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The state only flips when the animation ends, so getOpenStatus returns
                        // the old value while the knob is moving.
                        openStatus = !openStatus;
                        bindView();
                        if (onStateChangedListener != null) {
                            if (openStatus) {
                                onStateChangedListener.toggleToOn();
                            } else {
                                onStateChangedListener.toggleToOff();
                            }
                        }
                        rlSwitch.setEnabled(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                oa.start();
            }


        });
    }

    public void bindView() {
        int white = ContextCompat.getColor(getContext().getApplicationContext(), R.color.white);
        int gray = ContextCompat.getColor(getContext().getApplicationContext(), R.color.color_c0c0);
        // When open, the right label is white and the left is gray; when closed, the colours are
        // reversed.
        tvSwitchLeft.setTextColor(openStatus ? gray : white);

        tvSwitchRight.setTextColor(openStatus ? white : gray);

    }


    public void setOpenStatus(boolean openStatus) {
        this.openStatus = openStatus;
        // Measuring with UNSPECIFIED specs gives both views measured widths even if no layout has
        // happened yet. The closed offset below uses those widths.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        rlSwitch.measure(w, h);
        w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        ivSwitch.measure(w, h);
        // The closed state moves the knob left. Passing true puts the knob back at translationX 0.
        if(!openStatus) {
            ObjectAnimator oa = ObjectAnimator.ofFloat(ivSwitch, "translationX", 0f, -(rlSwitch.getMeasuredWidth() - ivSwitch.getMeasuredWidth() - padding));
            oa.setRepeatCount(0);
            oa.setDuration(0);
            oa.start();
        } else {
            // The open state places the knob directly at 0 with no animation.
            ivSwitch.setTranslationX(0f);
        }
        bindView();
    }

    public boolean getOpenStatus() {
        return openStatus;
    }


    /**
     * Only one listener is kept; when it is null, clicks still toggle but nobody is told.
     */
    OnStateChangedListener onStateChangedListener;

    public interface OnStateChangedListener {
        public void toggleToOff();

        public void toggleToOn();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }


}
