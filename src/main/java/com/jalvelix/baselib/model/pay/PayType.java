/*
 * Serializable payment option filled by Gson from JSON, where some fields accept two key names,
 * and also carrying display-only fields set by the UI. Money is held as ints in hundredths.
 * getPayAmount divides amount by 100.00, and getRealAmount subtracts the single coupon's discount,
 * scaled the same way, from that figure. getGiftDto creates an empty PayTypeGift on first read, so
 * callers always get a gift object.
 */
package com.jalvelix.baselib.model.pay;

import com.jalvelix.baselib.model.Coupon;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：支付方式实体
 */

public class PayType implements Serializable {
    private int payType;
    /**
     * 优惠券，也可从 couponV2Dto 解析
     */
    @SerializedName(value = "coupon", alternate = "couponV2Dto")
    private Coupon coupon;
    /**
     * Kept apart from the single coupon; only that coupon affects getRealAmount.
     */
    private List<Coupon> couponList;
    /**
     * 支付金额
     */
    private int amount;

    /**
     * 支付原价
     */
    @SerializedName(value = "originalAmount", alternate = "originPrice")
    private int originalAmount;

    /**
     * 自定义天数，默认为5
     */
    private int customDay=5;
    /**
     * 赠语
     */
    private PayTypeGift giftDto;

    /**
     * 供界面展示用的数据
     */
    private int myBackgroundSrc;
    private String myPayTitle;
    private String myPaySubTitle;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Dividing by the double 100.00 keeps the fraction, so an amount of 1999 gives 19.99.
     */
    public double getPayAmount() {
        return getAmount() / 100.00;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getOriginalAmount() {
        return originalAmount / 100;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    /**
     * 计算出用户最终的支付金额
     */
    public double getRealAmount() {
        // With no coupon the price is just amount/100.00. Otherwise the coupon is asked for its
        // discount on the raw int amount, and that discount is scaled by 100.00 the same way. For
        // example, amount 2000 with a reported discount of 500 gives 20.0 - 5.0 = 15.0.
        if (getCoupon() == null) {
            return getPayAmount();
        }
        return getPayAmount() - getCoupon().getDiscountAmount(getAmount()) / 100.00;
    }

    public int getCustomDay() {
        return customDay;
    }

    public void setCustomDay(int customDay) {
        this.customDay = customDay;
    }


    public PayTypeGift getGiftDto() {
        // Lazily creates an empty gift and keeps it, so the result is never null, even after
        // setGiftDto(null).
        if (giftDto == null) {
            giftDto = new PayTypeGift();
        }
        return giftDto;
    }

    public void setGiftDto(PayTypeGift giftDto) {
        this.giftDto = giftDto;
    }

    public int getMyBackgroundSrc() {
        return myBackgroundSrc;
    }

    public void setMyBackgroundSrc(int myBackgroundSrc) {
        this.myBackgroundSrc = myBackgroundSrc;
    }

    public String getMyPayTitle() {
        return myPayTitle;
    }

    public void setMyPayTitle(String myPayTitle) {
        this.myPayTitle = myPayTitle;
    }

    public String getMyPaySubTitle() {
        return myPaySubTitle;
    }

    public void setMyPaySubTitle(String myPaySubTitle) {
        this.myPaySubTitle = myPaySubTitle;
    }
}
