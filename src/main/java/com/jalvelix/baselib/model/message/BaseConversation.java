package com.jalvelix.baselib.model.message;

/**
 * This interface is package-private, so only classes in this package can implement it.
 */
interface BaseConversation {
    /**
     * 聊天类型  消息头  消息尾
     */
    int getMyType();

    /**
     * 消息时间
     */
    String getMyTime();

    /**
     * 消息内容
     */
    String getMyContent();
}
