/*
 * Serializable record of one activity: its image, link, title, theme, join status, time strings,
 * nested content and prize objects, audio link, audit time, button label, popup settings and menu
 * type. Most members are plain accessors. AppendParams rewrites activityUrl in place.
 * getActivityEndTime never returns null.
 */
package com.jalvelix.baselib.model;

import java.io.Serializable;

public class HopeActivity implements Serializable {
    /**
     * Join status codes 0 to 3 and -1 that joinStatus is expected to hold; the setter stores any
     * int without checking it against them.
     */
    public static final int JOIN_STATUS_DEFAULT = 0;
    public static final int JOIN_STATUS_CHECK = 1;
    public static final int JOIN_STATUS_CHECK_NOT_PASS = 2;
    public static final int JOIN_STATUS_CHECK_PASS = 3;
    public static final int JOIN_STATUS_REPEAL = -1;

    private int id;
    private String activityImg;
    private String activityUrl;
    private String activityTitle;
    private String activityTheme;
    private int joinStatus;
    private String activityJoinTime;
    private String activityStartTime;
    private String activityEndTime;
    private String activityIconUrl;
    /**
     * Java serialization of this object also writes content and prize, so their types must be
     * Serializable as well.
     */
    private HopeActivityContent content;
    private HopeActivityPrize prize;
    private String activityAudioUrl;
    private String auditPassedTime;
    private String buttonName;
    private int popUp;
    private int popUpTimes;

    private int menuType;



    /**
     * Adds a query fragment to activityUrl in place, using "&" if the URL already has a "?" and
     * "?" otherwise. For example, "a/b" with "x=1" gives "a/b?x=1", and a later call with "y=2"
     * gives "a/b?x=1&y=2". Each call appends again, so repeating a call repeats the parameters.
     * params goes in as given, without encoding. A null URL stays null.
     */
    public void AppendParams(String params) {
        if (activityUrl != null) {
            if (activityUrl.contains("?")) {
                activityUrl += "&" + params;
            } else {
                activityUrl += "?" + params;
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityTheme() {
        return activityTheme;
    }

    public void setActivityTheme(String activityTheme) {
        this.activityTheme = activityTheme;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getActivityJoinTime() {
        return activityJoinTime;
    }

    public void setActivityJoinTime(String activityJoinTime) {
        this.activityJoinTime = activityJoinTime;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        // Returns "" instead of null so callers can display or compare the end time without a null
        // check; the other getters may return null.
        if (activityEndTime == null) {
            return "";
        } else {
            return activityEndTime;
        }
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActivityIconUrl() {
        return activityIconUrl;
    }

    public void setActivityIconUrl(String activityIconUrl) {
        this.activityIconUrl = activityIconUrl;
    }

    public HopeActivityContent getContent() {
        return content;
    }

    public void setContent(HopeActivityContent content) {
        this.content = content;
    }

    public HopeActivityPrize getPrize() {
        return prize;
    }

    public void setPrize(HopeActivityPrize prize) {
        this.prize = prize;
    }

    public String getActivityAudioUrl() {
        return activityAudioUrl;
    }

    public void setActivityAudioUrl(String activityAudioUrl) {
        this.activityAudioUrl = activityAudioUrl;
    }

    public String getAuditPassedTime() {
        return auditPassedTime;
    }

    public void setAuditPassedTime(String auditPassedTime) {
        this.auditPassedTime = auditPassedTime;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public int getPopUp() {
        return popUp;
    }

    public void setPopUp(int popUp) {
        this.popUp = popUp;
    }

    public int getPopUpTimes() {
        return popUpTimes;
    }

    public void setPopUpTimes(int popUpTimes) {
        this.popUpTimes = popUpTimes;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

}
