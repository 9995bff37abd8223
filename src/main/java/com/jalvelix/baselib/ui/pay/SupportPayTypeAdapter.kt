/*
 * Renders one payment-plan card per PayType in a list, filling the item's view binding with
 * plan-specific labels, icons, prices and an optional coupon block. convert binds the recycled
 * item view and resets the views that plans change. It then branches on the numeric payType code
 * (28, 24, 10 or 11) to set that plan's texts and drawables. For code 28 it combines the shared
 * BuyVipVm's club payment with the session user's partner and vip levels into an upgrade message.
 * Prices and coupon rows follow, and the coupon rows are hidden again when the view model reports
 * a diamond member.
 */
package com.jalvelix.baselib.ui.pay

import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.jalvelix.baselib.R
import com.jalvelix.baselib.base.BaseApplication
import com.jalvelix.baselib.database.CpUserSession
import com.jalvelix.baselib.databinding.ItemSupportPayTypeBinding
import com.jalvelix.baselib.model.pay.PayType
import com.jalvelix.baselib.ui.pay.viewmodel.BuyVipVm
import com.jalvelix.baselib.utils.DateUtils
import com.jalvelix.baselib.utils.FontUtils
import com.jalvelix.baselib.utils.ImageLoaderUtil
import com.jalvelix.baselib.utils.MyTypefaceSpan
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.UserSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Date

/**
 * Reads clubPayed and isDiamondVip from the given view model on every convert, so a change there
 * shows only once rows are bound again.
 */
class SupportPayTypeAdapter(var buyVipVm: BuyVipVm) : BaseQuickAdapter<PayType, BaseViewHolder>(R.layout.item_support_pay_type) {

    init {
        FontUtils.getBigJohn(BaseApplication.baseApplication)
    }

    var clubPayedValue = 0

    fun animate(view: View) {
    }

    val user = UserSession.getCacheUser()

