/*
 * Draws a pill in the primary colour with a white 1 dp line across its middle and a white 2 dp dot
 * that slides along the line from x = 0 to 20 dp once a second, repeating. Attaching starts the
 * dot's animator and detaching cancels it. Each animated value lands in mCurrent and triggers a
 * redraw.
 */
package com.jalvelix.baselib.widght;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.DimenUtils;

public class TimeLineOpenView extends View {
    private float mCurrent = 0.5f;
    private float mRadius = 0;
    ObjectAnimator objectAnimator;
    private Paint mPaint;
    private Paint mPaintDefault;

    public TimeLineOpenView(Context context) {
        this(context, null);
    }

    public TimeLineOpenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.white));
        mPaint.setAntiAlias(true);

        mPaintDefault = new Paint();
        mPaintDefault.setColor(getResources().getColor(R.color.primary_color));
        mPaintDefault.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();
        RectF f = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Both corner radii are half the width, so a 20 x 60 view gets half-circle ends of radius
        // 10 at the top and bottom.
        canvas.drawRoundRect(f, getMeasuredWidth() / 2, getMeasuredWidth() / 2, mPaintDefault);

        mPaint.setStrokeWidth(DimenUtils.dip2px(getContext(), 1));
        canvas.drawLine(0, height / 2, width, height / 2, mPaint);
        // mCurrent is an x position in pixels, not a fraction.
        canvas.drawCircle(mCurrent, height / 2, DimenUtils.dip2px(getContext(), 2), mPaint);
    }


    public float getCurrent() {
        return mCurrent;
    }

    public void setCurrent(float mCurrent) {
        this.mCurrent = mCurrent;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation(DimenUtils.dip2px(getContext().getApplicationContext(), 20));
    }

    public void setRadius(float mRadius) {
        this.mRadius = mRadius;
    }

    public void startAnimation(float val) {
        // The animator, and with it its end value, is built only on the first call. Later calls,
        // such as the one a re-attach makes, cancel it and restart it from 0.
        if (objectAnimator == null) {
            objectAnimator = ObjectAnimator.ofFloat(this, "mCurrent", 0.0F, val);
            objectAnimator.setDuration(1000);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setRepeatMode(ObjectAnimator.INFINITE);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // The listener writes mCurrent directly and redraws on each frame.
                    mCurrent = (float) valueAnimator.getAnimatedValue();
                    invalidate();
                }
            });
        }
        objectAnimator.cancel();
        objectAnimator.start();
    }
}
