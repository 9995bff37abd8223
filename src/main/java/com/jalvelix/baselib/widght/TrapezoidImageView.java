/*
 * Draws an ImageView's bitmap clipped to a trapezoid whose top or bottom edge slopes by a given
 * number of pixels. onDraw fills the path with a BitmapShader, and any drawable that is not a
 * BitmapDrawable falls back to normal ImageView drawing.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

public class TrapezoidImageView extends AppCompatImageView {

    public static final int UP = 0;
    public static final int DOWN = 1;
    private int difference;
    /**
     * Any value other than DOWN draws the UP shape.
     */
    private int direction = UP;

    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TrapezoidImageView(Context context) {
        super(context);
    }

    public TrapezoidImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * 设置方向，默认向上
     */
    public void setDirection(int direction) {
        // Does not invalidate, so the change appears on the next draw; setDifferenceHeight redraws
        // at once.
        this.direction = direction;
    }

    /**
     * 像素
     */
    public void setDifferenceHeight(int difference) {
        this.difference = difference;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        } else {
            // The shader places the bitmap at its own pixel size from the view's top-left without
            // the image matrix, and CLAMP stretches edge pixels where the view is larger.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP);
            mPaint.setShader(shader);
        }
        Log.i("width", getWidth() + "   " + getHeight() + "      " + difference + "    tan");
        Path path = new Path();
        if (direction == DOWN) {
            // DOWN keeps a flat top and raises the bottom-right corner: height 200 and difference
            // 40 end the right side at 160.
            path.moveTo(0, 0);
            path.lineTo(0, getHeight());
            path.lineTo(getWidth(), getHeight() - difference);
            path.lineTo(getWidth(), 0);
            path.lineTo(0, 0);
        } else {
            // UP starts the left side at difference, so the top edge rises from (0, difference) to
            // the top-right corner.
            path.moveTo(0, difference);
            path.lineTo(0, getHeight());
            path.lineTo(getWidth(), getHeight());
            path.lineTo(getWidth(), 0);
            path.lineTo(0, difference);
        }

        path.close();

        canvas.drawPath(path, mPaint);
    }
}
