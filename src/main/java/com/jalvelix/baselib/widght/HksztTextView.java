/*
 * A TextView that sets the FontUtils.getHKSZT typeface once at construction and lets one
 * registered Callback hear about each measure pass.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelix.baselib.utils.FontUtils;

/**
 * hksztview
 */
public class HksztTextView extends TextView {
    Callback mCallback;

    public HksztTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public HksztTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HksztTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(FontUtils.getHKSZT(getContext().getApplicationContext()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The callback runs after super.onMeasure, so getMeasuredWidth and getMeasuredHeight
        // already hold the new size; it can fire several times in one layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mCallback != null) {
            mCallback.onMeasureCallBack();
        }
    }

    public Callback getmCallback() {
        return mCallback;
    }

    /**
     * Only one callback is kept: a new one replaces the old, and null turns notification off.
     */
    public void setTextCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onMeasureCallBack();
    }
}
