/*
 * Holds the server's current time as a read-only string.
 */
package com.jalvelix.baselib.model;

/**
 * 服务器时间，用于判断优惠活动是否还在进行
 */
public class CouponTime {
    private String serverTime;//yyyy-MM-dd HH:mm:ss

    public String getServerTime() {
        return serverTime;
    }
}
