/*
 * Payment-result event that bundles three ints, status, count and type, in public fields set by
 * the constructor.
 */
package com.jalvelix.baselib.eventbus;

/**
 * 支付结果
 */

public class WxPayEvent {

    public int payStatus;

    public int count;

    public int payType;

    public WxPayEvent(int payStatus, int count, int payType) {
        this.payStatus = payStatus;
        this.count = count;
        this.payType = payType;
    }
}
