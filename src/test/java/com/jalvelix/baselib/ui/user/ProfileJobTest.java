package com.jalvelix.baselib.ui.user;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.jalvelix.baselib.R;
import com.jalvelix.hopetest.JobTest;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.SplashScreenActivity;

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
}
