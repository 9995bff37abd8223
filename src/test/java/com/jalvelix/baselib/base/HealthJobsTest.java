/*
 * Drives the app against the test server's health-check fault text and daily pressure notice, and
 * checks what the login and home screens show. Each test sets the server state first, reaches a
 * screen through the MainJobTest helpers, and finds the popup by its fragment tag. After each
 * test, closeScreens destroys every activity still on APPLifeUtils.activityStack.
 */
package com.jalvelix.baselib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.ui.user.LoginActivity;
import com.jalvelix.baselib.utils.APPLifeUtils;
import com.jalvelix.baselib.widght.popupwindow.FaultNotifyPopup;
import com.jalvelix.baselib.widght.popupwindow.ServersErrorPopup;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;
import com.jalvelix.hopetest.ui.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;

/** The health check's fault popup, the daily pressure notice. */
public class HealthJobsTest extends MainJobTest {

    /** Closes the screens a test left open, so that their windows do not outlive its Application. */
    @After
    public void closeScreens() {
        // The stack is copied first, so the loop is unaffected if destroying an activity removes
        // it from APPLifeUtils.activityStack.
        for (Activity activity : new ArrayList<>(APPLifeUtils.activityStack)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
    }

    private static String text(ServersErrorPopup popup) {
        return ((TextView) popup.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void aFaultShowsOnTheLoginScreenAndBackClosesIt() {
        server.setFault("服务器维护中，请稍后再来");
        LoginActivity login = toLogin();
        ServersErrorPopup popup = dialog(login, "serversErrorPopup");
        assertEquals("服务器维护中，请稍后再来", text(popup));
        // The popup cannot be cancelled. The test expects the back key sent to its dialog to
        // finish the whole login screen instead.
        assertFalse(popup.isCancelable());

        popup.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aFailedCheckHidesThePopupAndAnEmptyAnswerShowsNone() {
        server.setFault("服务器维护中");
        LoginActivity login = toLogin();
        dialog(login, "serversErrorPopup");

        String url = Config.URL.HEALTH_CHECK_URL;
        // A URL under healthcheck/gone makes the check fail, and resuming the screen runs the
        // check again, which must remove the popup already shown. The old URL is restored
        // afterwards because Config.URL is static and shared by later tests.
        Config.URL.HEALTH_CHECK_URL = server.baseUrl() + "healthcheck/gone";
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(login);
        waitUntil("the popup to go", () -> login.getSupportFragmentManager().findFragmentByTag("serversErrorPopup") == null);

        Config.URL.HEALTH_CHECK_URL = url;
        server.setFault("");
        // Counting the checks already logged lets the wait below tell the new check apart from
        // earlier ones. With the fault set to empty the answer carries no message, and the short
        // settle gives a popup time to appear before it is checked absent.
        long checks = server.log().stream().filter(l -> l.startsWith("POST healthcheck/prod/1 ")).count();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(login);
        waitUntil("the check", () -> server.log().stream().filter(l -> l.startsWith("POST healthcheck/prod/1 ")).count() > checks);
        settle(300);
        assertNull(login.getSupportFragmentManager().findFragmentByTag("serversErrorPopup"));
    }

    @Test
    public void thePressureNoticeShowsOnceADay() {
        server.setFault("");
        server.setPressureNotice("今天用户太多，可能会卡顿");
        MainActivity main = loginToMain("13900000053");
        FaultNotifyPopup popup = dialog(main, "faultNotifyPopup");
        assertEquals("今天用户太多，可能会卡顿", ((TextView) popup.getView().findViewById(R.id.tv_content)).getText().toString());
        click(popup.getView().findViewById(R.id.next_view));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("faultNotifyPopup"));

        // Launching again from the splash screen on the same day must not show the notice a second
        // time. The one-second settle gives it the chance to appear before the assertion.
        launch(SplashScreenActivity.class);
        MainActivity again = next(MainActivity.class);
        settle(1000);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("faultNotifyPopup"));
    }
}
