/*
 * Holds a user's profile, account and membership data, with setters for some fields only. Besides
 * plain accessors it derives a few values: isFemale from sex, the medal drawable from medalId, and
 * a URL-encoded form map built by toUpdateMap through putEncoded. The vip level can only be raised
 * by setPaySuccesssVipLevel, while setPartnerLevel, setLeafCount and setPayedTotalMoney overwrite
 * their fields directly.
 */
package com.jalvelix.baselib.model;

import com.jalvelix.baselib.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用户信息
 */
public class User {

    /**
     * 合伙人等级名称，按 partnerLevel - 1 取值（partnerLevel 从 1 到 5）
     */
    public static final String[] FansGradesLable = {"铁杆粉丝", "核心粉丝", "hope合伙人", "黄金合伙人", "钻石合伙人"};

    private String id;
    private String hoperID;//邀请码
    private String mobile;
    private String nickName;
    private String sex; // "M" 男，"F" 女
    private String birthday; // yyyy-MM-dd
    private int age;
    private String headImgUrl;
    private String job;
    private String sign;
    private String phoneNum;
    private String qq;
    private int qqStatus;//0 未绑定 1 验证中 2 已绑定
    private String mailbox;
    private String wxOpenId;
    private int wxOpenIdExisted;//1 已绑定微信
    private String wxNickName;
    private String wxFaceFilePath;
    private String createDate;
    /**
     * -1 表示账号已失效
     */
    private int status;
    private int sexStatus;
    private boolean emptyPassword;//还没有设置密码
    private int vipLevel;//1 一年会员 2 永久会员 3 钻石会员
    private int partnerLevel;
    private int medalId;
    private int claimCount;
    private int leafCount;
    /**
     * A double, unlike the int counters, so the coin balance can hold fractional values.
     */
    private double currentHopeCoin;
    private int codeUsed;//1 已经填过邀请码
    private int payedTotalMoney;//累计支付金额，单位分

    public String getId() {
        return id;
    }

    public String getHoperID() {
        return hoperID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Only an exact "F" counts; null, "M", lowercase "f" or anything else gives false, and equals
     * is called on the literal so a null sex does not throw.
     */
    public boolean isFemale() {
        return "F".equals(sex);
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getAge() {
        return age;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getQqStatus() {
        return qqStatus;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public int getWxOpenIdExisted() {
        return wxOpenIdExisted;
    }

    public void setWxOpenIdExisted(int wxOpenIdExisted) {
        this.wxOpenIdExisted = wxOpenIdExisted;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getWxFaceFilePath() {
        return wxFaceFilePath;
    }

    public void setWxFaceFilePath(String wxFaceFilePath) {
        this.wxFaceFilePath = wxFaceFilePath;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

    public int getSexStatus() {
        return sexStatus;
    }

    public void setSexStatus(int sexStatus) {
        this.sexStatus = sexStatus;
    }

    public boolean getEmptyPassword() {
        return emptyPassword;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    /**
     * 支付成功后先在本地记下买到的会员等级，等级只升不降，之后以服务器刷新的用户为准
     */
    public void setPaySuccesssVipLevel(int vipLevel) {
        // Compares with the current level, so a lower or equal level is ignored; e.g. with current
        // 2, argument 1 leaves 2 and argument 3 sets 3.
        if (vipLevel > this.vipLevel) {
            this.vipLevel = vipLevel;
        }
    }

    public int getPartnerLevel() {
        return partnerLevel;
    }

    /**
     * Unlike setPaySuccesssVipLevel, this overwrites the level even when the new one is lower.
     */
    public void setPartnerLevel(int partnerLevel) {
        this.partnerLevel = partnerLevel;
    }

    public int getMedalId() {
        return medalId;
    }

    /**
     * 猫咪勋章图片：medalId 1、2 各有一张，3 及以上用最高一张
     */
    public int getCatMedalSrc() {
        // Checked from the top: 3 and above give medal 3, exactly 2 gives medal 2, and everything
        // else, including 0, 1 and negatives, falls back to medal 1.
        if (medalId >= 3) {
            return R.drawable.ic_cat_medal_3;
        } else if (medalId == 2) {
            return R.drawable.ic_cat_medal_2;
        }
        return R.drawable.ic_cat_medal_1;
    }

    public int getClaimCount() {
        return claimCount;
    }

    public int getLeafCount() {
        return leafCount;
    }

    public void setLeafCount(int leafCount) {
        this.leafCount = leafCount;
    }

    public double getCurrentHopeCoin() {
        return currentHopeCoin;
    }

    public int getCodeUsed() {
        return codeUsed;
    }

    public int getPayedTotalMoney() {
        return payedTotalMoney;
    }

    public void setPayedTotalMoney(int payedTotalMoney) {
        this.payedTotalMoney = payedTotalMoney;
    }

    /**
     * userService/updateUserV2 的表单：userId 加上已设置的资料字段，null 的字段不提交。
     * 接口以 encoded = true 提交，所以这里先按 UTF-8 做 URL 编码。
     */
    public Map<String, Object> toUpdateMap() {
        // A LinkedHashMap keeps insertion order, so iterating the form yields userId first and the
        // other fields in the order listed here.
        Map<String, Object> map = new LinkedHashMap<>();
        // id goes through the same null check as the other fields, so a user with a null id yields
        // a map without userId.
        putEncoded(map, "userId", id);
        putEncoded(map, "nickName", nickName);
        putEncoded(map, "sex", sex);
        putEncoded(map, "birthday", birthday);
        putEncoded(map, "job", job);
        putEncoded(map, "sign", sign);
        putEncoded(map, "phoneNum", phoneNum);
        putEncoded(map, "qq", qq);
        return map;
    }

    private static void putEncoded(Map<String, Object> map, String key, String value) {
        // Null fields are left out rather than sent empty; an empty string is still encoded and
        // put.
        if (value == null) {
            return;
        }
        try {
            // URLEncoder uses form encoding: spaces become + and non-ASCII text becomes UTF-8
            // percent escapes, e.g. "a b" becomes "a+b".
            map.put(key, URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the Java platform, so this is not expected; wrapping it
            // as unchecked spares callers a try block.
            throw new IllegalStateException(e);
        }
    }
}
