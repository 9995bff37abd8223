/*
 * Event wrapper that holds one JpushMessage in a public field set at construction, with no other
 * state.
 */
package com.jalvelix.baselib.eventbus;

import com.jalvelix.baselib.model.JpushMessage;

/**
 * Jpush未读消息数总线
 */

public class JpushUnreadMessageCountBus {
    public JpushMessage jpushMessage;

    public JpushUnreadMessageCountBus(JpushMessage jpushMessage) {
        this.jpushMessage = jpushMessage;
    }
}
