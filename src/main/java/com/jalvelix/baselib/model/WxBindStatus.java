/*
 * Read-only holder for a WeChat bind status string and a bound mobile number; this class does not
 * parse status itself.
 */
package com.jalvelix.baselib.model;

/**
 * 微信号的绑定情况：status 第一位是账号类型，其余是绑定类型；mobile 是已绑定的手机号
 */
public class WxBindStatus {
    private String status;
    private String mobile;

    public String getStatus() {
        return status;
    }

    public String getMobile() {
        return mobile;
    }
}
