/*
 * Read-only holder for three WeChat user fields, unionid, headimgurl and nickname, exposed through
 * getters only.
 */
package com.jalvelix.baselib.model;

/**
 * 微信 sns/userinfo 返回的用户信息
 */
public class WxUserInfo {
    private String unionid;
    private String headimgurl;
    private String nickname;

    public String getUnionid() {
        return unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }
}
