/*
 * Tests the web side of the app under Robolectric: the JavaScript bridge pages reach as
 * AndroidWebView, the H5 activity, the plain web activity used for the agreement, and the H5
 * popup. Helpers open the H5 activity with a HopeActivity extra, fetch a WebView's bridge from its
 * shadow, skip to the next started-for-result intent with a wanted action, and answer the runtime
 * permission prompt. Two small content providers answer contact queries and the WeChat SDK's
 * launch query, the latter keeping the launch arguments in a static field. After each test every
 * activity still on the app's stack is destroyed.
 */
package com.jalvelix.baselib.ui.welfare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.model.HopeActivity;
import com.jalvelix.baselib.model.WebAdditionParams;
import com.jalvelix.baselib.ui.WebViewActivity;
import com.jalvelix.baselib.ui.user.LoginActivity;
import com.jalvelix.baselib.ui.welfare.popup.CampWebViewPopup;
import com.jalvelix.baselib.ui.welfare.popup.WebSavePopup;
import com.jalvelix.baselib.ui.welfare.utils.BaseWebCall;
import com.jalvelix.baselib.utils.APPLifeUtils;
import com.jalvelix.baselib.utils.MusicPlayer;
import com.jalvelix.baselib.utils.permission.PermissionExplainDialog;
import com.jalvelix.baselib.widght.popupwindow.ChoosePayPopup;
import com.jalvelix.baselib.wxapi.WxConstants;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;
import com.jalvelix.hopetest.ui.main.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/** The H5 bridge, web pictures, uploads and links, the H5 page, the plain web page, the H5 popup. */
public class WebJobsTest extends MainJobTest {
    /**
     * The app appends its own query parameters to this address, so loaded URLs are checked by
     * prefix and substring, not equality.
     */
    private static final String PAGE = "https://h.site.example/hope_web/camp.html";
    /** A page of another site, linked from the app's own page: it never gets the bridge. */
    private static final String OTHER_SITE = "http://other.example/page.html";

