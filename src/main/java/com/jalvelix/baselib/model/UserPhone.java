/*
 * Keeps the device model, OS version, platform and app version name and code last sent to the
 * server. A fresh snapshot can be built with the full constructor and checked against the stored
 * one through comparison.
 */
package com.jalvelix.baselib.model;

import java.util.Objects;

/**
 * 上次提交给服务器的设备和版本信息，只存在本地
 */
public class UserPhone {
    private String phoneType;
    private String osVersion;
    private String platform;
    private String hopeVersion;
    private int hopeVersionCode;

    public UserPhone() {
    }

    public UserPhone(String phoneType, String osVersion, String platform, String hopeVersion, int hopeVersionCode) {
        this.phoneType = phoneType;
        this.osVersion = osVersion;
        this.platform = platform;
        this.hopeVersion = hopeVersion;
        this.hopeVersionCode = hopeVersionCode;
    }

    /**
     * 设备和版本信息都相同时返回 true
     */
    public boolean comparison(UserPhone other) {
        // Each field goes through Objects.equals, so two nulls count as equal; a null other
        // returns false instead of throwing.
        return other != null
                && Objects.equals(phoneType, other.phoneType)
                && Objects.equals(osVersion, other.osVersion)
                && Objects.equals(platform, other.platform)
                && Objects.equals(hopeVersion, other.hopeVersion)
                && hopeVersionCode == other.hopeVersionCode;
    }
}
