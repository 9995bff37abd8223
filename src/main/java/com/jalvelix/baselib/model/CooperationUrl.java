/*
 * Holds an entry's url and title; toString prints both, with null shown as "null".
 */
package com.jalvelix.baselib.model;

/**
 * 渠道合作入口
 */
public class CooperationUrl {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "CooperationUrl{url='" + url + "', title='" + title + "'}";
    }
}
