/*
 * RelativeLayout whose height always follows from its width by a fixed factor, ignoring the height
 * spec.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CreateHopeRelativeLayout extends RelativeLayout {

    public CreateHopeRelativeLayout(Context context) {
        super(context);
    }

    public CreateHopeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateHopeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // getDefaultSize takes the spec size for exact and at-most specs and the suggested minimum
        // when unspecified; a width of 200 yields a height of 250 after truncation.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // 高度按宽度的固定比例设置
        setMeasuredDimension(width, (int) (width * 1.2539682f));
    }
}
