package com.jalvelix.baselib.wxapi;

import com.jalvelix.baselib.BasicConfig;

/**
 * WeChat settings. APP_ID is the manifest's WX_APP_ID (read into BasicConfig by BaseApplication).
 * The merchant settings used to sign pay orders are placeholders: no real merchant is configured.
 */
public class WxConstants {
    public static final String APP_ID = BasicConfig.getInstance().getWX_APP_ID();

    public static final String MCH_ID = "YOUR_MCH_ID";
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String NOTIFY_URL = "YOUR_NOTIFY_URL";
}
