/*
 * Holds a refund amount and two integers, defaulting to 9000, 1, 1.
 */
package com.jalvelix.baselib.model.pay

class RefundMoney {
  var refundMoney = 9000
  var isExamGift = 1
  var in36Hours = 1
}
