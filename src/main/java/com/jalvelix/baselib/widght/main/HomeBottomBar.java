/*
 * Shows a bottom-bar tab built from an inflated layout with a label, an icon and a dot view. The
 * constructor reads the hb_top_drawable, hb_text and hb_textSize attributes before calling init.
 * init inflates the layout, binds the three views and applies those values, so the fields must be
 * set first. Later calls to setText, setImage, setShowPoint and setSelected update the bound
 * views.
 */
package com.jalvelix.baselib.widght.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.ImageLoaderUtil;

public class HomeBottomBar extends ConstraintLayout {

    private TextView mTvHope;
    private ImageView mIvHope;
    private String text = "hope";
    private int drawTop;
    boolean showPoint = false ;
    int textSize = 10 ;
    private View pointView;


    public HomeBottomBar(Context context) {
        // The one- and two-argument constructors chain into the three-argument one, so attributes
        // are read there in every case.
        this(context, null);
    }

    public HomeBottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public HomeBottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HomeBarView);
        if (attributes != null) {
            drawTop = attributes.getResourceId(R.styleable.HomeBarView_hb_top_drawable, R.drawable.ic_home_leaf_white);
            // If hb_text is absent, getString returns null and the "hope" default is kept.
            String attrText = attributes.getString(R.styleable.HomeBarView_hb_text);
            if (attrText != null) {
                text = attrText;
            }
            // The size is read as a plain integer and applied in dip units, defaulting to 10.
            textSize = attributes.getInt(R.styleable.HomeBarView_hb_textSize,10) ;
            attributes.recycle();
        }
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        inflate(getContext(), R.layout.view_home_bottom_bar, this);

        initView();

        mTvHope.setText(text);
        mTvHope.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        mIvHope.setImageResource(drawTop);

    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // INVISIBLE hides the icon while the tab is selected but keeps its layout space.
        mIvHope.setVisibility(selected?View.INVISIBLE:View.VISIBLE);
    }
    public void setShowPoint(boolean showPoint){
        this.showPoint = showPoint ;
        if(showPoint) {
            pointView.setVisibility(VISIBLE);
        }else{
            // GONE also removes the dot from layout.
            pointView.setVisibility(GONE);
        }
    }
    /**
     * 设置View
     */
    private void initView() {
        mTvHope = findViewById(R.id.tv_hope);
        pointView = findViewById(R.id.view_point);
        mIvHope = findViewById(R.id.iv_bar);
    }

    /**
     * 设置文字
     */
    public void setText(String text) {
        this.text = text;
        if (mTvHope != null) {
            mTvHope.setText(text);
        }
    }

    /**
     * 设置图片
     */
    public void setImage(String url,int drawableTop) {
        this.drawTop = drawableTop;
        if (mIvHope != null) {
            // drawTop is passed for both resource arguments of the image load, alongside the url.
            ImageLoaderUtil.load(getContext(), url, mIvHope, drawTop, drawTop);
        }
    }
}