    /** Closes the screens a test left open, so that their windows do not outlive its Application. */
    @After
    public void closeScreens() {
        // The stack is copied before the loop because destroying an activity can take it off that
        // stack; the instrumentation runs each onDestroy directly.
        for (Activity activity : new ArrayList<>(APPLifeUtils.activityStack)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
    }

    /** The H5 page as a notification or the bridge opens it. */
    private static HopeActivityInfoActivity page(HopeActivity activity) {
        // The HopeActivity travels as the HOPE_ACTIVITY extra of an explicit intent, and the
        // parent's launch helper starts the screen with it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HopeActivityInfoActivity.class);
        intent.putExtra("HOPE_ACTIVITY", activity);
        return launch(HopeActivityInfoActivity.class, intent);
    }

    private static HopeActivity activity(String url) {
        // Only the URL is set; audio and the other fields keep their defaults unless a test sets
        // them.
        HopeActivity activity = new HopeActivity();
        activity.setActivityUrl(url);
        return activity;
    }

    private static WebView web(Activity activity) {
        return activity.findViewById(R.id.web_view);
    }

    /** What the page's script reaches as window.AndroidWebView. */
    @SuppressWarnings("unchecked")
    private static <T extends BaseWebCall> T bridge(WebView web) {
        // The cast is unchecked: T is whatever the caller assigns to, so asking for the wrong
        // bridge type fails with ClassCastException at that assignment. A WebView with no
        // interface of that name gives null.
        return (T) shadowOf(web).getJavascriptInterface("AndroidWebView");
    }

    /** The next screen this activity started for a result with this action (permission prompts before it are passed). */
    private static Intent startedForResult(Activity activity, String action) {
        // Takes started-for-result intents in order and drops those with another action, such as a
        // permission prompt. If the queue empties first, getNextStartedActivityForResult returns
        // null, reading its intent throws, and the test fails.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!action.equals(intent.getAction()));
        return intent;
    }

    /** The system permission prompt answers for every permission asked (the user allows or refuses). */
    private static void answer(Activity activity, int result) {
        // Every permission in the last request gets the same answer. A grant is also recorded on
        // the application, so later permission checks pass. The REQUEST_PERMISSIONS intent is then
        // returned to the activity with the names and results, as the system dialog would, and the
        // main looper is idled so the callbacks run before the caller asserts.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // For example, two permissions refused give results {-1, -1}, since PERMISSION_DENIED is
        // -1 and PERMISSION_GRANTED is 0.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        Intent prompt = startedForResult(activity, "android.content.pm.action.REQUEST_PERMISSIONS");
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts from the home fragment's web view, so the bridge under test is the one the main
     * screen gives its page.
     */
    @Test
    public void theHomePageOpensAnH5ScreenByClassNameAndItsBridgeRunsTheNativeSide() {
        MainActivity main = loginToMain("13900000023");
        String userId = server.userId("13900000023");
        WebView home = null;
        // Scans the fragments for the home fragment; if none is found, home stays null and the
        // bridge lookup below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.requireView().findViewById(R.id.web_view);
            }
        }
        // The class name names a real activity, so that activity opens and its page address comes
        // from activityUrl in android_params.
        bridge(home).jumpNativeUI("{\"className_android\":\"" + HopeActivityInfoActivity.class.getName()
                + "\",\"android_params\":{\"activityUrl\":\"" + PAGE + "\"}}");
        HopeActivityInfoActivity page = next(HopeActivityInfoActivity.class);
        String loaded = shadowOf(web(page)).getLastLoadedUrl();
        // PAGE has no query of its own, so the appended parameters start with ?joinStatus=0, and
        // the user id and version values follow later in the same string.
        assertTrue(loaded, loaded.startsWith(PAGE + "?joinStatus=0&theme_color="));
        assertTrue(loaded, loaded.contains("&userId=" + userId + "&androidVersionName=3.10.01&androidVersionCode=207&hopeAppId=hopetest"));
        HopeActivityInfoActivity.CallBack bridge = bridge(web(page));

        // the page asks for a fresh user record
        int asked = server.log().size();
        // asked holds the log size from before this call, so the wait searches only newer lines
        // and a refresh logged during login cannot satisfy it.
        bridge.callNative("{\"module\":\"user\",\"event\":\"refreshUser\"}");
        waitUntil("the user refresh", () -> server.log().stream().skip(asked)
                .anyMatch(l -> l.equals("POST userService/getUserByIdAndMobile -> 1 成功")));

        // shares to WeChat friends, opens a WeChat mini program
        installWeChat();
        // Registering the WeChat provider under the SDK's authority routes the SDK's launch query
        // into WeChat.query, which keeps its arguments for the check below.
        Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
        bridge.appShareH5("{\"type\":\"wechat\",\"url\":\"" + PAGE + "\",\"title\":\"成长营\",\"content\":\"一起来\"}");
        // Idling the main looper lets posted share work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(PAGE));
        bridge.jumpToWXMini("{\"wx_mini_origin_id\":\"gh_5f3c2a1b\",\"wx_mini_origin_path\":\"pages/camp/index\"}");
        // Only the first four query arguments are compared: the app id, the mini program's origin
        // id, its path, then "0".
        assertEquals(Arrays.asList(WxConstants.APP_ID, "gh_5f3c2a1b", "pages/camp/index", "0"),
                Arrays.asList(WeChat.launched).subList(0, 4));

        // buys a camp place with Alipay, and pays an order the page made: the orders stay unpaid
        bridge.payCommonApi("{\"product_type\":20,\"product_identify\":\"camp\",\"pay_type_tips\":\"支付成长营\","
                + "\"pay_method\":\"createCampOrder\",\"campId\":\"7\"}");
        // The pay popup shows the page's pay_type_tips text, then the ali view and the next button
        // place the camp order.
        ChoosePayPopup pay = dialog(page, "choosePayPopup");
        assertEquals("支付成长营", ((TextView) pay.getView().findViewById(R.id.tv_tank)).getText().toString());
        click(pay.getAliView());
        click(pay.getView().findViewById(R.id.fl_next));
        // The server logs each order on one line. The match needs the Order prefix, the camp
        // product with payType 20, and platform 1 for this user marked unpaid, with any order
        // number.
        waitUntil("the order", () -> server.log().stream().anyMatch(l -> l.startsWith("Order ")
                && l.contains(": camp payType 20 ") && l.endsWith(" platform 1 user " + userId + " (unpaid)")));
        bridge.payProduct("{\"count\":1,\"platform\":1,\"ordersNum\":\"HO1\",\"ordersInfo\":\"out_trade_no=HO1\",\"amount\":990}");
        settle(500);
        // After paying the page's own order and a settle, no success popup may exist while the
        // order is unpaid.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("productSuccessPopup"));

        // appPop with a null argument finishes the activity.
        bridge.appPop(null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theBridgeFallsBackToARouteAndGuardsBackAndTheBackButton() {
        loginToMain("13900000123");
        HopeActivityInfoActivity page = page(activity(PAGE));
        HopeActivityInfoActivity.CallBack bridge = bridge(web(page));
        // The named class does not exist, so the bridge falls back to the route name and opens the
        // plain web activity, which loads the URL from android_params.
        bridge.jumpNativeUI("{\"className_android\":\"com.jalvelix.gone.CampActivity\",\"routerName_android\":"
                + "\"/basic/WebViewActivity\",\"android_params\":{\"URL\":\"" + PAGE + "\"}}");
        WebViewActivity routed = next(WebViewActivity.class);
        assertEquals(PAGE, shadowOf(web(routed)).getLastLoadedUrl());
        // Empty names, and a bare class name with no route, start nothing, so started() gives
        // null.
        bridge.jumpNativeUI("{\"className_android\":\"\",\"routerName_android\":\"\"}");
        bridge.jumpNativeUI("{\"className_android\":\"CreateSpaceTimeActivity\"}");
        assertNull(started());

        View back = page.findViewById(R.id.iv_back);
        bridge.appHideBack("{\"isHide\":1}");
        assertEquals(View.INVISIBLE, back.getVisibility());
        bridge.appHideBack("{\"isHide\":0}");
        assertEquals(View.VISIBLE, back.getVisibility());

        // canGoBack is forced true to show that forbidBack wins: the back press skips the web
        // history, goBack is never called, and the activity finishes.
        shadowOf(web(page)).setCanGoBack(true);
        bridge.forbidBack("{\"isForbid\":1}");
        page.onBackPressed();
        assertEquals(0, shadowOf(web(page)).getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    /** WeChat's end of the WeChat SDK's channel: keeps what the app asks it to launch. */
    public static class WeChat extends QueryOnly {
        /**
         * Holds the selection arguments of the last launch query. It is static because the test
         * reads it with no handle on the provider instance Robolectric creates, and it keeps its
         * value until the next launch query.
         */
        static String[] launched;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the launch path is recorded; every query returns a null cursor, whatever its
            // path.
            if (uri.getPath().equals("/launchWXMiniprogram")) {
                launched = args;
            }
            return null;
        }
    }

    /** A provider that only answers queries. */
    abstract static class QueryOnly extends ContentProvider {
        /**
         * onCreate reports success so the provider can be set up; the other operations return null
         * or zero and change nothing.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Contacts as the phone's contacts app keeps them: one contact with one number. */
    public static class Contacts extends QueryOnly {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Phone-number queries get a cursor with only the NUMBER column, holding the one
            // number only when the selection ends in " = 1"; any other selection gets an empty
            // cursor. Every other query returns the single contact with _ID 1 and its display
            // name.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if (selection.endsWith(" = 1")) {
                    phones.addRow(new Object[]{"13812345678"});
                }
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[]{1, "王小明"});
            return contact;
        }
    }

    /**
     * The first attempt is refused and only toasts; the second is granted and goes on to the
     * contact picker.
     */
    @Test
    public void choosingAContactAsksForThePermissionThenHandsTheContactToThePage() {
        loginToMain("13900000223");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        HopeActivityInfoActivity page = page(activity(PAGE));
        HopeActivityInfoActivity.CallBack bridge = bridge(web(page));
        bridge.chooseContact(null);
        // An explanation dialog comes before the system prompt, and its title names the contacts
        // permission.
        PermissionExplainDialog explain = dialog(page, "PermissionExplainDialog");
        assertTrue(((TextView) explain.getView().findViewById(R.id.tv_title)).getText().toString().endsWith("请求“通讯录”权限"));
        answer(page, PackageManager.PERMISSION_DENIED);
        assertEquals("授权联系人权限后才能选择", lastToast());

        bridge.chooseContact(null);
        answer(page, PackageManager.PERMISSION_GRANTED);
        Intent pick = startedForResult(page, Intent.ACTION_PICK);
        // The picked URI ends in contact id 1, so the provider returns the name and, for the phone
        // query, the number. The page receives both through a refreshMobile JavaScript call.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")));
        assertEquals("javascript:refreshMobile({\"userName\":\"王小明\",\"mobile\":\"13812345678\"})",
                shadowOf(web(page)).getLastEvaluatedJavascript());
    }

    @Test
    public void aPagePictureIsSavedAFileIsUploadedAndOtherLinksLeaveTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        loginToMain("13900000024");
        HopeActivityInfoActivity page = page(activity(PAGE));
        WebView web = web(page);
        // long-press a picture → 保存图片
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        // The hit-test result is set first because the long-press listener reads it. An image
        // result with an inline data URI makes the listener consume the press and offer the save
        // popup.
        assertTrue(shadowOf(web).getOnLongClickListener().onLongClick(web));
        WebSavePopup save = dialog(page, "savePopup");
        click(save.getView().findViewById(R.id.tv_save));
        waitUntil("the picture saved", () -> "保存成功".equals(lastToast()));
        // The saved picture goes to the shared image collection, so the first insert recorded on
        // the content resolver targets the external images URI.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());

        // <input type=file>: refused, then allowed
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // A one-slot array lets the callback lambda hand the chosen URIs out, since it cannot
        // assign a local variable.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> chosen[0] = uris;
        // Describes a single-file chooser for images with capture off; createIntent gives the
        // GET_CONTENT intent the screen is expected to start.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
        };
        // onShowFileChooser returns true, taking charge of the callback. With the storage
        // permission refused, a toast shows and chosen stays null.
        assertTrue(chrome.onShowFileChooser(web, callback, params));
        answer(page, PackageManager.PERMISSION_DENIED);
        assertEquals("开启文件读写权限后,才可以上传照片哦", lastToast());
        assertNull(chosen[0]);
        // Granting both storage permissions up front sends the second call straight to the chooser
        // without a prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chrome.onShowFileChooser(web, callback, params);
        Intent choose = startedForResult(page, Intent.ACTION_GET_CONTENT);
        Uri photo = Uri.parse("content://media/external/images/media/42");
        shadowOf(page).receiveResult(choose, Activity.RESULT_OK, new Intent().setData(photo));
        // The returned data URI reaches the callback as a one-element array.
        assertArrayEquals(new Uri[]{photo}, chosen[0]);

