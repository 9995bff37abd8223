package com.jalvelix.baselib.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.eventbus.WxLoginEvent;
import com.jalvelix.baselib.utils.APPLifeUtils;
import com.jalvelix.hopetest.JobTest;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.SplashScreenActivity;

import org.greenrobot.eventbus.EventBus;

/** The sign-in steps the profile jobs start from. */
public abstract class ProfileJobTest extends JobTest {

    /** Splash → consent → login by SMS code; a new user lands on SetUserInfoActivity. */
    protected static SetUserInfoActivity login(String mobile) {
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        DialogFragment consent = dialog(splash, "permissionRemindPopup");
        click(consent.getDialog().findViewById(R.id.tv_agree));
        LoginActivity login = next(LoginActivity.class);
        click(login.findViewById(R.id.cb_agreement));
        type(login.findViewById(R.id.phone_number), mobile);
        click(login.findViewById(R.id.btn_login));
        waitUntil("code page", () -> login.getCodeFrament() != null && login.getCodeFrament().getView() != null);
        View page = login.getCodeFrament().getView();
        click(page.findViewById(R.id.tv_code));
        type(page.findViewById(R.id.password), smsCode(mobile));
        click(page.findViewById(R.id.btn_login));
        return next(SetUserInfoActivity.class);
    }

    /** A new user who skips the setup (and the invitation code) on to the main screen. */
    protected static MainActivity loginToMain(String mobile) {
        SetUserInfoActivity set = login(mobile);
        click(set.findViewById(R.id.tv_jump));
        click(dialog(set, "jumpLinkPopup").getDialog().findViewById(R.id.tv_init));
        return next(MainActivity.class);
    }

    /** Opens the user drawer as a user does, by tapping the avatar on the home page. */
    protected static void openDrawer(MainActivity main) {
        waitUntil("home header", () -> main.findViewById(R.id.fl_head) != null);
        click(main.findViewById(R.id.fl_head));
        waitUntil("user drawer", () -> main.findViewById(R.id.view_click_user) != null);
    }

    /** A new user on the main screen opens the drawer and taps their user row: the profile page. */
    protected static UserInfoActivity openProfile(String mobile) {
        MainActivity main = loginToMain(mobile);
        openDrawer(main);
        click(main.findViewById(R.id.view_click_user));
        return next(UserInfoActivity.class);
    }

    /**
     * WeChat's answer to a sign-in request (SendAuth) with this code. Activities that finished are gone on a device
     * (here they stay created), so they no longer hear it.
     */
    protected static void weChatAnswers(String code) {
        for (Activity a : APPLifeUtils.activityStack) {
            if (a.isFinishing() && EventBus.getDefault().isRegistered(a)) {
                EventBus.getDefault().unregister(a);
            }
        }
        EventBus.getDefault().post(new WxLoginEvent(code));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
