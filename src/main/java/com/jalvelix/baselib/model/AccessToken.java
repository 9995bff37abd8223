/*
 * Read-only holder for an access token and an openid; the class offers getters only.
 */
package com.jalvelix.baselib.model;

/**
 * 微信 sns/oauth2/access_token 的返回
 */
public class AccessToken {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