        // links: the page's own site stays in the page, other sites, other schemes and downloads go to the system
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGE + "#next"));
        // A link on the page's own site is overridden and loaded into the same web view. A link to
        // another site is started as an intent and leaves the loaded URL unchanged.
        assertEquals(PAGE + "#next", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, OTHER_SITE);
        assertEquals(OTHER_SITE, started().getDataString());
        assertEquals(PAGE + "#next", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567");
        Intent call = started();
        // A tel: link goes out as ACTION_VIEW with the link as its data.
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
        // A download is not fetched by the page; its URL is handed to the system as a started
        // intent's data.
        shadowOf(web).getDownloadListener().onDownloadStart(server.fileUrl("guide.pdf"), "", "", "application/pdf", 0);
        assertEquals(server.fileUrl("guide.pdf"), started().getDataString());
    }

    @Test
    public void theH5PageLoadsWithItsParamsPlaysItsAudioAndGoesBackThroughItsHistory() {
        loginToMain("13900000025");
        HopeActivity activity = activity(PAGE + "?campId=7");
        activity.setActivityAudioUrl(server.fileUrl("bgm.mp3"));
        // MediaInfo takes a duration and a preparation delay in milliseconds: 60000 and 0 here, so
        // the player for this address prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.fileUrl("bgm.mp3")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        HopeActivityInfoActivity page = page(activity);
        WebView web = web(page);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The address already carries ?campId=7, so the app's parameters join it with & instead of
        // starting a new query.
        assertTrue(loaded, loaded.startsWith(PAGE + "?campId=7&joinStatus=0&theme_color="));
        assertTrue(loaded, loaded.contains("&userId=" + server.userId("13900000025") + "&androidVersionName="));
        assertEquals(View.VISIBLE, page.findViewById(R.id.circle_music).getVisibility());
        // The load view stays until the client reports the page finished, after which it is GONE.
        assertEquals(View.VISIBLE, page.findViewById(R.id.load_view).getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded);
        assertEquals(View.GONE, page.findViewById(R.id.load_view).getVisibility());

        // With history, back steps the web view back once and keeps the screen; without history,
        // the same press finishes the activity.
        shadowOf(web).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(web).setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** The page's audio plays from its https address; a tap on play while it still loads releases that player for the new one. */
    @Test
    public void theH5PageAudioKeepsItsHttpsAddressAndATapWhileItLoadsReleasesIt() {
        loginToMain("13900000125");
        HopeActivity activity = activity(PAGE);
        String audio = "https://media.example/static/bgm.mp3";
        activity.setActivityAudioUrl(audio);
        // A 1000 ms preparation delay keeps the first player preparing when play is tapped. The
        // second address is registered with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 1000));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/static/timeline.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        View music = page(activity).findViewById(R.id.circle_music);
        // The player is read by reflection from the view's musicPlayer field.
        MediaPlayer loading = ReflectionHelpers.<MusicPlayer>getField(music, "musicPlayer").getPlayer();
        assertEquals(DataSource.toDataSource(audio), shadowOf(loading).getDataSource());

        click(music.findViewById(R.id.iv_play));
        // END is the state a released MediaPlayer reaches, so the player that was still loading
        // has been released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(loading).getState());
    }

    @Test
    public void theAgreementOpensAsAPlainWebPageThatSwallowsAppLinks() {
        // The agreement is reached from the login screen, with no user logged in.
        LoginActivity login = toLogin();
        click(login.findViewById(R.id.tv_serve));
        WebViewActivity agreement = next(WebViewActivity.class);
        WebView web = web(agreement);
        assertEquals("https://h.site.example/hope_web/hope_project/page/serve_hopeTest.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("服务协议", agreement.getTitle().toString());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "intent://open#Intent;scheme=app;end"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "youku://play?vid=1"));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGE));
        assertNull(started());
    }

    @Test
    public void theH5PopupShowsThePageOverTheScreenAndClosesWhenThePageSaysSo() {
        MainActivity main = loginToMain("13900000027");
        CampWebViewPopup.Companion.showWebPopup(main, PAGE, new WebAdditionParams());
        // The popup is a dialog fragment found under the campWebViewPopup tag, and its own web
        // view is the one checked.
        CampWebViewPopup popup = dialog(main, "campWebViewPopup");
        WebView web = popup.getView().findViewById(R.id.web_view);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(PAGE + "?joinStatus=0&theme_color="));
        // The user id is followed by &, so more parameters come after it.
        assertTrue(loaded, loaded.contains("&userId=" + server.userId("13900000027") + "&"));
        assertEquals(View.VISIBLE, popup.getView().findViewById(R.id.loading_view).getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded);
        assertEquals(View.GONE, popup.getView().findViewById(R.id.loading_view).getVisibility());

        // As in the H5 activity, another site is handed to the system, and the popup's page stays
        // on its loaded URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, OTHER_SITE));
        assertEquals(OTHER_SITE, started().getDataString());
        assertEquals(loaded, shadowOf(web).getLastLoadedUrl());

        CampWebViewPopup.popupWebCall bridge = bridge(web);
        // appPop with an empty object closes the popup. Idling the looper lets the fragment
        // removal commit before the tag lookup, and the popup's web view is destroyed with it.
        bridge.appPop("{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("campWebViewPopup"));
        assertTrue(shadowOf(web).wasDestroyCalled());
    }
}
