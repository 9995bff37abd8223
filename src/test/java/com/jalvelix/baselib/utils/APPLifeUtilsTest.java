package com.jalvelix.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The activity stack follows real activity lifecycles once registered on the Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class APPLifeUtilsTest {

    @Before
    public void register() {
        APPLifeUtils.activityStack.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new APPLifeUtils());
    }

    @Test
    public void stackHoldsLiveActivitiesOldestFirst() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Arrays.asList(first.get(), second.get()), APPLifeUtils.getActivityStack());
        assertEquals(second.get(), APPLifeUtils.getActivityStack().lastElement());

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

        first.pause().stop().destroy();
        second.pause().stop().destroy();
        assertTrue(APPLifeUtils.getActivityStack().isEmpty());
    }
}
