package com.jalvelix.baselib.ui.pay.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalvelix.baselib.api.BaseJsonModel
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.model.Coupon
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.UserSession

/**
 * Coupons to receive, the receive request and the camp feedback list of the membership screen.
 */
class SupportHopeVM : ViewModel() {
    val canReceiveCoupon = MutableLiveData<List<Coupon>>()
    val feedBackData = MutableLiveData<List<CampFeedBack>>()
    val receiveCouponSuccess = MutableLiveData<ReceiveCouponResult>()

    /**
     * When the last receiveCoupon request was sent (ms), so the screen can wait before reloading.
     */
    var getCouponTime = 0L

    /**
     * Loads the feedback texts; they alternate between the left (0) and right (1) item layouts.
     */
    fun getUserFeedback() {
        RxUtils.getInstance().setSubscribe(
            RetrofitUtils.getInstance().userServer.getUserFeedback(),
            object : MySubscriber<List<String>?>() {
                override fun onSuccess(data: List<String>?) {
                    feedBackData.value = data?.mapIndexed { i, content -> CampFeedBack(content, i % 2) } ?: emptyList()
                }
            })
    }

    /**
     * Receives every coupon the user may receive now. needGoPay is handed back in the result, for
     * the screen to go on paying afterwards.
     */
    fun receiveCoupon(needGoPay: Boolean) {
        getCouponTime = System.currentTimeMillis()
        val map = HashMap<String, Any>()
        map["userId"] = UserSession.getUser().id
        RxUtils.getInstance().setSubscribe(
            RetrofitUtils.getInstance().paySercer.receiveCoupon(map),
            object : MySubscriber<Int?>() {
                override fun onSuccess(data: Int?) {
                    receiveCouponSuccess.value = ReceiveCouponResult(true, needGoPay)
                }

                override fun onStatusError(data: BaseJsonModel<Int?>?) {
                    super.onStatusError(data)
                    receiveCouponSuccess.value = ReceiveCouponResult(false, needGoPay)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    receiveCouponSuccess.value = ReceiveCouponResult(false, needGoPay)
                }
            })
    }

    class ReceiveCouponResult(val isSuccess: Boolean, val needGoPay: Boolean)
}
