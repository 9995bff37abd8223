/*
 * A ConstraintLayout row that shows an icon, a name and a count for one of five kinds of user
 * holdings. bindType picks the icon and name by index from two parallel arrays and then hands the
 * count to setCount. setDoubleCount is the variant for fractional amounts, formatted by
 * StringUtils.
 */
package com.jalvelix.baselib.ui.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.ViewUserCounponBinding
import com.jalvelix.baselib.utils.StringUtils

class UserCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TYPE_TAG = 0
        const val TYPE_COUPON = 1
        const val TYPE_LOCATION = 2
        const val TYPE_LEAF = 3
        const val TYPE_HOPE_COIN = 4
    }

    val type = arrayOf(TYPE_TAG, TYPE_COUPON, TYPE_LOCATION)

    /**
     * typeName and typeSrc are parallel arrays indexed by the TYPE_ constants, so their order must
     * match those constants; an index outside 0..4 throws ArrayIndexOutOfBoundsException in
     * bindType.
     */
    val typeName = arrayOf("陪伴符", "实物券", "认领权", "叶子", "希望币")
    private val typeSrc = arrayOf(
        R.drawable.ic_left_user_symbol,
        R.drawable.ic_left_user_coupon,
        R.drawable.ic_left_user_location,
        R.drawable.ic_left_user_leaf,
        R.drawable.ic_left_user_hope_money
    )

    lateinit var mBind: ViewUserCounponBinding

    init {
        init()
    }

    fun init() {
        View.inflate(context, R.layout.view_user_counpon, this)
        mBind = ViewUserCounponBinding.bind(this)
    }

    /**
     * The icon and name change together, then the count shows or hides through setCount.
     */
    fun bindType(type: Int, count: Int) {
        mBind.ivCoupon.setImageResource(typeSrc[type])
        mBind.tvCouponType.text = typeName[type]
        setCount(count)
    }

    /**
     * A zero count is hidden with INVISIBLE, so the row does not shift, but its text is still set
     * to "0". Negative counts stay visible.
     */
    fun setCount(count: Int) {
        mBind.tvCount.visibility = if (count == 0) View.INVISIBLE else View.VISIBLE
        mBind.tvCount.text = count.toString()
    }


    /**
     * The zero test is an exact comparison: 0.0 hides the count, while 0.5 stays visible with the
     * text from StringUtils.getDoubleInt.
     */
    fun setDoubleCount(count: Double) {
        mBind.tvCount.visibility = if (count == 0.0) View.INVISIBLE else View.VISIBLE
        mBind.tvCount.text = StringUtils.getDoubleInt(count)
    }
}
