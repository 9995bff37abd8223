/*
 * Holds birthday coupon state: two flags plus a nullable coupon list.
 */
package com.jalvelix.baselib.model.pay

import com.jalvelix.baselib.model.Coupon

class BirthdayCoupon {
    var received = false    //是否收到
    var timeout = false     //还有没领取的礼券是否超时
    var couponList: MutableList<Coupon>? = null
}
