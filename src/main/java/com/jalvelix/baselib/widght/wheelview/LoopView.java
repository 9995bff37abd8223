package com.jalvelix.baselib.widght.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.jalvelix.baselib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: a vertical column of items, item_count of them in view, with the selected one in
 * the middle between two lines. The column loops, so the first item follows the last. A drag or
 * fling always comes to rest on an item, and the listener then gets its index.
 */
public class LoopView extends View {
    private List<String> mItems = new ArrayList<>();
    /**
     * The item in the middle when mOffset is 0.
     */
    private int mInitPosition;
    /**
     * Pixels scrolled since mInitPosition was set; one item height moves to the next item.
     */
    private float mOffset;
    private final int mItemCount;
    private final float mItemMargin;
    private float mItemHeight;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private OnItemSelectedListener mListener;
    private final GestureDetector mGestureDetector;
    private ValueAnimator mScrollAnimator;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelLoopView);
        mItemCount = a.getInt(R.styleable.WheelLoopView_item_count, 7);
        mItemMargin = a.getDimension(R.styleable.WheelLoopView_item_margin,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        a.recycle();
        mCenterPaint.setColor(Color.parseColor("#222222"));
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(Color.parseColor("#999999"));
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        setTextSize(16);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (mScrollAnimator != null) {
                    mScrollAnimator.cancel();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mOffset += distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Runs on for a quarter of the fling velocity's distance per second, then rests.
                settle(mOffset - velocityY / 4, 600);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A release without a fling comes to rest on the nearest item.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && (mScrollAnimator == null || !mScrollAnimator.isRunning())) {
            settle(mOffset, 200);
        }
        return true;
    }

    /**
     * Scrolls to the item nearest to the given offset and, once there, makes it the initial
     * position and tells the listener.
     */
    private void settle(float offset, long duration) {
        float target = Math.round(offset / mItemHeight) * mItemHeight;
        mScrollAnimator = ValueAnimator.ofFloat(mOffset, target);
        mScrollAnimator.setDuration(duration);
        mScrollAnimator.setInterpolator(new DecelerateInterpolator());
        mScrollAnimator.addUpdateListener(animation -> {
            mOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                if (mItems.isEmpty()) {
                    mOffset = 0;
                    invalidate();
                    return;
                }
                mInitPosition = getSelectedItem();
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onItemSelected(mInitPosition);
                }
            }
        });
        mScrollAnimator.start();
    }

    /**
     * Items are shown by their toString(). The position is kept.
     */
    public void setItems(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(String.valueOf(item));
        }
        mItems = texts;
        requestLayout();
        invalidate();
    }

    /**
     * Puts the item at position in the middle. Positions outside the list wrap round, as the wheel
     * loops: -1 is the last item.
     */
    public void setInitPosition(int position) {
        mInitPosition = position;
        mOffset = 0;
        invalidate();
    }

    /**
     * @param size text size in sp
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mCenterPaint.setTextSize(px);
        mOuterPaint.setTextSize(px);
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        mItemHeight = fm.descent - fm.ascent + mItemMargin;
        requestLayout();
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Index of the item in the middle; while scrolling, the one nearest to the middle.
     */
    public int getSelectedItem() {
        return Math.floorMod(mInitPosition + Math.round(mOffset / mItemHeight), mItems.size());
    }

    public String getSelectedItemValue() {
        return mItems.get(getSelectedItem());
    }

    /**
     * Stops any scroll in progress and goes back to the first item, without telling the listener.
     */
    public void reset() {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        mInitPosition = 0;
        mOffset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : mItems) {
            widest = Math.max(widest, mCenterPaint.measureText(item));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (mItemHeight * mItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        if (mItems.isEmpty()) {
            return;
        }
        int shift = (int) Math.floor(mOffset / mItemHeight);
        float rest = mOffset - shift * mItemHeight;
        int half = mItemCount / 2;
        float maxDistance = (half + 0.5f) * mItemHeight;
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        for (int k = -half - 1; k <= half + 1; k++) {
            float y = centerY + k * mItemHeight - rest;
            float distance = Math.abs(y - centerY);
            if (distance > maxDistance) {
                continue;
            }
            String text = mItems.get(Math.floorMod(mInitPosition + shift + k, mItems.size()));
            Paint paint = distance < mItemHeight / 2 ? mCenterPaint : mOuterPaint;
            // Rows fade towards the top and bottom edges, like the sides of a turning wheel.
            paint.setAlpha((int) (255 * (1f - 0.7f * distance / maxDistance)));
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
