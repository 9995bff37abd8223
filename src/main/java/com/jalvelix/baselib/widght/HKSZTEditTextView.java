/*
 * An EditText whose font cannot be changed: both setTypeface overloads ignore the typeface passed
 * in and substitute the one from FontUtils.getHKSZT, so every call through them ends in that font.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.jalvelix.baselib.utils.FontUtils;

public class HKSZTEditTextView extends EditText {
    public HKSZTEditTextView(Context context) {
        super(context);
    }

    public HKSZTEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HKSZTEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTypeface(@Nullable Typeface tf, int style) {
        // The requested style is still passed on, so bold or italic requests apply to the
        // substituted font.
        super.setTypeface(FontUtils.getHKSZT(getContext().getApplicationContext()), style);
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(FontUtils.getHKSZT(getContext().getApplicationContext()));
    }
}
