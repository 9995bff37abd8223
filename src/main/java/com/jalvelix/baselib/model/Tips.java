/*
 * One answer in a question list: title, content and image url are read-only, while myTitleId has a
 * setter so the local group index can be assigned after loading.
 */
package com.jalvelix.baselib.model;

/**
 * 常见问题的一条解答
 */
public class Tips {
    private String title;
    private String content;
    private String imgUrl;
    /**
     * 本地使用：所属问题分组的下标
     */
    private int myTitleId;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMyTitleId() {
        return myTitleId;
    }

    public void setMyTitleId(int myTitleId) {
        this.myTitleId = myTitleId;
    }
}
