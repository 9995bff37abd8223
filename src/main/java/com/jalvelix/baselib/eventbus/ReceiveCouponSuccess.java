package com.jalvelix.baselib.eventbus;

/** 领取优惠券成功 */
public class ReceiveCouponSuccess {
}
