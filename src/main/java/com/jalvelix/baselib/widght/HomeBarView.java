/*
 * A bottom-bar item: a ConstraintLayout that inflates view_home_bar and sets up its label from XML
 * attributes for the top drawable, text and text size. The two shorter constructors chain to the
 * three-argument one, which reads the attributes before calling init, because init applies those
 * fields to the inflated TextView. setSelected copies the selected state to the child views, and
 * setShowPoint toggles a dot view.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvelix.baselib.R;

/**
 * 主页面底部bar
 */
public class HomeBarView extends ConstraintLayout {
    private View mViewHope;
    private TextView mTvHope;
    private View pointView;
    private String text = "hope";
    boolean showPoint = false;
    int textSize = 10;
    private int drawTop;


    public HomeBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeBarView);
        if (typedArray != null) {
            // A resource id shown above the label; it falls back to selector_home_hope_bar when
            // the attribute is absent.
            drawTop = typedArray.getResourceId(R.styleable.HomeBarView_hb_top_drawable, R.drawable.selector_home_hope_bar);
            if (typedArray.hasValue(R.styleable.HomeBarView_hb_text)) {
                text = typedArray.getString(R.styleable.HomeBarView_hb_text);
            }
            // Read as an int and applied in dp, so a value of 12 gives a 12dp label; both the
            // default and the field start at 10.
            textSize = typedArray.getInt(R.styleable.HomeBarView_hb_textSize, 10);
            typedArray.recycle();
        }
        init();
    }

    public HomeBarView(@NonNull Context context) {
        this(context, null);
    }

    public HomeBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private void init() {
        inflate(getContext(), R.layout.view_home_bar, this);
        initView();
        // initView must run first so that mTvHope is non-null here.
        mTvHope.setCompoundDrawablesWithIntrinsicBounds(0, drawTop, 0, 0);
        mTvHope.setText(text);
        mTvHope.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The children get the same selected state, so state-list drawables and colors in the
        // layout switch along with the bar item.
        mViewHope.setSelected(selected);
        mTvHope.setSelected(selected);
    }

    /**
     * 设置是否显示提示点
     *
     * @param sign 是否显示
     */
    public void setShowPoint(boolean sign) {
        showPoint = sign;
        if (sign) {
            pointView.setVisibility(VISIBLE);
        } else {
            pointView.setVisibility(GONE);
        }
    }

    private void initView() {
        mViewHope = findViewById(R.id.view_hope);
        mTvHope = findViewById(R.id.tv_hope);
        pointView = findViewById(R.id.view_point);
    }
}
