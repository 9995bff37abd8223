/*
 * Holds the current CpUser in memory, backed by a JSON copy in UserCache under CP_USER and
 * mirrored to a LiveData for observers. getCpUser loads it lazily from UserCache. setCpUser
 * updates memory, LiveData and storage together, and refreshCpUserInfo fetches the user from the
 * server and hands it to setCpUser. The lost counters and the VIP banner flag live in AppCache;
 * the counters are keyed by the current user's id, so those methods need getCpUser to return a
 * user. clean drops the in-memory user and clears the USER_SESSION preferences.
 */
package com.jalvelix.baselib.database;

import androidx.lifecycle.MutableLiveData;

import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.model.AccompanyClock;
import com.jalvelix.baselib.model.CpUser;
import com.jalvelix.baselib.utils.GSON;
import com.jalvelix.baselib.utils.MySubscriber;
import com.jalvelix.baselib.utils.PreferencesUtil;
import com.jalvelix.baselib.utils.StringUtils;
import com.jalvelix.baselib.utils.UserSession;

/**
 * 用户数据库持有
 */

public class CpUserSession {

    public static final String CP_BUY_VIP_SHOW = "CP_BUY_VIP_SHOW";
    public static final String CP_TODAY_SUMMER = "CP_TODAY_SUMMER";
    public static final String CP_YESTERDAY_SUMMER = "CP_YESTERDAY_SUMMER";
    public static final String CP_LATEST_MATCH = "CP_LATEST_MATCH";
    public static final String CP_LAST_MATCH_ID = "CP_LAST_MATCH_ID";
    public static final String CP_LATEST_MATCH_RULE = "CP_LATEST_MATCH_RULE";
    public static final String CP_GET_AUTO_TASK_TIME = "CP_GET_AUTO_TASK_TIME";
    public static final String CP_SHOW_AUTO_TASK_TOMORROW = "CP_SHOW_AUTO_TASK_TOMORROW";
    public static final String CP_SHOW_AUTO_TASK_TODAY = "CP_SHOW_AUTO_TASK_TODAY";
    public static String CP_AUTO_SCAN_COUNT = "CP_AUTO_SCAN_COUNT";

    public static final String CP_ME_LOST_COUNT = "CP_ME_LOST_COUNT";
    public static final String CP_HE_LOST_COUNT = "CP_HE_LOST_COUNT";
    public static final String CP_CONTINUE_INFO = "CP_CONTINUE_INFO";
    public static final String CP_CONTINUE_DATE = "CP_CONTINUE_DATE";
    //当前记录提醒时间
    public static final String CP_SORT_REMIND_TIME = "CP_SORT_REMIND_TIME";
    //计划完成状态
    public static final String CP_SORT_IS_DONE = "CP_SORT_IS_DONE";
    //今日提示不出现
    public static final String CP_CLOSE_RECOMMEND_TEXT = "CP_CLOSE_RECOMMEND_TEXT";
    //对方缺席天数
    public static final String CP_OTHER_ABSENT = "CP_OTHER_ABSENT";
    public static final String CP_AUTO_TASK_LIST = "CP_AUTO_TASK_LIST";
    public static final String CP_ME_TASK_COUNT = "CP_ME_TASK_COUNT";
    //成就列表信息
    public static final String CP_ACHIEVEMENT_LIST = "CP_ACHIEVEMENT_LIST";
    public static String CP_ACCOMPANY_CLOCK = "CP_ACCOMPANY_CLOCK";
    public static final String CP_MATCHES_BY_USER = "CP_MATCHES_BY_USER";
    //我们心愿列表
    public static final String CP_HOPER_LIST = "CP_HOPER_LIST";
    public static final String CP_HE_PLAN_PAGE = "CP_HE_PLAN_PAGE";
    public static final String CP_HOME_MASK_SHOW = "CP_HOME_MASK_SHOW";

    /**
     * Created lazily by getPreferencesUtil; in this class only clean uses it.
     */
    private static PreferencesUtil preferencesUtil;
    /**
     * In-memory copy of the user. It is null until getCpUser loads it or setCpUser sets it, and
     * null again after clean.
     */
    private static CpUser cpUser;
    private static AccompanyClock accompanyClock;

    /**
     * Receives every user passed to setCpUser and the first one loaded by getCpUser. The field is
     * public and is also returned by getLiveDataCpUser.
     */
    public static MutableLiveData<CpUser> liveDataCpUser =new MutableLiveData<>();

    public static MutableLiveData<CpUser> getLiveDataCpUser() {
        return liveDataCpUser;
    }

