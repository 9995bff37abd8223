/*
 * A frame layout that inflates its payment item binding into itself; the caller sets the label by
 * type and the checked icon by selection.
 */
package com.jalvelix.baselib.ui.pay.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.PayChoosePaymentItemBinding

/**
 * One payment way in ChoosePayPopup: 0 WeChat, 1 Alipay.
 */
class ChoosePaymentItem(context: Context) : FrameLayout(context) {
    val mBind = PayChoosePaymentItemBinding.inflate(LayoutInflater.from(context), this)

    fun bindType(type: Int) {
        // Any type other than 0 shows the Alipay label, not only 1.
        mBind.tvType.text = if (type == 0) "微信支付" else "支付宝支付"
    }

    fun setSelect(select: Boolean) {
        mBind.ivSelect.setImageResource(if (select) R.drawable.circle_checkbox_checked else R.drawable.circle_checkbox_normal)
    }
}
