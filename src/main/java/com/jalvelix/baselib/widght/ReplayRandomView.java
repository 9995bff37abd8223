package com.jalvelix.baselib.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "draw again" mark of the random button: a circular arrow in white, drawn inside the view's
 * padding.
 */
public class ReplayRandomView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final Path mHead = new Path();

    public ReplayRandomView(Context context) {
        this(context, null);
    }

    public ReplayRandomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float stroke = size / 10;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = size / 2 - stroke * 1.5f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        // The arc leaves a gap at the top right, where the arrow head points clockwise.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        canvas.drawArc(mOval, -45, 300, false, mPaint);
        double end = Math.toRadians(-45 + 300);
        float ex = cx + (float) (r * Math.cos(end));
        float ey = cy + (float) (r * Math.sin(end));
        mHead.reset();
        mHead.moveTo(ex + stroke * 1.5f, ey);
        mHead.lineTo(ex - stroke * 1.5f, ey);
        mHead.lineTo(ex, ey + stroke * 2f);
        mHead.close();
        // Drawn pointing down, the head is turned by the end angle so it points along the arc's
        // clockwise tangent.
        canvas.save();
        canvas.rotate(-45 + 300, ex, ey);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(mHead, mPaint);
        canvas.restore();
    }
}
