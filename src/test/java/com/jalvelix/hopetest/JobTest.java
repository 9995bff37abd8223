package com.jalvelix.hopetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvelix.baselib.BasicConfig;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.database.AppCache;
import com.jalvelix.baselib.ui.user.LoginActivity;
import com.jalvelix.baselib.ui.user.LoginCodetFragment;
import com.jalvelix.baselib.ui.user.LoginPhonetFragment;
import com.jalvelix.baselib.utils.APPLifeUtils;
import com.jalvelix.baselib.utils.SecurityUtil;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.widght.popupwindow.PermissionRemindPopup;
import com.jalvelix.hopetest.ui.SplashScreenActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
        // the session lives in statics that outlive the previous test's Application: start logged out
        UserSession.clean();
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
     * Taps the view that picks a picture: with storage granted, the system picker the app starts answers with a new
     * image file of this size. Answers the picker's intent.
     */
    protected static Intent pickPicture(Activity host, View button, int width, int height) throws IOException {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(button);
        Intent picker = nextIntent();
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return picker;
    }

    /** Waits for the next activity start the app asks for and answers its intent, without starting it. */
    protected static Intent nextIntent() {
        Intent[] found = new Intent[1];
        waitUntil("an activity start", () ->
                (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Waits for the next activity the app starts, whatever its type, and starts it. */
    protected static Activity next() {
        Intent intent = nextIntent();
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the fragment of this type that shows in host, once it shows. */
    protected static View shown(FragmentActivity host, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        waitUntil(type.getSimpleName(), () -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return found[0].requireView();
    }

    /** Starts the app from its launcher up to the login screen, agreeing to the consent on a first launch. */
    protected static LoginActivity toLogin() {
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        if (AppCache.getCache(AppCache.SHOW_PERMISSION_INFO) == null) {
            PermissionRemindPopup consent = dialog(splash, "permissionRemindPopup");
            click(consent.requireView().findViewById(R.id.tv_agree));
        }
        return next(LoginActivity.class);
    }

    /** On the login screen: ticks the agreement, types the mobile, 下一步, 获取验证码, types the code sent, 登录. */
    protected static void signInByCode(LoginActivity login, String mobile) {
        CheckedTextView agreement = login.findViewById(R.id.cb_agreement);
        if (!agreement.isChecked()) {
            click(agreement);
        }
        View phone = shown(login, LoginPhonetFragment.class);
        type(phone.findViewById(R.id.phone_number), mobile);
        click(phone.findViewById(R.id.btn_login));
        View code = shown(login, LoginCodetFragment.class);
        int sent = server.log().size();
        click(code.findViewById(R.id.tv_code));
        waitUntil("the SMS", () -> server.log().stream().skip(sent).anyMatch(l -> l.startsWith("SMS to " + mobile)));
        type(code.findViewById(R.id.password), smsCode(mobile));
        click(code.findViewById(R.id.btn_login));
    }

    /**
     * Logs in with an SMS code from the app's start, as a user does (toLogin, signInByCode). Answers the activity
     * the app lands on: SetUserInfoActivity for a user without password (a new one), else MainActivity.
     */
    protected static Activity loginByCode(String mobile) {
        signInByCode(toLogin(), mobile);
        return next();
    }

    /** Gives the user with this mobile a login password as the app's setup screen does (v2/user/initPassword). */
    protected static void givePassword(String mobile, String password) {
        String userId = server.userId(mobile);
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("sign", SecurityUtil.SHA1("key=jalvelix&password=" + password + "&userId=" + userId));
        params.put("userId", userId);
        assertEquals(1, RetrofitUtils.getInstance().getUserServer().initPassword(params).blockingFirst().getStatus());
    }

    /** The certificate WeChat is signed with, as the served WeChat SDK checks it before it sends a request. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9"
            + "310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e"
            + "31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69"
            + "746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f70"
            + "6d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d34313031"
            + "31313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355"
            + "040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920"
            + "436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f75205265736561726368"
            + "20616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886"
            + "f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb"
            + "0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85ca"
            + "cd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a"
            + "864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8b"
            + "fd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234d"
            + "f3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /**
     * Puts WeChat (package com.tencent.mm, with its signature and the SDK level it supports) on the device, so the
     * WeChat SDK sends to it.
     */
    protected static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * Plays WeChat answering a sign-in request: sends SendAuth.Resp with this code to the app's wxapi.WXEntryActivity
     * through the served SDK's own channel (MMessageActV2, which adds the checksum the app's handleIntent checks).
     */
    protected static void wechatAnswersSignIn(String code) {
        Context app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + BasicConfig.getInstance().getWX_APP_ID();
        args.bundle = bundle;
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        Context wechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(wechat, args);
    }
}
