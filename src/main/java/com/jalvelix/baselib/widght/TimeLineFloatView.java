/*
 * Hosts a supplied view in its own application window, which the constructor adds through the
 * WindowManager centred horizontally at the top and then hides. Dragging moves the window.
 * onInterceptTouchEvent lets taps reach the child and takes the gesture once the finger travels
 * past MIN_MOVE_DISTANCE; onTouchEvent then places the window under the finger on each move. The
 * public setters change the live window parameters and push them with updateViewLayout, so they
 * need the view to still be added, which destroy() ends.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvelix.baselib.utils.LOG;
import com.kk.taurus.playerbase.utils.PUtils;

public class TimeLineFloatView extends RelativeLayout {
    /**
     * Pixels a finger must travel on either axis from the down point before the gesture is taken
     * from the child.
     */
    int MIN_MOVE_DISTANCE = 20;
    /**
     * 当前手指距离悬浮窗的左边距离
     */
    private int floatX;
    /**
     * 当前手指距离悬浮窗的顶部距离
     */
    private int floatY;

    private float mTouchStartX;
    private float mTouchStartY;

    private int wX;
    private int wY;

    /**
     * Side codes for updateViewPosition; autoView() only ever chooses LEFT or RIGHT.
     */
    private static final int LEFT = 0x00000000;
    private static final int TOP = 0x00000003;
    private static final int RIGHT = 0x00000001;
    private static final int BUTTOM = 0x00000004;

    int viewWidth, viewHeight;
    private boolean firstTouch = true;

    private WindowManager wm;
    private WindowManager.LayoutParams wmParams;
    private int screenWidth;
    private int screenHeight;

    public TimeLineFloatView(AppCompatActivity context, View view, int width, int height) {
        super(context);
        addView(view);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable, so key input keeps going to the windows behind it.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.width = width;
        wmParams.height = height;
        // Centres the window horizontally: a 1080 px screen and a width of 400 give (1080 - 400)
        // >> 1 = 340.
        wmParams.x = (screenWidth - width) >> 1;
        wm.addView(this, wmParams);
        hide();
    }

    public void setParamsY(int y) {
        wmParams.y = y;
        wm.updateViewLayout(this, wmParams);
    }

    public void setLocation(int x, int y) {
        wmParams.y = y;
        wmParams.x = x;
        wm.updateViewLayout(this, wmParams);
    }

    public void setLocation(int gravity) {
        wmParams.gravity = gravity;
        wm.updateViewLayout(this, wmParams);
    }

    /**
     * Returns the live parameters object, so changes made to it take effect only after a call such
     * as updateWindowViewLayout.
     */
    public WindowManager.LayoutParams getWindowParam() {
        return wmParams;
    }

    public void show() {
        // isShown() also checks the ancestors, so this returns early only when the window is
        // already visible.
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
        wm.removeViewImmediate(this);
    }

    private float x;//点击的x坐标
    private float y;//点击的y坐标

    private float mDownX;
    private float mDownY;

    private boolean isScroll;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Returning true sends this event and the rest of the gesture to onTouchEvent, and
                // the child's part of the gesture is cancelled.
                if (Math.abs(ev.getRawX() - mDownX) > MIN_MOVE_DISTANCE
                        || Math.abs(ev.getRawY() - mDownY) > MIN_MOVE_DISTANCE) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int mRawX = (int) event.getRawX();
        int mRawY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // The finger's offset inside the view is fixed on the first move of each drag,
                // with the status bar height added to the vertical part. That way the window keeps
                // its grip point instead of jumping its corner to the finger.
                if (firstTouch) {
                    floatX = (int) event.getX();
                    floatY = (int) (event.getY() + PUtils.getStatusBarHeight(getContext()));
                    firstTouch = false;
                }
                //得到x和y的绝对位置坐标
                wX = mRawX - floatX;
                // For example, raw (500, 800) with an offset of (30, 40 + 60 status bar) puts the
                // window at (470, 700).
                wY = mRawY - floatY;
                //更新悬浮窗位置
                updateWindowViewLayout(wX, wY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resets the flag so the next drag takes a fresh offset.
                firstTouch = true;
                LOG.i("Hw", "dddddd太瘦");
        }
        return false;
    }

    private void autoView() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Snaps to the nearer side by the view's left edge: on a 1080 px screen with a 400 px
        // view, any x below 340 goes to the left.
        if (location[0] < screenWidth / 2 - getWidth() / 2) {
            updateViewPosition(LEFT);
        } else {
            updateViewPosition(RIGHT);
        }
    }

    private void updateViewPosition(int position) {
        switch (position) {
            case LEFT:
                wmParams.x = 0;
                break;
            case TOP:
                wmParams.y = 0;
                break;
            case RIGHT:
                wmParams.x = screenWidth - viewWidth;
                break;
            case BUTTOM:
                wmParams.y = screenHeight - viewHeight;
                break;
        }
        wm.updateViewLayout(this, wmParams);
    }


    /**
     * 更新View的位置
     */
    public void updateWindowViewLayout(int x, int y) {
        wmParams.x = x;
        wmParams.y = y;
        wm.updateViewLayout(this, wmParams);
    }
}
