/*
 * Holds one feedback message with its sender, the replying user, its text, an image URL, a type
 * and a creation date; only replyUser and info can be changed through setters, and the other
 * fields are read-only here.
 */
package com.jalvelix.baselib.model;

/**
 * 意见反馈：replyUser 为空是用户自己发的，否则是回复
 */
public class UserFeedback {
    public static final int FEED_BACK_TYPE_IMAGE = 1;//图片反馈，其它为文字

    private User user;
    private User replyUser;
    private String info;
    private String imgUrl;
    private int feedbackType;
    /**
     * Kept as a String; this class does no date parsing.
     */
    private String createDate;

    public User getUser() {
        return user;
    }

    public User getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(User replyUser) {
        this.replyUser = replyUser;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getFeedbackType() {
        return feedbackType;
    }

    public String getCreateDate() {
        return createDate;
    }
}
