/*
 * Puts a TimeElapseView in an activity window, lays it out at 300 px, then checks its animators.
 * The second hand's animator is started by layout, kept across a resize, and stopped when the view
 * leaves its parent. stop() is expected to end the redraws.
 */
package com.jalvelix.baselib.widght;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The analog clock: it starts ticking on layout, and stops at detach or on stop(). */
@RunWith(RobolectricTestRunner.class)
public class TimeElapseViewTest {
    private FrameLayout parent;
    private TimeElapseView clock;

    /** The clock in a window, measured and laid out as the window will do it; no frame has run yet. */
    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        clock = new TimeElapseView(activity);
        parent.addView(clock, 300, 300);
        activity.setContentView(parent);
        int exactly300 = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        clock.measure(exactly300, exactly300);
        clock.layout(0, 0, 300, 300);
    }

    @Test
    public void aNewSizeKeepsTheRunningHandsAndADetachStopsThem() {
        ObjectAnimator second = clock.secondAnimator;
        assertTrue(second.isStarted());
        // A relayout at a new size keeps the same animator object rather than building a new one.
        clock.layout(0, 0, 400, 400);
        assertSame(second, clock.secondAnimator);

        parent.removeView(clock);
        assertFalse(second.isStarted());
    }

    @Test
    public void stopDuringTheSpinEndsTheRedrawsAndNeedsNoLayout() {
        clock.stop();
        // Idling 7.5 s lets whatever was running when stop() came settle. After the flag is
        // cleared, three more seconds must bring no invalidate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        shadowOf(clock).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(shadowOf(clock).wasInvalidated());

        // Calling stop() on a view that was never laid out must not throw.
        new TimeElapseView(parent.getContext()).stop();
    }
}
