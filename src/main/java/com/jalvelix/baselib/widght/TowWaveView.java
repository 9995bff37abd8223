/*
 * Draws two mirror-image wave outlines across the view and slides them sideways without end.
 * onLayout captures the size, puts the baseline at half the height and starts one ValueAnimator.
 * It moves offset from 0 to the view width every 4 seconds and calls postInvalidate on each frame.
 * onDraw rebuilds both paths from offset each time, and the two height helpers place control
 * points above and below the baseline in opposite order. The animator is cancelled and dropped on
 * detach.
 */
package com.jalvelix.baselib.widght;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.R;

public class TowWaveView extends View {
    private Paint mPaint;
    private int width = 0;
    private int height = 0;
    private int baseLine = 0;
    private int waveWidth;
    private int waveHeight = 200;
    private float offset = 0;
    int color_2 = 0xaee01a;
    ValueAnimator mAnimator;
    //定义正弦曲线半个周期所占view的比例
    int WaveCount = 3;

    public TowWaveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    private void updateXControl() {
        // The null check keeps repeated layout passes from stacking animators; after
        // onDetachedFromWindow clears it, the next layout starts a new one.
        if (null == mAnimator) {
            //设置属性动画
            mAnimator = ValueAnimator.ofFloat(0, waveWidth);
            mAnimator.setInterpolator(new LinearInterpolator());
            //监听动画
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    offset = (float) animation.getAnimatedValue();
                    //刷新画图
                    postInvalidate();
                }
            });
            mAnimator.setDuration(4000);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);//设置动画循环次数
            mAnimator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画图
        mPaint.setColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.color_aee01a));
        canvas.drawPath(getPath(), mPaint);
        canvas.drawPath(getPathTwo(), mPaint);
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        waveWidth = width;
        baseLine = height / 2;
        updateXControl();
    }

    private Path getPath() {
        int quarterCycle = waveWidth / WaveCount;
        Path path = new Path();
        int startX = -waveWidth * 2;
        path.moveTo(startX, baseLine);
        // 从左侧两个零点外开始，画到右侧多出一个零点
        for (int index = 0 - WaveCount - 1; index < WaveCount + 1; index++) {
            path.quadTo(quarterCycle / 2 + quarterCycle * index + offset, getWaveHeigh(index), quarterCycle * index + quarterCycle + offset, baseLine);
        }
        return path;
    }

    private Path getPathTwo() {
        int quarterCycle = waveWidth / WaveCount;
        Path path = new Path();
        int startX = -waveWidth * 2;
        path.moveTo(startX, baseLine);
        // 从左侧两个零点外开始，画到右侧多出一个零点
        for (int index = 0 - WaveCount - 1; index < WaveCount + 1; index++) {
            path.quadTo(quarterCycle / 2 + quarterCycle * index + offset, getTwoWaveHeigh(index), quarterCycle * index + quarterCycle + offset, baseLine);
        }
        return path;
    }

    /**
     * Opposite sign from getWaveHeigh, so the second path mirrors the first about the baseline.
     */
    private int getTwoWaveHeigh(int index) {
        if (index % 2 == 0) {
            return (int) (baseLine - baseLine * 1.5);
        } else {
            return (int) (baseLine + baseLine * 1.5);
        }
    }

    private int getWaveHeigh(int index) {
        // Java's % keeps the sign, so -3 % 2 is -1 and odd negative indexes take the else branch
        // too; a control point 1.5 baselines away gives a peak 0.75 baselines away, e.g. height
        // 400 gives control y 500 and -100 and peaks at 350 and 50.
        if (index % 2 == 0) {
            return (int) (baseLine + baseLine * 1.5);
        } else {
            return (int) (baseLine - baseLine * 1.5);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (null != mAnimator) {
            // Stops the update callbacks from redrawing a detached view.
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
