/*
 * Draws a filled triangle with its base along the top edge and its point at the bottom center. The
 * color comes from the ct_backgroundColor attribute, defaults to primary_color, and can be changed
 * later through setColor.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.baselib.R;

public class CustomTriangle extends View {
    Paint mPaint;
    Path mPath;
    int backgroundColor;

    public CustomTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTriangle);
        backgroundColor = a.getColor(R.styleable.CustomTriangle_ct_backgroundColor, getResources().getColor(R.color.primary_color));
        a.recycle();
        init();
    }

    public CustomTriangle(Context context) {
        super(context);
        // This constructor reads no attributes, so backgroundColor stays 0 and the triangle is
        // drawn with zero alpha until setColor is called.
        init();
    }

    public void init(){
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setColor(backgroundColor);
        // Anti-aliasing is off, so the slanted edges are drawn without smoothing.
        mPaint.setAntiAlias(false);
        mPaint.setStyle(Paint.Style.FILL);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getWidth();
        int v = getHeight();
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(getWidth(), 0);
        mPath.lineTo(getWidth()/2, getHeight());
        mPath.lineTo(0, 0);
        mPath.close();
        canvas.drawPath(mPath,mPaint);
    }
    public void setColor(int color){
        mPaint.setColor(color);
        // postInvalidate queues a redraw and may be called from a thread other than the UI thread.
        postInvalidate();
    }
}
