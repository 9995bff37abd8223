package com.jalvelix.baselib.widght.main;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Background of the home bottom bar: a white band split into equal slots, one per tab, with a
 * round bump rising behind the selected slot where its raised circle sits. start(index) slides
 * the bump to that slot; changeBarSize sets the number of slots and puts the bump back in place.
 */
public class HomeBarLayout extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBarSize = 2;
    private int mIndex = 0;
    /**
     * Centre of the bump as a fraction of the width. It is a fraction so a later size change keeps
     * the bump over the same slot.
     */
    float mBumpCenter = slotCenter(0, 2);
    private ValueAnimator mAnimator;

    public HomeBarLayout(Context context) {
        this(context, null);
    }

    public HomeBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    /**
     * @param size number of slots, at least 1
     */
    public void changeBarSize(int size) {
        mBarSize = size;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mBumpCenter = slotCenter(mIndex, mBarSize);
        invalidate();
    }

    /**
     * Slides the bump to the slot at index, over 300 ms like the raised circle.
     */
    public void start(int index) {
        mIndex = index;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mBumpCenter, slotCenter(index, mBarSize));
        mAnimator.setDuration(300);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mBumpCenter = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private static float slotCenter(int index, int size) {
        return (index + 0.5f) / size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bump is a circle as wide as 0.7 of the bar height, standing on the band's top edge at
        // a third of the height.
        float height = getHeight();
        float bandTop = height / 3;
        float radius = height * 0.35f;
        canvas.drawRect(0, bandTop, getWidth(), height, mPaint);
        canvas.drawCircle(getWidth() * mBumpCenter, bandTop + radius - radius * 0.9f, radius, mPaint);
    }
}
