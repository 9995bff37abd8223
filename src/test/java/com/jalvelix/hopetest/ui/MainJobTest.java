package com.jalvelix.hopetest.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalvelix.hopetest.JobTest;

import org.robolectric.RuntimeEnvironment;

/** Jobs past login: a new user logs in by SMS code, then Splash routes the stored user to MainActivity. */
public abstract class MainJobTest extends JobTest {

    /** A new user logs in (and lands on the profile setup); a later start routes the stored user to the main screen. */
    protected static MainActivity loginToMain(String mobile) {
        loginByCode(mobile);
        launch(SplashScreenActivity.class);
        return next(MainActivity.class);
    }

    /** Waits for a drawer to open or close; Robolectric draws no frames, so each step runs the drawer's scroll. */
    protected static void drawer(DrawerLayout layout, View drawer, boolean open) {
        waitUntil(open ? "the drawer to open" : "the drawer to close", () -> {
            layout.computeScroll();
            return layout.isDrawerOpen(drawer) == open && (open || !layout.isDrawerVisible(drawer));
        });
    }

    /** The activity start the app asked for, if any, without waiting or starting it. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A finger drag over the view by dy pixels (negative = up), as a pull to refresh or to load more. */
    protected static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        float[] path = {y, y + Math.signum(dy) * 20, y + dy / 2, y + dy};
        for (int i = 0; i < path.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, path[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps one of the user drawer's views, opening the drawer from the home page's avatar when it is closed. */
    protected static void drawerMenu(MainActivity main, int view) {
        if (!main.mBind.drawerLayout.isDrawerOpen(main.mBind.dlStart)) {
            click(main.findViewById(com.jalvelix.hopetest.R.id.fl_head));
            drawer(main.mBind.drawerLayout, main.mBind.dlStart, true);
        }
        click(main.mBind.dlStart.findViewById(view));
    }
}
