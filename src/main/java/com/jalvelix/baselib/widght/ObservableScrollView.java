/*
 * A NestedScrollView that passes every scroll change on to one optional listener. Each time a
 * scroll change reports a vertical offset of 0, it also flips the canScroll flag. The class itself
 * only stores and exposes that flag.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {
    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // 滚动到顶部时切换状态
        if (y==0) {
            // This toggles rather than sets. Starting from true, the first report at the top gives
            // false and a second report at the top gives true again.
            canScroll = !canScroll;
        }

        // The listener is null until setScrollViewListener is called, and passing null stops the
        // callbacks.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    private boolean canScroll = true;

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                             int oldx, int oldy);
    }
}
