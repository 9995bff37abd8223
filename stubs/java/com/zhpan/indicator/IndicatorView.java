// Stand-in for the zhpan ViewPager indicator (com.zhpan.indicator, not served): one rounded slider per
// page of a ViewPager2, the current page's slider twice as wide and fully opaque.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float sliderWidth;
    private float sliderHeight;
    private ViewPager2 viewPager;
    private int current;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        sliderWidth = 8 * density;
        sliderHeight = 8 * density;
    }

    public void setSliderWidth(float width) {
        sliderWidth = width;
        requestLayout();
    }

    public void setSliderHeight(float height) {
        sliderHeight = height;
        requestLayout();
    }

    public void setupWithViewPager(ViewPager2 pager) {
        viewPager = pager;
        current = pager.getCurrentItem();
        // Only the selected page is followed, so the highlight jumps when the page changes. The
        // real IndicatorView also follows onPageScrolled and moves the slider during a swipe.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    requestLayout();
                    invalidate();
                }
            });
        }
        requestLayout();
    }

    private int pageCount() {
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getItemCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Each slider plus a gap of one slider width; the current slider takes one more width.
        float width = count == 0 ? 0 : (count * 2) * sliderWidth;
        setMeasuredDimension(
                resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(sliderHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        float contentWidth = count == 0 ? 0 : count * 2 * sliderWidth;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2;
        float top = (getHeight() - sliderHeight) / 2;
        float radius = sliderHeight / 2;
        for (int i = 0; i < count; i++) {
            float width = i == current ? sliderWidth * 2 : sliderWidth;
            // The colours are fixed: white for the current slider and half-transparent white for
            // the rest. The real IndicatorView takes them from setSliderColor, which this stub
            // does not have.
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            rect.set(x, top, x + width, top + sliderHeight);
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += width + sliderWidth;
        }
    }
}