    /**
     * Double-checked lazy load: the outer check skips the lock once a user is loaded, and the
     * inner check keeps two threads from both parsing the JSON. With no CP_USER entry it returns
     * null and tries again on the next call. postValue can be called from any thread.
     */
    public static CpUser getCpUser() {
        if (cpUser == null) {
            synchronized (CpUser.class) {
                if (cpUser == null) {
                    String cpUserString = UserCache.getCache(UserCache.CP_USER);
                    if (cpUserString != null) {
                        cpUser = GSON.fromJSONString(cpUserString, CpUser.class);
                        liveDataCpUser.postValue(cpUser);
                    }
                }
            }
        }
        return cpUser;
    }

    /**
     * Updates memory, notifies observers, then persists the user as JSON under CP_USER, so a
     * getCpUser call after clean can reload it.
     */
    public static void setCpUser(CpUser user) {
        cpUser = user;
        liveDataCpUser.postValue(cpUser);
        UserCache.setCache(UserCache.CP_USER, GSON.toJSONString(user));
    }

    /**
     * Changes only the in-memory object. The flag is written to UserCache only when setCpUser runs
     * later, and observers are not notified.
     */
    public static void setIsVip() {
        if (getCpUser() != null) {
            getCpUser().setIsVip(1);
        }
    }


    /**
     * Does nothing without a logged-in user. On success the server's response replaces the current
     * user through setCpUser.
     */
    public static void refreshCpUserInfo() {
        if (UserSession.getUser() == null)
            return;
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getAccompanyService().getUserInfo(UserSession.getUser().getId()), new MySubscriber<CpUser>(null, null) {
            @Override
            public void onSuccess(CpUser model) {
                setCpUser(model);
            }
        });
    }


    /**
     * Same double-checked lazy creation as getCpUser, but locking on PreferencesUtil.class.
     */
    private static PreferencesUtil getPreferencesUtil() {
        if (preferencesUtil == null)
            synchronized (PreferencesUtil.class) {
                if (preferencesUtil == null) {
                    preferencesUtil = PreferencesUtil.newInstance("USER_SESSION");
                }
            }
        return preferencesUtil;
    }

    /**
     * 设置我的脚印
     *
     * @param count
     */
    public static void setCpMeLostCount(int type, int count) {
        // The key joins the user id, an underscore, the constant and the type, so user 42 with
        // type 1 gives "42_CP_ME_LOST_COUNT1". getCpUser must not be null here, or getUserId
        // throws NullPointerException.
        AppCache.setCache(getCpUser().getUserId() + "_" + CP_ME_LOST_COUNT + type, "" + count);
    }

    public static int getCpMeLostCount(int type) {
        // A value for which StringUtils.isEmpty holds, such as a missing key, reads as 0. A
        // non-numeric value makes Integer.parseInt throw.
        String cache = AppCache.getCache(getCpUser().getUserId() + "_" + CP_ME_LOST_COUNT + type);
        if (StringUtils.isEmpty(cache)) return 0;
        else return Integer.parseInt(cache);
    }

    /**
     * 设置他的脚印
     *
     * @param count
     */
    public static void setCpHeLostCount(int type, int count) {
        // Same key scheme as setCpMeLostCount but with CP_HE_LOST_COUNT, e.g.
        // "42_CP_HE_LOST_COUNT1".
        AppCache.setCache(getCpUser().getUserId() + "_" + CP_HE_LOST_COUNT + type, "" + count);
    }

    public static int getCpHeLostCount(int type) {
        String cache = AppCache.getCache(getCpUser().getUserId() + "_" + CP_HE_LOST_COUNT + type);
        if (StringUtils.isEmpty(cache)) return 0;
        else return Integer.parseInt(cache);
    }


    /**
     * 是否展示结缘页顶部banner条的提示
     */
    public static boolean getBuyVipShow() {
        // Any stored text hides the banner: setBuyVipShow(true) stores "true" and this then
        // returns false. Only a value for which StringUtils.isEmpty holds, such as a missing key,
        // gives true.
        String cache = AppCache.getCache(CP_BUY_VIP_SHOW);
        if (StringUtils.isEmpty(cache)) return true;
        else return false;
    }

    public static void setBuyVipShow(boolean buyVipShow) {
        AppCache.setCache(CP_BUY_VIP_SHOW, "" + buyVipShow);
    }


    /**
     * 清除登录信息
     */
    public static void clean() {
        // Clearing cpUser makes the next getCpUser read UserCache again; the LiveData keeps its
        // last value.
        cpUser = null;
        getPreferencesUtil().clear();
    }

}
