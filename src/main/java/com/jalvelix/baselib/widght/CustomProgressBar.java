/*
 * Horizontal progress bar: mCurrent, read as a percentage, scales a rounded fill drawn over a
 * rounded background. A white label with the whole percent is placed beside the fill's end. The
 * background color comes from the cp_backgroundColor attribute, and setCurrent redraws at once.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.baselib.R;

public class CustomProgressBar extends View{
    private float mCurrent = 0f;
    private String mText;
    private float mRadius =0f;
    private Paint mPaint;
    private Paint mPaintDefault;
    private TextPaint mTextPaint;
    int backgroundColor;

    public CustomProgressBar(Context context) {
        // With null attributes the styled lookup returns defaults, so the background is
        // 0x00FFFFFF, which has zero alpha.
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar);
        backgroundColor = a.getColor(R.styleable.CustomProgressBar_cp_backgroundColor, 0x00FFFFFF);
        a.recycle();
        // 初始化画笔
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.primary_color));
        mPaint.setAntiAlias(true);

        mPaintDefault = new Paint();
        mPaintDefault.setColor(backgroundColor);
        mPaintDefault.setAntiAlias(true);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(35.0F);

        mText = "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text size follows the view and is half its measured height.
        mTextPaint.setTextSize(getMeasuredHeight()/2f);
        // A value of 40 on a 500 px wide view gives a 200 px fill and the label 40%; the int cast
        // drops fractions, so 40.9 also shows 40%.
        float newWidth = mCurrent * getMeasuredWidth()/100;
        mText = (int)mCurrent + "%";
        canvas.drawRoundRect(new RectF(0,0,getMeasuredWidth(),getMeasuredHeight()),mRadius,mRadius,mPaintDefault);

        canvas.drawRoundRect(new RectF(0,0,newWidth,getMeasuredHeight()),mRadius,mRadius,mPaint);
        if (mText!=null){
            Rect bounds = new Rect();
            mTextPaint.getTextBounds(mText, 0,  mText.length(), bounds);
            // When the fill is narrower than the label plus the corner radius, the label starts
            // one label width past the fill's end; otherwise it ends radius pixels inside the
            // fill. A baseline at half height plus half the text height centers the label
            // vertically.
            if (newWidth < bounds.width()+mRadius){
                canvas.drawText(mText, newWidth+bounds.width(), getMeasuredHeight()/2f + bounds.height()/2f, mTextPaint);
            }else {
                canvas.drawText(mText, newWidth - mRadius-bounds.width(), getMeasuredHeight()/2f + bounds.height()/2f, mTextPaint);
            }
        }

    }

    public float getCurrent() {
        return mCurrent;
    }
    public void setCurrent(float current){
        this.mCurrent = current;
        invalidate();
    }

    public void setRadius(float radius) {
        // There is no invalidate here, so a new radius shows on the next redraw.
        this.mRadius = radius;
    }
}
