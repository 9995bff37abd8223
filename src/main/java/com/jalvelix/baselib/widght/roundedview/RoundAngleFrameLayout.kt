package com.jalvelix.baselib.widght.roundedview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.jalvelix.baselib.R

/**
 * FrameLayout whose children are clipped to a rounded rectangle. rf_radius rounds every corner;
 * a corner attribute, when given, replaces it for that corner.
 */
class RoundAngleFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * An x and a y radius per corner, clockwise from the top left.
     */
    private val radii = FloatArray(8)
    private val path = Path()
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout)
        val radius = a.getDimension(R.styleable.RoundAngleFrameLayout_rf_radius, 0f)
        val topLeft = a.getDimension(R.styleable.RoundAngleFrameLayout_rf_topLeftRadius, radius)
        val topRight = a.getDimension(R.styleable.RoundAngleFrameLayout_rf_topRightRadius, radius)
        val bottomRight = a.getDimension(R.styleable.RoundAngleFrameLayout_rf_bottomRightRadius, radius)
        val bottomLeft = a.getDimension(R.styleable.RoundAngleFrameLayout_rf_bottomLeftRadius, radius)
        a.recycle()
        floatArrayOf(topLeft, topRight, bottomRight, bottomLeft).forEachIndexed { i, r ->
            radii[i * 2] = r
            radii[i * 2 + 1] = r
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
