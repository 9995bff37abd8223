/*
 * Asks a pressure-check endpoint whether the server has a problem and, if the reply is a String,
 * shows it in a FaultNotifyPopup. A date string stored under UserCache.SERVER_SLOW records the day
 * the popup was shown. checkServer skips the request when that string matches today, and
 * serverShow stops further checks for this instance.
 */
package com.jalvelix.baselib.utils

import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.database.UserCache
import com.jalvelix.baselib.widght.popupwindow.FaultNotifyPopup

import java.util.Date

/**
 * 检查是否系统出现问题
 */
class FaultNotifyUtils(var mActivity: BaseActivity) {
    var serverShow = false
    var today: String? = null
    fun checkServer() {
        //不再弹出
        if (serverShow) {
            return
        }
        // today is computed once per instance, so an instance kept past midnight keeps comparing
        // against the earlier date.
        if (today == null) today = DateUtils.getTodayData(Date())
        //获取本地缓存
        var cache: String? = UserCache.getCache(UserCache.SERVER_SLOW)
        if (cache == null) cache = ""
        if (cache == today) serverShow = true
        //如果今日没弹出
        if (!serverShow) {
            RetrofitUtils.getInstance().getOtherServer().pressureCheck(com.jalvelix.baselib.Config.URL.PRESSURE_CHECK_URL)
                .compose(RxUtils.observableToMain())
                .`as`(mActivity.bindLifeToDestroy()).subscribe(object : MySubscriber<Any?>(mActivity, "") {
                    override fun onSuccess(error: Any?) {
                        if (error is String) {
                            showRemind(error)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // An error closes any popup already shown and clears the reference, so a
                        // later showRemind can open a new one.
                        if (faultNotifyPopup != null) {
                            faultNotifyPopup!!.dismiss()
                            faultNotifyPopup = null
                        }
                    }
                })
        }
    }

    var faultNotifyPopup: FaultNotifyPopup? = null

    //显示提示弹窗
    fun showRemind(info: String) {
                // The cache write below stores today, so this relies on checkServer having set
                // today first.
                if (faultNotifyPopup != null) {
                    return
                }
                serverShow = true
                UserCache.setCache(UserCache.SERVER_SLOW, today)
                faultNotifyPopup = FaultNotifyPopup()
                faultNotifyPopup!!.content = info
                faultNotifyPopup!!.show(mActivity.supportFragmentManager, "faultNotifyPopup")
    }

}
