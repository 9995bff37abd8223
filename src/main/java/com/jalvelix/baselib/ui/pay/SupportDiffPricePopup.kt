package com.jalvelix.baselib.ui.pay

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.DialogSupportDiffPriceBinding
import com.jalvelix.baselib.ui.pay.viewmodel.BuyVipVm
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.widght.popupwindow.BaseBottomDialog

/**
 * Upgrade by paying the difference: the money already paid to the club (whole yuan) comes off the
 * chosen plan's price. "next" reports the amount left as text and the pay type of the upgrade
 * (one-year 10 → 16, forever 11 → 17, diamond 24 → 25, others unchanged).
 */
class SupportDiffPricePopup : BaseBottomDialog() {
    lateinit var mBind: DialogSupportDiffPriceBinding

    /**
     * Read once when the view is created, so it must be set before show.
     */
    @JvmField
    var mViewmodel: BuyVipVm? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mBind = DialogSupportDiffPriceBinding.inflate(inflater, container, false)
        dialog?.window?.setWindowAnimations(R.style.PopupAnimationDown)
        init()
        return mBind.root
    }

    override fun onStart() {
        super.onStart()
        setFullScreen()
    }

    fun init() {
        val payTypeModel = mViewmodel?.payTypeModel
        val payType = payTypeModel?.payType ?: 0
        val realAmount = payTypeModel?.realAmount ?: 0.0
        // The club value is in cents.
        val deduction = (mViewmodel?.clubPayed?.clubPayedValue ?: 0L) / 100
        var price = realAmount - deduction
        if (price < 0) {
            price = 0.0
        }
        mBind.tvOlderPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        mBind.tvOlderPrice.text = "¥ " + StringUtils.getDoubleInt(realAmount)
        mBind.tvPassDate.text = "已支付的 ¥ $deduction 可抵扣"
        mBind.tvPrice.text = "¥ " + StringUtils.getDoubleInt(price)
        mBind.btnNext.setOnClickListener {
            onViewClickListener?.onViewClick(price.toString(), diffPayType(payType))
            dismiss()
        }
    }

    private fun diffPayType(payType: Int): Int {
        return when (payType) {
            10 -> 16
            11 -> 17
            24 -> 25
            else -> payType
        }
    }
}
