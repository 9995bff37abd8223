/*
 * Scales its drawable to the view's width and anchors it at the top-left, so any height beyond the
 * view is cut off at the bottom. The scale is recomputed only when the view's size changes.
 */
package com.jalvelix.baselib.widght.img;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends AppCompatImageView {
    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only applies while the scale type is MATRIX, which init sets; another scale type turns
        // this off.
        if (ScaleType.MATRIX == getScaleType()) {
            Drawable d = getDrawable();
            if (d == null) {
                return;
            }
            Matrix matrix = getImageMatrix();
            // For example, a 1080px-wide view and a 540px-wide drawable give scale 2.0, applied to
            // both axes to keep the aspect ratio.
            float scale = getWidth() / (float) d.getIntrinsicWidth(); // 获取宽度上的scale
            matrix.setScale(scale, scale, 0, 0); // 高度上的scale到时候就直接裁剪掉
            setImageMatrix(matrix);
        }
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
    }
}
