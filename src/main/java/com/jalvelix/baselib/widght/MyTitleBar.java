package com.jalvelix.baselib.widght;

import static com.jalvelix.baselib.extend.IntExtendKt.dpToPx;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.R;

/**
 * Title bar with a back arrow on the left and a centred title. The children carry the ids iv_back
 * and tv_title, so BaseActivity wires the arrow to onBackPressed and puts the activity title in
 * the text.
 */
public class MyTitleBar extends RelativeLayout {
    private ImageView mIvBack;
    private TextView mTvTitle;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBar);
        // mtb_white gives the white arrow and title used on dark or transparent headers.
        if (a.getBoolean(R.styleable.MyTitleBar_mtb_white, false)) {
            setWhite();
        }
        a.recycle();
    }

    private void init() {
        int barHeight = dpToPx(44);
        mIvBack = new ImageView(getContext());
        mIvBack.setId(R.id.iv_back);
        mIvBack.setScaleType(ImageView.ScaleType.CENTER);
        mIvBack.setImageResource(R.drawable.ic_ios_back_black);
        LayoutParams backParams = new LayoutParams(barHeight, barHeight);
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(mIvBack, backParams);

        mTvTitle = new TextView(getContext());
        mTvTitle.setId(R.id.tv_title);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(Color.parseColor("#222222"));
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine(true);
        // The side margins match the arrow width, so a long title never runs under the arrow.
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        addView(mTvTitle, titleParams);
    }

    public View getBack() {
        return mIvBack;
    }

    public void setbackResource(int resId) {
        mIvBack.setImageResource(resId);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    public void setTitleColor(int colorRes) {
        mTvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setWhite() {
        mIvBack.setImageResource(R.drawable.ic_ios_back_white);
        mTvTitle.setTextColor(Color.WHITE);
    }
}
