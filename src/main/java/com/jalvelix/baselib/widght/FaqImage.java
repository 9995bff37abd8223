package com.jalvelix.baselib.widght;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picture of a FAQ card: as wide as the card and as tall as the picture's aspect ratio gives.
 * A tip without a picture leaves it empty, and then it takes no height.
 */
public class FaqImage extends ResizableImageView {

    public FaqImage(Context context) {
        super(context);
    }

    public FaqImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() == null) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
