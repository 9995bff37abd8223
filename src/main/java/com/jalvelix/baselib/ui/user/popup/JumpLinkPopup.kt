/*
 * Shows a bottom dialog with two actions and reports which one the user picked. The first action's
 * label gets its first three characters enlarged and its trailing space replaced by an arrow drawn
 * by CenterSpaceImageSpan, centred on the text line. onCreateView sets up the window and inflates
 * mBind, onStart applies full screen, and onViewCreated calls init, which needs mBind to be set.
 * The top action dismisses and then calls onTopClick. The bottom action locks all three views and
 * calls onBottomClick, leaving the dialog open.
 */
package com.jalvelix.baselib.ui.user.popup

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.DialogJumpInvitationBinding
import com.jalvelix.baselib.utils.DimenUtils
import com.jalvelix.baselib.widght.popupwindow.BaseBottomDialog
import java.lang.ref.WeakReference

class JumpLinkPopup :BaseBottomDialog(){
    lateinit var mBind: DialogJumpInvitationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.apply {
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature only works before the window's content is added, so it runs here
            // before the inflated root is returned.
            this.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        mBind = DialogJumpInvitationBinding.inflate(inflater,container,false)
        dialog?.window?.setWindowAnimations(R.style.PopupAnimationDown)
        return mBind.root
    }

    override fun onStart() {
        super.onStart()
        setFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
    private fun init(){
        val spannableString = SpannableString("Yes,填写邀请码 ")
        // The 45 is in dip because of the true flag, and range 0..3 covers exactly the first three
        // characters.
        spannableString.setSpan(AbsoluteSizeSpan(45,true), 0, 3,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_arrow_right_black_h37)!!
        // The left bound is pushed right by dip2px(3f) and the right bound grows by the same
        // amount. ImageSpan reports its width from bounds.right, so the icon keeps its intrinsic
        // width and gains a gap before it.
        drawable.setBounds(DimenUtils.dip2px(mActivity,3f), 0, drawable.intrinsicWidth + DimenUtils.dip2px(mActivity,3f), drawable.intrinsicHeight)
        val span = CenterSpaceImageSpan(drawable)
        // Range length-1..length puts the image over the final space character, so the arrow takes
        // the place of that space.
        spannableString.setSpan(span, spannableString.length - 1, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mBind.tvWrite.text = spannableString
        mBind.tvWrite.setOnClickListener {
            dismiss()
            onBtnClickListener?.onTopClick()
        }
        mBind.tvInit.setOnClickListener {
            // All three views are disabled before the callback so repeated taps cannot fire
            // onBottomClick again while the dialog stays open.
            mBind.viewTop.isEnabled = false
            mBind.tvWrite.isEnabled = false
            mBind.tvInit.isEnabled = false
            onBtnClickListener?.onBottomClick()
        }
    }
    /**
     * ImageSpan that adds mMarginLeft and mMarginRight to its reported width and draws the
     * drawable centred on the line instead of on the baseline.
     */
    inner class CenterSpaceImageSpan(drawable: Drawable,
                                     private val mMarginLeft: Int,
                                     private val mMarginRight: Int,
    ) : ImageSpan(drawable) {
        private var mDrawableRef: WeakReference<Drawable>? = null

        /**
         * Used by init with both margins at zero, so only the bounds offset from init separates
         * the arrow from the text.
         */
        constructor(drawable: Drawable) : this(drawable, 0, 0)

        /**
         * draw之前需要将margin添加进来
         */
        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            // Draws only the span's own drawable, using the bounds that were set before the span
            // was created.
            val drawable: Drawable = getDrawable()

            //获取行高的相关属性，直接从Paint中获取属性
            val fontMetricsInt = paint.fontMetricsInt
            //进行平移的时候，需要把margin添加进来
            val transX = mMarginLeft + x
            //行高中心（竖直）位置
            val centerY: Int = (fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2
            // Worked case: y=100, ascent=-30, descent=8 gives centerY=(8+100+100-30)/2=89. With
            // bounds.bottom=24 (top is 0), transY=77, so the icon covers 77..101 centred on 89.
            val transY: Int = centerY - drawable.bounds.bottom / 2
            // save and restore keep the translate from shifting anything drawn on this canvas
            // after the span.
            canvas.save()
            //竖直居中
            canvas.translate(transX, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }

        /*
        * getSize中，不需要进行上下的margin添加
        * */
        override fun getSize(
            paint: Paint, text: CharSequence?, start: Int,
            end: Int, fm: Paint.FontMetricsInt?
        ): Int {
            /*
            * 左右的添加，在这里添加之后，在draw中就会实现平移的效果——也就是看上去的左右Margin
            * */
            return mMarginLeft + super.getSize(paint, text, start, end, fm) + mMarginRight
        }

        private val cachedDrawable: Drawable?
            private get() {
                var d = mDrawableRef?.get()
                if (d == null) {
                    d = drawable
                    mDrawableRef = WeakReference(d)
                }
                return d
            }
    }
}
