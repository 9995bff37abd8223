package com.jalvelix.baselib.ui.pay.viewmodel

import androidx.lifecycle.ViewModel

import com.jalvelix.baselib.database.CpUserSession
import com.jalvelix.baselib.model.ClubPayedValue
import com.jalvelix.baselib.model.pay.PayType
import com.jalvelix.baselib.utils.UserSession

/**
 * State of the membership purchase screen: the plans loaded from the server, the chosen plan and
 * what the user already has. The membership answers are read from UserSession / CpUserSession on
 * every call, so they follow the local updates made after a purchase.
 */
class BuyVipVm : ViewModel() {
    var clubPayed: ClubPayedValue? = null
    var payTypeList: List<PayType>? = null
    var payTypeModel: PayType? = null

    /**
     * False while the chosen plan is one the user already has (set by SupportHopeControl.bindNext).
     */
    var btnJoinEnable = true

    /**
     * The partner plan (28) and the forever plan (11) are offered only when the server lists them.
     */
    val canBuyPartner: Boolean
        get() = payTypeList?.any { it.payType == 28 } ?: false
    val canShowForEverVip: Boolean
        get() = payTypeList?.any { it.payType == 11 } ?: false

    /**
     * Forever (2) and diamond (3) members both hold the forever membership.
     */
    val forEverVip: Boolean
        get() = getVipLevel() >= 2

    /**
     * Current membership as the club record (CpUser) knows it; false until that record is cached.
     */
    val isVip: Boolean
        get() = CpUserSession.getCpUser()?.isVip ?: false

    val isDiamondVip: Boolean
        get() = getVipLevel() == 3

    /**
     * Partner level 3 ("hope合伙人") and above counts as partner, as in the drawer.
     */
    val isPartner: Boolean
        get() = (UserSession.getUser()?.partnerLevel ?: 0) >= 3

    /**
     * 1 one-year, 2 forever, 3 diamond member; 0 without a user.
     */
    fun getVipLevel(): Int {
        return UserSession.getUser()?.vipLevel ?: 0
    }
}
