/*
 * Describes a coupon and computes its saving on an amount in cents; Serializable so it can be
 * passed whole.
 */
package com.jalvelix.baselib.model;

import java.io.Serializable;

/**
 * 优惠券
 */
public class Coupon implements Serializable {
    private long id;
    private String name;
    private int payType;//可用的支付类型
    /**
     * discountType 为 1 时是折扣（85 即 8.5 折），否则是减免的金额，单位分
     */
    private int discountType;
    private int discount;
    private String expireDate;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPayType() {
        return payType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public int getDiscount() {
        return discount;
    }

    public String getExpireDate() {
        return expireDate;
    }

    /**
     * 这张券在 amount（分）上优惠的金额，单位分，不超过 amount
     */
    public int getDiscountAmount(int amount) {
        if (discountType == 1) {
            // Percent coupon: the saving is the share not paid, e.g. discount 85 on amount 1000
            // gives round(1000 * 15 / 100.0) = 150.
            return (int) Math.round(amount * (100 - discount) / 100.0);
        }
        // Fixed amount, capped at amount so the saving never exceeds the price, e.g. 500 on 300
        // gives 300.
        return Math.min(discount, amount);
    }
}
