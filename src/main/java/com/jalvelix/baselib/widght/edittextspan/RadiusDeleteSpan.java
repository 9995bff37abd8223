/*
 * Draws a span's text inside a rounded outline, with an optional close icon at its right end, and
 * records the outline as a RectF that ClickableMovementMethod hit-tests for clicks. getSize
 * measures the text plus padding and stores that width in mSize, which draw then reads, so draw
 * depends on an earlier getSize call. onClick passes the span and its spanContent to the listener.
 */
package com.jalvelix.baselib.widght.edittextspan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.style.ReplacementSpan;
import android.view.View;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.DimenUtils;

public class RadiusDeleteSpan extends ReplacementSpan {

    private int mColor;  //矩形背景颜色
    private int mRadius; //半径
    private int mSize;
    private Context mContext;
    private RectF ovalRect; //用来判断你点击区域
    private String spanContent;
    private OnRadiusClickLister mListener;
    private boolean showDelete; //是否显示删除
    BitmapDrawable closeIcon; //删除按钮
    private int index;
    private int textPadding;//span内部text的左右padding
    private int spanPadding; //span圆角距离上个文字的间距
    private int tColor;



    /**
     * @param color       背景色
     * @param radius      文字背景的圆角
     * @param context     上下文
     * @param spanContent span内容，用来判断你点击的是哪个span
     * @param listener    监听器
     */


    public RadiusDeleteSpan(int color,int tColor, int radius, Context context, String spanContent,boolean showDelete, OnRadiusClickLister listener) {
        super();
        this.mColor = color;
        this.mRadius = radius;
        this.tColor = tColor;
        this.showDelete = showDelete;
        this.mContext = context;
        this.spanContent = spanContent;
        this.mListener = listener;
        closeIcon = (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_send_hope_mobile_close);
        // Both paddings are 10dp converted to pixels; at density 3 each is 30px.
        textPadding = DimenUtils.dip2px(mContext, 10);
        spanPadding = DimenUtils.dip2px(mContext, 10);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Text width plus padding on both sides, so 100px of text gives mSize 160. The reported
        // width adds spanPadding, giving 190, plus the icon width when the delete icon shows.
        mSize = (int) (paint.measureText(text, start, end) + textPadding * 2);
        if(isShowDelete()){
            return mSize + spanPadding + closeIcon.getBitmap().getWidth();
        }else {
            return mSize + spanPadding ;
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if(isShowDelete()){
            paint.setColor(mColor);
            paint.setAntiAlias(true);
            Bitmap deleteIconBitmap = closeIcon.getBitmap();
            // The outline starts half a spanPadding in and spans mSize plus the icon width. It
            // reaches 5px above the ascent and 5px below the descent around baseline y. With the
            // numbers above, left is x+15 and right is x+175 plus the icon width.
            ovalRect = new RectF(x + spanPadding * 0.5f, y + paint.ascent() - 5, x + mSize + spanPadding * 0.5f+deleteIconBitmap.getWidth(), y + paint.descent() + 5);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(ovalRect, mRadius, mRadius, paint);
            // The icon overlaps the outline's right end by 20px and is centred vertically on the
            // text's midline, (ascent+descent)/2 relative to the baseline.
            canvas.drawBitmap(deleteIconBitmap,x + mSize + spanPadding * 0.5f - 20 ,y+(paint.descent() + paint.ascent())/2 - deleteIconBitmap.getHeight()/2 ,paint);
            paint.setColor(tColor);
            paint.setStyle(Paint.Style.FILL);
            // With those numbers the text starts at x+45: the 15px outline inset plus the 30px
            // textPadding.
            canvas.drawText(text, start, end, x + textPadding*1.5f, y, paint);
        }else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(mColor);
            paint.setAntiAlias(true);
            ovalRect = new RectF(x + spanPadding * 0.5f, y + paint.ascent() - 5, x + mSize + spanPadding * 0.5f, y + paint.descent() + 5);
            canvas.drawRoundRect(ovalRect, mRadius, mRadius, paint);
            paint.setColor(tColor);
            paint.setStyle(Paint.Style.FILL);
            // spanPadding and textPadding hold the same value, so the text lands at the same
            // offset as in the delete branch.
            canvas.drawText(text, start, end, x + spanPadding * 1.5f, y, paint);
        }
    }
    /**
     * Called by ClickableMovementMethod when a release falls inside ovalRect; with a null listener
     * it does nothing.
     */
    public  void onClick(View view){
        if(mListener!=null) mListener.onClickSpan(this,spanContent);
    }


    public String getSpanContent() {
        return spanContent;
    }

    public void setSpanContent(String spanContent) {
        this.spanContent = spanContent;
    }

    public RectF getOvalRect() {
        return ovalRect;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index  = index;
    }

    public interface OnRadiusClickLister{
        void onClickSpan(RadiusDeleteSpan radiusSpan, String name);
    }

}
