/*
 * Provides a LinearLayoutManager whose smooth scroll brings the target item to the middle of the
 * RecyclerView rather than to an edge. smoothScrollToPosition builds a CenterSmoothScroller, which
 * centers the item by overriding the distance calculation and caps the distance used to compute
 * scroll time.
 */
package com.jalvelix.baselib.LayoutManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelix.baselib.utils.LOG;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, @RecyclerView.Orientation int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            LOG.i("HW","calculateTimeForScrolling" + dx);
            // Distances above 2000 px are timed as if they were 2000, except exactly 10000, which
            // passes unchanged. For example, dx 3500 is timed as 2000 and dx 800 as 800.
            int time = super.calculateTimeForScrolling(dx != 10000&&dx > 2000 ? 2000 : dx);
            return time;

        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the offset from the view's center to the box's center, and snapPreference is
            // not read. A box of 0..1080 and a view of 100..300 give 540 - 200 = 340.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }


    }

}
