// Stand-in for the zyyoona7 WheelView (com.zyyoona7.wheel, not served): a wheel picker showing
// visibleItems rows of String.valueOf(item). Drag or fling scrolls it; it always comes to rest on an
// item, and the listener hears each new selection the user scrolls to (setting data or the position in
// code does not call it). Rows away from the centre are drawn smaller and paler; the curved arc
// direction says which side they lean towards (0 left, 1 centre, 2 right).
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {

    public static final int CURVED_ARC_DIRECTION_LEFT = 0;
    public static final int CURVED_ARC_DIRECTION_CENTER = 1;
    public static final int CURVED_ARC_DIRECTION_RIGHT = 2;

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private List<T> data = new ArrayList<>();
    private int selectedPosition;
    private float lineSpacing;
    private int visibleItems = 5;
    private boolean cyclic;
    private int curvedArcDirection = CURVED_ARC_DIRECTION_CENTER;
    private int itemHeight;
    /** Scroll distance in px; item p is centred at p * itemHeight. */
    private int offset;
    private float lastY;
    private OnItemSelectedListener<T> listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        updateItemHeight();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        moveTo(Math.max(0, Math.min(selectedPosition, this.data.size() - 1)));
        requestLayout();
    }

    public T getSelectedItemData() {
        return selectedPosition < data.size() ? data.get(selectedPosition) : null;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        moveTo(Math.max(0, Math.min(position, data.size() - 1)));
    }

    /** In sp when isSp, else in px. */
    public void setTextSize(float textSize, boolean isSp) {
        paint.setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()) : textSize);
        updateItemHeight();
    }

    /** Space between rows, in dp when isDp, else in px. */
    public void setLineSpacing(float lineSpacing, boolean isDp) {
        this.lineSpacing = isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineSpacing,
                getResources().getDisplayMetrics()) : lineSpacing;
        updateItemHeight();
    }

    /** When cyclic, the last item is followed by the first again. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = Math.max(1, visibleItems);
        requestLayout();
    }

    public void setCurvedArcDirection(int direction) {
        curvedArcDirection = direction;
        invalidate();
    }

    private void updateItemHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        itemHeight = Math.max(1, (int) (metrics.bottom - metrics.top + lineSpacing));
        moveTo(selectedPosition);
        requestLayout();
    }

    private void moveTo(int position) {
        removeCallbacks(scrollStep);
        scroller.forceFinished(true);
        selectedPosition = position;
        offset = position * itemHeight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (T item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = data.size();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = -(metrics.top + metrics.bottom) / 2;
        float baseSize = paint.getTextSize();
        int first = (int) Math.floor((offset - centerY) / itemHeight) - 1;
        int last = (int) Math.ceil((offset + centerY) / itemHeight) + 1;
        for (int k = first; k <= last; k++) {
            if (!cyclic && (k < 0 || k >= count)) {
                continue;
            }
            float y = centerY + k * itemHeight - offset;
            // Curvature is imitated on flat text. A row at the top or bottom edge (distance 1) is
            // drawn at 0.75 of the text size and with alpha 102 of 255. The real WheelView tilts
            // its rows with a 3D camera rotation instead.
            float distance = Math.min(1f, Math.abs(y - centerY) / Math.max(1f, centerY));
            float scale = 1f - 0.25f * distance;
            float x = centerX;
            if (curvedArcDirection == CURVED_ARC_DIRECTION_LEFT) {
                x -= getWidth() * (1f - scale) / 2;
            } else if (curvedArcDirection == CURVED_ARC_DIRECTION_RIGHT) {
                x += getWidth() * (1f - scale) / 2;
            }
            boolean centered = Math.abs(y - centerY) < itemHeight / 2f;
            // The centre row is always black and the other rows gray, and no setter changes these
            // colours. The real WheelView offers setSelectedItemTextColor and
            // setNormalItemTextColor.
            paint.setColor(centered ? Color.BLACK : Color.GRAY);
            paint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            paint.setTextSize(baseSize * scale);
            canvas.drawText(String.valueOf(data.get(Math.floorMod(k, count))), x, y + baseline * scale, paint);
        }
        paint.setTextSize(baseSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                removeCallbacks(scrollStep);
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset = clamp(offset + Math.round(lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, offset, 0, -velocity, 0, 0, minOffset(), maxOffset());
                    scroller.setFinalY(snap(scroller.getFinalY()));
                } else {
                    scroller.startScroll(0, offset, 0, snap(offset) - offset);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                postOnAnimation(scrollStep);
                break;
        }
        return true;
    }

    /** Steps the scroller once a frame until it stops, then settles on the item there. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            boolean running = scroller.computeScrollOffset();
            offset = scroller.getCurrY();
            invalidate();
            if (running && !scroller.isFinished()) {
                postOnAnimation(this);
            } else {
                settle();
            }
        }
    };

    /** At rest on an item: note the selection and tell the listener when it changed. */
    private void settle() {
        int count = data.size();
        int position = Math.floorMod(Math.round((float) offset / itemHeight), count);
        offset = position * itemHeight;
        if (position != selectedPosition) {
            selectedPosition = position;
            if (listener != null) {
                listener.onItemSelected(this, data.get(position), position);
            }
        }
    }

    private int snap(int value) {
        return clamp(Math.round((float) value / itemHeight) * itemHeight);
    }

    private int clamp(int value) {
        return Math.max(minOffset(), Math.min(maxOffset(), value));
    }

    private int minOffset() {
        return cyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxOffset() {
        return cyclic ? Integer.MAX_VALUE / 2 : (data.size() - 1) * itemHeight;
    }
}
