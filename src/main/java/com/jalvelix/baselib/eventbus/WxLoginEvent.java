/*
 * Holds one login code, set only in the constructor and passed as an event.
 */
package com.jalvelix.baselib.eventbus;

/**
 * 微信授权登录返回的 code
 */

public class WxLoginEvent {

    private String loginCode;

    public WxLoginEvent(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getLoginCode() {
        return loginCode;
    }
}
