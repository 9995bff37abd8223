/*
 * Holds the fields of one push message: its text, a notification type string, a hope id as a
 * string, a leaf count, a matched user id, a title type and a user message id. The numeric fields
 * read as 0 until set.
 */
package com.jalvelix.baselib.model;

public class JpushMessage {
    private String message;
    private String notificationType;
    /**
     * Kept as a String, whereas Report holds hope ids as Long, so a conversion is needed wherever
     * the two are compared.
     */
    private String hopeId;
    private int leafCount = 0;
    private int matchUserId = 0;

    private int titleType;


    private String userMessageId;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public int getLeafCount() {
        return leafCount;
    }

    public void setLeafCount(int leafCount) {
        this.leafCount = leafCount;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getHopeId() {
        return hopeId;
    }

    public void setHopeId(String hopeId) {
        this.hopeId = hopeId;
    }

    public int getMatchUserId() {
        return matchUserId;
    }

    public void setMatchUserId(int matchUserId) {
        this.matchUserId = matchUserId;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }


}
