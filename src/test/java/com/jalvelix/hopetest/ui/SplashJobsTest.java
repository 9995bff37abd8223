/*
 * Drives SplashScreenActivity under Robolectric through its three consent outcomes: agreeing,
 * leaving before answering, and declining. Each test finds the consent popup as a fragment tagged
 * "permissionRemindPopup" and taps its agree or ignore view. Agreeing stores the string "true"
 * under AppCache.SHOW_PERMISSION_INFO and initialises JVerification and MobSDK. A second launch
 * after loginByCode shows no popup and asks for MainActivity. Declining must call System.exit(0);
 * a temporary SecurityManager turns that call into an exception so the test JVM keeps running.
 */
package com.jalvelix.hopetest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.jalvelix.baselib.BasicConfig;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.database.AppCache;
import com.jalvelix.baselib.ui.user.LoginActivity;
import com.jalvelix.baselib.widght.popupwindow.PermissionRemindPopup;
import com.jalvelix.hopetest.JobTest;
import com.mob.MobSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/** App start-up and splash: consent, then login or, for a stored user, straight on. */
public class SplashJobsTest extends JobTest {

    @Test
    public void agreeingStartsTheSdksThenLoginAndALaterLaunchGoesStraightOn() {
        // The app config must point at the test server's base URL, so every request in these tests
        // goes to that server.
        BasicConfig config = BasicConfig.getInstance();
        assertEquals(server.baseUrl(), config.getAPI_BASE_URL());
        assertNotNull(config.getVersionName());
        assertNotNull(config.getChannel());

        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        PermissionRemindPopup popup = dialog(splash, "permissionRemindPopup");
        // Before consent neither SDK has started: the JVerification init flag is still false and
        // MobSDK holds no context.
        assertFalse(JVerificationInterface.isInitSuccess());
        assertNull(MobSDK.getContext());

        click(popup.getView().findViewById(R.id.tv_agree));
        // Consent is kept as the string "true", not a boolean, so the assertion compares strings.
        assertEquals("true", AppCache.getCache(AppCache.SHOW_PERMISSION_INFO));
        assertTrue(JVerificationInterface.isInitSuccess());
        assertNotNull(MobSDK.getContext());
        next(LoginActivity.class);
        // Once it has routed to login, the splash finishes itself.
        assertTrue(splash.isFinishing());

        // after one login the stored user skips consent and login
        loginByCode("13800000011");
        SplashScreenActivity again = launch(SplashScreenActivity.class);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("permissionRemindPopup"));
        // For the stored user only the requested start is checked, through its component class
        // name; MainActivity is not waited for or launched here.
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheConsentShowsItOnReturn() {
        // The activity is stepped by hand through pause, stop and saved state, then restart and
        // resume. The popup tapped afterwards shows that consent is still asked for after the user
        // returns.
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        splash.pause().stop().saveInstanceState(new Bundle());
        settle(1000);
        splash.restart().resume();
        PermissionRemindPopup popup = dialog(splash.get(), "permissionRemindPopup");
        click(popup.getView().findViewById(R.id.tv_agree));
        next(LoginActivity.class);
    }

    @Test
    public void decliningClosesTheApp() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        PermissionRemindPopup popup = dialog(splash, "permissionRemindPopup");
        // Starts at -1, so a recorded 0 proves that exit was called with status 0.
        int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        // Only checkExit refuses, by throwing SecurityException. The empty checkPermission lets
        // every other check pass, including the one that restores the previous manager in the
        // finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            click(popup.getView().findViewById(R.id.tv_ignore));
        } catch (SecurityException expected) {
            // System.exit stopped
        } finally {
            // Restored in finally so that later tests run with the JVM's original security
            // manager.
            System.setSecurityManager(before);
        }
        assertEquals(0, status[0]);
        assertTrue(splash.isFinishing());
        // Declining leaves no consent stored, so the popup would show again on the next start.
        assertNull(AppCache.getCache(AppCache.SHOW_PERMISSION_INFO));
    }
}
