/*
 * Drives RxCountDownUtil.countdown under a TestScheduler, so time moves only when the test
 * advances it. The computation scheduler is swapped for that clock and the Android main thread for
 * trampoline. Both hooks are reset after each test so other tests get the real schedulers.
 */
package com.jalvelix.baselib.utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** The code-resend button shows the seconds left, one a second, down to 0. */
@RunWith(RobolectricTestRunner.class)
public class RxCountDownUtilTest {

    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void emitsSecondsLeftOncePerSecondDownToZero() {
        TestObserver<Integer> observer = RxCountDownUtil.countdown(3).test();
        // Advancing by zero still runs the tasks due now, which emits the starting 3 at once,
        // before any second passes.
        clock.advanceTimeBy(0, TimeUnit.SECONDS);
        observer.assertValues(3).assertNotComplete();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        observer.assertValues(3, 2);
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        observer.assertValues(3, 2, 1, 0).assertComplete();
        // Five seconds past the end bring no further values, so the timer stops after reaching 0.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        observer.assertValueCount(4);
    }
}
