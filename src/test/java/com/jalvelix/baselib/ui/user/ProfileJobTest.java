package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.APPLifeUtils;
import com.jalvelix.hopetest.JobTest;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;

/** The steps the profile jobs start from. */
public abstract class ProfileJobTest extends JobTest {

    /** A new user logged in by SMS code lands on the setup screen. */
    protected static SetUserInfoActivity login(String mobile) {
        return (SetUserInfoActivity) loginByCode(mobile);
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
     * The app asked WeChat (installed) to sign in; WeChat answers with this code through the app's WXEntryActivity.
     * Activities that finished are gone on a device (here they stay created), so they no longer hear the answer.
     */
    protected static void weChatAnswers(String code) {
        assertEquals("com.tencent.mm", nextIntent().getComponent().getPackageName());
        for (Activity a : APPLifeUtils.activityStack) {
            if (a.isFinishing() && EventBus.getDefault().isRegistered(a)) {
                EventBus.getDefault().unregister(a);
            }
        }
        wechatAnswersSignIn(code);
        next(WXEntryActivity.class);
    }
}
