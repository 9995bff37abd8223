/*
 * Lets the user drag this RelativeLayout around inside a RelativeLayout parent by rewriting its
 * left and top margins. onInterceptTouchEvent lets taps reach child views and claims the gesture
 * only once the finger moves more than the drag threshold. onTouchEvent then turns raw screen
 * coordinates into margins, keeping the point where the finger grabbed the view under the finger.
 * updateWindowViewLayout clamps those margins to the screen size read in init before applying
 * them.
 */
package com.jalvelix.baselib.widght.moveView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.jalvelix.baselib.utils.LOG;

public class MoveView extends RelativeLayout {

    /**
     * The parent's layout params, whose margins position this view. The cast requires the parent
     * to be a RelativeLayout; a different params type would throw ClassCastException.
     */
    RelativeLayout.LayoutParams wmParams;
    int viewWidth;
    int viewHeight;
    /**
     * 记录整个屏幕的宽高
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * 左侧
     */
    private static final int LEFT = 0;
    /**
     * 右侧
     */
    private static final int RIGHT = 1;
    /**
     * 上边
     */
    private static final int TOP = 3;
    /**
     * 底部
     */
    private static final int BUTTOM = 4;
    /**
     * 定义手指down时坐标（x,y）
     */
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * Raw screen position of the last ACTION_DOWN, the reference point for the drag threshold in
     * onInterceptTouchEvent.
     */
    private float mDownX, mDownY;
    /**
     * 定义x轴，y轴的偏移量
     */
    private float x;
    private float y;
    /**
     * Movement in pixels, on either axis, beyond which a touch counts as a drag instead of a tap
     * on a child.
     */
    int MIN_MOVE_DISTANCE = 20;
    /**
     * True until the first MOVE of a drag records the grab offset into floatX and floatY.
     * ACTION_UP sets it back to true.
     */
    private boolean firstTouch = true;
    /**
     * Last margins computed from the finger position, before clamping.
     */
    private int wX;
    private int wY;
    private boolean isScroll;

    public MoveView(Context context) {
        super(context);
        init();
    }

    public MoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        // getLayoutParams() is normally null while the constructor runs because the view has no
        // parent yet, so setParamsY and updateWindowViewLayout fetch the params again when this is
        // null.
        wmParams = (RelativeLayout.LayoutParams) getLayoutParams();
    }

    /**
     * 设置要显示的浮动框的顶部距离
     * <p>
     * param params 顶部距离
     */
    public void setParamsY(int params) {
        if (wmParams == null) {
            wmParams = (RelativeLayout.LayoutParams) getLayoutParams();
        }
        // Only changes the params object; no setLayoutParams call is made, so the new margin takes
        // effect at the next layout.
        wmParams.topMargin = params;
    }

    public void show() {
        if (isShown()) {
            return;
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void destroy() {
        hide();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used so the threshold is measured in screen space,
                // independent of where this view currently sits.
                float x = ev.getRawX();
                float y = ev.getRawY();
                mDownX = x;
                mDownY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // take over the gesture once the finger has moved far enough to count as a drag
                if (Math.abs(ev.getRawX() - mDownX) > MIN_MOVE_DISTANCE
                        || Math.abs(ev.getRawY() - mDownY) > MIN_MOVE_DISTANCE) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int X = (int) event.getRawX();
        int Y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LOG.i("Hw", "dddddDown");
                return true;
            case MotionEvent.ACTION_MOVE:
                if (firstTouch) {
                    // The grab offset is taken on the first MOVE, not on DOWN. After an intercept,
                    // this view's onTouchEvent receives the gesture starting from that MOVE event.
                    floatX = (int) event.getX();
                    floatY = (int) event.getY();
                    firstTouch = false;
                }
                // Example: finger at raw (300, 500) having grabbed the view at (40, 20) inside it
                // gives margins (260, 480).
                wX = X - floatX;
                wY = Y - floatY;

                updateWindowViewLayout(wX, wY);
                LOG.i("Hw", "dddddmove");
                break;
            case MotionEvent.ACTION_UP:
                firstTouch = true;
                LOG.i("Hw", "dddddd太瘦");
                break;
        }
        return false;
    }

    /**
     * The finger's offset inside the view at the start of a drag, subtracted from raw coordinates
     * so the view does not jump.
     */
    private int floatX, floatY;

    private void autoView() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The threshold is the left edge the view would have if centred. Example: screen 1080
        // wide, view 200 wide gives 440, so a left edge at 300 snaps LEFT.
        if (location[0] < (screenWidth / 2) - (getWidth() / 2)) {
            updateViewPosition(LEFT);
        } else {
            updateViewPosition(RIGHT);
        }
    }

    private void updateViewPosition(int code) {
        switch (code) {
            case LEFT:
                wmParams.leftMargin = 0;
                break;
            case RIGHT:
                // viewWidth and viewHeight hold whatever values they were given; they are not read
                // from getWidth() or getHeight().
                wmParams.leftMargin = screenWidth - viewWidth;
                break;
            case TOP:
                wmParams.topMargin = 0;
                break;
            case BUTTOM:
                wmParams.topMargin = screenHeight - viewHeight;
                break;
            default:
                break;
        }
        setLayoutParams(wmParams);
    }

    public void updateWindowViewLayout(int wX, int wY) {
        if (wmParams == null) {
            wmParams = (RelativeLayout.LayoutParams) getLayoutParams();
        }
        // 更新浮动窗口位置参数
        if (wX < 0) {
            wX = 0;
        }
        if (wY < 0) {
            wY = 0;
        }
        // Keeps the whole view on screen. Example: screen 1080, width 200, wX 950 becomes 880.
        // Negative values are clamped to 0 first.
        if (wX > screenWidth - getWidth()) {
            wX = screenWidth - getWidth();
        }
        if (wY > screenHeight - getHeight()) {
            wY = screenHeight - getHeight();
        }
        wmParams.leftMargin = wX;
        wmParams.topMargin = wY;

        setLayoutParams(wmParams);
    }
}
