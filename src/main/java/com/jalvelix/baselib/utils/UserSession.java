/*
 * Keeps the signed-in user in a static field backed by a preference store named USER_SESSION,
 * where the User is saved as JSON through GSON, and publishes it through a LiveData. Most other
 * methods are getter/setter pairs that map a key constant to an int, boolean, string or JSON
 * value, spread over three stores: the USER_SESSION preferences, UserCache and AppCache. getUser
 * loads the cached user on first use, while setCacheUser updates memory, observers and storage
 * together. clean() deletes the UserCache rows and the preference file and drops the in-memory
 * user; cleanWeb() separately wipes WebView cookies, storage and databases.
 */
package com.jalvelix.baselib.utils;

import android.webkit.CookieManager;
import android.webkit.WebStorage;

import androidx.lifecycle.MutableLiveData;

import com.activeandroid.query.Delete;
import com.jalvelix.baselib.base.BaseApplication;
import com.jalvelix.baselib.database.AppCache;
import com.jalvelix.baselib.database.UserCache;
import com.jalvelix.baselib.model.CooperationUrl;
import com.jalvelix.baselib.model.User;
import com.jalvelix.baselib.model.UserAudition;
import com.jalvelix.baselib.model.UserMessage;
import com.jalvelix.baselib.model.UserPhone;
import com.jalvelix.baselib.model.VideoSizeUsed;
import com.jalvelix.baselib.ui.user.model.PresenterValue;
import com.jalvelix.baselib.ui.user.viewModel.UserViewModel;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserSession {
    public static final String HL_SEARCH_ALL_TIME = "HL_SEARCH_ALL_LAST_TIME";
    public static final String USER_SESSION = "USER_SESSION";
    /**
     * In-memory copy of the user; null means either not yet loaded from preferences or dropped by
     * clean(). It is volatile so the double-checked locking in getUser sees a fully set value
     * across threads.
     */
    private static volatile User user;
    /**
     * Observers get the user from two paths: getUser uses postValue, which may run on any thread,
     * and setCacheUser uses setValue, which LiveData only allows on the main thread. setUser and
     * clean() do not notify it, so observers can keep an old user.
     */
    static MutableLiveData<User> liveDataUser = new MutableLiveData<>();

    public static MutableLiveData<User> getLiveDataUser() {
        return liveDataUser;
    }

    /**
     * Lazily fills the field from getCacheUser under a lock on User.class and posts the result. If
     * nothing is cached the field stays null, so every later call reads preferences again and
     * posts null again until a user is stored.
     */
    public static User getUser() {
        if (user == null) {
            synchronized (User.class) {
                if (user == null) {
                    user = getCacheUser();
                    liveDataUser.postValue(user);
                }
            }
        }
        return user;
    }

    /**
     * Changes only memory: no LiveData update and nothing written. Call saveUser afterwards if the
     * change must survive a restart.
     */
    public static void setUser(User user) {
        UserSession.user = user;
    }

    private static PreferencesUtil preferencesUtil;

    /**
     * Creates the USER_SESSION preference wrapper on first use. Every preference-backed accessor
     * in this class goes through here, so clear() in clean() empties all of their keys at once.
     */
    private static PreferencesUtil getPreferencesUtil() {
        if (preferencesUtil == null) {
            synchronized (PreferencesUtil.class) {
                if (preferencesUtil == null) {
                    preferencesUtil = PreferencesUtil.newInstance(USER_SESSION);
                }
            }
        }
        return preferencesUtil;
    }

    /**
     * Reads straight from storage without touching the in-memory field; a missing or empty JSON
     * string gives null instead of a User.
     */
    public static User getCacheUser() {
        String userJSONString = getPreferencesUtil().getString(UserSession.USER_SESSION, null);
        if (StringUtils.isEmpty(userJSONString))
            return null;
        return GSON.fromJSONString(userJSONString, User.class);
    }

    /**
     * A null argument is ignored, so this cannot be used to sign out; clean() does that. Memory,
     * observers and storage are updated in that order, and setValue means the call must come from
     * the main thread.
     */
    public static void setCacheUser(User user) {
        if (user == null)
            return;
        UserSession.user = user;
        liveDataUser.setValue(user);
        getPreferencesUtil().putString(UserSession.USER_SESSION, GSON.toJSONString(user));
    }

    /**
     * Writes the current in-memory user back, e.g. after fields of the object returned by getUser
     * were changed in place; nothing is written when no user is loaded.
     */
    public static void saveUser() {
        if (user != null)
            getPreferencesUtil().putString(UserSession.USER_SESSION, GSON.toJSONString(user));
    }

    private static final String SHARE_TARGET_DATA = "SHARE_TARGET_DATA";

    // 保存希望分享的链接
    public static void setShareTargetData(String targetData) {
        getPreferencesUtil().putString(SHARE_TARGET_DATA, targetData);
    }

    public static String getShareTargetData() {
        // Returns an empty string, not null, when no link has been saved.
        return getPreferencesUtil().getString(SHARE_TARGET_DATA, "");
    }


    private static final String TARGET_LIGHT_COUNT = "TARGET_LIGHT_COUNT";

    //设置点亮星星的数量
    public static void setLightTargetCount(int count) {
        getPreferencesUtil().putInt(TARGET_LIGHT_COUNT, count);
    }

    public static int getLightTargetCount() {
        return getPreferencesUtil().getInt(TARGET_LIGHT_COUNT, 0);
    }

    public static final String USER_PHONE = "USER_PHONE";

    /**
     * A missing key yields a new empty UserPhone, so callers never get null just because nothing
     * was saved.
     */
    public static UserPhone getUserPhone() {
        String phoneJSON = getPreferencesUtil().getString(USER_PHONE, null);
        if (phoneJSON == null) {
            return new UserPhone();
        }
        return GSON.fromJSONString(phoneJSON, UserPhone.class);
    }

    public static void setUserPhone(UserPhone userPhone) {
        getPreferencesUtil().putString(USER_PHONE, GSON.toJSONString(userPhone));
    }

    public static final String USER_GUIDE_TIME = "USER_GUIDE_TIME";

    public static String getUserGuiTime() {
        return getPreferencesUtil().getString(USER_GUIDE_TIME, null);
    }

    public static void setUserGuiTime(String info) {
        getPreferencesUtil().putString(USER_GUIDE_TIME, info);
    }

    public static final String SHOW_STAR_ID = "SHOW_STAR_ID";

    public static int getShowStarId() {
        return getPreferencesUtil().getInt(SHOW_STAR_ID, 0);
    }

    public static void setShowStarId(int id) {
        getPreferencesUtil().putInt(SHOW_STAR_ID, id);
    }

    public static String USE_HOPE_VIDEO_SIZE = "USE_HOPE_VIDEO_SIZE";

    //读取视频文件大小
    public static VideoSizeUsed getVideoUserSize() {
        // Kept in UserCache rather than the preference file, so it is removed by the row delete in
        // clean(). Returns null when nothing is stored.
        String json = UserCache.getCache(UserSession.USE_HOPE_VIDEO_SIZE);
        if (json == null) {
            return null;
        }
        return GSON.fromJSONString(json, VideoSizeUsed.class);
    }

    //保存视频文件大小
    public static void setVideoUserSize(VideoSizeUsed used) {
        if (used != null)
            UserCache.setCache(UserSession.USE_HOPE_VIDEO_SIZE, GSON.toJSONString(used));
    }

    /**
     * The key constant is declared further down; a missing entry gives a new empty map, which
     * callers can fill and pass to setShowElfTaskTime.
     */
    public static Map<String, String> getShowElfTaskDay() {
        String json = getPreferencesUtil().getString(SHOW_ELF_TASK_DAY_MAP, null);
        if (json == null) {
            return new HashMap<>();
        }
        return GSON.fromJSONString(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static void setShowElfTaskTime(Map<String, String> showElfInfo) {
        getPreferencesUtil().putString(SHOW_ELF_TASK_DAY_MAP, GSON.toJSONString(showElfInfo));
    }

    //当前的用户操作步骤是第几步
    public static final String USER_RESET_STEP = "USER_RESET_STEP";

    //当前的用户操作步骤是第几步
    public static String getUserResetStep() {
        // Returns an empty string when no step has been saved.
        return getPreferencesUtil().getString(USER_RESET_STEP, "");
    }

    //当前的用户操作步骤是第几步
    public static void setUserResetStep(String userResetStep) {
        getPreferencesUtil().putString(USER_RESET_STEP, userResetStep);
    }

    public static String SHARED_PREFERENCES_FIRST_HOPE = "SHARED_PREFERENCES_FIRST_HOPE";

    //首次发希望（对指定用户）
    public static boolean getIsFirstHope(User user) {
        return getPreferencesUtil().getBoolean(SHARED_PREFERENCES_FIRST_HOPE + user.getId(), true);
    }

    /**
     * Only ever writes false, so after this call getIsFirstHope stays false for that id until
     * clean() clears the preferences.
     */
    public static void setIsFirstHope(User user) {
        getPreferencesUtil().putBoolean(SHARED_PREFERENCES_FIRST_HOPE + user.getId(), false);
    }

    public static final String FRIEND_HOPE_COUNT = "FRIEND_HOPE_COUNT";

    public static int getFriendHopeCount() {
        return getPreferencesUtil().getInt(FRIEND_HOPE_COUNT, 0);
    }

    public static void setFriendHopeCount(int count) {
        getPreferencesUtil().putInt(FRIEND_HOPE_COUNT, count);
    }


    public static final String FRIEND_HOPE_OPENED_COUNT = "FRIEND_HOPE_OPENED_COUNT";

    public static int getFriendHopeOpenedCount() {
        return getPreferencesUtil().getInt(FRIEND_HOPE_OPENED_COUNT, 0);
    }

    public static void setFriendHopeOpenedCount(int count) {
        getPreferencesUtil().putInt(FRIEND_HOPE_OPENED_COUNT, count);
    }

    public static final String FRIEND_HOPE_UNOPENED_COUNT = "FRIEND_HOPE_UNOPENED_COUNT";

    //未打开的好友希望数量
    public static int getFriendHopeUnOpenedCount() {
        return getPreferencesUtil().getInt(FRIEND_HOPE_UNOPENED_COUNT, 0);
    }

    public static void setFriendHopeUnOpenedCount(int count) {
        getPreferencesUtil().putInt(FRIEND_HOPE_UNOPENED_COUNT, count);
    }

    public static final String FEED_BACK_COUNT = "FEED_BACK_COUNT";

    //没去看的反馈的数量
    public static int getFeedBackCount() {
        return getPreferencesUtil().getInt(FEED_BACK_COUNT, 0);
    }

    public static void setFeedBackCount(int count) {
        getPreferencesUtil().putInt(FEED_BACK_COUNT, count);
    }

    public static final String SELF_DIARY_COUNT = "SELF_DIARY_COUNT";

    public static int getSelfDiaryCount() {
        return getPreferencesUtil().getInt(SELF_DIARY_COUNT, 0);
    }

    public static void setSelfDiaryCount(int count) {
        getPreferencesUtil().putInt(SELF_DIARY_COUNT, count);
    }

    public static final String FOOT_CITY_COUNT = "FOOT_CITY_COUNT";

    public static int getFootCityCount() {
        return getPreferencesUtil().getInt(FOOT_CITY_COUNT, 0);
    }

    public static void setFootCityCount(int count) {
        getPreferencesUtil().putInt(FOOT_CITY_COUNT, count);
    }

    public static final String DIARY_NEEDED_INTRODUCTION = "DIARY_NEEDED_INTRODUCTION";

    public static boolean getNeededIntroduction() {
        // Defaults to true, so the introduction counts as needed until false is stored.
        return getPreferencesUtil().getBoolean(DIARY_NEEDED_INTRODUCTION, true);
    }

    public static void setNeededIntroduction(boolean neededIntroduction) {
        getPreferencesUtil().putBoolean(DIARY_NEEDED_INTRODUCTION, neededIntroduction);
    }

    public static final String OPEN_HOPE_COUNT = "OPEN_HOPE_COUNT";

    public static int getOpenHopeCount() {
        return getPreferencesUtil().getInt(OPEN_HOPE_COUNT, 0);
    }

    public static void setOpenHopeCount(int count) {
        getPreferencesUtil().putInt(OPEN_HOPE_COUNT, count);
    }

    public static final String SHOW_ELF_TASK_CLICK_DAY = "SHOW_ELF_TASK_CLICK_DAY";//新号任务弹框显示日期

    public static String getElfTaskClickDay() {
        return getPreferencesUtil().getString(SHOW_ELF_TASK_CLICK_DAY, "");
    }

    public static void setElfTaskClickDay(String count) {
        getPreferencesUtil().putString(SHOW_ELF_TASK_CLICK_DAY, count);
    }

    public static final String SHOW_ELF_TASK_TIP = "SHOW_ELF_TASK_TIP";//首次显示精灵任务

    public static final String ELF_NEXT_MAP = "ELF_NEXT_MAP";

    public static Map<String, String> getElfNetxMap() {
        String json = getPreferencesUtil().getString(ELF_NEXT_MAP, null);
        if (json == null) {
            return new HashMap<>();
        }
        // Same pattern as getShowElfTaskDay: a missing entry gives an empty map, otherwise the
        // JSON is parsed back into a String-to-String map.
        return GSON.fromJSONString(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static void setElfNextMap(Map<String, String> elfNext) {
        getPreferencesUtil().putString(ELF_NEXT_MAP, GSON.toJSONString(elfNext));
    }

    public static final String USER_OPEN_COUNT = "USER_OPEN_COUNT";

    public static int getUserOpenCount() {
        // Defaults to 1 rather than 0 when no count has been stored.
        return getPreferencesUtil().getInt(USER_OPEN_COUNT, 1);
    }

    public static void setUserOpenCount(int count) {
        getPreferencesUtil().putInt(USER_OPEN_COUNT, count);
    }

    public static final String LAST_APP_VERSION_REMIND = "LAST_APP_VERSION_REMIND";

    public static String getLastAppVersion() {
        // Kept in AppCache; clean() writes only AUTO_LOGIN_CHECKED there and does not reset this
        // key itself.
        return AppCache.getCache(LAST_APP_VERSION_REMIND);
    }

    public static void setLastAppVersion(String version) {
        AppCache.setCache(LAST_APP_VERSION_REMIND, version);
    }

    public static final String CACHE_PAYMENT = "CACHE_PAYMENT";

    /**
     * The amount is stored as text. A missing entry returns 0, and text that does not parse, e.g.
     * "abc", prints a stack trace and also returns 0, while "12" returns 12.
     */
    public static int getPayment() {
        String json = UserCache.getCache(CACHE_PAYMENT);
        if (json == null) {
            return 0;
        }
        try {
            return Integer.parseInt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void setPayment(int pay) {
        // Concatenation turns the int into text, e.g. 5 is stored as "5", the form getPayment
        // parses back.
        UserCache.setCache(CACHE_PAYMENT, "" + pay);
    }

    //渠道需要的数据
    public static final String COOPERATION_URL = "COOPERATION_URL";

    /**
     * Returns null when the stored JSON is null or empty.
     */
    public static CooperationUrl getCooperationUrl() {
        String url = AppCache.getCache(COOPERATION_URL);
        if (StringUtils.isNotEmpty(url)) {
            return GSON.fromJSONString(url, CooperationUrl.class);
        }
        return null;
    }

    /**
     * Passing null writes null for the key, which makes getCooperationUrl return null afterwards.
     */
    public static void setCooperationUrl(CooperationUrl cooperationUrl) {
        if (cooperationUrl == null) {
            AppCache.setCache(UserSession.COOPERATION_URL, null);
        } else {
            AppCache.setCache(UserSession.COOPERATION_URL, GSON.toJSONString(cooperationUrl));
        }
    }

    public static final String USER_RAISE_SHOW_FIND = "USER_RAISE_SHOW_FIND";

    public static final String HOPE_LAST_MESSAGE = "HOPE_LAST_MESSAGE";

    public static void setLastHopeMessage(UserMessage userMessage) {
        UserCache.setCache(HOPE_LAST_MESSAGE, GSON.toJSONString(userMessage));
    }

    public static UserMessage getLastHopeMessage() {
        String userMessage = UserCache.getCache(HOPE_LAST_MESSAGE);
        // An empty or missing entry gives a new blank UserMessage rather than null.
        if (StringUtils.isNotEmpty(userMessage)) {
            return GSON.fromJSONString(userMessage, UserMessage.class);
        }
        return new UserMessage();
    }

    public static final String VIP_AGREEMENT = "VIP_AGREEMENT";

    public static boolean getVipAgreement() {
        // A missing entry counts as false; Boolean.parseBoolean returns true only for "true" in
        // any letter case, so any other stored text is also false.
        String vipInfo = AppCache.getCache(VIP_AGREEMENT);
        if (vipInfo == null) {
            return false;
        }
        return Boolean.parseBoolean(vipInfo);
    }

    public static void setVipAgreement(boolean isVip) {
        AppCache.setCache(VIP_AGREEMENT, String.valueOf(isVip));
    }


    public static final String IDENTITY_LIST = "IDENTITY_LIST";

    public static PresenterValue getPresenterValue() {
        // Stored in the USER_SESSION preferences under UserCache.PRESENTER_VALUE rather than under
        // IDENTITY_LIST; a missing entry returns null.
        String mIdentityList = getPreferencesUtil().getString(UserCache.PRESENTER_VALUE, null);
        if (mIdentityList == null) {
            return null;
        }
        return GSON.fromJSONString(mIdentityList, PresenterValue.class);
    }

    public static void setPresenterValue(PresenterValue presenterValue) {
        getPreferencesUtil().putString(UserCache.PRESENTER_VALUE, GSON.toJSONString(presenterValue));
    }

    public static final String HOPE_IM_SPRITE = "HOPE_IM_SPRITE";//用户对希望-私信的持久化
    public static final String HOPE_LAST_OPERATION = "HOPE_LAST_OPERATION";
    public static final String SHOW_TOADY_MAK_COUNT = "SHOW_TOADY_MAK_COUNT";
    public static final String HOPE_COIN = "HOPE_COIN";

    public static final String SELF_HOPE_COUNT = "SELF_HOPE_COUNT";
    public static final String SELF_DIG_COUNT = "SELF_DIG_COUNT";

    public static final String SHOW_USER_SHOW_CROSS_AUDIO = "SHOW_USER_SHOW_CROSS_AUDIO";

    public static final String MODULE_REPORT = "MODULE_REPORT";

    public static final String CAMP_TODAY_CHECKED_COUNT = "CAMP_TODAY_CHECKED_COUNT";

    private static final String GOAL_REPORT_LATEST = "GOAL_REPORT_LATEST";
    private static final String GOAL_REPORT_SESSION = "GOAL_REPORT_SESSION";

    private static final String TARGET_SESSION = "TARGET_SESSION";
    public static final String RECENT_OPEN_LOG = "RECENT_OPEN_LOG";
    public static String DANMAKU_IS_OPEN = "DANMAKU_IS_OPEN";//弹幕是否开启


    public static final String USER_SHOW_CP_PROGRESS_DATE = "USER_SHOW_CP_PROGRESS_DATE"; // 用户最新的一条特训营进度展示日期
    public static final String SHOW_ELF_TASK_DAY_MAP = "SHOW_ELF_TASK_DAY_MAP";


    public static String AUDIO_USER_AUDITION = "AUDIO_USER_AUDITION";
    public static String AUDIO_USER_AUDITION_SHOW_DATE = "AUDIO_USER_AUDITION_SHOW_DATE";

    public static void setUserAudition(UserAudition userAudition) {
        // A null argument is ignored, leaving any earlier saved value in place.
        if (userAudition == null)
            return;
        UserCache.setCache(AUDIO_USER_AUDITION, GSON.toJSONString(userAudition));
    }

    public static UserAudition getUserAudition() {
        // A missing entry returns a new UserAudition instead of null.
        String json = UserCache.getCache(AUDIO_USER_AUDITION);
        if (json == null) {
            return new UserAudition();
        }
        return GSON.fromJSONString(json, UserAudition.class);
    }

    public static void setUserAuditionShowTime() {
        // Also starts the audition period in the view model, then records today's date in the form
        // produced by DateUtils.getTodayData.
        UserViewModel.Companion.setAuditionBeginDate();
        UserCache.setCache(AUDIO_USER_AUDITION_SHOW_DATE, DateUtils.getTodayData(new Date()));
    }

    public static String getUserAuditionShowTime() {
        return UserCache.getCache(AUDIO_USER_AUDITION_SHOW_DATE);
    }

    /**
     * Sign-out reset: turns auto-login off in AppCache, deletes every UserCache row through
     * ActiveAndroid, clears the whole USER_SESSION preference file (user JSON, counters, flags and
     * maps) and nulls the user. LiveData is not updated here; the next getUser call finds no
     * cached user and posts null.
     */
    public static void clean() {
        LOG.i("HW", "退出登录清除 user  缓存");
        AppCache.setCache(AppCache.AUTO_LOGIN_CHECKED, "false");
        new Delete().from(UserCache.class).execute();
        getPreferencesUtil().clear();
        user = null;
    }

    /**
     * Runs separately from clean(). It removes session cookies and then all cookies, flushes so
     * the removal reaches persistent storage, deletes Web Storage data, and drops the two WebView
     * database files by name through the application context.
     */
    public static void cleanWeb() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        cookieManager.flush();
        WebStorage.getInstance().deleteAllData();
        BaseApplication.context.deleteDatabase("webview.db");
        BaseApplication.context.deleteDatabase("webviewCache.db");
    }
}
