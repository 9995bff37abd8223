/*
 * Draws an open V stroke from the top-left corner down to the bottom centre and back up to the
 * top-right corner. It uses a stroke-only paint in the activity background colour.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.R;

public class ParallelLineView extends View {

    public ParallelLineView(Context context) {
        super(context);
        // Every constructor calls init, so mPaint and path exist before onDraw runs.
        init();
    }

    public ParallelLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ParallelLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    Paint mPaint;  // 画笔
    Path path;


    public void init(){
        //創建畫筆
        mPaint = new Paint();
        //抗鋸齒
        mPaint.setAntiAlias(true);
        //設置空心
        mPaint.setStyle(Paint.Style.STROKE);
        //設置畫筆顏色
        mPaint.setColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.activity_bg_color));
        //創建路徑
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, width 200 and height 50 give the points (0,0), (100,50), (200,0).
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The same Path object is reused on every draw, so without reset the segments would pile
        // up from frame to frame.
        path.reset();
        //移動起點
        path.moveTo(0, 0);
        //畫的是從上一次的起點到當前兩點連線
        //畫直線、
        path.lineTo(width / 2, height);
        path.lineTo(width, 0);
        //畫出這個路徑
        canvas.drawPath(path, mPaint);
    }
}
