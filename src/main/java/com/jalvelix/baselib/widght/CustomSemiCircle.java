/*
 * Fills the whole view with an anti-aliased oval in the transparent_dark_45 color, so a square
 * view shows a circle and other shapes show an ellipse.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.R;

public class CustomSemiCircle extends View {

    /**
     * Holds the constructor's context; onDraw reads its color through getContext instead.
     */
    Context context;
    Paint paint;

    public CustomSemiCircle(Context context) {
        super(context);
        this.context = context;
    }

    public CustomSemiCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public CustomSemiCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void init() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint is built on every draw, and the paint field only holds the latest one.
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.transparent_dark_45));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        RectF rectOval = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawOval(rectOval, paint);

    }
}
