/*
 * Plain mutable holder; both values start at 0.0 until set.
 */
package com.jalvelix.baselib.ui.user.model

/**
 * 合伙人扶持金额：partnerValue 为当前金额，partnerAddValue 为每小时的增长
 */
class PresenterValue {
    var partnerValue: Double = 0.0
    var partnerAddValue: Double = 0.0
}
