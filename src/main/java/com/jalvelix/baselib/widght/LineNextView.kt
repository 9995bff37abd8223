/*
 * A row view with a text label and an arrow icon inflated from a layout. It is configured by the
 * lnv_text and lnv_line attributes, or later through the text and line properties.
 */
package com.jalvelix.baselib.widght

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jalvelix.baselib.R

/**
 * 线性点击布局
 */
class LineNextView : ConstraintLayout {


    var textView: TextView? = null

    var text: String = "next"
        set(value) {
            field = value
            textView?.text = value
        }

    var line: Int = R.drawable.ic_support_next_arrow
        set(value) {
            field = value
            // Before inflation this finds no view, so only the field changes.
            findViewById<ImageView>(R.id.iv_arrow)?.setImageResource(field)
        }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LineNextView)
        // The attributes are read before the layout exists, so these setters store only the
        // fields; the views receive the values below.
        text = ta.getString(R.styleable.LineNextView_lnv_text) ?: "next"
        line = ta.getResourceId(R.styleable.LineNextView_lnv_line, R.drawable.ic_support_next_arrow)
        ta.recycle()
        View.inflate(context, R.layout.view_line_next, this)
        textView = findViewById(R.id.line_next)
        // Reapplies both values now that the child views exist.
        textView?.text = text
        findViewById<ImageView>(R.id.iv_arrow)?.setImageResource(line)
    }

    fun setTextColor(color: Int) {
        textView?.setTextColor(color)
    }

}
