/*
 * Event wrapper that carries one JpushMessage in a public field set by the constructor.
 */
package com.jalvelix.baselib.eventbus;

import com.jalvelix.baselib.model.JpushMessage;

public class JpushReseverHopeBus {

    public JpushMessage jpushMessage;

    public JpushReseverHopeBus(JpushMessage jpushMessage) {
        this.jpushMessage = jpushMessage;
    }
}
