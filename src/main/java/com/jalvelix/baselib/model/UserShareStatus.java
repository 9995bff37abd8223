/*
 * Holds one int share status per platform, with a getter and setter for each. ToMap turns the five
 * values into string form fields for the update request.
 */
package com.jalvelix.baselib.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 各平台的分享状态，1 为已分享
 */
public class UserShareStatus {
    private int qzone;
    private int qq;
    private int weibo;
    private int wxGroup;
    private int wx;

    public int getQzone() {
        return qzone;
    }

    public void setQzone(int qzone) {
        this.qzone = qzone;
    }

    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getWeibo() {
        return weibo;
    }

    public void setWeibo(int weibo) {
        this.weibo = weibo;
    }

    public int getWxGroup() {
        return wxGroup;
    }

    public void setWxGroup(int wxGroup) {
        this.wxGroup = wxGroup;
    }

    public int getWx() {
        return wx;
    }

    public void setWx(int wx) {
        this.wx = wx;
    }

    /**
     * userService/updateUserShareStatus 的表单字段（userId 另外提交）
     */
    public Map<String, String> ToMap() {
        // LinkedHashMap keeps the fields in the order qzone, qq, weibo, wxGroup, wx. Each value is
        // the int written as text: a shared qq of 1 becomes "1", and a field never set stays at
        // Java's default 0 and is sent as "0".
        Map<String, String> map = new LinkedHashMap<>();
        map.put("qzone", String.valueOf(qzone));
        map.put("qq", String.valueOf(qq));
        map.put("weibo", String.valueOf(weibo));
        map.put("wxGroup", String.valueOf(wxGroup));
        map.put("wx", String.valueOf(wx));
        return map;
    }
}
