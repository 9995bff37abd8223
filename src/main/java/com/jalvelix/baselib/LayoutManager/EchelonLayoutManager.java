/*
 * Lays out RecyclerView items as a vertical stack in which each item overlaps the one before it,
 * and scrolls that stack by shifting all children. onLayoutChildren recomputes item sizes from the
 * current padding-adjusted width and height, then calls layoutChild. layoutChild places items only
 * when needScale is false and records totalHeight. scrollVerticallyBy then clamps each scroll
 * against totalHeight and the visible height, which keeps verticalScrollOffset in range.
 * setNeedScale and setItemTop take effect on the next layout pass.
 */
package com.jalvelix.baselib.LayoutManager;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelix.baselib.base.BaseApplication;
import com.jalvelix.baselib.utils.DimenUtils;

public class  EchelonLayoutManager extends LinearLayoutManager{

    private static final String TAG = "EchelonLayoutManager";
    private int mScrollOffset = Integer.MAX_VALUE;
    private int mItemViewWidth;
    private int mItemViewHeight;
    private int verticalScrollOffset;
    private float mScale = 0.9f;
    private Context mContext;
    private int mItemCount;

    boolean needScale = true;

    public EchelonLayoutManager(Context context){
        super(context);
        mContext = context;
        mItemViewWidth = (int) (getHorizontalSpace()*0.87f);
        mItemViewHeight = (int) (getVerticalSpace() * 1.2f);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        removeAndRecycleAllViews(recycler);
        verticalScrollOffset = 0;
        if(needScale) {
            mItemViewWidth = (int) (getHorizontalSpace() * 0.87f);
            mItemViewHeight = (int) (getVerticalSpace() * 0.8f);
        }else {
            mItemViewWidth =  (getHorizontalSpace() );
            mItemViewHeight =  (getVerticalSpace() );
        }
        mItemCount = getItemCount();
        // For a non-negative item height this equals mItemCount * mItemViewHeight: 5 items of 400
        // px give 2000, and 0 items give 0.
        mScrollOffset = Math.min(Math.max(mItemViewHeight, mItemCount*mItemViewHeight), mItemCount*mItemViewHeight);
        layoutChild(recycler);
    }

    boolean isBottom = false;
    boolean isTop = false;
    /**
     * Clamps dy so verticalScrollOffset stays between 0 and totalHeight minus the visible height,
     * then moves the children by the clamped amount and returns it. For example, with totalHeight
     * 2500, visible height 1000, offset 1400 and dy 300, dy becomes 100, the offset ends at 1500
     * and isBottom is true.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        isBottom = false;
        if (verticalScrollOffset + dy < 0) {//当滑到头的时候，不让它继续滑
            dy = -verticalScrollOffset;
            Log.i("HW", "顶部顶部"+dy);
        } else if (verticalScrollOffset + dy > (totalHeight)-getVerticalSpace()) {//当滑到底部时，不让它继续滑
            dy = (totalHeight)-getVerticalSpace() -verticalScrollOffset;
            Log.i("HW", "底部"+totalHeight+"    "+getVerticalSpace()+"   "+verticalScrollOffset);
            isBottom = true;
        }

        verticalScrollOffset += dy;
        offsetChildrenVertical(-dy);
        return dy;
    }

    public boolean isBottom() {
        return isBottom;
    }

    public  boolean isTop(){
        return isTop;
    }

    int firstinit;
    int totalHeight = 50;
    /**
     * Each item is laid out at full decorated size, and the next one starts height -
     * (mItemViewHeight - itemTop) lower. With height 300, mItemViewHeight 1000 and itemTop 900 the
     * step is 200, so items overlap by 100 px. The final totalHeight adds that 100 back and is at
     * least the visible height.
     */
    private void layoutChild(RecyclerView.Recycler recycler) {
        removeAndRecycleAllViews(recycler);
        removeAllViews();
        totalHeight = 0;
        if (!needScale){
            for (int i = 0; i < getItemCount(); i++) {
                View cell = recycler.getViewForPosition(i);
                addView(cell);
                measureChildWithMargins(cell, 0, 0);
                int width = getDecoratedMeasuredWidth(cell);
                int height = getDecoratedMeasuredHeight(cell);
                Rect outRect = new Rect();
                calculateItemDecorationsForChild(cell, outRect);
                layoutDecorated(cell, 0, totalHeight, width, totalHeight + height);
                // 下一个item与当前item叠压 (mItemViewHeight - itemTop) 的高度
                totalHeight = (int) (totalHeight+(height-(mItemViewHeight - getItemTop())));
            }

            totalHeight = (int) Math.max(totalHeight+(mItemViewHeight-getItemTop() ), getVerticalSpace());
        }

    }

    float itemTop = 0.9f;
    public float getItemTop() {
        return itemTop;
    }

    /**
     * The argument is in dp and is converted to px with the application context. The result sets
     * the overlap used in the next layoutChild call.
     */
    public void setItemTop(int itemTop) {
        this.itemTop = DimenUtils.dip2px(BaseApplication.context,itemTop);
    }

    private void measureChildWithExactlySize(View child) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(mItemViewWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(mItemViewHeight, View.MeasureSpec.EXACTLY);
        child.measure(widthSpec, heightSpec);
    }

    public int getVerticalSpace() {
        Log.i("HW","123456"+getHeight());
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public int getHorizontalSpace() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    public boolean isNeedScale() {
        return needScale;
    }

    public void setNeedScale(boolean needScale) {
        this.needScale = needScale;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position >= 0 && position < mItemCount) {
            // Positions outside 0..mItemCount-1 are ignored, and layout positions are reversed.
            // With 5 items and position 1, convert2LayoutPosition gives 3, so for an item height
            // of 400 the offset is 400 * 4 + 200 = 1800.
            int offset = (int) (mItemViewHeight * (convert2LayoutPosition(position) + 1) + mItemViewHeight * 0.5f);
            mScrollOffset = offset;
            requestLayout();
        }
    }

    public int convert2LayoutPosition(int position) {
        return mItemCount - 1 - position;
    }
}
