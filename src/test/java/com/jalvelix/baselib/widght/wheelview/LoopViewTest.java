/*
 * Checks LoopView's selection over a twelve-item month list that is set before each test.
 * setInitPosition picks the selected index, out-of-range positions wrap modulo the item count,
 * reset() returns to index 0, and items are shown through their text form. The last test drives a
 * slow drag on a measured, laid-out wheel and expects it to settle on the nearest item and report
 * that index to the listener.
 */
package com.jalvelix.baselib.widght.wheelview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The wheel of the date pickers: which item is selected and what value it reads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoopViewTest {
    private LoopView loopView;

    @Before
    public void setUp() {
        loopView = new LoopView(RuntimeEnvironment.getApplication());
        List<String> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            // The labels run from 01月 to 12月, so index i reads as month i + 1.
            months.add((i < 10 ? "0" + i : "" + i) + "月");
        }
        loopView.setItems(months);
    }

    @Test
    public void initPositionIsTheSelectedItem() {
        loopView.setInitPosition(3);
        assertEquals(3, loopView.getSelectedItem());
        assertEquals("04月", loopView.getSelectedItemValue());
    }

    @Test
    public void positionsOutsideTheListWrapRound() {
        // With 12 items, -1 wraps to index 11 and 14 wraps to index 2, which read as 12月 and 03月.
        loopView.setInitPosition(-1);
        assertEquals("12月", loopView.getSelectedItemValue());
        loopView.setInitPosition(14);
        assertEquals("03月", loopView.getSelectedItemValue());
    }

    @Test
    public void resetGoesBackToTheFirstItem() {
        loopView.setInitPosition(5);
        loopView.reset();
        assertEquals(0, loopView.getSelectedItem());
        assertEquals("01月", loopView.getSelectedItemValue());
    }

    @Test
    public void itemsAreReadAsText() {
        // Integers are read through their string form, so index 1 gives 2024.
        loopView.setItems(new ArrayList<>(Arrays.asList(2023, 2024, 2025)));
        loopView.setInitPosition(1);
        assertEquals("2024", loopView.getSelectedItemValue());
    }

    @Test
    public void aDragComesToRestOnTheNearestItemAndTellsTheListener() {
        // A one-slot array, so the lambda can record the index it is given.
        int[] selected = {-1};
        loopView.setListener(index -> selected[0] = index);
        loopView.setInitPosition(3);
        loopView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout must come first so the item height can be taken from the measured height.
        loopView.layout(0, 0, 300, loopView.getMeasuredHeight());
        // Seven items are in view, so this is one item height (real font metrics need the native
        // graphics); the finger goes up 1.4 of it, slowly enough not to fling.
        float itemHeight = loopView.getMeasuredHeight() / 7f;
        float startY = loopView.getMeasuredHeight() / 2f;
        float endY = startY - itemHeight * 1.4f;
        long t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN, startY);
        touch(t, t + 100, MotionEvent.ACTION_MOVE, startY - itemHeight * 0.7f);
        touch(t, t + 200, MotionEvent.ACTION_MOVE, endY);
        touch(t, t + 900, MotionEvent.ACTION_MOVE, endY);
        // The long pause before ACTION_UP leaves no velocity for a fling, so the wheel only snaps.
        // Moving 1.4 items up rounds to one step, from index 3 to 4.
        touch(t, t + 1000, MotionEvent.ACTION_UP, endY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(4, selected[0]);
        assertEquals("05月", loopView.getSelectedItemValue());
    }

    private void touch(long downTime, long eventTime, int action, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, 150f, y, 0);
        loopView.onTouchEvent(event);
        event.recycle();
    }
}
