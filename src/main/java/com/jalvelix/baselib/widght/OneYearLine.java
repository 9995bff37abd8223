/*
 * Draws a row of thin vertical tick lines and can slide them sideways in an endless loop. The
 * width is split evenly among showLineCount lines; index 3 is drawn full height and the rest are
 * short marks centred vertically. start() runs an infinite linear ObjectAnimator on the "progress"
 * property, which calls setProgress on each frame. setProgress turns progress into a pixel offset
 * and invalidates, and onDraw shifts every line by that offset. isToRight flips the slide
 * direction, and stop() or detaching from the window cancels the animator.
 */
package com.jalvelix.baselib.widght;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class OneYearLine extends View {

    // 线宽
    private int mLineWidth;
    // 长线高
    private int mLineHeightLong;
    // 短线高
    private float mLineHeightShort;
    private Paint mPaint;
    // view 水平中线
    private int mCenterX;
    // 区域内线的个数
    private int mLineCount = 90;
    // 线的间隔
    private int mLineMargin;
    // 滚动偏移量
    private int mOffset = 0;

    private float mProgress = 1;

    /**
     * 刻度线颜色
     */
    int lineColor = Color.GRAY;

    /**
     * The number of lines drawn. With 7 lines, index 3 is the middle one and gets the long line.
     */
    int showLineCount = 7;

    public boolean isPublic;

    public OneYearLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLineWidth = dp2px(1);
        // 设置短线高度
        mLineHeightShort = dp2px(7);
        mPaint = new Paint();
        mPaint.setStrokeWidth(mLineWidth);
        mPaint.setColor(lineColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats forever, so it is cancelled here to stop it driving invalidates on
        // a detached view.
        if (mObjectAnimator != null && mObjectAnimator.isRunning()) {
            mObjectAnimator.cancel();
        }
        super.onDetachedFromWindow();

    }

    public boolean isToRight() {
        return isToRight;
    }

    private boolean isToRight;

    public void setToRight(boolean toRight) {
        isToRight = toRight;
        postInvalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 修正悬浮误差
        mCenterX = (int) (getMeasuredWidth() / 2 + 0.5f);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(lineColor);
        for (int i = 0; i < showLineCount; i++) {
            // Spacing between lines, recomputed on every draw. For example, width 700 px, line
            // width 3 px and 7 lines give (700 - 21) / 7 = 97 px. setProgress reads this field, so
            // it uses the spacing from the last draw, which is 0 before the first draw.
            mLineMargin = (getMeasuredWidth() - mLineWidth * showLineCount) / showLineCount;
            int startX = (mLineMargin + mLineWidth) * i + mOffset;
            // Every x position gets a fixed extra 10 px and is shifted left by half the stroke
            // width. Short lines are centred vertically: height 60 and short height 21 give a line
            // from y 19.5 to y 40.5.
            if (i == 3) {
                // 绘制中间长线
                canvas.drawLine(10 + startX - mLineWidth / 2, 0, 10 + startX - mLineWidth / 2, getMeasuredHeight(), mPaint);
            } else {
                // 绘制其他
                canvas.drawLine(10 + startX - mLineWidth / 2, (getMeasuredHeight() - mLineHeightShort) / 2, 10 + startX - mLineWidth / 2, (getMeasuredHeight() - mLineHeightShort) / 2 + mLineHeightShort, mPaint);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        // Progress 0 gives an offset of one full step (margin plus line width) and progress 1
        // gives 0. For example, with a step of 100 and progress 0.25 the offset is 75, or -75 when
        // isToRight. Because the animation restarts at 0, the lines appear to scroll continuously.
        mOffset =  (int) (0 + (mLineMargin + mLineWidth) * (1 - progress)) * (isToRight ? -1 : 1);
        invalidate();
    }

    public void stop() {
        if (mObjectAnimator != null && mObjectAnimator.isStarted()) {
            mObjectAnimator.cancel();
        }
    }


    private ObjectAnimator mObjectAnimator;

    public void start() {
        // Cancelling the old animator first keeps two animators from driving progress at the same
        // time.
        if (mObjectAnimator != null && mObjectAnimator.isStarted()) {
            mObjectAnimator.cancel();
        }
        // The property name must match setProgress, because ObjectAnimator finds the setter by
        // that name.
        mObjectAnimator = ObjectAnimator.ofFloat(this, "progress", 0, 1);
        mObjectAnimator.setDuration(400);
        mObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        mObjectAnimator.setInterpolator(new LinearInterpolator());
        mObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mObjectAnimator.start();
    }

    private int dp2px(int dpVal) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics()) + 0.5f);
    }
}
