package com.jalvelix.baselib.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jalvelix.baselib.R;

/**
 * A ring with a gradient arc over a plain track. The arc covers percent of the full circle,
 * starting at startAngle (0 is three o'clock, -90 twelve o'clock) and running clockwise, or
 * anticlockwise when crp_negative is set.
 */
public class ColorfulRingProgressView extends View {
    private float mPercent;
    private float mStrokeWidth;
    private float mWidthDiff;
    private int mBgColor;
    private int mFgColorStart;
    private int mFgColorEnd;
    private float mStartAngle;
    private boolean mNegative;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private LinearGradient mShader;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorfulRingProgressView);
        mPercent = a.getFloat(R.styleable.ColorfulRingProgressView_currentPercent, 0);
        mStrokeWidth = a.getDimension(R.styleable.ColorfulRingProgressView_circleStrokeWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        // The track is thinner than the arc by this much, so the arc stands out over it.
        mWidthDiff = a.getDimension(R.styleable.ColorfulRingProgressView_circle_width_diff, 0);
        mBgColor = a.getColor(R.styleable.ColorfulRingProgressView_circle_bg_color, Color.parseColor("#E5E5E5"));
        mFgColorStart = a.getColor(R.styleable.ColorfulRingProgressView_fgColorStart, Color.parseColor("#FFB74D"));
        mFgColorEnd = a.getColor(R.styleable.ColorfulRingProgressView_fgColorEnd, Color.parseColor("#FF8A3D"));
        mStartAngle = a.getFloat(R.styleable.ColorfulRingProgressView_ringProgress_startAngle, -90);
        mNegative = a.getBoolean(R.styleable.ColorfulRingProgressView_crp_negative, false);
        a.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ring is inset by half the stroke so the stroke stays inside the view.
        float half = mStrokeWidth / 2;
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        mShader = new LinearGradient(mOval.left, mOval.top, mOval.left, mOval.bottom,
                mFgColorStart, mFgColorEnd, Shader.TileMode.MIRROR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setShader(null);
        mPaint.setColor(mBgColor);
        mPaint.setStrokeWidth(Math.max(mStrokeWidth - mWidthDiff, 0));
        canvas.drawArc(mOval, 0, 360, false, mPaint);

        mPaint.setShader(mShader);
        mPaint.setStrokeWidth(mStrokeWidth);
        float sweep = mPercent / 100f * 360f;
        canvas.drawArc(mOval, mStartAngle, mNegative ? -sweep : sweep, false, mPaint);
    }

    /**
     * Takes a percentage from 0 to 100.
     */
    public void setPercent(float percent) {
        mPercent = percent;
        invalidate();
    }
}
