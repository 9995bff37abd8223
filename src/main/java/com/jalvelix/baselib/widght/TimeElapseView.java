/*
 * Draws clock hands for hour, minute and second over a centre cap. Each start begins with a
 * seven-second spin of the hour and minute hands that settles on the current time. A layout pass
 * calls startTicking(), which reads the time, starts the spin and starts a one-minute second-hand
 * sweep that repeats forever. When the spin ends, a runnable redraws once a second, and each
 * onDraw reads the clock again for the hour and minute angles. The second hand instead follows the
 * start second plus the sweep. Detaching or stop() sets stopDraw and cancels the sweep.
 */
package com.jalvelix.baselib.widght;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.jalvelix.baselib.R;

import java.util.Calendar;

public class TimeElapseView extends View {

    Paint hourPaint, minutePaint, secondPaint;//三个刻度的画笔
    Calendar calendar;//日历
    boolean stopDraw;//是否停止绘制
    int refreshTime = 1000;//刷新频率，1s
    int secondTime = 1000;//秒频率
    private static final int DEGREE = 6;//转化临时量计算，360°/60格=6°/格
    private float hour = 5, minute = 30, second = 5;//时间临时变量，分，秒
    private boolean isClockwise = true;//是否顺时针动画，true：顺时针，false：逆时针
    /**
     * Extra angles in degrees added on top of the time angles: the spin drives minuteRotation and
     * hourRotation, and the sweep drives secondRotation.
     */
    private float secondRotation = 0, minuteRotation = 0, hourRotation = 0;
    private float mySecond = 5;//秒时间临时变量，用于分针偏移
    private int hourColor = Color.BLACK;//时针颜色
    private int minuteColor = Color.BLACK;//分针颜色


    public TimeElapseView(Context context) {
        super(context);
        initPaint();
    }

