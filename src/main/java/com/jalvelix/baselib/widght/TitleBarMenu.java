/*
 * Extends LinearLayout with constructors that only pass their arguments on and an init method with
 * an empty body, so it lays out children exactly as LinearLayout does.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class TitleBarMenu extends LinearLayout {

    public TitleBarMenu(Context context) {
        super(context);
    }

    public TitleBarMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBarMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {

    }
}
