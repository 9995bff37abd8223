/*
 * Holds a gift price and two counts, all starting at zero.
 */
package com.jalvelix.baselib.model.pay

import java.math.BigDecimal

class PayTypeGift {
    var giftPrice = BigDecimal(0)
    var claimCount = 0
    var couponCount = 0
}
