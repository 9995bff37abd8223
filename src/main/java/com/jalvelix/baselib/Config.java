package com.jalvelix.baselib;

/**
 * Constants shared by the screens: the H5 pages they open, intent-extra keys and request codes.
 */
public class Config {

    /**
     * Pay type of the WeChat payment in progress. WxPayEvent.payType is compared with it, so only
     * the screen that started the payment reacts; -1 means none.
     */
    public static int WX_PAY_EVENT_TYPE = -1;

    public static class URL {
        /**
         * Host of the H5 pages; getWebURL puts a page path after it.
         */
        public static final String H5_HOST = "https://h.site.example/";

        /**
         * The app sets its own privacy and service pages at start-up, after BaseApplication.onCreate.
         */
        public static String APP_PRIVACY_URL = H5_HOST + "hope_web/hope_project/page/privacy.html";
        public static String APP_SERVE_URL = H5_HOST + "hope_web/hope_project/page/serve.html";

        // Page paths, opened through getWebURL.
        public static final String HOPE_CLUB_SLOT = "hope_web/hope_project/page/hopeClubSlot.html";
        public static final String HOPE_CAT = "hope_web/hope_project/page/hopeCat.html";
        public static final String HOPE_ACTIVITY_CONTROLLER = "hope_web/hope_project/page/activityController.html";
        public static final String BIRTHDAY_COUPON = "hope_web/hope_project/page/birthdayCoupon.html";
        public static final String SPRITE_MESSAGE = "hope_web/hope_project/page/spriteMessage.html";

        // Full page URLs, opened as they are.
        public static final String HOPE_HISTORY = H5_HOST + "hope_web/hope_project/page/hopeHistory.html";
        public static final String HOPE_COIN = H5_HOST + "hope_web/hope_project/page/hopeCoin.html";
        public static final String HOPE_PARTNER = H5_HOST + "hope_web/hope_project/page/hopePartner.html";
        /**
         * The home page adds its own "?canPay=…" query to this.
         */
        public static final String MBTI_TEST_URL_RELEASE = H5_HOST + "hope_web/hope_project/page/mbtiTest.html";
        public static final String mbtiTestUrl = H5_HOST + "hope_web/hope_project/page/mbtiTest.html";
        public static final String raiseLessonUrl = H5_HOST + "hope_web/hope_project/page/raiseLesson.html";

        /**
         * The server health check (BaseActivity) and the daily pressure notice (FaultNotifyUtils).
         * The app points both at its API host when it is started with the hopetest.api setting.
         */
        public static String HEALTH_CHECK_URL = "https://api.example/healthcheck/prod/1";
        public static String PRESSURE_CHECK_URL = "https://test.example/services/v2/hope/pressureCheck";
        /**
         * WeChat's sign-in service (access token, WeChat user) that account binding asks (WxUserVM). The
         * hopetest.api setting points it at the API host as well.
         */
        public static String WX_API_URL = "https://api.weixin.qq.com/";

        /**
         * @param path page path without a leading "/", e.g. "hope_web/hope_project/page/vipProtocol.html"
         */
        public static String getWebURL(String path) {
            return H5_HOST + path;
        }
    }

    /**
     * Intent-extra and argument keys.
     */
    public static class KEY {
        public static final String TIPS_VALUE = "TIPS_VALUE";
        public static final String PERMISSION = "PERMISSION";
        public static final String CHECKED_TYPE = "CHECKED_TYPE";
        public static final String IS_BUY_VIP = "IS_BUY_VIP";
        public static final String TYPE = "TYPE";
        public static final String INTENT_EXTRA_TASK_ID = "INTENT_EXTRA_TASK_ID";
        public static final String WEB_TITLE = "WEB_TITLE";
        public static final String URL = "URL";
        public static final String FIN_ACCOUNT = "FIN_ACCOUNT";
        public static final String LOGIN_OUT_USER = "LOGIN_OUT_USER";
        /**
         * Channel name in the manifest's APP_CHANNEL meta-data for the OPPO store build.
         */
        public static final String OPPO = "oppo";
    }

    public static class REQUEST_CODE {
        public static final int REQUEST_BIND_WX = 1002;
    }
}
