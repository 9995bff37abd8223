// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout, not served): a layout around one
// content view (its first child in XML). Pulling the content down past the header height while it is at
// the top starts a refresh; pulling it up past the footer height at the bottom, or scrolling it to its
// end, starts a load. A spinner shows in the revealed header or footer until finishRefresh() /
// finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * mOffset is in pixels, positive when pulled down. A move beyond the touch slop toward an edge the
 * content cannot scroll past starts a pull, and the content, header and footer then follow half
 * the finger's travel, so a 200px drag moves them 100px. A release at or beyond the 60dp edge
 * starts a refresh or load and holds that offset; a shorter pull springs back over 250ms. Further
 * pulls are ignored until finishRefresh or finishLoadMore brings the state back to NONE. Scrolling
 * to the end starts a load only when the content can also scroll up, so a list too short to scroll
 * never loads this way.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_LOADING = 3;

    private final int mEdgeHeight;
    private final int mSpinnerSize;
    private final int mTouchSlop;
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private View mContent;
    private OnRefreshLoadMoreListener mListener;
    private int mState = STATE_NONE;
    private float mOffset;
    private float mDownY;
    private boolean mPullDown;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mEdgeHeight = (int) (60 * density);
        mSpinnerSize = (int) (30 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new ProgressBar(context);
        mFooter = new ProgressBar(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        addView(mHeader);
        addView(mFooter);
        mContent.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (mState == STATE_NONE && !v.canScrollVertically(1) && v.canScrollVertically(-1)) {
                startLoadMore();
            }
        });
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    @Override
    public void finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            animateOffset(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            animateOffset(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null) {
            LayoutParams lp = mContent.getLayoutParams();
            mContent.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            width = mContent.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = mContent.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        int spinnerSpec = MeasureSpec.makeMeasureSpec(mSpinnerSize, MeasureSpec.EXACTLY);
        mHeader.measure(spinnerSpec, spinnerSpec);
        mFooter.measure(spinnerSpec, spinnerSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null) {
            mContent.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + mContent.getMeasuredWidth(), getPaddingTop() + mContent.getMeasuredHeight());
        }
        int left = (width - mSpinnerSize) / 2;
        int inset = (mEdgeHeight - mSpinnerSize) / 2;
        mHeader.layout(left, -mEdgeHeight + inset, left + mSpinnerSize, -inset);
        mFooter.layout(left, height + inset, left + mSpinnerSize, height + mEdgeHeight - inset);
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return beginPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mState != STATE_PULLING) {
            return beginPull(event) || (mState == STATE_NONE && event.getActionMasked() == MotionEvent.ACTION_DOWN);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half of the finger's travel, only in the direction the pull started.
                float offset = (event.getY() - mDownY) / 2;
                mOffset = mPullDown ? Math.max(0, offset) : Math.min(0, offset);
                applyOffset();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mState = STATE_NONE;
                if (mOffset >= mEdgeHeight) {
                    startRefresh();
                } else if (mOffset <= -mEdgeHeight) {
                    startLoadMore();
                } else {
                    animateOffset(0);
                }
                break;
        }
        return true;
    }

    /** True when this move starts a pull: down with the content at its top, or up with it at its end. */
    private boolean beginPull(MotionEvent ev) {
        if (mContent == null || mState != STATE_NONE) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            if ((dy > mTouchSlop && !mContent.canScrollVertically(-1))
                    || (dy < -mTouchSlop && !mContent.canScrollVertically(1))) {
                mState = STATE_PULLING;
                mPullDown = dy > 0;
                mDownY = ev.getY();
                return true;
            }
        }
        return false;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        animateOffset(mEdgeHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        animateOffset(-mEdgeHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    private void animateOffset(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target).setDuration(250);
        mAnimator.addUpdateListener(a -> {
            mOffset = (float) a.getAnimatedValue();
            applyOffset();
        });
        mAnimator.start();
    }

    private void applyOffset() {
        if (mContent != null) {
            mContent.setTranslationY(mOffset);
        }
        mHeader.setTranslationY(mOffset);
        mFooter.setTranslationY(mOffset);
        // Hidden spinners stop spinning.
        mHeader.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(mOffset < 0 ? VISIBLE : INVISIBLE);
    }
}
