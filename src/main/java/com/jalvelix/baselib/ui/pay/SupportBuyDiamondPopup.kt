/*
 * Bottom dialog offering a switch to diamond membership, showing an optional coupon and the price
 * after its discount. The caller must set mViewModel before the view is created, because init
 * reads payTypeModel from it once. Both buttons report to the inherited onBtnClickListener.
 */
package com.jalvelix.baselib.ui.pay

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.DialogSupportBuyDiamondVipBinding
import com.jalvelix.baselib.model.Coupon
import com.jalvelix.baselib.ui.pay.viewmodel.BuyVipVm
import com.jalvelix.baselib.utils.DateUtils
import com.jalvelix.baselib.widght.popupwindow.BaseBottomDialog

import java.util.Date

class SupportBuyDiamondPopup : BaseBottomDialog() {
    lateinit var mBind: DialogSupportBuyDiamondVipBinding
    /**
     * When null, the coupon row is hidden, the reminder text is left as laid out, and money stays
     * 0.0.
     */
    var mViewModel: BuyVipVm? = null
    var money = 0.0
    var coupon: Coupon? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature has to run before the dialog content is set, so it comes before the root
        // view is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mBind = DialogSupportBuyDiamondVipBinding.inflate(inflater, container, false)
        R.layout.dialog_support_buy_diamond_vip
        dialog?.window?.setWindowAnimations(R.style.PopupAnimationDown)
        init()
        return mBind.root
    }


    override fun onStart() {
        super.onStart()
        setFullScreen()
    }

    fun init() {
        coupon = mViewModel?.payTypeModel?.coupon
        if (coupon == null) {
            mBind.viewCoupon.visibility = View.GONE
        } else {
            mBind.viewCoupon.visibility = View.VISIBLE
            // The discount is an Int in cents, so this is integer division: 1999 shows as 19 and
            // the remainder is dropped.
            mBind.tvCoupon.text = "¥ " + coupon!!.discount / 100

            val date = Date()
            val difTime = DateUtils.getDifTime(date, coupon!!.expireDate)
            mBind.tvCouponTime.text = (coupon!!.name ?: "限时优惠") + "\n" + difTime + "后失效"
        }

        if (mViewModel != null) {
            val buyVipVm = mViewModel?.payTypeModel
            // coupon discount is stored in cents
            val discount = (coupon?.discount ?: 0) / 100
            // Example: a payAmount of 99.0 and a discount of 1999 give 19 off, so money is 80.0.
            money = (buyVipVm?.payAmount ?: 0.0) - discount
            if (money <= 0) {
                money = 0.0
            }
            // Coupons under 100 cents truncate to 0, so they get the generic text.
            if (discount > 0) {
                mBind.tvRemind.text =
                    "恭喜你，作为我们的钻石合伙人，你享有钻石会员立减 " + discount + " 的特别优惠价格。\n\n支付 ￥" + money + " 元（不影响合伙人权益），或者用之前的充值抵扣（适当扣除合伙人权益），都可以立即切换身份为钻石会员，享受终身免费参加成长营的特权。"
            } else {
                mBind.tvRemind.text =
                    "恭喜，作为hope合伙人，你享有钻石会员专享特惠。\n\n支付 ￥" + money + " 元（不影响合伙人权益），或者用之前的充值抵扣（适当扣除合伙人权益），都可以立即切换身份为钻石会员，享受终身免费参加成长营的特权。"
            }
        }
        mBind.btnNext.setOnClickListener {
            // dismiss runs only when there is no listener or onTopClick returns null.
            onBtnClickListener?.onTopClick() ?: dismiss()
        }
        mBind.btnCancel.setOnClickListener {
            // Cancel always closes the dialog, after notifying the listener if one is set.
            onBtnClickListener?.onBottomClick()
            dismiss()
        }
    }

}
