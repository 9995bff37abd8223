/*
 * Button that, once started, disables itself and shows a formatted count of remaining seconds,
 * then re-enables and restores its normal text when the timer finishes or cancel is called. The
 * texts, duration and interval come from XML attributes given in seconds, with defaults. A
 * CountDownTimer subclass drives the text updates, and inCounting mirrors whether a countdown is
 * running.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.jalvelix.baselib.R;

public class CountDownButton extends Button {
    private static final int DEFAULT_DURATION = 60;
    private static final int DEFAULT_INTERVAL = 1;
    private static final String DEFAULT_NORMAL_TEXT = "获取验证码";
    /**
     * Format pattern whose %d receives the remaining whole seconds.
     */
    private static final String DEFAULT_COUNT_DOWN_TEXT = "%ds 重新获取";

    private CountDownJob mCountDown;
    private String normalText;
    private String countDownText;
    private boolean inCounting;

    public CountDownButton(Context context) {
        super(context);
        // This constructor stores the default texts without calling setText, so the label shown
        // before the first countdown is whatever the button already had.
        normalText = DEFAULT_NORMAL_TEXT;
        countDownText = DEFAULT_COUNT_DOWN_TEXT;
        initCountDown(DEFAULT_DURATION, DEFAULT_INTERVAL);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownButton);
        try {
            normalText = a.getString(R.styleable.CountDownButton_normalText);
            // getString returns null when the attribute is absent; isEmpty treats null and an
            // empty string alike and falls back to the default.
            if (TextUtils.isEmpty(normalText)) {
                normalText = DEFAULT_NORMAL_TEXT;
            }
            setText(normalText);

            countDownText = a.getString(R.styleable.CountDownButton_countDownText);
            if (TextUtils.isEmpty(countDownText)) {
                countDownText = DEFAULT_COUNT_DOWN_TEXT;
            }
            int duration = a.getInteger(R.styleable.CountDownButton_countDownDuration, DEFAULT_DURATION);
            int interval = a.getInteger(R.styleable.CountDownButton_countDownInterval, DEFAULT_INTERVAL);
            initCountDown(duration, interval);
        } finally {
            a.recycle();
        }
    }

    private void initCountDown(int duration, int interval) {
        // The attributes are in seconds and are turned into milliseconds here; the defaults give
        // 60000 ms in 1000 ms ticks.
        mCountDown = new CountDownJob(duration * 1000, interval * 1000);
    }

    public void start() {
        // Disabled before the timer starts so the user cannot start it again while it counts.
        setEnabled(false);
        mCountDown.start();
        inCounting = true;
    }

    public void cancel() {
        setEnabled(true);
        setText(normalText);
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        inCounting = false;
    }

    public boolean isInCounting() {
        return inCounting;
    }

    private class CountDownJob extends CountDownTimer {

        public CountDownJob(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: with 59,990 ms left the default pattern shows
            // 59s.
            String text = String.format(countDownText, millisUntilFinished / 1000);
            setText(text);
        }

        @Override
        public void onFinish() {
            // Runs when the timer ends and leaves the button in the same state that cancel does.
            setText(normalText);
            setEnabled(true);
            inCounting = false;
        }

    }

}
