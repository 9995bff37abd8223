/*
 * Keeps app-wide settings in one shared object. The first call to getInstance creates that object,
 * and later calls hand back the same one. Setters store the version, channel, host Application, id
 * and key strings and base URLs, and getters return them as stored. Every field except
 * defaultShareLogo starts as null or 0, so the setters must run before the getters give useful
 * values.
 */
package com.jalvelix.baselib;

import android.app.Application;

public class BasicConfig {

    /**
     * Only getInstance sets this field; objects built with the public constructor are separate and
     * never stored here.
     */
    private static BasicConfig sInstance;

    /**
     * The null check makes the object on the first call only; after that the stored reference is
     * returned unchanged.
     */
    public static BasicConfig getInstance() {
        if (sInstance == null) {
            sInstance = new BasicConfig();
        }
        return sInstance;
    }

    private int versionCode;
    private String versionName;
    //  渠道
    private String channel;
    //  代码宿主
    private Application appContext;
    //  微信
    private String WX_APP_ID;
    /**
     * Stored and returned exactly as given, with no check for null or empty values.
     */
    private String WX_APP_APPSECRET;
    //  极光
    private String JPushAppKey ;
    private String JPushSecret ;
    //  支付宝
    private String alipayAppId;

    //  接口
    private String API_BASE_URL;
    //  H5接口
    private String H5_BASE_URL;
    /**
     * A third base URL kept next to API_BASE_URL; nothing in this class links the two.
     */
    private String API_BASE_URL_V2;


    //  默认分享的图标
    private String defaultShareLogo = "http://share.example/resources/images/download/logo.png";


    public BasicConfig() {

    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Stores the Application reference itself; getAppContext returns null until this has run.
     */
    public void setAppContext(Application appContext) {
        this.appContext = appContext;
    }

    public Application getAppContext() {
        return appContext;
    }

    public String getWX_APP_ID() {
        return WX_APP_ID;
    }

    public void setWX_APP_ID(String WX_APP_ID) {
        this.WX_APP_ID = WX_APP_ID;
    }

    public String getWX_APP_APPSECRET() {
        return WX_APP_APPSECRET;
    }

    public void setWX_APP_APPSECRET(String WX_APP_APPSECRET) {
        this.WX_APP_APPSECRET = WX_APP_APPSECRET;
    }

    public String getJPushAppKey() {
        return JPushAppKey;
    }

    public void setJPushAppKey(String jPushAppKey) {
        JPushAppKey = jPushAppKey;
    }

    public String getJPushSecret() {
        return JPushSecret;
    }

    public void setJPushSecret(String jPushSecret) {
        JPushSecret = jPushSecret;
    }

    public String getAlipayAppId() {
        return alipayAppId;
    }

    public void setAlipayAppId(String alipayAppId) {
        this.alipayAppId = alipayAppId;
    }

    public String getAPI_BASE_URL() {
        return API_BASE_URL;
    }

    public void setAPI_BASE_URL(String API_BASE_URL) {
        this.API_BASE_URL = API_BASE_URL;
    }

    public String getH5_BASE_URL() {
        return H5_BASE_URL;
    }

    public void setH5_BASE_URL(String h5_BASE_URL) {
        H5_BASE_URL = h5_BASE_URL;
    }

    public String getAPI_BASE_URL_V2() {
        return API_BASE_URL_V2;
    }

    public void setAPI_BASE_URL_V2(String API_BASE_URL_V2) {
        this.API_BASE_URL_V2 = API_BASE_URL_V2;
    }

    /**
     * Returns the built-in logo address unless setDefaultShareLogo has replaced it; passing null
     * to the setter makes this return null.
     */
    public String getDefaultShareLogo() {
        return defaultShareLogo;
    }

    public void setDefaultShareLogo(String defaultShareLogo) {
        this.defaultShareLogo = defaultShareLogo;
    }
}
