/*
 * A playerbase cover that draws a bottom control bar with a play/pause icon, current and total
 * time, a seek bar and a screen-switch icon. Timer updates and private event -201 refresh the bar.
 * Player events reset it, update the icon or lift the seek freeze. Group values shared through
 * getGroupValue turn parts of the bar on or off. A confirmed single tap toggles the bar with a 300
 * ms fade, and a main-looper Handler hides it again after 5 s. Seek-bar releases are debounced by
 * 300 ms before requestSeek. The views are looked up in onReceiverBind, and the other methods rely
 * on that having run. onReceiverUnBind cancels animators, the group listener and pending handler
 * work.
 */
package com.jalvelix.baselib.widght.play;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.LOG;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.log.PLog;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.kk.taurus.playerbase.utils.TimeUtil;

public class ControllerCover extends BaseCover implements OnTimerUpdateListener
        , OnTouchGestureListener {


    /**
     * The what code of the auto-hide message. sendDelayHiddenMessage, removeDelayHiddenMessage and
     * the handler all match on it.
     */
    private final int MSG_CODE_DELAY_HIDDEN_CONTROLLER = 101;

    View mBottomContainer;

    ImageView mStateIcon;
    TextView mCurrTime;
    TextView mTotalTime;
    ImageView mSwitchScreen;
    SeekBar mSeekBar;

    /**
     * Target position of the pending seek. Negative means no seek, and the runnable then does
     * nothing.
     */
    private int mSeekProgress = -1;
    private String mTimeFormat;
    /**
     * False while a user seek is pending, so timer ticks do not move the bar away from the dragged
     * position. Player events -99015/-99014 and the timer_update_enable group value set it again.
     */
    private boolean mTimerUpdateProgressEnable = true;

    /**
     * Last buffer percentage (0 to 100), used to scale the seek bar's secondary progress.
     */
    private int mBufferPercentage;

    private ObjectAnimator mTopAnimator;
    private ObjectAnimator mBottomAnimator;

    private boolean mControllerTopEnable;
    /**
     * When false, the bottom bar is set GONE at once with no fade.
     */
    private boolean mControllerBottomEnable;

    private boolean mGestureEnable = true;

    public ControllerCover(Context context) {
        super(context);
    }

    /**
     * Bound to the main looper, so the delayed hide and the seek runnable run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CODE_DELAY_HIDDEN_CONTROLLER) {
                PLog.d(getTag().toString(), "msg_delay_hidden...");
                setControllerState(false);
            }
        }
    };

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        mBottomContainer = getView().findViewById(R.id.cover_player_controller_bottom_container);
        mStateIcon = (ImageView) getView().findViewById(R.id.cover_player_controller_image_view_play_state);
        mCurrTime = (TextView) getView().findViewById(R.id.cover_player_controller_text_view_curr_time);
        mTotalTime = (TextView) getView().findViewById(R.id.cover_player_controller_text_view_total_time);
        mSwitchScreen = (ImageView) getView().findViewById(R.id.cover_player_controller_image_view_switch_screen);
        mSeekBar = (SeekBar) getView().findViewById(R.id.cover_player_controller_seek_bar);

        mStateIcon.setOnClickListener((v) -> onViewClick(v));
        mSwitchScreen.setOnClickListener((v) -> onViewClick(v));

        mSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // The listener receives only the keys returned by its filterKeys.
        getGroupValue().registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener);

    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        DataSource dataSource = (DataSource) getGroupValue().get("data_source");

        // Both flags default to false, so the bottom bar stays hidden unless the group sets
        // controller_bottom_enable to true. The screen switch defaults to visible.
        boolean isTopEnable = getGroupValue().getBoolean("controller_top_enable", false);
        boolean isBottomEnable = getGroupValue().getBoolean("controller_bottom_enable", false);

        mControllerTopEnable = isTopEnable;
        mControllerBottomEnable = isBottomEnable;
        if (!mControllerBottomEnable) {
            setBottomContainerState(false);
        }
        boolean isScreenSwitchEnable = getGroupValue().getBoolean("screen_switch_enable", true);
        setScreenSwitchEnable(isScreenSwitchEnable);
    }


    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // Hides the bar without a fade and drops any pending auto-hide so it cannot fire after
        // detach.
        mBottomContainer.setVisibility(View.GONE);
        removeDelayHiddenMessage();
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        cancelTopAnimation();
        cancelBottomAnimation();

        getGroupValue().unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener);
        removeDelayHiddenMessage();


        // Drops a debounced seek that has not run yet, so no requestSeek is made after unbind.
        mHandler.removeCallbacks(mSeekEventRunnable);
    }

    public void onViewClick(View v) {
        // The state icon's selected flag means playing. A click requests the opposite state and
        // flips the flag at once, without waiting for a player event. The switch icon sends
        // receiver event -104 with no bundle.
        int id = v.getId();
        if (id == R.id.cover_player_controller_image_view_play_state) {
            boolean isPlaying = mStateIcon.isSelected();
            if (isPlaying) {
                requestPause(null);
            } else {
                requestResume(null);
            }
            mStateIcon.setSelected(!isPlaying);
        } else if (id == R.id.cover_player_controller_image_view_switch_screen) {
            notifyReceiverEvent(-104, null);
        }
    }

    /**
     * Debounce: each call replaces the pending runnable, so only the last position within 300 ms
     * is sought. Example: releases at 40000 and, 120 ms later, at 42000 give one seek to 42000,
     * 300 ms after the second.
     */
    private void sendSeekEvent(int progress) {
        mTimerUpdateProgressEnable = false;
        mSeekProgress = progress;
        mHandler.removeCallbacks(mSeekEventRunnable);
        mHandler.postDelayed(mSeekEventRunnable, 300);
    }

    private Runnable mSeekEventRunnable = new Runnable() {
        @Override
        public void run() {
            if (mSeekProgress < 0) {
                return;
            }
            // The target position travels under int_data in a bundle taken from BundlePool.
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", mSeekProgress);
            requestSeek(bundle);
        }
    };

    private void setSwitchScreenIcon(boolean isLandscape) {
        mSwitchScreen.setImageResource(
                isLandscape ? R.drawable.ic_video_change_small : R.drawable.ic_video_change_big);
    }

    private void setScreenSwitchEnable(boolean switchEnable) {
        mSwitchScreen.setVisibility(switchEnable ? View.VISIBLE : View.GONE);
    }

    public void setPlayStatusStatus(boolean isPlay) {
        LOG.i("Hw", "setPlayStatusStatus");
        mStateIcon.setSelected(isPlay);
    }

    private void setBottomSeekBarState(boolean isEnable) {
    }

    private void setGestureEnable(boolean gestureEnable) {
        mGestureEnable = gestureEnable;
    }

    private void replay() {
    }

    private void cancelTopAnimation() {
        if (mTopAnimator != null) {
            mTopAnimator.cancel();
            mTopAnimator.removeAllListeners();
            mTopAnimator.removeAllUpdateListeners();
        }
    }

    private void cancelBottomAnimation() {
        if (mBottomAnimator != null) {
            mBottomAnimator.cancel();
            mBottomAnimator.removeAllListeners();
            mBottomAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * Fades alpha from 0 to 1 when showing or from 1 to 0 when hiding, over 300 ms. VISIBLE is set
     * at animation start so the fade-in can be seen. GONE is set only at the end so the fade-out
     * plays first. The previous animator is cancelled first, so only one fade runs on the bar.
     */
    private void setBottomContainerState(final boolean visible) {
        if (mControllerBottomEnable) {
            mBottomContainer.clearAnimation();
            cancelBottomAnimation();
            mBottomAnimator = ObjectAnimator.ofFloat(mBottomContainer, "alpha",
                    visible ? 0.0f : 1f, visible ? 1f : 0.0f).setDuration(300);
            mBottomAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (visible) {
                        mBottomContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!visible) {
                        mBottomContainer.setVisibility(View.GONE);
                    }
                }
            });
            mBottomAnimator.start();
            setBottomSeekBarState(!visible);
        } else {
            mBottomContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Showing schedules the 5 s auto-hide, and hiding cancels it. The optional callback is then
     * told the new state.
     */
    public void setControllerState(boolean show) {
        if (show) {
            sendDelayHiddenMessage();
        } else {
            removeDelayHiddenMessage();
        }
        setBottomContainerState(show);
        if (updateUiLinStatus != null)
            updateUiLinStatus.controllerState(show);

    }

    /**
     * Reads visibility, which turns GONE only when a fade-out ends. During a fade-out the bar
     * still counts as shown.
     */
    private boolean isControllerShow() {
        return mBottomContainer.getVisibility() == View.VISIBLE;
    }

    private void toggleController() {
        if (isControllerShow()) {
            setControllerState(false);
        } else {
            setControllerState(true);
        }
    }

    private void sendDelayHiddenMessage() {
        // Removing first keeps one pending hide at most, so each show restarts the full 5 s.
        removeDelayHiddenMessage();
        mHandler.sendEmptyMessageDelayed(MSG_CODE_DELAY_HIDDEN_CONTROLLER, 5000);
    }

    private void removeDelayHiddenMessage() {
        mHandler.removeMessages(MSG_CODE_DELAY_HIDDEN_CONTROLLER);
    }

    private void setCurrTime(int currentTime) {
        mCurrTime.setText(TimeUtil.getTime(mTimeFormat, currentTime));
    }

    private void setTotalTime(int duration) {
        mTotalTime.setText(TimeUtil.getTime(mTimeFormat, duration));
    }

    /**
     * The seek bar's max is the duration, so progress shares its units. Example: buffer 50% of
     * duration 200000 gives secondary progress 100000.
     */
    private void setSeekProgress(int currentTime, int duration) {
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(currentTime);
        setSecondProgress((int) (mBufferPercentage * 1f / 100 * duration));
    }

    private void setSecondProgress(int secondProgress) {
        mSeekBar.setSecondaryProgress(secondProgress);
    }

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags refresh the labels here. Programmatic setProgress calls come from
            // updateUI itself.
            if (fromUser) {
                updateUI(progress, seekBar.getMax());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek is sent only when the finger lifts, through the 300 ms debounce.
            sendSeekEvent(seekBar.getProgress());
        }
    };

    @Override
    public void onTimerUpdate(int currentPosition, int duration, int bufferPercentage) {
        if (!mTimerUpdateProgressEnable) {
            return;
        }
        // The time format is chosen from the duration. It is recomputed when none exists or when
        // the duration differs from the seek bar's current max.
        if (mTimeFormat == null ||
                duration != mSeekBar.getMax()) {
            mTimeFormat = TimeUtil.getFormat(duration);
        }
        mBufferPercentage = bufferPercentage;
        updateUI(currentPosition, duration);
    }

    @Override
    public void onErrorEvent(int code, Bundle bundle) {

    }

    private void updateUI(int currentPosition, int duration) {
        setSeekProgress(currentPosition, duration);
        setCurrTime(currentPosition);
        setTotalTime(duration);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99015:
            case -99014:
                // Ends the freeze that sendSeekEvent set, so timer ticks move the bar again.
                mTimerUpdateProgressEnable = true;
                break;
            case -99001:
                // Resets the buffer, the format and the UI to zero, then stores the bundle's
                // serializable_data under data_source. This case expects a non-null bundle.
                mBufferPercentage = 0;
                mTimeFormat = null;
                updateUI(0, 0);
                setBottomSeekBarState(true);
                DataSource ds = (DataSource) bundle.getSerializable("serializable_data");
                getGroupValue().putObject("data_source", ds);
                break;
            case -99031:
                if (null != bundle) {
                    int what = bundle.getInt("int_data");
                    // int_data 4 clears the playing flag and 3 sets it. Other values leave the
                    // icon as it is.
                    if (what == 4) {
                        mStateIcon.setSelected(false);
                        LOG.i("HW", "贊聼");

                    } else if (what == 3) {
                        mStateIcon.setSelected(true);
                        LOG.i("HW", "開始");

                    }
                    LOG.i("Hw", what + "H最后HHHH3");
                }
                break;
        }
    }

    @Override
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        // Applies int_arg1 and int_arg2 as position and duration directly, without checking
        // mTimerUpdateProgressEnable.
        if (eventCode == -201) {
            if (bundle != null) {
                int currTime = bundle.getInt("int_arg1");
                int duration = bundle.getInt("int_arg2");
                updateUI(currTime, duration);
            }
        }
        return null;
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }


    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_controller_cover, null);
    }

    @Override
    public int getCoverLevel() {
        return levelLow(1);
    }


    private IReceiverGroup.OnGroupValueUpdateListener mOnGroupValueUpdateListener = new IReceiverGroup.OnGroupValueUpdateListener() {
        @Override
        public void onValueUpdate(String key, Object value) {
            // Each value is cast to boolean or DataSource, so a value of another type throws.
            // complete_show true hides the bar and blocks tap toggling. false only re-enables
            // tapping; it does not show the bar.
            if (key.equals("complete_show")) {
                boolean hasShow = (boolean) value;
                if (hasShow) {
                    setControllerState(false);
                }
                setGestureEnable(!hasShow);
            } else if (key.equals("controller_top_enable")) {
                mControllerTopEnable = (boolean) value;
            } else if (key.equals("controller_bottom_enable")) {
                mControllerBottomEnable = (boolean) value;
                // With the flag now false, setBottomContainerState takes its GONE branch
                // immediately.
                if (!mControllerBottomEnable) {
                    setBottomContainerState(false);
                }
            } else if (key.equals("isLandscape")) {
                boolean isLandscape = (boolean) value;
                setSwitchScreenIcon(isLandscape);
            } else if (key.equals("timer_update_enable")) {
                mTimerUpdateProgressEnable = (boolean) value;
            } else if (key.equals("data_source")) {
                DataSource dataSource = (DataSource) value;
            }
        }

        @Override
        public String[] filterKeys() {
            return new String[]{
                    "complete_show",
                    "timer_update_enable",
                    "data_source",
                    "isLandscape",
                    "controller_top_enable",
                    "controller_bottom_enable"
            };
        }
    };

    @Override
    public void onSingleTapConfirmed(MotionEvent event) {
        // Taps are ignored while complete_show has disabled gestures.
        if (!mGestureEnable) {
            return;
        }
        toggleController();
    }

    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public void onDown(MotionEvent event) {

    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    }

    @Override
    public void onEndGesture() {

    }

    /**
     * Optional callback, notified on every setControllerState call; it may be null.
     */
    UpdateUiLinStatus updateUiLinStatus;

    public void setUpdateUiLinStatus(UpdateUiLinStatus updateUiLinStatus) {
        this.updateUiLinStatus = updateUiLinStatus;
    }

    @Override
    public void onDoubleTap(MotionEvent event) {

    }

    /**
     * Receives the shown or hidden state each time setControllerState runs.
     */
    public interface UpdateUiLinStatus {
        void controllerState(boolean isShow);

    }


}
