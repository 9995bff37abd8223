package com.jalvelix.baselib.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.jalvelix.baselib.databinding.ViewPictureTimeBinding;
import com.jalvelix.baselib.utils.DateUtils;

import java.util.Date;

/**
 * The date a photo or video was taken, shown over the picture, with how long ago that was below
 * it ("3天前").
 */
public class PictureTimeView extends FrameLayout {
    private ViewPictureTimeBinding mBind;

    public PictureTimeView(Context context) {
        this(context, null);
    }

    public PictureTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBind = ViewPictureTimeBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTime(Date time) {
        mBind.tvTime.setText(DateUtils.formatDate(time));
        mBind.tvTimeDistance.setText(DateUtils.getDistanceTime(time));
    }
}
