/*
 * Draws, in a white anti-aliased stroke 1dp wide, two bracket outlines with cut corners along the
 * left and right edges, and leaves the middle of the top and bottom edges open. init sets up the
 * paint and a reusable path. onDraw rebuilds that path from the measured size on every draw.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.baselib.utils.DimenUtils;

/**
 * 四角边框view
 */
public class GradeBorderView extends View {
    Paint mPaint;
    int bgColor;
    Path mPath;

    public GradeBorderView(Context context) {
        super(context);
        init(null);
    }

    public GradeBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GradeBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        bgColor = Color.WHITE;
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setColor(bgColor);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DimenUtils.dip2px(getContext().getApplicationContext(), 1.0f));
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getMeasuredHeight();
        float w = getMeasuredWidth();
        // The corner cut is a quarter of the width across and 14% of the height down. For a
        // 200x100 view, x is 50 and y is 14, so the left bracket runs (50,0) to (0,14) to (0,86)
        // to (50,100).
        float x = getMeasuredWidth() * 0.25f;
        float y = getMeasuredHeight() * 0.14f;
        mPath.reset();
        mPath.moveTo(x, 0);
        mPath.lineTo(0, y);
        mPath.lineTo(0, h - y);
        mPath.lineTo(x, h);
        // moveTo starts a new subpath, so no line joins the end of the left bracket to the start
        // of the right one.
        mPath.moveTo(w - x, 0);
        mPath.lineTo(w, y);
        mPath.lineTo(w, h - y);
        mPath.lineTo(w - x, h);
        canvas.drawPath(mPath, mPaint);
    }
}
