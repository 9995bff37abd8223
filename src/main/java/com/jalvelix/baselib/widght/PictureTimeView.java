package com.jalvelix.baselib.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.jalvelix.baselib.databinding.ViewPictureTimeBinding;

/**
 * The date a photo or video was taken, shown over the picture.
 */
public class PictureTimeView extends FrameLayout {
    ViewPictureTimeBinding mBind;

    public PictureTimeView(Context context) {
        this(context, null);
    }

    public PictureTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBind = ViewPictureTimeBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTime(String time) {
        mBind.tvTime.setText(time);
    }
}
