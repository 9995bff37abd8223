/*
 * Checks that APPLifeUtils.activityStack follows activities driven through Robolectric lifecycles.
 * Each set-up activity is appended in creation order, and a destroyed one leaves the stack.
 * finishActivityList is expected to mark every activity as finishing but to leave removal to each
 * activity's destroy step.
 */
package com.jalvelix.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The activity stack follows real activity lifecycles (the app registers it in BaseApplication). */
@RunWith(RobolectricTestRunner.class)
public class APPLifeUtilsTest {

    @Before
    public void clearStackOfEarlierTests() {
        // The stack is static and shared across test methods. Without this clear, activities left
        // by an earlier test would break the exact list comparisons.
        APPLifeUtils.activityStack.clear();
    }

    @Test
    public void stackHoldsLiveActivitiesOldestFirst() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Arrays.asList(first.get(), second.get()), APPLifeUtils.getActivityStack());
        assertEquals(second.get(), APPLifeUtils.getActivityStack().lastElement());

        // Destroying the older activity removes it while the newer one stays, so removal follows
        // destroy and not the activity's position in the stack.
        first.pause().stop().destroy();
        assertEquals(Arrays.asList(second.get()), APPLifeUtils.activityStack);
    }

    @Test
    public void finishActivityListFinishesEveryActivityAndTheyLeaveWhenDestroyed() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();

        APPLifeUtils.finishActivityList();
        assertTrue(first.get().isFinishing());
        assertTrue(second.get().isFinishing());

        // Finishing alone does not empty the stack. Both activities are still present until these
        // destroy calls run.
        first.pause().stop().destroy();
        second.pause().stop().destroy();
        assertTrue(APPLifeUtils.getActivityStack().isEmpty());
    }
}
