package com.jalvelix.baselib.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * Settings kept in the "global_setting" preferences.
 */
public class GlobalSetting {

    private static final String PREFERENCES = "global_setting";
    private static final String KEY_COOKIE = "cookie";

    /**
     * The stored cookies, each sent as its own Cookie header; empty when none is stored.
     */
    public static Set<String> getCookie() {
        return PreferencesUtil.newInstance(PREFERENCES).getStringSet(KEY_COOKIE, new HashSet<>());
    }
}
