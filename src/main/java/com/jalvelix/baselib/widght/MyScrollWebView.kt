/*
 * A WebView that measures itself to its full content height, for placing inside a scrolling
 * parent, and records after each scroll whether it is at the top or bottom. Below API 23 it is
 * built on a context created from an empty Configuration.
 */
package com.jalvelix.baselib.widght

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class MyScrollWebView : WebView {
    private var isAtBottom = false
    private var lastY = 0f
    private var isAtTop = true

    constructor(context: Context) : super(getFixedContext(context)) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        getFixedContext(context),
        attrs
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        getFixedContext(context), attrs, defStyleAttr
    ) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(getFixedContext(context), attrs, defStyleAttr, defStyleRes) {
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        isAtTop = t == 0
        // For example, t 1500 plus height 500 against a range of 2000 counts as the bottom.
        isAtBottom = t + height >= computeVerticalScrollRange()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 按内容完整高度测量
        val expandSpec = MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2,
            MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, expandSpec)

    }

    companion object {
        private fun getFixedContext(context: Context): Context {
            return if (Build.VERSION.SDK_INT < 23) context.createConfigurationContext(Configuration()) else context
        }
    }
}
