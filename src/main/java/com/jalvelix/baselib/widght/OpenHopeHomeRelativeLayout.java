/*
 * Lets RelativeLayout measure itself and its children as usual, then replaces its own measured
 * size so that the height is derived from the width.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 高度按宽度的1.38倍测量的RelativeLayout
 */
public class OpenHopeHomeRelativeLayout extends RelativeLayout {
    public OpenHopeHomeRelativeLayout(Context context) {
        super(context);
    }

    public OpenHopeHomeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenHopeHomeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // getDefaultSize returns the spec size for AT_MOST and EXACTLY, and the suggested minimum
        // width for UNSPECIFIED.
        int defaultWidth = getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);
        int defaultHeight = defaultWidth;
        // The compound multiply truncates back to int. Width 500 gives 690, and width 333 gives
        // 459 (from 459.54). Children keep the sizes measured against the original height spec.
        defaultHeight *= 1.38f;
        setMeasuredDimension(defaultWidth, defaultHeight);

    }


}
