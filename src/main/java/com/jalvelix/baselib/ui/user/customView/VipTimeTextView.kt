package com.jalvelix.baselib.ui.user.customView

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView

/**
 * The VIP expiry line of the user drawer, written in a gold gradient from left to right.
 */
class VipTimeTextView : TextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient spans the view's width, so it is rebuilt when the width changes.
        paint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            Color.parseColor("#F9E2AE"), Color.parseColor("#D6B06B"), Shader.TileMode.CLAMP
        )
    }
}
