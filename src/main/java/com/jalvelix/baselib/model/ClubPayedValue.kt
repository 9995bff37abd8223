/*
 * Holds a club payment value and a flag for paying from balance.
 */
package com.jalvelix.baselib.model

class ClubPayedValue {

    var clubPayedValue:Long = 0
    var canOneYearBalancePay = 0  // 0 不可使用余额支付  1 可使用余额支付
}
