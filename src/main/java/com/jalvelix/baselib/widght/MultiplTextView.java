package com.jalvelix.baselib.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jalvelix.baselib.R;

/**
 * TextView with a few switches set from the layout: a left-to-right colour gradient over the text
 * (gradient with a start, optional centre and end colour), no font padding
 * (removeDefaultPadding), a single scrolling line (runText) and a font from res/font (textFont).
 */
public class MultiplTextView extends TextView {
    private boolean mGradient;
    private int[] mGradientColors;

    public MultiplTextView(Context context) {
        this(context, null);
    }

    public MultiplTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiplTextView);
        mGradient = a.getBoolean(R.styleable.MultiplTextView_gradient, false);
        int start = a.getColor(R.styleable.MultiplTextView_gradientStartColor, getCurrentTextColor());
        int end = a.getColor(R.styleable.MultiplTextView_gradientEndColor, getCurrentTextColor());
        if (a.hasValue(R.styleable.MultiplTextView_gradientCenterColor)) {
            mGradientColors = new int[]{start, a.getColor(R.styleable.MultiplTextView_gradientCenterColor, start), end};
        } else {
            mGradientColors = new int[]{start, end};
        }
        if (a.getBoolean(R.styleable.MultiplTextView_removeDefaultPadding, false)) {
            setIncludeFontPadding(false);
        }
        if (a.getBoolean(R.styleable.MultiplTextView_runText, false)) {
            // The marquee runs while the view is selected, so it does not need focus.
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            setMarqueeRepeatLimit(-1);
            setSelected(true);
        }
        int font = a.getResourceId(R.styleable.MultiplTextView_textFont, 0);
        if (font != 0) {
            setTypeface(ResourcesCompat.getFont(context, font));
        }
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the view's width, so it is rebuilt when the width changes.
        if (mGradient) {
            getPaint().setShader(new LinearGradient(0, 0, w, 0, mGradientColors, null, Shader.TileMode.CLAMP));
        }
    }
}
