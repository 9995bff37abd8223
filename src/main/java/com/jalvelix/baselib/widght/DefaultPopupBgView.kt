/*
 * Draws a white popup bubble with a soft shadow: a rounded rectangle with a small triangle rising
 * from its top edge. It is painted in dispatchDraw, beneath any child views. Sizes come from
 * dp-based fields, and only trianglestar triggers a redraw when changed.
 */
package com.jalvelix.baselib.widght

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.jalvelix.baselib.R
import com.jalvelix.baselib.base.BaseApplication
import com.jalvelix.baselib.extend.dp
import com.jalvelix.baselib.utils.DimenUtils
import com.jalvelix.baselib.utils.LOG

class DefaultPopupBgView : FrameLayout {

    var shadowWidth = DimenUtils.dip2px(BaseApplication.context, 8f)

    var triangleHeight = 6.dp

    var triangleWidth = DimenUtils.dip2px(BaseApplication.context, 8f)

    var roundWidth = DimenUtils.dip2px(BaseApplication.context, 4f)

    /**
     * The x of the triangle's left base corner, in pixels after dp conversion.
     */
    var trianglestar: Float =  90f.dp
        set(value) {
            field = value
            invalidate()
        }

    var mRect: RectF

    lateinit var path: Path

    lateinit var mpaint: Paint

    var vartrianglepaint: Paint

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        path = Path()
        mpaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // setShadowLayer on shapes other than text needs software rendering under hardware
        // acceleration on older Android versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        mpaint.color = Color.WHITE
        mpaint.setShadowLayer(shadowWidth.toFloat(), 0f, 0f, resources.getColor(R.color.transparent_dark_10))
        mRect = RectF()
        vartrianglepaint = Paint(Paint.ANTI_ALIAS_FLAG)
        vartrianglepaint.color = Color.WHITE
    }

    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        // The top inset leaves triangleWidth of room above the rect for the triangle, and the
        // bottom keeps two shadow widths.
        mRect.set(
            shadowWidth.toFloat(),
            (shadowWidth + triangleWidth).toFloat(),
            (width - shadowWidth).toFloat(),
            (height - shadowWidth * 2).toFloat()
        )
        path.addRoundRect(mRect, roundWidth.toFloat(), roundWidth.toFloat(), Path.Direction.CW)
        // The base sits on the rect's top edge, spanning 2 × triangleHeight from trianglestar, and
        // the apex rises triangleWidth to y = shadowWidth. At density 2, shadowWidth and
        // triangleWidth are 16px, so the rect top is 32 and the apex is at 16.
        path.moveTo(trianglestar, (shadowWidth + triangleWidth).toFloat())
        path.lineTo(trianglestar + triangleHeight, (shadowWidth + triangleWidth - triangleWidth).toFloat())
        path.lineTo(trianglestar + triangleHeight * 2f, (shadowWidth + triangleWidth).toFloat())
        // The rect and triangle share one path and paint, so a single shadow surrounds both.
        canvas?.drawPath(path, mpaint)
        LOG.i("HW","dispatchDrawdispatchDrawdispatchDraw  width"+width+"   heght"+height)
        super.dispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
    }
}
