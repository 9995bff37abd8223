/*
 * Describes the latest app release and decides, through needShow, whether the update prompt
 * appears.
 */
package com.jalvelix.baselib.model;

import com.jalvelix.baselib.utils.UserSession;

import java.util.Objects;

/**
 * 最新的安卓版本信息
 */
public class AppVersion {
    private String version;//versionCode
    private int forceUpdate;//1 强制更新
    private String apkUrl;
    private String versionDesc;

    public String getVersion() {
        return version;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    /**
     * 首页是否弹出更新提示：强制更新总是弹；否则用户跳过的版本不再弹
     */
    public boolean needShow() {
        // True when forced (forceUpdate 1) or when version differs from the stored last version;
        // Objects.equals accepts null on either side, so null against null counts as equal.
        return forceUpdate == 1 || !Objects.equals(version, UserSession.getLastAppVersion());
    }
}
