package com.jalvelix.baselib.widght.roundedview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import com.jalvelix.baselib.R

/**
 * ImageView clipped to rounded corners, or to an oval with riv_oval, with an optional border
 * (riv_border_width, riv_border_color). riv_corner_radius rounds every corner; a corner
 * attribute, when given, replaces it for that corner. With riv_mutate_background the background
 * is clipped too. The riv_tile_mode attributes (0 clamp, 1 repeat, 2 mirror) tile a bitmap that
 * does not fill the view.
 */
class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    private val radii = FloatArray(8)
    private var oval = false
    private var borderWidth = 0f
    private var mutateBackground = false
    private var tileModeX: Shader.TileMode? = null
    private var tileModeY: Shader.TileMode? = null
    private val path = Path()
    private val borderPath = Path()
    private val rect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
        val radius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f)
        val topLeft = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_left, radius)
        val topRight = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_right, radius)
        val bottomRight = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_right, radius)
        val bottomLeft = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_left, radius)
        floatArrayOf(topLeft, topRight, bottomRight, bottomLeft).forEachIndexed { i, r ->
            radii[i * 2] = r
            radii[i * 2 + 1] = r
        }
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false)
        borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f)
        borderPaint.color = a.getColor(R.styleable.RoundedImageView_riv_border_color, Color.BLACK)
        mutateBackground = a.getBoolean(R.styleable.RoundedImageView_riv_mutate_background, false)
        // A per-axis mode, when given, replaces the common one for that axis.
        val tileMode = a.getInt(R.styleable.RoundedImageView_riv_tile_mode, -1)
        tileModeX = tileModeOf(a.getInt(R.styleable.RoundedImageView_riv_tile_mode_x, tileMode))
        tileModeY = tileModeOf(a.getInt(R.styleable.RoundedImageView_riv_tile_mode_y, tileMode))
        a.recycle()
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
        applyTileMode()
    }

    private fun tileModeOf(value: Int): Shader.TileMode? = when (value) {
        0 -> Shader.TileMode.CLAMP
        1 -> Shader.TileMode.REPEAT
        2 -> Shader.TileMode.MIRROR
        else -> null
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyTileMode()
    }

    private fun applyTileMode() {
        // ImageView's constructor sets an android:src drawable before this class's fields exist;
        // the init block applies the mode to it afterwards.
        if (tileModeX == null && tileModeY == null) {
            return
        }
        (drawable as? BitmapDrawable)?.setTileModeXY(tileModeX, tileModeY)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        setShape(path, rect)
        // The stroke is centred on its line, so the line is inset by half the width to show whole.
        rect.inset(borderWidth / 2, borderWidth / 2)
        setShape(borderPath, rect)
    }

    private fun setShape(target: Path, bounds: RectF) {
        target.reset()
        if (oval) {
            target.addOval(bounds, Path.Direction.CW)
        } else {
            target.addRoundRect(bounds, radii, Path.Direction.CW)
        }
    }

    override fun draw(canvas: Canvas) {
        if (!mutateBackground) {
            super.draw(canvas)
            return
        }
        canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0) {
            canvas.drawPath(borderPath, borderPaint)
        }
    }
}
