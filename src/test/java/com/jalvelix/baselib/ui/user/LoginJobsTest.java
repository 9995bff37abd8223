/*
 * Tests the login flows against the test server. Screens are reached through the base class's
 * helpers, fields are filled and buttons tapped. Each test then checks toasts, the session in
 * UserSession and AppCache, the intents started and lines in the server log. Several tests first
 * log in and then call UserSession.clean to return signed out with an existing account. The
 * private helpers sign in with WeChat up to the bind-phone screen, bind a QQ or mail through the
 * user API, and search a view tree for a text.
 */
package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.database.AppCache;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.hopetest.JobTest;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.SplashScreenActivity;
import com.jalvelix.hopetest.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The login screen, its ways in, forgot password and binding a phone after WeChat. */
public class LoginJobsTest extends JobTest {

    @Test
    public void loginScreenRemembersTheAgreementLinksTheTermsAndTellsAForcedLogout() {
        // Ticking the agreement is stored in AppCache, and relaunching LoginActivity must show the
        // box already checked; this is asserted at the end of this block.
        LoginActivity login = toLogin();
        TextView agreement = login.findViewById(R.id.cb_agreement);
        click(agreement);
        assertEquals("true", AppCache.getCache(AppCache.LOGIN_AGREEMENT));
        // Each terms link starts a web screen whose URL extra is one of the Config URLs.
        click(login.findViewById(R.id.tv_serve));
        assertEquals(Config.URL.APP_SERVE_URL, nextIntent().getStringExtra("URL"));
        click(login.findViewById(R.id.tv_privacy));
        assertEquals(Config.URL.APP_PRIVACY_URL, nextIntent().getStringExtra("URL"));
        assertTrue(((CheckedTextView) launch(LoginActivity.class).findViewById(R.id.cb_agreement)).isChecked());

        // another device logged in: the session goes and the notice shows
        loginByCode("13800000031");
        // Launching with LOGIN_TYPE set to LOGIN_OUT is the case under test. The session set by
        // loginByCode just above must be gone after the launch.
        Intent out = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.LOGIN_TYPE, LoginActivity.LOGIN_OUT);
        LoginActivity again = launch(LoginActivity.class, out);
        assertNull(UserSession.getUser());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertNotNull(withText(notice.getWindow().getDecorView(), "你的账号已经在其他设备上登录，请重新登录"));
        // Tapping the dialog's re-login button only dismisses the dialog; the login screen must
        // stay open rather than finish.
        click(withText(notice.getWindow().getDecorView(), "重新登录"));
        assertFalse(notice.isShowing());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aBannedUserStaysOut() {
        // The account is created and logged in once, then signed out locally, so the ban set next
        // applies to an existing user.
        loginByCode("13800000032");
        UserSession.clean();
        server.setUserStatus("13800000032", -1);
        LoginActivity login = toLogin();
        // This records the log size before the attempt. skip(before) then counts only lines from
        // this login, since the first login also posted to loginBySecurityCode.
        int before = server.log().size();
        signInByCode(login, "13800000032");
        waitUntil("the login answer", () ->
                server.log().stream().skip(before).anyMatch(l -> l.startsWith("POST v2/user/loginBySecurityCode -> 1")));
        // The answer is awaited with status 1 even for the banned user, so the checks after this
        // pause show that the user stays out: no activity started and no session.
        settle(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(UserSession.getUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void withoutOneClickSignInTheScreenOffersPhoneLogin() {
        LoginActivity login = toLogin();
        shown(login, LoginPhonetFragment.class);
        // The phone fragment is expected because one-click sign-in is unavailable here, which the
        // false CAN_AUTO_LOGIN confirms.
        assertFalse(LoginActivity.Companion.getCAN_AUTO_LOGIN());
        click(shown(login, LoginPhonetFragment.class).findViewById(R.id.tv_login_type));
        // the password screen's switch goes back to the phone screen, not to the one-click page
        click(shown(login, LoginPwdtFragment.class).findViewById(R.id.tv_login_type));
        shown(login, LoginPhonetFragment.class);
    }

    @Test
    public void loginBySmsCode() {
        // A first SMS login of a new number lands on SetUserInfoActivity, and the mobile is stored
        // both in the session and in AppCache.
        assertTrue(loginByCode("13800000033") instanceof SetUserInfoActivity);
        assertEquals("13800000033", UserSession.getUser().getMobile());
        assertEquals("13800000033", AppCache.getCache(AppCache.LOGIN_MOBILE));
        assertEquals(server.userId("13800000033"), UserSession.getUser().getId());
    }

    @Test
    public void loginByPassword() {
        loginByCode("13800000034");
        // The account is created by SMS login and given a password, then signed out so the
        // password form is used from the login screen.
        givePassword("13800000034", "hope2024");
        UserSession.clean();
        LoginActivity login = toLogin();
        click(shown(login, LoginPhonetFragment.class).findViewById(R.id.tv_login_type));
        View pwd = shown(login, LoginPwdtFragment.class);
        type(pwd.findViewById(R.id.phone_number), "13800000034");
        type(pwd.findViewById(R.id.password), "hope2024");
        click(pwd.findViewById(R.id.btn_login));
        // An existing user with a password goes straight to MainActivity, unlike a first SMS
        // login.
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals("13800000034", UserSession.getUser().getMobile());
    }

    @Test
    public void weChatLoginOfAUserWithoutMobileGoesOnToBindAPhone() {
        SetMobileActivity bind = loginByWeChat("auth-code-1");
        // The open id is only checked to end with the auth code, so its prefix is left to the
        // server.
        assertTrue(UserSession.getUser().getWxOpenId().endsWith("auth-code-1"));
        assertTrue(bind.findViewById(R.id.et_phone_number).isShown());
        // a later launch with this user still asks for the phone
        launch(SplashScreenActivity.class);
        assertEquals(SetMobileActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void bindingAPhoneAfterWeChatLogin() {
        SetMobileActivity bind = loginByWeChat("auth-code-2");
        // The bind screen checks in this order: empty number first, then format, and only a valid
        // number makes the code field appear.
        click(bind.findViewById(R.id.btn_login));
        assertEquals("手机号码不能为空", lastToast());
        // Seven digits fail the format check; the eleven-digit number below passes.
        type(bind.findViewById(R.id.et_phone_number), "1380000");
        click(bind.findViewById(R.id.btn_login));
        assertEquals("手机号码格式不正确", lastToast());
        type(bind.findViewById(R.id.et_phone_number), "13800000036");
        click(bind.findViewById(R.id.btn_login));
        waitUntil("the code field", () -> bind.findViewById(R.id.fl_code).getVisibility() == View.VISIBLE);
        click(bind.findViewById(R.id.tv_code));
        // The code comes from the test server for that number after tv_code requested it.
        type(bind.findViewById(R.id.et_code), smsCode("13800000036"));
        click(bind.findViewById(R.id.btn_login));
        next(SetUserInfoActivity.class);
        assertEquals("13800000036", UserSession.getUser().getMobile());
        // The bound number's server id equals the session's id, so the phone is attached to the
        // WeChat account rather than switching to another user.
        assertEquals(UserSession.getUser().getId(), server.userId("13800000036"));
    }

    @Test
    public void forgotPasswordSendsATemporaryOneToTheBoundQq() {
        loginByCode("13800000037");
        bindAccount("13800000037", "qq", "123456789");
        UserSession.clean();
        LoginActivity login = toLogin();
        click(shown(login, LoginPhonetFragment.class).findViewById(R.id.tv_login_type));
        View pwd = shown(login, LoginPwdtFragment.class);
        // With an empty phone field, forget_password stops at a toast instead of opening the
        // screen.
        type(pwd.findViewById(R.id.phone_number), "");
        click(pwd.findViewById(R.id.forget_password));
        assertEquals("请先输入手机号", lastToast());
        type(pwd.findViewById(R.id.phone_number), "13800000037");
        click(pwd.findViewById(R.id.forget_password));
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        // The hint masks the bound QQ: 123456789 keeps its first three and last two digits around
        // six stars, 123******89.
        assertEquals("绑定QQ提示：123******89", ((TextView) forget.findViewById(R.id.tv_bind_type)).getText().toString());
        // Eight digits do not match the bound nine-digit QQ and are rejected with a toast.
        type(forget.findViewById(R.id.et_email), "12345678");
        click(forget.findViewById(R.id.btn_next));
        assertEquals("QQ号码输入不正确", lastToast());
        type(forget.findViewById(R.id.et_email), "123456789");
        click(forget.findViewById(R.id.btn_next));
        waitUntil("the success view", () -> forget.findViewById(R.id.view_success).getVisibility() == View.VISIBLE);
        assertEquals("123456789@qq.com\n新密码已经发送\n尽快登录并修改密码",
                ((TextView) forget.findViewById(R.id.tv_success)).getText().toString());
        // The test server logs the mail it sends, and the temporary password goes to the QQ
        // mailbox built from the number.
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("Mail to 123456789@qq.com: temporary password")));

        // with a mail bound too, the mail is asked for
        bindAccount("13800000037", "mailbox", "hope@example.com");
        // pwd is still the password fragment of the same login screen, so the forgot link is
        // tapped again without reopening the login.
        click(pwd.findViewById(R.id.forget_password));
        ForgetPasswordActivity byMail = next(ForgetPasswordActivity.class);
        // This address differs from the bound one only in its domain and is rejected.
        type(byMail.findViewById(R.id.et_email), "hope@example.org");
        click(byMail.findViewById(R.id.btn_next));
        assertEquals("邮箱地址输入不正确", lastToast());

        // a mailbox name shorter than three characters is shown whole before the stars
        bindAccount("13800000037", "mailbox", "ab@qq.com");
        click(pwd.findViewById(R.id.forget_password));
        ForgetPasswordActivity shortMail = next(ForgetPasswordActivity.class);
        assertEquals("绑定邮箱提示：ab******@qq.com",
                ((TextView) shortMail.findViewById(R.id.tv_bind_type)).getText().toString());
    }

    @Test
    public void harmlessMistakesGetTheCodesMessages() {
        LoginActivity login = toLogin();
        View phone = shown(login, LoginPhonetFragment.class);
        type(phone.findViewById(R.id.phone_number), "13800000038");
        click(phone.findViewById(R.id.btn_login));
        // The agreement check comes before any phone check, so a valid number without the tick
        // gets the agreement toast.
        assertEquals("请先阅读和同意服务协议哦", lastToast());
        click(login.findViewById(R.id.cb_agreement));
        type(phone.findViewById(R.id.phone_number), "");
        click(phone.findViewById(R.id.btn_login));
        assertEquals("请输入手机号码", lastToast());
        // Letters give the digits-only message; the format itself is checked on the code screen.
        type(phone.findViewById(R.id.phone_number), "138abc");
        click(phone.findViewById(R.id.btn_login));
        assertEquals("手机号码必须是数字", lastToast());
        type(phone.findViewById(R.id.phone_number), "13800000038");
        click(phone.findViewById(R.id.btn_login));

        // A valid number with the agreement ticked moves on to the code fragment, where the number
        // can still be edited.
        View code = shown(login, LoginCodetFragment.class);
        TextView phoneField = code.findViewById(R.id.phone_number);
        TextView send = code.findViewById(R.id.tv_code);
        type(phoneField, "");
        click(send);
        assertEquals("手机号码不能为空", lastToast());
        type(phoneField, "1380000");
        click(send);
        assertEquals("手机号码格式不正确", lastToast());
        type(phoneField, "13800000038");
        // Tapping login before sending a code asks for the code.
        click(code.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", lastToast());
        click(send);
        waitUntil("the sent notice", () -> "验证码已发送，请稍候".equals(lastToast()));
        // After a code is sent, tv_code is disabled and shows digits followed by 秒, so another
        // send cannot be tapped at once.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().matches("\\d+秒"));
        // The wrong code 0 passes the local checks and is refused by the server.
        type(code.findViewById(R.id.password), "0");
        click(code.findViewById(R.id.btn_login));
        waitUntil("the server's answer", () -> "验证码错误".equals(lastToast()));

        click(code.findViewById(R.id.tv_login_type));
        View pwd = shown(login, LoginPwdtFragment.class);
        // An empty password is stopped locally with its toast.
        click(pwd.findViewById(R.id.btn_login));
        assertEquals("请输入密码", lastToast());
    }

    /** Signs in with WeChat from the login screen (WeChat installed, agreement not yet ticked) as a new user. */
    private SetMobileActivity loginByWeChat(String authCode) {
        // WeChat is installed first, so the WeChat button leads to the privacy popup and then to
        // the WeChat intent.
        installWeChat();
        LoginActivity login = toLogin();
        click(shown(login, LoginPhonetFragment.class).findViewById(R.id.tv_login_wx));
        // The popup is a framework DialogFragment, found by tag through the activity's framework
        // fragment manager rather than the androidx one.
        android.app.DialogFragment privacy = (android.app.DialogFragment) login.getFragmentManager()
                .findFragmentByTag("WxLoginPrivacyPopup");
        click(privacy.getView().findViewById(R.id.next_view));
        Intent request = nextIntent();
        // The request must go to the WeChat package with the snsapi_userinfo scope extra.
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));

        // The two next calls follow the screens in the order they start: WXEntryActivity first,
        // then SetMobileActivity for a user without a mobile.
        wechatAnswersSignIn(authCode);
        next(WXEntryActivity.class);
        return next(SetMobileActivity.class);
    }

    /** Binds a QQ or mail to the account the way the binding screen does (userService/updateUserV2). */
    private static void bindAccount(String mobile, String field, String value) {
        Map<String, Object> fields = new HashMap<>();
        // The request body holds userId plus the one field named by the caller, such as qq or
        // mailbox.
        fields.put("userId", server.userId(mobile));
        fields.put(field, value);
        // blockingFirst waits for the first response, and status 1 is required so that later steps
        // see the binding.
        assertEquals(1, RetrofitUtils.getInstance().getUserServer().updateUser(fields).blockingFirst().getStatus());
    }

    private static View withText(View root, String text) {
        // contentEquals compares CharSequence content, so a styled or spanned text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // This is a depth-first search in child order: the first matching view is returned, and
        // null if nothing in the tree matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
