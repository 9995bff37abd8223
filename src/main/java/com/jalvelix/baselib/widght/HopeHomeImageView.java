/*
 * An ImageView whose height is always derived from its width by a fixed factor, whatever the
 * height spec asks for.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按宽度等比设置高度的ImageView
 */
public class HopeHomeImageView extends ImageView {
    public HopeHomeImageView(Context context) {
        super(context);
    }

    public HopeHomeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HopeHomeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMeasureSpecSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The width from the spec is scaled by 0.97087383 and truncated, so a width of 300 px
        // gives a height of 291 (from 291.26).
        setMeasuredDimension(widthMeasureSpecSize, (int) (widthMeasureSpecSize * 0.97087383f));
    }
}
