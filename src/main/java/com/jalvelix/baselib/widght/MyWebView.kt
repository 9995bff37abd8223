/*
 * A WebView that records after each scroll whether it is at the top or bottom. Below API 23 it is
 * built on a context created from an empty Configuration, and it measures like a plain WebView.
 */
package com.jalvelix.baselib.widght

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class MyWebView : WebView {


    /**
     * isAtTop and isAtBottom are private and written only in onScrollChanged.
     */
    private var isAtBottom = false
    private var lastY = 0f
    private var isAtTop = true

    constructor(context: Context) : super(getFixedContext(context)) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(getFixedContext(context),
        attrs
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        getFixedContext(context), attrs, defStyleAttr
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        getFixedContext(context), attrs, defStyleAttr, defStyleRes
    ) {
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        isAtTop = t == 0
        // Counts as the bottom once the scroll offset plus the view height reaches the full
        // content height.
        isAtBottom = t + height >= computeVerticalScrollRange()
    }


    companion object {
        private fun getFixedContext(context: Context): Context {
            // From API 23 on, the caller's context passes through unchanged.
            return if (Build.VERSION.SDK_INT < 23) context.createConfigurationContext(Configuration()) else context
        }
    }
}
