/*
 * Clips its child views to a rounded rectangle or a circle, and can draw a stroke or a filled
 * shape under that clip. initView reads the radii, stroke and circle settings from XML once.
 * onSizeChanged sets mRectF to the padded content box. dispatchDraw draws the children into an
 * offscreen layer, adds the optional stroke, then masks the layer with the shape path. The setters
 * change stroke or corner state and call invalidate, so the next dispatchDraw uses the new values.
 */
package com.jalvelix.baselib.widght.roundedview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.jalvelix.baselib.R

class RoundRectLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mRectF: RectF
    private var mRectCorner: Int = 0
    var paint: Paint? = null
    private var mCircle: Boolean = false
    /**
     * Eight radii in the x/y pairs that Path.addRoundRect takes, two slots per corner.
     */
    var mRadii = FloatArray(8)

    private var mStrokeWidth: Int = 0
    private var mStrokeColor = 0
    private var mStrokeFull = false
    var path: Path? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectLayout)
        mCircle = a.getBoolean(R.styleable.RoundRectLayout_round_rect_circle, false)
        mRectCorner = a.getDimensionPixelSize(R.styleable.RoundRectLayout_round_rect_corner, 0)
        mStrokeFull = a.getBoolean(R.styleable.RoundRectLayout_round_rect_full, false)
        // -1 marks a corner attribute as absent, so that corner falls back to round_rect_corner.
        // For example, round_rect_corner=16dp with only top_to_left=8dp gives slots 0 and 1 the
        // 8dp pixel value and the other six the 16dp value.
        val topLeft = a.getDimensionPixelSize(R.styleable.RoundRectLayout_round_rect_corner_top_to_left, -1)
        val topRight = a.getDimensionPixelSize(R.styleable.RoundRectLayout_round_rect_corner_top_to_right, -1)
        val bottomLeft = a.getDimensionPixelSize(R.styleable.RoundRectLayout_round_rect_corner_bottom_to_left, -1)
        val bottomRight = a.getDimensionPixelSize(R.styleable.RoundRectLayout_round_rect_corner_bottom_to_right, -1)

        // Each corner value fills both its x and y slot, so every corner is a circular arc and
        // never an ellipse.
        mRadii[0] = (if (topLeft == -1) mRectCorner else topLeft).toFloat()
        mRadii[1] = (if (topLeft == -1) mRectCorner else topLeft).toFloat()
        mRadii[2] = (if (topRight == -1) mRectCorner else topRight).toFloat()
        mRadii[3] = (if (topRight == -1) mRectCorner else topRight).toFloat()
        mRadii[4] = (if (bottomLeft == -1) mRectCorner else bottomLeft).toFloat()
        mRadii[5] = (if (bottomLeft == -1) mRectCorner else bottomLeft).toFloat()
        mRadii[6] = (if (bottomRight == -1) mRectCorner else bottomRight).toFloat()
        mRadii[7] = (if (bottomRight == -1) mRectCorner else bottomRight).toFloat()

        mStrokeColor = a.getColor(R.styleable.RoundRectLayout_round_rect_stroke_color, Color.WHITE)
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.RoundRectLayout_round_rect_stroke_width, 0)
        a.recycle()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint!!.isAntiAlias = true
        mRectF = RectF()
        path = Path()
    }

    /**
     * mRectF leaves out the padding, so the clip shape sits inside the padding while the stroke
     * below is measured from the full view edges.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mRectF.left = paddingLeft.toFloat()
        mRectF.top = paddingTop.toFloat()
        mRectF.right = (w - paddingRight).toFloat()
        mRectF.bottom = (h - paddingBottom).toFloat()
    }

    fun setRectCorner(mRectCorner: Int) {
        // Corners that follow round_rect_corner take the new value; a corner set on its own keeps it.
        for (i in mRadii.indices) if (mRadii[i] == this.mRectCorner.toFloat()) mRadii[i] = mRectCorner.toFloat()
        this.mRectCorner = mRectCorner
        invalidate()
    }

    fun ismStrokeFull(): Boolean {
        return mStrokeFull
    }

    fun setmStrokeFull(mStrokeFull: Boolean) {
        this.mStrokeFull = mStrokeFull
        invalidate()
    }

    /**
     * Takes a color resource id and resolves it to a color int; setmStrokeColorV2 takes a color
     * int directly.
     */
    fun setmStrokeColor(@ColorRes mStrokeColor: Int) {
        this.mStrokeColor = ContextCompat.getColor(context.getApplicationContext(), mStrokeColor)
        invalidate()
    }

    fun setmStrokeColorV2(@ColorInt mStrokeColor: Int) {
        this.mStrokeColor = mStrokeColor
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children go into an offscreen layer bounded by mRectF, so the DST_IN mask below only
        // touches this view's own pixels and not what lies beneath it.
        canvas.saveLayer(mRectF, null, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        var path = Path()
        path.reset()
        if (mCircle) {
            // The circle's diameter is the shorter side of mRectF minus the stroke width. For
            // example, a 200x100 box with a 4px stroke gives radius (100 - 4) / 2 = 48, centred in
            // the box.
            val value =
                if (mRectF.right - mRectF.left > mRectF.bottom - mRectF.top) mRectF.bottom - mRectF.top else mRectF.right - mRectF.left
            path.addCircle(
                mRectF.centerX(),
                mRectF.centerY(),
                (value - mStrokeWidth) / 2,
                Path.Direction.CW
            )
        } else {
            path.addRoundRect(mRectF, mRadii, Path.Direction.CW)

        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isAntiAlias = true
        // The stroke is drawn into the layer before the mask, so any part of it outside the shape
        // is cut away. round_rect_full fills the inset shape instead of outlining it.
        if (mStrokeWidth > 0) {
            paint.color = mStrokeColor
            paint.strokeWidth = mStrokeWidth.toFloat()
            if (mStrokeFull) {
                paint.style = Paint.Style.FILL
            } else {
                paint.style = Paint.Style.STROKE
            }
            Path().run {
                // The stroke rectangle is inset by mStrokeWidth from the view edges and uses
                // mRadii, even in circle mode.
                addRoundRect(
                    RectF(
                        mStrokeWidth.toFloat(), mStrokeWidth.toFloat(),
                        (width - mStrokeWidth).toFloat(),
                        (height - mStrokeWidth).toFloat()
                    )
                    , mRadii, Path.Direction.CW
                )
                canvas.drawPath(this, paint)
            }
        }
        // DST_IN keeps layer pixels only where the path is painted, so everything outside the
        // shape is transparent when restore composites the layer.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        paint.style = Paint.Style.FILL
        canvas.drawPath(path, paint)
        canvas.restore()
    }

}
