/*
 * Draws an analog clock of hour, minute and second hands plus a center cap, reading the system
 * time at the start of every redraw. A runnable posted on the view's queue invalidates the view
 * once a second and reposts itself while stopDraw is false. onLayout starts that runnable, and
 * pause, stop, reStar and the attach callbacks change the flag. Each hand method saves the canvas,
 * moves the origin to the view center, rotates by the hand's angle, draws and restores. Hands turn
 * counterclockwise unless setClockwise(true) is called, and a listener receives the whole second
 * on each draw.
 */
package com.jalvelix.baselib.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.DimenUtils;
import com.jalvelix.baselib.utils.LOG;

import java.util.Calendar;

public class ClockView extends View {
    public interface TimeChangeListener {
        void timeChange(int second);
    }

    int refreshTime = 1000;
    /**
     * One of 60 ticks on the dial covers 360 / 60 = 6 degrees, so seconds and minutes both become
     * angles by multiplying by this.
     */
    private static final int DEGREE = 6;// 每一格对应的角度
    Calendar calendar;
    Paint minutePaint;
    Paint hourPaint;
    Paint secondPaint;
    /**
     * These starting values are replaced by getTime at the start of every onDraw, before any hand
     * is drawn.
     */
    private float hour = 5;// 时
    private float minute = 30;// 分
    private float second = 5;// 秒
    /**
     * False by default, so each angle is mirrored as 360 minus the clockwise angle unless
     * setClockwise(true) is called.
     */
    private boolean isClockwise = false;//是否顺时针
    boolean stopDraw;
    TimeChangeListener timeChangeListener;

    public ClockView(Context context) {
        super(context);
        initPaint();
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public boolean isClockwise() {
        return isClockwise;
    }

    public void setClockwise(boolean clockwise) {
        isClockwise = clockwise;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 获取当前系统时间
        getTime();
        // 画指针
        drawHour(canvas);
        drawMinute(canvas);
        drawSecond(canvas);
        // hourPaint is borrowed for the hub: a gray circle of radius 15 px, then a black one of
        // radius 13 on top, leaving a 2 px gray ring. The color ends as black again so the next
        // frame's hour hand is still black.
        hourPaint.setColor(Color.GRAY);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, 15, hourPaint);
        hourPaint.setColor(Color.BLACK);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, 13, hourPaint);
    }

    public void initPaint() {
        int hourWidth = DimenUtils.dip2px(getContext(),5.5f);
        int minuteWidth = DimenUtils.dip2px(getContext(),3.5f);
        int secondWidth = DimenUtils.dip2px(getContext(),1.5f);
        // The view is switched to a software layer before the hour and minute paints get their
        // shadow layers.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        hourPaint = new Paint();
        hourPaint.setAntiAlias(true);
        hourPaint.setStyle(Paint.Style.FILL);
        hourPaint.setColor(Color.BLACK);
        hourPaint.setStrokeWidth(hourWidth);
        hourPaint.setShadowLayer(3f, 0, 0, getResources().getColor(R.color.transparent_dark_85));

        minutePaint = new Paint();
        minutePaint.setAntiAlias(true);
        minutePaint.setStyle(Paint.Style.FILL);
        minutePaint.setColor(Color.BLACK);
        minutePaint.setStrokeWidth(minuteWidth);
        minutePaint.setShadowLayer(3f, 0, 0, getResources().getColor(R.color.transparent_dark_85));

        secondPaint = new Paint();
        secondPaint.setAntiAlias(true);
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setColor(getResources().getColor(R.color.primary_color));
        secondPaint.setStrokeWidth(secondWidth);

    }

    public void drawSecond(Canvas canvas) {
        canvas.save();
        // The line runs from 60 px below the center, a short tail, up to secondLength above it, so
        // 0 degrees points at twelve. At 15 s the angle is 90 clockwise, or 270 counterclockwise.
        int secondLength = getWidth() / 3 + 10;
        canvas.translate(getWidth() / 2, getHeight() / 2);
        float rotate = second * DEGREE;
        rotate = isClockwise?rotate:360-rotate;
        canvas.rotate(rotate, 0, 0);
        canvas.drawLine(0, 60, 0, -secondLength, secondPaint);
        canvas.restore();
        // Called on every draw, not only when the second changes, so a listener can receive the
        // same value more than once.
        if (timeChangeListener!=null) {
            timeChangeListener.timeChange((int) second);
        }
    }

    public void drawMinute(Canvas canvas) {
        // 保存当前状态
        canvas.save();
        // 开始画分针
        int minuteLength = getWidth() / 3 - 40;
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // second / 10 adds up to 5.9 degrees, so the minute hand creeps between ticks; at 30 min
        // 30 s the angle is 180 + 3 = 183.
        float rotate = minute * DEGREE + (second / 10);// 为了更平滑，加入秒数影响
        rotate = isClockwise?rotate:360-rotate;
        canvas.rotate(rotate, 0, 0);
        canvas.drawLine(0, 60, 0, -minuteLength, minutePaint);
        // 恢复之前状态
        canvas.restore();
    }

    public void drawHour(Canvas canvas) {
        // 保存当前状态
        canvas.save();
        // 开始画时针
        int hourLength = getWidth() / 5 - 10;
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // hour * 5 * 6 gives 30 degrees per hour, and minute / 60 * 30 moves the hand through that
        // hour; at 5:30 the angle is 150 + 15 = 165.
        float rotate = hour * 5 * DEGREE + (minute / 60) * 30;// 计算旋转角度
        rotate = isClockwise?rotate:360-rotate;
        canvas.rotate(rotate, 0, 0);
        canvas.drawLine(0, 60, 0, -hourLength, hourPaint);
        // 恢复之前状态
        canvas.restore();
    }

    // 获取当前系统时间
    private void getTime() {
        calendar = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field from 0 to 11, so noon and midnight give 0 and the
        // hour hand points straight up.
        hour = (float) calendar.get(Calendar.HOUR);
        minute = (float) calendar.get(Calendar.MINUTE);
        second = (float) calendar.get(Calendar.SECOND);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        startTicking();

    }



    private void startTicking() {
        // Removing any pending tick first means repeated layout passes keep at most one tick
        // queued; ticking resumes one second after the latest layout.
        removeCallbacks(runnable);
        postDelayed(runnable, 1000); // 1s后执行
    }
    /**
     * Invalidating makes onDraw read the time again; the runnable reposts itself one second later
     * only while stopDraw is false, so setting the flag ends the loop after this run.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            invalidate();
            if (!stopDraw) {
                postDelayed(this, 1000); // 1s后执行自己，也就是每隔1s执行一次
            }
        }
    };
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        stopDraw = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LOG.i("HW", " onDetachedFromWindow  ");
        // Only the flag is set, so the loop ends on its next run; the pending tick itself is not
        // removed here.
        stopDraw = true;
    }

    public void pause() {
        // A tick already queued may still redraw once before the loop stops.
        stopDraw = true;
        LOG.i("HW", "pausepausepause");
    }

    public void reStar() {
        stopDraw = false;
        removeCallbacks(runnable);
        // A zero delay redraws at once instead of waiting a second, and the removal above keeps a
        // single loop running.
        postDelayed(runnable, 0);
        LOG.i("HW", "reStarreStarreStar");
    }

    public void stop() {
        stopDraw = true;
        // Unlike pause, the pending tick is also removed, so no further redraw is queued.
        removeCallbacks(runnable);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTimeChangeListener(TimeChangeListener timeChangeListener) {
        this.timeChangeListener = timeChangeListener;
    }
}
