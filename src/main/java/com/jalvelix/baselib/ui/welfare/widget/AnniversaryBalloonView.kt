/*
 * Shows a balloon that floats continuously. Tapping its gift icon fades in a coupon panel, and the
 * close icon or the balloon fades it out again. bindCoupon fills the horizontal coupon list and
 * writes the coupon count and summed discount into the texts. The get button plays a sound and
 * passes the click to onViewClickListener, and showSuccess slides the coupon list into place.
 * Every method relies on the binding that the constructor inflates.
 */
package com.jalvelix.baselib.ui.welfare.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.ViewAnniversaryBalloonBinding
import com.jalvelix.baselib.extend.dp
import com.jalvelix.baselib.helper.OnViewClickListener
import com.jalvelix.baselib.model.Coupon
import com.jalvelix.baselib.utils.SoundPoolUtils
import com.jalvelix.baselib.utils.animateUtils.ObjectAnimatorUtils

import java.util.Calendar

/**
 * 周年气球view
 */
class AnniversaryBalloonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    lateinit var mAdapter: CouponListAdapter
    var mBind: ViewAnniversaryBalloonBinding
    var onViewClickListener: OnViewClickListener? = null
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Current calendar year minus a fixed base, read once at construction and never refreshed
     * while the view lives.
     */
    val year = calendar[Calendar.YEAR] - 2017
    var couponList: List<Coupon>

    init {

        mBind = ViewAnniversaryBalloonBinding.inflate(LayoutInflater.from(context), this, true)
        mBind.rvCoupon.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAdapter = CouponListAdapter()
        mBind.rvCoupon.adapter = mAdapter
        balloonAnimate()
        init()
        couponList = mutableListOf()
    }

    fun init() {
        mBind.tvYear.text = "$year"
        mBind.ivWeal.setOnClickListener {
            // Skipping while viewGet is visible stops a second tap from resetting alpha to 0 and
            // restarting the fade-in.
            if (mBind.viewGet.visibility != View.VISIBLE) {
                showWeal()
            }
        }
        mBind.btnGet.setOnClickListener {
            SoundPoolUtils.getInstance().playAudio(R.raw.bling)
            onViewClickListener?.onViewClick(0, it.id)
        }
        mBind.ivBalloon.setOnClickListener {
            hideWeal()
        }
        mBind.ivClose.setOnClickListener {
            hideWeal()
        }
    }

    fun hideWeal() {
        // Fades only when the panel is showing; the three views are hidden in the end action so
        // they stay visible until the fade finishes.
        if (mBind.viewCoupon.visibility == View.VISIBLE) {
            mBind.viewCoupon.animate().alpha(0f).withEndAction {
                mBind.viewCoupon.visibility = View.INVISIBLE
                mBind.viewGet.visibility = View.INVISIBLE
                mBind.ivClose.visibility = View.INVISIBLE
            }.start()
        }
    }

    fun showWeal() {
        mBind.viewCoupon.visibility = View.VISIBLE
        mBind.viewCoupon.alpha = 0f
        mBind.viewGet.visibility = View.VISIBLE
        mBind.ivClose.visibility = View.VISIBLE
        mBind.viewCoupon.animate().alpha(1f).start()
    }

    fun showSuccess() {
        mBind.viewGet.animate().alpha(0f).start()
        mBind.ivClose.visibility = View.GONE
        mBind.viewCouponList.visibility = View.VISIBLE
        // Starts one coupon-panel height below its place and moves to 0 over 300 ms; if viewCoupon
        // has not been laid out its height is 0 and nothing visibly moves.
        val animation = TranslateAnimation(0F, 0F, mBind.viewCoupon.height.toFloat(), 0F)
        animation.duration = 300
        mBind.viewCouponList.animation = animation
        mBind.viewCouponList.startAnimation(animation)
    }

    fun balloonAnimate() {
        val objectAnimator = ObjectAnimatorUtils.floatAnimate(mBind.viewBalloon, 5f.dp, -1, 1000)
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()
        ObjectAnimatorUtils.attachViewAndAnimator(mBind.viewBalloon, objectAnimator)
    }

    fun bindCoupon(list: List<Coupon>?) {
        // Discounts are summed as Int and shown divided by 100 with truncation, e.g. 1500 + 850 =
        // 2350 gives 23. A null list keeps the previously bound list for the adapter and count,
        // while the total stays 0.
        var totalPrice = 0
        if (list != null) {
            couponList = list
            for (coupon in couponList) {
                    totalPrice += coupon.discount
            }
        }

        mBind.tvTitle.text = "hope $year\u5468\u5e74\u5e86\u5178\n\u9650\u65f6\u8d60\u9001\uffe5${totalPrice / 100}\u4f1a\u5458\u62b5\u6263\u5238"
        mAdapter.setNewData(couponList)
        mBind.tvCount.text = "${couponList.size}"
    }
}
