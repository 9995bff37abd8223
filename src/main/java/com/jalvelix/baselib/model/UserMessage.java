/*
 * Holds one system notification: its title, text, title type, read flag and date, plus link data
 * made of an Android page class name with its parameters and a linkType with a display name. The
 * class offers getters only.
 */
package com.jalvelix.baselib.model;

import java.util.Map;

/**
 * 系统通知
 */
public class UserMessage {
    private String title;
    private String message;
    private int titleType;
    private int isRead;//1 已读
    private String createDate;
    private String androidClassName;//点击后打开的页面
    /**
     * The getter returns this same map, not a copy, so changes made by a caller are seen by every
     * other reader.
     */
    private Map<String, Object> androidParams;
    private int linkType;
    private String linkTypeName;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getTitleType() {
        return titleType;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getAndroidClassName() {
        return androidClassName;
    }

    public Map<String, Object> getAndroidParams() {
        return androidParams;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkTypeName() {
        return linkTypeName;
    }
}
