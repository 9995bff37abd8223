/*
 * Fades the rendered text vertically. Each draw renders the normal TextView content into an
 * offscreen layer, multiplies it by a top-to-bottom alpha gradient using DST_IN compositing, and
 * then merges the layer back onto the canvas.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.R;

/**
 * 蒙层mask的TextView
 */
public class GradientMaskView extends AppCompatTextView {
    Paint mPaint;
    Xfermode xfermode;
    private LinearGradient linearGradient;
    private int layerId;

    public GradientMaskView(@NonNull Context context) {
        super(context);
        init();
    }

    public GradientMaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GradientMaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        mPaint = new Paint();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        mPaint.setXfermode(xfermode);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer isolates the text pixels; without it, DST_IN would also cut into whatever was
        // already drawn beneath this view.
        layerId = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null);
        super.onDraw(canvas);
        // The gradient is clamped and runs from fully transparent (color 0) at the top to color_1a
        // at the bottom, so the top of the text vanishes and the bottom keeps the alpha of
        // color_1a.
        linearGradient = new LinearGradient(0, 0, 0, getMeasuredHeight(), new int[]{0, ContextCompat.getColor(getContext().getApplicationContext(), R.color.color_1a)}, null, Shader.TileMode.CLAMP);
        mPaint.setXfermode(xfermode);
        mPaint.setShader(linearGradient);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), mPaint);
        mPaint.setXfermode(null);
        // Restoring to the saved count composites the masked layer onto the canvas.
        canvas.restoreToCount(layerId);
    }
}
