package com.jalvelix.baselib.ui;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.ui.user.LoginActivity;
import com.jalvelix.baselib.ui.user.SetUserInfoActivity;
import com.jalvelix.baselib.widght.popupwindow.PermissionRemindPopup;
import com.jalvelix.hopetest.JobTest;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.SplashScreenActivity;

/** The purchase job tests start logged in: Splash → consent → login by SMS code → setup; the next start opens the main screen. */
public abstract class PayJobTest extends JobTest {

    protected static MainActivity loginToMain(String mobile) {
        login(mobile);
        launch(SplashScreenActivity.class);
        return next(MainActivity.class);
    }

    /** A new user's first login, up to the setup screen. */
    protected static SetUserInfoActivity login(String mobile) {
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        PermissionRemindPopup consent = dialog(splash, "permissionRemindPopup");
        click(consent.getDialog().findViewById(R.id.tv_agree));
        LoginActivity login = next(LoginActivity.class);
        click(login.findViewById(R.id.cb_agreement));
        type(login.findViewById(R.id.phone_number), mobile);
        click(login.findViewById(R.id.btn_login));
        waitUntil("the code page", () -> login.getCodeFrament().isVisible());
        android.view.View code = login.getCodeFrament().getView();
        click(code.findViewById(R.id.tv_code));
        type(code.findViewById(R.id.password), smsCode(mobile));
        click(code.findViewById(R.id.btn_login));
        return next(SetUserInfoActivity.class);
    }
}
