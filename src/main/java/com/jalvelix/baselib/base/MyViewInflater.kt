/*
 * Extends AppCompat's view inflater so that the text widgets it creates get the typeface returned
 * by FontUtils.getPF. Each override first lets the parent build the AppCompat widget from the XML
 * attributes, then passes it to setFontTypeFace and returns it, so layouts need no per-view font
 * attribute. AppCompat uses this inflater only when the theme's viewInflaterClass attribute names
 * it.
 */
package com.jalvelix.baselib.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatViewInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.jalvelix.baselib.utils.FontUtils

/**
 * 为创建出的文本类控件统一设置字体
 */
class MyViewInflater : AppCompatViewInflater() {
    override fun createTextView(context: Context, attrs: AttributeSet): AppCompatTextView {
        val v: AppCompatTextView = super.createTextView(context, attrs)
        setFontTypeFace(v, context)
        return v
    }

    override fun createButton(context: Context, attrs: AttributeSet): AppCompatButton {
        val v: AppCompatButton = super.createButton(context, attrs)
        setFontTypeFace(v, context)
        return v
    }

    override fun createCheckBox(context: Context, attrs: AttributeSet): AppCompatCheckBox {
        val v: AppCompatCheckBox = super.createCheckBox(context, attrs)
        setFontTypeFace(v, context)
        return v
    }

    override fun createEditText(context: Context, attrs: AttributeSet): AppCompatEditText {
        val v: AppCompatEditText = super.createEditText(context, attrs)
        setFontTypeFace(v, context)
        return v
    }

    override
    fun createImageButton(context: Context, attrs: AttributeSet): AppCompatImageButton {
        val v: AppCompatImageButton = super.createImageButton(context, attrs)
        setFontTypeFace(v, context)
        return v
    }

    override fun createRadioButton(context: Context, attrs: AttributeSet): AppCompatRadioButton {
        val v: AppCompatRadioButton = super.createRadioButton(context, attrs)
        setFontTypeFace(v, context)
        return v
    }

    /**
     * Applies the font only when the view is a TextView; any other view passes through unchanged.
     */
    fun setFontTypeFace(v: View, context: Context?) {
        if (v is TextView) {
            // getPF receives the context given here, which the signature allows to be null.
            v.setTypeface(FontUtils.getPF(context))
        }
    }
}
