package com.jalvelix.baselib.widght.animateView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a number and flips to a new one like a card: the old number turns away about the
 * horizontal axis, the new one turns in. Setting the number it already shows does nothing.
 */
public class NumberFlipView extends TextView {
    private static final int HALF_FLIP_MS = 120;
    private String mNumber;

    public NumberFlipView(Context context) {
        super(context);
    }

    public NumberFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(String number) {
        // Compared with the number being flipped to, or with the text when no flip has run yet.
        String target = mNumber != null ? mNumber : getText().toString();
        if (number.equals(target)) {
            return;
        }
        mNumber = number;
        // Off screen there is nothing to animate, and the animation would wait for attachment.
        if (!isAttachedToWindow()) {
            setText(number);
            return;
        }
        // A new number during a flip restarts the turn from where it is; the text shown at the
        // turn is always the latest number.
        animate().rotationX(90).setDuration(HALF_FLIP_MS).withEndAction(() -> {
            setText(mNumber);
            setRotationX(-90);
            animate().rotationX(0).setDuration(HALF_FLIP_MS).start();
        }).start();
    }
}
