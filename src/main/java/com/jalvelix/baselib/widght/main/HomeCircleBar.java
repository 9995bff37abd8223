/*
 * Sizes a circular background view from the screen width divided among barSize tabs, capped at a
 * fixed 70dp, and shows a drawable in a second image view. The constructor reads attributes, then
 * init inflates the layout, binds the views and reads the screen width. Only then does it call
 * setBarSize, which needs both mScreenWidth and the circle view to be set.
 */
package com.jalvelix.baselib.widght.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.base.BaseApplication;
import com.jalvelix.baselib.utils.DimenUtils;
import com.jalvelix.baselib.utils.LOG;

/**
 * 显示首页生命条。
 */
public class HomeCircleBar extends ConstraintLayout {

    private ImageView mbgCircle;
    private ImageView mIvCircle;
    private String text = "hope";
    private int drawTop;
    boolean showPoint = false ;
    int textSize = 10 ;
    private View pointView;
    int circleWidth = 0 ;
    int mScreenWidth ;
    private float radiusVar = 0.68f;
    private int barSize = 4;
    int circleBarH = 0 ;
    /**
     * Both heights are converted through the application's static context when the object is
     * built, not through the view's context.
     */
    int HomeBarHeight = DimenUtils.dip2px(BaseApplication.context,70) ;
    int MaxHomeBarHeight = DimenUtils.dip2px(BaseApplication.context,70) ;


    public HomeCircleBar(Context context) {
        this(context, null);
    }

    public HomeCircleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public HomeCircleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HomeBarView);
        if (attributes != null) {
            drawTop = attributes.getResourceId(R.styleable.HomeBarView_hb_top_drawable, R.drawable.ic_circle_bar_life);
            text = attributes.getString(R.styleable.HomeBarView_hb_text);
            textSize = attributes.getInt(R.styleable.HomeBarView_hb_textSize,10) ;
            attributes.recycle();
        }
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        inflate(getContext(), R.layout.view_home_circle_bar, this);

        initView();
        mScreenWidth = DimenUtils.getScreenPoint(getContext()).x ;

        setBarSize(barSize);
        mIvCircle.setImageResource(drawTop);

    }

    public void setBarSize (int barSize){
         // Integer division happens before the 0.68 factor: a 1080px screen with 4 tabs gives 270,
         // then 183. A barSize of 0 throws ArithmeticException.
         circleBarH = (int)(mScreenWidth / barSize * 0.68) ;
        LOG.i("hw","circleBarH"+circleBarH+"  70.DP "+MaxHomeBarHeight);
         //做一个限制 因为首页底部高度一定
         if(circleBarH>MaxHomeBarHeight){
             // At density 3 the cap is 210px, so the 183 above is kept; a two-tab bar would give
             // 367 and be cut to 210.
             circleBarH = MaxHomeBarHeight;
         }
         this.barSize = barSize;
        // The circle is 80 percent of the bar height, so 183 becomes 146. That value is set as
        // both width and height, so the view stays square.
        circleWidth = (int) ((float)circleBarH *0.8);
        // LayoutParams resolves to ConstraintLayout.LayoutParams, so the cast needs the circle
        // view's parent to be a ConstraintLayout.
        LayoutParams layoutParams = (LayoutParams) mbgCircle.getLayoutParams();
        layoutParams.height = circleWidth;
        layoutParams.width = circleWidth ;
        mbgCircle.setLayoutParams(layoutParams);
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }
    public void setShowPoint(boolean showPoint){
        this.showPoint = showPoint ;
        if(showPoint) {
            pointView.setVisibility(VISIBLE);
        }else{
            pointView.setVisibility(GONE);
        }
    }
    /**
     * 设置View
     */
    private void initView() {
        pointView = findViewById(R.id.view_point);
        mIvCircle = findViewById(R.id.iv_circle_bar);
        mbgCircle = findViewById(R.id.view_circle);
    }

}
