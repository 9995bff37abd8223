/*
 * Holds screen route paths as public string constants. Each path has two segments, and the first
 * segment is either main or basic. Callers can name a screen by its constant instead of repeating
 * the literal path.
 */
package com.jalvelix.baselib;

public class ARouterConstant {

    /**主页*/
    public static final String MAIN_ACTIVITY = "/main/MainActivity";

    /**
     * Ends in MainActivity like MAIN_ACTIVITY but sits under basic, so the two paths differ.
     */
    public static final String BASIC_WEB_VIEW = "/basic/MainActivity";
    /**启动权限页面*/
    public static final String LOST_PERMISSION_ACTIVITY = "/basic/LostPermissionActivity";

    /**关于愿付App*/
    public static final String ABOUT_APP_ACTIVITY = "/basic/AboutAppActivity";
    /**关于愿付故事*/
    public static final String ABOUT_HOPE_STORY_ACTIVITY = "/basic/AboutHopeStoryActivity";
    /**意见反馈*/
    public static final String ACTIVITY_FEEDBACK_ACTIVITY = "/basic/FeedBackActivity";
    /**支持愿付*/
    public static final String SUPPORT_HOPE_ACTIVITY = "/basic/SupportHopeActivity";
    /**推荐好友以及应用分享*/
    public static final String SHARE_FRIEND_ACTIVITY = "/basic/ShareFriendActivity";
    /**活动信息*/
    public static final String ACTIVITY_INFO_ACTIVITY = "/basic/HopeActivityInfoActivity";
    /**愿付说明*/
    public static final String APP_EXPLAIN_ACTIVITY = "/basic/AppExplainActivity";

}