    override fun convert(helper: BaseViewHolder, payType: PayType) {
        // Binds to the already inflated item view rather than inflating a new layout, so every
        // view keeps whatever state the previous row left on it.
        var itemAdapter = ItemSupportPayTypeBinding.bind(helper.itemView)
       var coupon= payType.coupon

        itemAdapter.tvOriginalPrice.paint.isAntiAlias = true
        ImageLoaderUtil.loadCircle(
            itemAdapter.ivAvatar.context,
            UserSession.getUser().headImgUrl,
            itemAdapter.ivAvatar
        )

        // setFlags replaces all paint flags, so anti-aliasing has to be included again next to the
        // strike-through.
        itemAdapter.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG);
        // These resets undo what the code 28 branch changes, since a recycled row last shown as
        // code 28 would otherwise keep its partner help group, deduction text and privilege icon.
        itemAdapter.ivCampDiamond.visibility = View.VISIBLE
        itemAdapter.groupPartnerQa.visibility = View.INVISIBLE
        itemAdapter.tvPartnerDeduction.visibility = View.GONE
        itemAdapter.tvVipPrivilege.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        // A code outside 28, 24, 10 and 11 matches no branch and keeps the texts and images left
        // by the row's previous binding.
        when {
            payType.payType == 28 -> {
                itemAdapter.groupPartnerQa.visibility = View.VISIBLE
                itemAdapter.tvTypeInfo.setText(R.string.label_support_remind_4)
                itemAdapter.ivLabelType.setImageResource(R.drawable.label_support_partner)
                itemAdapter.tvVipPrivilege.text = "钻石会员特权"
                itemAdapter.tvCampPrivilege.text = "享有hope成长回报"
                itemAdapter.tvVipPrivilege.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.iv_support_diamond_privilege,
                    0,
                    0,
                    0
                )
                itemAdapter.tvCampPrivilege.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.iv_support_vip_partner_privilege,
                    0,
                    0,
                    0
                )
                itemAdapter.ivCampDiamond.visibility = View.INVISIBLE
                itemAdapter.tvCampPrivilege.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.context,
                        R.color.color_22
                    )
                )
                var tintColor = Color.parseColor("#070106")
                itemAdapter.ivPartnerQa.setColorFilter(tintColor)
                // The upgrade message needs a partner level below 5, a club payment above 1000 in
                // cents, and either no coupon or a coupon whose id is 0.
                if (UserSession.getUser().partnerLevel < 5 && (buyVipVm.clubPayed?.clubPayedValue
                        ?: 0L) > 1000L && (payType.coupon?.id ?: 0L) == 0L
                ) {
                    itemAdapter.tvPartnerDeduction.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                    var receiveDeduction:String=""
                    if(UserSession.getUser().vipLevel==1){
                        receiveDeduction="你已是一年会员，"
                    }else if( UserSession.getUser().vipLevel==2){
                        receiveDeduction="你已是永久会员，"
                    }else if( UserSession.getUser().vipLevel==3){
                        receiveDeduction="你已是钻石会员，"
                    }
                    // Club payments and coupon discount are in cents
                    var deduction = payType.payAmount - ((buyVipVm.clubPayed?.clubPayedValue?:1L)/100+ (payType.coupon?.discount?:0)/100)
                    // A negative difference is shown as 0 rather than as a negative price.
                    receiveDeduction+="补差价 ${if (deduction < 0) 0 else deduction.toInt()}" + " 即可升级"
                    itemAdapter.tvPartnerDeduction.visibility = View.VISIBLE
                    val ssb = SpannableString(receiveDeduction)
                    // The text always contains the characters searched for, since they are
                    // appended just above. Skipping the character and the space after it makes the
                    // span start at the first digit; suffix is where the trailing phrase starts,
                    // so the space before it falls inside the span.
                    val prifix = receiveDeduction.indexOf("价") + 2
                    val suffix = receiveDeduction.indexOf("即")
                    // If setting the font span fails, the message is still shown, just without the
                    // special font on the number.
                    try {
                        ssb.setSpan(
                            MyTypefaceSpan(FontUtils.getBigJohn(BaseApplication.baseApplication)),
                            prifix,
                            suffix,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The text before and after the number is set to 8 dip, so only the number
                    // keeps the 16 dip size set above.
                    ssb.setSpan(
                        AbsoluteSizeSpan(8, true),
                        0,
                        prifix,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    ssb.setSpan(
                        AbsoluteSizeSpan(8, true),
                        suffix,
                        receiveDeduction.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    itemAdapter.tvPartnerDeduction.text = ssb

                }else if (UserSession.getUser().partnerLevel >= 5 ) {
                    itemAdapter.tvPartnerDeduction.visibility = View.VISIBLE
                    itemAdapter.tvPartnerDeduction.text = "你已经是合伙人，可以继续扶持"
                    itemAdapter.tvPartnerDeduction.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
                }
            }
            // Unlike code 28, this branch keeps ivCampDiamond visible from the reset and gives it
            // the black diamond image.
            payType.payType == 24 -> {
                itemAdapter.tvTypeInfo.setText(R.string.label_support_remind_1)
                itemAdapter.ivLabelType.setImageResource(R.drawable.label_supper_diamond_vip)
                itemAdapter.tvVipPrivilege.text = "终身会员特权"
                itemAdapter.tvCampPrivilege.text = "成长营特权"
                itemAdapter.tvCampPrivilege.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.context,
                        R.color.color_22
                    )
                )
                itemAdapter.tvCampPrivilege.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.iv_support_vip_camp_privilege_light,
                    0,
                    0,
                    0
                )
                itemAdapter.ivCampDiamond.setImageResource(R.drawable.iv_support_vip_camp_diamond_black)
            }
            payType.payType == 10 -> {
                itemAdapter.tvTypeInfo.setText(R.string.label_support_remind_2)
                itemAdapter.ivLabelType.setImageResource(R.drawable.label_supper_year)
                // llFansExplain is not reset at the top, so only codes 10 and 11 set it; rows for
                // 24 and 28 keep its previous state.
                itemAdapter.llFansExplain.visibility = View.GONE
                itemAdapter.tvVipPrivilege.text = "会员特权"
                itemAdapter.tvCampPrivilege.text = "成长营特权（钻石专享）"
                itemAdapter.tvCampPrivilege.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.context,
                        R.color.transparent_dark_30
                    )
                )
                itemAdapter.tvCampPrivilege.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.iv_support_vip_camp_privilege,
                    0,
                    0,
                    0
                )
                itemAdapter.ivCampDiamond.setImageResource(R.drawable.iv_support_vip_camp_diamond)
            }
            payType.payType == 11 -> {
                itemAdapter.tvTypeInfo.setText(R.string.label_support_remind_3)
                itemAdapter.ivLabelType.setImageResource(R.drawable.label_supper_always)
                if (CpUserSession.getCpUser() !=null && CpUserSession.getCpUser()!=null && CpUserSession.getCpUser()!!.isVip) {
                    itemAdapter.llFansExplain.visibility = View.GONE
                } else {
                    itemAdapter.llFansExplain.visibility = View.GONE
                }
                itemAdapter.tvVipPrivilege.text = "终身会员特权"
                itemAdapter.tvCampPrivilege.text = "成长营特权（钻石专享）"
                itemAdapter.tvCampPrivilege.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.context,
                        R.color.transparent_dark_30
                    )
                )
                itemAdapter.tvCampPrivilege.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.iv_support_vip_camp_privilege,
                    0,
                    0,
                    0
                )
                itemAdapter.ivCampDiamond.setImageResource(R.drawable.iv_support_vip_camp_diamond)
            }
        }


        // INVISIBLE rather than GONE keeps the space of both views, so the card layout does not
        // shift when there is no original price.
        if(payType.originalAmount == 0){
            itemAdapter.tvOriginalPrice.visibility = View.INVISIBLE
            itemAdapter.tvFlashSale.visibility = View.INVISIBLE
        }else {
            itemAdapter.tvFlashSale.visibility = View.VISIBLE
            itemAdapter.tvOriginalPrice.visibility = View.VISIBLE
        }
        // The original price text is set even while hidden, so it is current if a later binding
        // shows it.
        itemAdapter.tvOriginalPrice.text = "" + payType.originalAmount
        itemAdapter.tvPrice.text = String.format("%d", payType.payAmount.toInt())
        if (coupon != null) {
            // The discount is in cents and is cut to whole units, so 1999 is shown as -19.
            itemAdapter.tvLessen.text = "" + String.format("-%d", coupon.discount / 100)
            if (coupon.expireDate != null) {
                // The time left until expiry is measured from the current moment, and the name and
                // that time are shown on two lines.
                var time = DateUtils.getDifTime(Date(), coupon.expireDate)
                itemAdapter.tvLessenTime.text = String.format("%s\n%s内有效", coupon.name, time)
            } else {
                itemAdapter.tvLessenTime.text = String.format("%s", coupon.name)
            }
            itemAdapter.llLessen.visibility = View.VISIBLE
            itemAdapter.viewRealPay.visibility = View.VISIBLE
        } else {
            itemAdapter.llLessen.visibility = View.GONE
            itemAdapter.viewRealPay.visibility = View.GONE
        }
        itemAdapter.realMoney.text = StringUtils.getDoubleInt(payType.realAmount)
        // Diamond members never see the coupon rows; this check must stay after the coupon block
        // because it overrides the visibility set there.
        if(buyVipVm.isDiamondVip){
            itemAdapter.viewRealPay.visibility = View.GONE
            itemAdapter.llLessen.visibility = View.GONE
        }
        // Registers click_qa as a child-click target, so taps reach the adapter's item child click
        // listener.
        helper.addOnClickListener(R.id.click_qa)
    }
}
