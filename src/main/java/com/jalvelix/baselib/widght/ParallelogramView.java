/*
 * Fills a slanted four-sided shape with a solid colour taken from XML attributes, white by
 * default. onDraw recomputes the slant height topY from the view width and the angle attribute in
 * degrees, which overrides any pv_topY value. Type 0 traces a shape shifted right by topX. Any
 * other type traces a shape whose top and bottom edges both slope down from left to right by topY.
 * getTopY returns the slant from the last draw.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.LOG;

public class ParallelogramView extends View {

    public ParallelogramView(Context context) {
        super(context);
        init(null);
    }

    public ParallelogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ParallelogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);

    }

    Paint mPaint;  // 画笔

    int bgColor;

    /**
     * These defaults only hold until XML attributes are read or the first draw recomputes topY.
     */
    float topX = 0, topY = 20;
    Path mPath;
    int type = 0;
    int angle = 16;

    public void init(AttributeSet attrs) {
        bgColor = Color.WHITE;
        if (attrs != null) {
            TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.ParallelogramView);
            //获取属性值时，第一个参数为属性，第二个为默认值。
            topX = t.getDimension((R.styleable.ParallelogramView_pv_topX), 0);
            topY = t.getDimension((R.styleable.ParallelogramView_pv_topY), 0);
            type = t.getInt(R.styleable.ParallelogramView_pv_type, 0);
            bgColor = t.getColor(R.styleable.ParallelogramView_pv_color, Color.WHITE);
            angle = t.getInt(R.styleable.ParallelogramView_pv_angle, 16);
            // The TypedArray is recycled only after every attribute has been read.
            t.recycle();
        }
        //創建路徑
        mPath = new Path();
        //創建畫筆
        mPaint = new Paint();
        //設置顏色
        mPaint.setColor(bgColor);
        //抗鋸齒
        mPaint.setAntiAlias(true);
//设置画笔风格
        mPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        // The angle is converted from degrees to radians. For example, width 300 and angle 16 give
        // tan(16°) ≈ 0.2867, so topY ≈ 86.
        topY = (float) (width * Math.tan(angle * Math.PI / 180));
        LOG.i("math", Math.tan(angle) + "   " + Math.tan(angle * Math.PI / 180) + topY);
        mPath.reset();
        if (type == 0) {

            //移動起點
            mPath.moveTo(0, 0);
            //畫的是從上一次的起點到當前兩點連线
            mPath.lineTo(topX, topY);
            mPath.lineTo(topX + width, 0);
            mPath.lineTo(topX + width, height - topY);
            mPath.lineTo(topX, height);
            mPath.lineTo(topX, topY);
            mPath.close();
        } else {
            // With width 300, height 200 and topY 86, the corners are (0,0), (300,86), (300,200)
            // and (0,114).
            mPath.moveTo(0, 0);
            mPath.lineTo(0, 0);
            mPath.lineTo(width, topY);
            mPath.lineTo(width, height);
            mPath.lineTo(0, height - topY);
            mPath.lineTo(0, 0);
            mPath.close();
        }
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Before the first draw this returns the XML pv_topY value, or 20 when the view was created
     * without attributes.
     */
    public float getTopY() {
        return topY;
    }
}
