package com.jalvelix.baselib.ui;

import com.jalvelix.hopetest.JobTest;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.SplashScreenActivity;

/** The purchase job tests start logged in: a new user logs in by SMS code; the next start opens the main screen. */
public abstract class PayJobTest extends JobTest {

    protected static MainActivity loginToMain(String mobile) {
        loginByCode(mobile);
        launch(SplashScreenActivity.class);
        return next(MainActivity.class);
    }
}
