/*
 * A toggle switch made of a thumb image that slides inside a track, plus left and right icons that
 * show one at a time. On means the thumb sits at translationX 0; off means the thumb is shifted
 * left by the track width minus the thumb width minus the track's horizontal padding. The
 * constructor reads the drawables and the initial state from XML, inflates view_hope_swich in
 * init, places the thumb, and then bindView applies the images and background for the current
 * state. A tap animates the thumb and flips openStatus when the animation ends, while
 * setOpenStatus jumps to a state with no animation and no listener call.
 */
package com.jalvelix.baselib.widght;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.R;

public class HopeSwitch extends RelativeLayout {
    /**
     * True means on; it changes only in setOpenStatus and at the end of a tap animation.
     */
    boolean openStatus = true;
    boolean initStatus = true;
    /**
     * The sum of the track's left and right padding, subtracted so the thumb stops inside the
     * padded area.
     */
    int padding = 0;
    int switchSrcYes;
    int switchSrcNo;
    int switchSrcLeft;
    int switchSrcRight;
    ImageView ivSwitch;
    RelativeLayout rlSwitch;
    ImageView ivSwitchLeft;
    ImageView ivSwitchRight;
    OnStateChangedListener onStateChangedListener;
    int switchBackGroundYes;
    int switchBackGroundNo;

    public HopeSwitch(Context context) {
        this(context, null);
    }

    public HopeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HopeSwitch);
        initStatus = ta.getBoolean(R.styleable.HopeSwitch_hs_openStatus, true);
        switchSrcYes = ta.getResourceId(R.styleable.HopeSwitch_hs_switch_src_yes, R.drawable.ic_switch_yes);
        switchSrcNo = ta.getResourceId(R.styleable.HopeSwitch_hs_switch_src_no, R.drawable.ic_switch_no);
        switchSrcLeft = ta.getResourceId(R.styleable.HopeSwitch_hs_switch_src_left, R.drawable.ic_switch_stranger_yes);
        switchSrcRight = ta.getResourceId(R.styleable.HopeSwitch_hs_switch_src_right, R.drawable.ic_switch_unlook);
        switchSrcRight = ta.getResourceId(R.styleable.HopeSwitch_hs_switch_src_right, R.drawable.ic_switch_unlook);
        switchBackGroundYes = ta.getResourceId(R.styleable.HopeSwitch_hs_background_yes, R.drawable.shape_transparent_orange_border30);
        switchBackGroundNo = ta.getResourceId(R.styleable.HopeSwitch_hs_background_no, R.drawable.shape_transparent_gray_border30);
        ta.recycle();
        // Set before bindView below, which picks the images and background from it.
        openStatus = initStatus;
        init();
        // The view is not laid out yet, so getWidth would return 0. Both views are therefore
        // measured with UNSPECIFIED specs to get their natural widths, and a zero-duration
        // animator puts the thumb at the off offset at once.
        if (!initStatus) {
            int rl_switch_widthSize = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int rl_switch_heightSize = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            rlSwitch.measure(rl_switch_widthSize, rl_switch_heightSize);

            int iv_switch_widthSize = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int iv_switch_heightSize = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            ivSwitch.measure(iv_switch_widthSize, iv_switch_heightSize);
            // Example: a track of 120 px, a thumb of 40 px and a padding of 8 px give -(120 - 40 -
            // 8) = -72 px.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivSwitch, "translationX",
                    0, -(rlSwitch.getMeasuredWidth() - ivSwitch.getMeasuredWidth() - padding));
            objectAnimator.setRepeatCount(0);
            objectAnimator.setDuration(0);
            objectAnimator.start();
        }
        bindView();
    }

    public void init() {
        inflate(getContext(), R.layout.view_hope_swich, this);
        ivSwitch = findViewById(R.id.iv_switch);
        rlSwitch = findViewById(R.id.rl_switch);
        ivSwitchLeft = findViewById(R.id.iv_switch_left);
        ivSwitchRight = findViewById(R.id.iv_switch_right);
        // Read after inflation, since the padding comes from the layout.
        padding = rlSwitch.getPaddingLeft() + rlSwitch.getPaddingRight();
        ivSwitch.setImageResource(switchSrcYes);
        ivSwitchLeft.setImageResource(switchSrcLeft);
        ivSwitchRight.setImageResource(switchSrcRight);
        rlSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the laid-out widths; the thumb goes from 0 to the off offset when on, and
                // from the off offset back to 0 when off.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivSwitch, "translationX",
                        openStatus ? 0 : -(rlSwitch.getWidth() - ivSwitch.getWidth() - padding),
                        openStatus ? -(rlSwitch.getWidth() - ivSwitch.getWidth() - padding) : 0);
                objectAnimator.setRepeatCount(0);
                objectAnimator.setDuration(400);
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The track is disabled while the thumb moves, so a second tap cannot
                        // start another animation partway through.
                        rlSwitch.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The state flips only when the animation ends, so getOpenStatus reports
                        // the old state during the 400 ms.
                        openStatus = !openStatus;
                        bindView();
                        // The listener fires only for taps; setOpenStatus never calls it.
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
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                objectAnimator.start();
            }
        });
    }

    public void bindView() {
        // On shows the left icon and hides the right one, and off does the reverse; the thumb
        // image and track background follow the same state.
        ivSwitch.setImageResource(openStatus ? switchSrcYes : switchSrcNo);
        ivSwitchLeft.setVisibility(openStatus ? View.VISIBLE : View.GONE);
        ivSwitchRight.setVisibility(openStatus ? View.GONE : View.VISIBLE);
        rlSwitch.setBackground(ContextCompat.getDrawable(getContext(), openStatus ? switchBackGroundYes : switchBackGroundNo));
    }

    public void setOpenStatus(boolean open) {
        openStatus = open;
        // Measures the same way as the constructor, so the offset is known even before layout.
        int rl_switch_widthSize = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int rl_switch_heightSize = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        rlSwitch.measure(rl_switch_widthSize, rl_switch_heightSize);

        int iv_switch_widthSize = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int iv_switch_heightSize = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        ivSwitch.measure(iv_switch_widthSize, iv_switch_heightSize);
        if (!openStatus) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivSwitch, "translationX",
                    0, -(rlSwitch.getMeasuredWidth() - ivSwitch.getMeasuredWidth() - padding));
            objectAnimator.setRepeatCount(0);
            objectAnimator.setDuration(0);
            objectAnimator.start();
        } else {
            // Switching on resets the thumb straight to its resting position.
            ivSwitch.setTranslationX(0);
        }
        bindView();
    }

    public boolean getOpenStatus() {
        return openStatus;
    }

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener;
    }

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }
}
