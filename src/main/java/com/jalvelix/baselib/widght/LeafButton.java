package com.jalvelix.baselib.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Button with its text and a small leaf drawn just before the text in the text colour. It shrinks a
 * little while pressed.
 */
public class LeafButton extends TextView {
    private final Paint mLeafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mLeaf = new Path();

    public LeafButton(Context context) {
        this(context, null);
    }

    public LeafButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        // The leaf is as tall as 0.8 of the text and ends a quarter of its size before the text.
        float size = getTextSize() * 0.8f;
        float textLeft = getCompoundPaddingLeft() + layout.getLineLeft(0) - getScrollX();
        float centerY = getExtendedPaddingTop() + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
        float right = textLeft - size / 4;
        float left = right - size;
        float top = centerY - size / 2;
        float bottom = centerY + size / 2;
        // A pointed oval from the bottom-left to the top-right corner.
        mLeaf.reset();
        mLeaf.moveTo(left, bottom);
        mLeaf.quadTo(left, top, right, top);
        mLeaf.quadTo(right, bottom, left, bottom);
        mLeaf.close();
        mLeafPaint.setColor(getCurrentTextColor());
        canvas.drawPath(mLeaf, mLeafPaint);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 0.95f : 1f;
        animate().scaleX(scale).scaleY(scale).setDuration(100).start();
    }
}
