/*
 * Wraps NestedScrollView so it ignores touch while canScroll is false. Both touch hooks then
 * return false, so drags neither start nor are claimed by this view.
 */
package com.jalvelix.baselib.widght.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class EnableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {
    /**
     * Defaults to false, so touch scrolling stays off until a caller sets it.
     */
    var canScroll = false
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (canScroll) {
            super.onInterceptTouchEvent(ev)
        } else false // 让NestedScrollView不响应 Touch事件
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (canScroll) {
            super.onTouchEvent(ev)
        } else false
    }
}
