/*
 * Exercises PhotoView's scale rules on a 300×600 view showing a 100×200 bitmap, laid out before
 * each test. The tests check that setScale clamps to the minimum and maximum and that raising the
 * maximum widens the range. They also check that an animated change ends at its target once the
 * main looper runs, that double taps cycle through medium, maximum and back, and that turning zoom
 * off restores the minimum.
 */
package com.jalvelix.baselib.widght.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The zoomable photo: its scale stays between the minimum and the maximum, and double taps step through them. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {
    private PhotoView photoView;

    @Before
    public void setUp() {
        photoView = new PhotoView(RuntimeEnvironment.getApplication());
        // Measure and layout come first so the view has a size for the bitmap. They also make 150,
        // 300, the focus point used below, the view's centre.
        photoView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        photoView.layout(0, 0, 300, 600);
        photoView.setImageBitmap(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void setScaleIsHeldBetweenMinimumAndMaximum() {
        // 10 is beyond the maximum and 0.2 is below the minimum, so each lands on its bound. 2
        // lies inside the range and is kept as given.
        photoView.setScale(10f, 0f, 0f, false);
        assertEquals(photoView.getMaximumScale(), photoView.getScale(), 0.001f);
        photoView.setScale(0.2f, 150f, 300f, false);
        assertEquals(photoView.getMinimumScale(), photoView.getScale(), 0.001f);
        photoView.setScale(2f, 150f, 300f, false);
        assertEquals(2f, photoView.getScale(), 0.001f);
    }

    @Test
    public void aRaisedMaximumAllowsLargerScales() {
        photoView.setMaximumScale(6.5f);
        photoView.setScale(5f, 0f, 0f, false);
        assertEquals(5f, photoView.getScale(), 0.001f);
    }

    @Test
    public void animatedScaleEndsAtTheTarget() {
        photoView.setScale(photoView.getMediumScale(), 150f, 300f, true);
        // The animation posts its frames to the main looper, so idling one second lets it run to
        // the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(photoView.getMediumScale(), photoView.getScale(), 0.001f);
    }

    @Test
    public void doubleTapsGoToMediumThenMaximumThenBackToMinimum() {
        photoView.setMediumScale(2f);
        photoView.setMaximumScale(4f);
        doubleTap();
        assertEquals(2f, photoView.getScale(), 0.001f);
        doubleTap();
        assertEquals(4f, photoView.getScale(), 0.001f);
        doubleTap();
        // From the maximum, a double tap returns to the minimum, which is 1 here.
        assertEquals(1f, photoView.getScale(), 0.001f);
    }

    @Test
    public void turningZoomOffReturnsToTheMinimum() {
        photoView.setScale(3f, 150f, 300f, false);
        photoView.setZoomable(false);
        assertEquals(1f, photoView.getScale(), 0.001f);
    }

    private void doubleTap() {
        // Two down-up pairs at the view's centre, 150 ms apart, close enough to count as a double
        // tap. Idling afterwards lets the resulting scale animation finish.
        long t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN);
        touch(t, t + 50, MotionEvent.ACTION_UP);
        touch(t + 150, t + 150, MotionEvent.ACTION_DOWN);
        touch(t + 150, t + 200, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void touch(long downTime, long eventTime, int action) {
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, 150f, 300f, 0);
        photoView.onTouchEvent(event);
        event.recycle();
    }
}
