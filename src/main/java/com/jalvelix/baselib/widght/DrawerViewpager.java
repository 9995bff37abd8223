package com.jalvelix.baselib.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager inside a drawer. A touch that starts on it keeps the drawer from taking the drag, so a
 * horizontal swipe turns the page instead of moving the drawer.
 */
public class DrawerViewpager extends ViewPager {

    public DrawerViewpager(Context context) {
        super(context);
    }

    public DrawerViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
