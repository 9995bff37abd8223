/*
 * Binds each coupon row: the name goes into tv_type, and the discount is negated and then
 * integer-divided by 100 into tv_coupon, so a discount of 850 shows as -8.
 */
package com.jalvelix.baselib.ui.welfare.widget

import android.widget.TextView

import com.jalvelix.baselib.R
import com.jalvelix.baselib.model.Coupon
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CouponListAdapter : BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_anniversary_coupon) {
    override fun convert(helper: BaseViewHolder, item: Coupon) {
        val tv_type: TextView
        val tv_coupon: TextView
        tv_type = helper!!.getView(R.id.tv_type)
        tv_coupon = helper!!.getView(R.id.tv_coupon)
        tv_coupon.setText("" + (-item!!.getDiscount() / 100))
        tv_type.setText("" + item.getName())
    }
}
