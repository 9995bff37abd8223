/*
 * Static helpers that hand out the app's typefaces and put them on TextViews. getPF returns the
 * platform default face and never reads its context. The other two getters load faces from
 * res/font through ResourcesCompat, which is why they need one.
 */
package com.jalvelix.baselib.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jalvelix.baselib.R;

public class FontUtils {

    /**
     * The text face of the app: the system default.
     */
    public static Typeface getPF(Context context) {
        return Typeface.DEFAULT;
    }

    /**
     * The handwriting face, res/font/rzzy.
     */
    public static Typeface getHKSZT(Context context) {
        return ResourcesCompat.getFont(context, R.font.rzzy);
    }

    /**
     * The number face, res/font/big_john.
     */
    public static Typeface getBigJohn(Context context) {
        return ResourcesCompat.getFont(context, R.font.big_john);
    }

    public static void setTypeface(TextView textView, Typeface typeface) {
        textView.setTypeface(typeface);
    }

    public static void setDefaultTypeFace(TextView textView) {
        // The face is looked up with the view's own context, so callers need no context of their
        // own.
        textView.setTypeface(getPF(textView.getContext()));
    }
}
