package com.jalvelix.baselib.widght;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Loading indicator: a ball moves back and forth over a row of dots, and each dot swells as the
 * ball passes it, as if the two flowed together. It runs while the view is attached.
 */
public class MetaballView extends View {
    private static final int DOT_COUNT = 4;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    /**
     * Position of the moving ball from 0 (first dot) to 1 (last dot).
     */
    private float mProgress;

    public MetaballView(Context context) {
        this(context, null);
    }

    public MetaballView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#FF8A3D"));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1200);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The dots sit in equal slots; a dot takes a fifth of its slot as radius.
        float slot = width / DOT_COUNT;
        float radius = Math.min(slot / 5, (getHeight() - getPaddingTop() - getPaddingBottom()) / 4f);
        float firstX = getPaddingLeft() + slot / 2;
        float span = slot * (DOT_COUNT - 1);
        float ballX = firstX + span * mProgress;
        for (int i = 0; i < DOT_COUNT; i++) {
            float x = firstX + slot * i;
            // Full swell (1.5 times) when the ball is on the dot, none once it is a slot away.
            float near = Math.max(0f, 1f - Math.abs(ballX - x) / slot);
            canvas.drawCircle(x, centerY, radius * (1f + 0.5f * near), mPaint);
        }
        canvas.drawCircle(ballX, centerY, radius * 1.3f, mPaint);
    }
}
