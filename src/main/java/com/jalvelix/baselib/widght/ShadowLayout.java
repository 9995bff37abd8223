package com.jalvelix.baselib.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jalvelix.baselib.R;

/**
 * FrameLayout that draws a soft shadow around its content. The sides named by shadowSide get
 * shadowRadius of padding for the shadow to show in; the shadow is a rounded rectangle of
 * borderRadius under the content, moved by shadowDx and shadowDy.
 */
public class ShadowLayout extends FrameLayout {
    private static final int SIDE_LEFT = 1;
    private static final int SIDE_TOP = 2;
    private static final int SIDE_RIGHT = 4;
    private static final int SIDE_BOTTOM = 8;
    private static final int SIDE_ALL = 15;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mBorderRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        mBorderRadius = a.getDimension(R.styleable.ShadowLayout_borderRadius, 0);
        int shadowColor = a.getColor(R.styleable.ShadowLayout_shadowColor, Color.parseColor("#33000000"));
        float shadowRadius = a.getDimension(R.styleable.ShadowLayout_shadowRadius, 0);
        float dx = a.getDimension(R.styleable.ShadowLayout_shadowDx, 0);
        float dy = a.getDimension(R.styleable.ShadowLayout_shadowDy, 0);
        int side = a.getInt(R.styleable.ShadowLayout_shadowSide, SIDE_ALL);
        a.recycle();

        int pad = (int) shadowRadius;
        setPadding((side & SIDE_LEFT) != 0 ? pad : 0, (side & SIDE_TOP) != 0 ? pad : 0,
                (side & SIDE_RIGHT) != 0 ? pad : 0, (side & SIDE_BOTTOM) != 0 ? pad : 0);
        mPaint.setColor(shadowColor);
        if (shadowRadius > 0) {
            mPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }
        // Shadow layers are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(mRect, mBorderRadius, mBorderRadius, mPaint);
        super.onDraw(canvas);
    }
}
