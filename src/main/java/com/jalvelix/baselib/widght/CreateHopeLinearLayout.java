/*
 * LinearLayout whose height is always width times 1.2539682, whatever the height spec asks for.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CreateHopeLinearLayout extends LinearLayout {
    public CreateHopeLinearLayout(Context context) {
        super(context);
    }

    public CreateHopeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateHopeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // super has already measured the children against the original specs; only the size this
        // layout reports changes. A width of 100 gives a height of 125.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // 高度按宽度的固定比例设置
        setMeasuredDimension(width, (int) (width * 1.2539682f));
    }
}
