/*
 * Event wrapper that holds one JpushMessage in a public field set at construction.
 */
package com.jalvelix.baselib.eventbus;

import com.jalvelix.baselib.model.JpushMessage;

public class JpushMessageBus {

    public JpushMessage jpushMessage;

    public JpushMessageBus(JpushMessage jpushMessage) {
        this.jpushMessage = jpushMessage;
    }
}