    public TimeElapseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TimeElapseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 设置时分指针颜色
     *
     * @param hourColor   时针颜色
     * @param minuteColor 分针颜色
     */
    public void setPointColor(int hourColor, int minuteColor) {
        this.hourColor = hourColor;
        this.minuteColor = minuteColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only hour, minute and mySecond are refreshed here, so the second hand keeps following
        // the sweep animator rather than the clock.
        getTime(false);
        drawHour(canvas);
        minutePaint.setColor(minuteColor);
        drawMinute(canvas);
        drawSecond(canvas);

        // A grey disc of radius 15 with a disc of radius 13 in hourColor on top leaves a 2 px grey
        // ring. Resetting hourPaint to hourColor afterwards leaves it ready for the hour hand on
        // the next draw.
        hourPaint.setColor(Color.GRAY);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, 15, hourPaint);
        hourPaint.setColor(hourColor);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, 13, hourPaint);
    }

    public void initPaint() {

        // A software layer so that the shadow layers set on the hand paints below are rendered for
        // lines.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        //时针
        hourPaint = new Paint();
        hourPaint.setAntiAlias(true);//抗锯齿
        hourPaint.setStyle(Paint.Style.FILL);//实心
        hourPaint.setColor(hourColor);
        hourPaint.setStrokeWidth(14);//画笔粗细

        hourPaint.setShadowLayer(3, 0.0f, 0.0f, getResources().getColor(R.color.transparent_dark_85));

        //分针
        minutePaint = new Paint();
        minutePaint.setAntiAlias(true);//抗锯齿
        minutePaint.setStyle(Paint.Style.FILL);//实心
        minutePaint.setColor(minuteColor);
        minutePaint.setStrokeWidth(10);
        minutePaint.setShadowLayer(3, 0.0f, 0f, getResources().getColor(R.color.transparent_dark_85));

        //秒针
        secondPaint = new Paint();
        secondPaint.setAntiAlias(true);//抗锯齿
        secondPaint.setStyle(Paint.Style.FILL);//实心
        secondPaint.setColor(getResources().getColor(R.color.primary_color));
        secondPaint.setStrokeWidth(5);

    }

    /**
     * 绘制秒刻度
     *
     * @param canvas
     */
    public void drawSecond(Canvas canvas) {
        canvas.save();
        int secondStart = 0;
        int secondEnd = getWidth() / 3 + 10;//长度
        //canvas.translate可以改变画布的位置，这样就不会出现绘制角度不对的情况，
        //这样写可以把画布移动至手表中心作为坐标原点。
        canvas.translate(getWidth() / 2, getHeight() / 2);

        // The start second times 6, plus the sweep angle. Started at 15 s, the base is 90 degrees;
        // after 30 s of sweep, secondRotation is 180, so the hand points at 270 degrees, the
        // 45-second mark.
        float alpha =  (second * DEGREE);
        canvas.rotate(secondRotation + alpha, 0, 0); //旋转画布
        // The line runs from 60 px below the centre, as a tail, up to secondEnd above it. Because
        // rotate() turns clockwise from the upward direction, 0 degrees is twelve o'clock.
        canvas.drawLine(secondStart, 60, secondStart, -secondEnd, secondPaint);
        canvas.restore();
    }

    public void drawMinute(Canvas canvas) {
        canvas.save();
        int minuteStart = 0;
        int minuteEnd = getWidth() / 3 - 40;//长度
        //canvas.translate可以改变画布的位置，这样就不会出现绘制角度不对的情况，
        //这样写可以把画布移动至手表中心作为坐标原点。
        canvas.translate(getWidth() / 2, getHeight() / 2);

        // Each second adds a tenth of a degree, a minute's 6 degrees spread over 60 s: 30 min 30 s
        // gives 180 + 3 = 183 degrees.
        float alpha =  (minute * DEGREE + mySecond / 10);

        canvas.rotate(minuteRotation + alpha, 0, 0); //旋转画布
        canvas.drawLine(minuteStart, 60, minuteStart, -minuteEnd, minutePaint);
        canvas.restore();
    }

    public void drawHour(Canvas canvas) {
        canvas.save();
        int hourStart = 0;
        int hourEnd = getWidth() / 5 - 10;//长度
        //canvas.translate可以改变画布的位置，这样就不会出现绘制角度不对的情况，
        //这样写可以把画布移动至手表中心作为坐标原点。
        canvas.translate(getWidth() / 2, getHeight() / 2);

        // Calendar.HOUR runs from 0 to 11, so each hour is 30 degrees and the minutes add up to 30
        // more: 5:30 gives 150 + 15 = 165 degrees.
        float alpha =  (hour * 5 * DEGREE + minute / 60 * 30);
        canvas.rotate(hourRotation + alpha, 0, 0); //旋转画布
        canvas.drawLine(hourStart, 60, hourStart, -hourEnd, hourPaint);
        canvas.restore();
    }

    /**
     * 读取当前时间，updateSecond 为 true 时同时更新秒针的起始秒数
     *
     * @param updateSecond
     */
    private void getTime(boolean updateSecond) {
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR);
        minute = calendar.get(Calendar.MINUTE);
        mySecond = calendar.get(Calendar.SECOND);
        // The sweep only adds elapsed angle to this value, so it is captured once per start.
        if (updateSecond) {
            second = calendar.get(Calendar.SECOND);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass starts ticking only while the second hand is not running: on the first
        // layout, and again after a detach or stop() cancelled it.
        if (secondAnimator == null || !secondAnimator.isStarted()) {
            startTicking();
        }
    }

    private void startTicking() {
        stopDraw = false;
        getTime(true);
        startAnimation();
        startSecond();
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!stopDraw) {
                postDelayed(this, 1000);
                invalidate();
            }
        }
    };

    ObjectAnimator secondAnimator;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once stopDraw is set, the runnable's next run neither reposts nor redraws, so the loop
        // ends. The second hand's endless animator stops with it.
        stopDraw = true;
        if (secondAnimator != null) {
            secondAnimator.cancel();
        }
    }

    /**
     * Unlike a detach, this also removes any queued run of the runnable. A later layout pass finds
     * the sweep not started and restarts everything through startTicking().
     */
    public void stop() {
        stopDraw = true;
        removeCallbacks(runnable);
        if (secondAnimator != null) {
            secondAnimator.cancel();
        }
    }

    public boolean isClockwise() {
        return isClockwise;
    }

    /**
     * Read only when startAnimation() builds the spin, so a change affects the next start, not a
     * spin already running.
     */
    public void setClockwise(boolean clockwise) {
        isClockwise = clockwise;
    }

    public int getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    public int getSecondTime() {
        return secondTime;
    }

    public void setSecondTime(int secondTime) {
        this.secondTime = secondTime;
    }

    public void startAnimation() {
        // Spins through 6480 degrees, 18 full turns, in either direction. The hour hand gets a
        // third of that, 2160 degrees or 6 turns. Both end on whole turns, so the hands come to
        // rest on their time angles.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "refreshTime", 0, (isClockwise ? 360 * 9 * 2 : -360 * 9 * 2));
        animator.setDuration(7000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                minuteRotation = (Float) valueAnimator.getAnimatedValue() * 1f;
                hourRotation = minuteRotation / 3;
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Starts the once-a-second redraw loop one second after the spin ends; during the
                // spin, the update listener's invalidate() drives the redraws.
                postDelayed(runnable, 1000);
                /**要开始秒表了*/
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    public void startSecond() {
        // One full turn per 60 s, linear and repeating forever, so the hand moves 6 degrees each
        // second. It wraps from 360 back to 0 at each repeat, which is the same position.
        secondAnimator = ObjectAnimator.ofFloat(this, "secondTime", 0, 360);
        secondAnimator.setDuration(60000);
        secondAnimator.setInterpolator(new LinearInterpolator());
        secondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        secondAnimator.start();
        secondAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                secondRotation = (Float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
    }

}
