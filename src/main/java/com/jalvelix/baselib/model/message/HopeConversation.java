/*
 * Conversation item that implements BaseConversation. The three interface getters return the type,
 * time and content set through the matching setters. The class adds a linked UserMessage, a long
 * tag, a hope message type and a topic id. Nothing is computed or validated, so every field keeps
 * the Java default of 0 or null until its setter is called.
 */
package com.jalvelix.baselib.model.message;

import com.jalvelix.baselib.model.UserMessage;

public class HopeConversation implements BaseConversation {
    /**
     * Held as a long, unlike the int ids below, and 0 until setTag is called.
     */
    private long tag;

    /**
     * 消息类型  消息头  消息尾
     */
    private int myType;
    /**
     * 消息时间
     */
    private String myTime;
    /**
     * 消息内容
     */
    private String myContent;

    /**
     * 用户消息
     */
    private UserMessage userMessage;

    @Override
    public int getMyType() {
        return myType;
    }

    public void setMyType(int myType) {
        this.myType = myType;
    }

    @Override
    public String getMyTime() {
        return myTime;
    }

    public void setMyTime(String myTime) {
        this.myTime = myTime;
    }

    @Override
    public String getMyContent() {
        return myContent;
    }

    public void setMyContent(String myContent) {
        this.myContent = myContent;
    }

    public UserMessage getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(UserMessage userMessage) {
        this.userMessage = userMessage;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public long getTag() {
        return tag;
    }

    /**
     * An ordinary instance field, though declared after the accessors; it starts at 0.
     */
    private int hopeMessageType;

    public int getHopeMessageType() {
        return hopeMessageType;
    }

    public void setHopeMessageType(int hopeMessageType) {
        this.hopeMessageType = hopeMessageType;
    }

    /**
     * Starts at 0, so a conversation with no topic set reports topic 0.
     */
    private int topicId;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
