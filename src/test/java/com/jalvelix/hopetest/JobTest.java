package com.jalvelix.hopetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvelix.baselib.ui.user.LoginActivity;
import com.jalvelix.baselib.ui.user.LoginPhonetFragment;
import com.jalvelix.baselib.ui.user.SetUserInfoActivity;
import com.jalvelix.baselib.utils.APPLifeUtils;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.SplashScreenActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/**
 * Base of the job tests: the app (App from the manifest) talks to the stand-in backend, which is started once per test
 * JVM and named by the setting hopetest.api before the Application is created. Each test class runs in its own JVM
 * (surefire reuseForks=false), so the app's static state starts fresh for every class.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class JobTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("hopetest.api", server.baseUrl());
        }
    }

    @Before
    public void device() {
        APPLifeUtils.activityStack.clear();
        // a device has an ANDROID_ID (the UDID header); Robolectric's starts empty
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f3c2a1b9d8e7f60");
    }

    /** Runs the main looper, delayed messages included, until the condition holds (requests run on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's timers and requests run for a while (real and looper time). */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts an activity as Android would for this intent. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits for the next activity the app starts (from any context) and starts it; it must be of the given type. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Intent[] found = new Intent[1];
        waitUntil("an activity start", () ->
                (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(found[0].getComponent());
        assertEquals(type.getName(), found[0].getComponent().getClassName());
        return launch(type, found[0]);
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(TextView field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog fragment with this tag, once it shows. */
    @SuppressWarnings("unchecked")
    protected static <T extends DialogFragment> T dialog(FragmentActivity host, String tag) {
        Fragment[] found = new Fragment[1];
        waitUntil("dialog " + tag, () -> (found[0] = host.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && ((DialogFragment) found[0]).getDialog() != null && ((DialogFragment) found[0]).getDialog().isShowing());
        return (T) found[0];
    }

    /** The verification code the backend "sent by SMS" to this mobile (its log). */
    protected static String smsCode(String mobile) {
        Pattern p = Pattern.compile("SMS to " + Pattern.quote(mobile) + ": code (\\d+)");
        String[] code = new String[1];
        waitUntil("an SMS code for " + mobile, () -> {
            List<String> log = server.log();
            for (int i = log.size() - 1; i >= 0; i--) {
                Matcher m = p.matcher(log.get(i));
                if (m.find()) {
                    code[0] = m.group(1);
                    return true;
                }
            }
            return false;
        });
        return code[0];
    }

    /**
     * A new user signs in by SMS code (Splash → consent → phone → code), skips the profile setup, lands on main.
     * The session an earlier test of the class stored (the app's static state lives on) goes straight to main.
     */
    protected static MainActivity loginToMain(String mobile) {
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        click(dialog(splash, "permissionRemindPopup").requireDialog().findViewById(R.id.tv_agree));
        Intent[] route = new Intent[1];
        waitUntil("the route", () -> (route[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (MainActivity.class.getName().equals(route[0].getComponent().getClassName())) {
            return launch(MainActivity.class, route[0]);
        }
        LoginActivity login = launch(LoginActivity.class, route[0]);
        waitUntil("phone step", () -> login.getCurrentFragment() instanceof LoginPhonetFragment
                && login.getCurrentFragment().getView() != null);
        View phone = login.getCurrentFragment().requireView();
        click(login.findViewById(R.id.cb_agreement));
        type(phone.findViewById(R.id.phone_number), mobile);
        click(phone.findViewById(R.id.btn_login));
        waitUntil("code step", () -> login.getCodeFrament() != null && login.getCodeFrament().getView() != null);
        View code = login.getCodeFrament().requireView();
        click(code.findViewById(R.id.tv_code));
        type(code.findViewById(R.id.password), smsCode(mobile));
        click(code.findViewById(R.id.btn_login));
        click(next(SetUserInfoActivity.class).findViewById(R.id.tv_jump));
        return next(MainActivity.class);
    }

    /** Opens the user drawer from the home page's avatar and taps one of its views. */
    protected static void drawerMenu(MainActivity main, int menu) {
        click(main.findViewById(R.id.fl_head));
        waitUntil("the user drawer", () -> main.getUserFragment() != null && main.getUserFragment().getView() != null);
        click(main.getUserFragment().requireView().findViewById(menu));
    }
}
