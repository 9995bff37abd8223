package com.jalvelix.baselib.ui.presenter

import android.widget.Toast
import com.jalvelix.baselib.Config
import com.jalvelix.baselib.api.BaseJsonModel
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.model.pay.payLog
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.SecurityUtil
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.baselib.utils.payUtils.PayResult
import com.jalvelix.baselib.utils.payUtils.PayUtils
import com.jalvelix.baselib.widght.popupwindow.ChoosePayPopup
import com.jalvelix.baselib.wxapi.PayHelp
import com.jalvelix.baselib.wxapi.Util
import com.jalvelix.baselib.wxapi.WxConstants
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.math.roundToInt

/**
 * 会员支付逻辑（微信、支付宝）: the user picks the way in ChoosePayPopup, the order is created on the
 * server (with the plan's pay type and coupon), then paid in Alipay or WeChat. Only a paid answer
 * counts: Alipay "9000" calls setPaySuccess; WeChat's answer reaches the screen as a WxPayEvent
 * from WXPayEntryActivity.
 */
class PayControl(var mActivity: BaseActivity) {
    var payCallBack: PayCallBack? = null

    private val payHelp = PayHelp("hope")
    private val api: IWXAPI = WXAPIFactory.createWXAPI(mActivity, WxConstants.APP_ID)

    init {
        api.registerApp(WxConstants.APP_ID)
    }

    /**
     * money in yuan; the popup may let the user enter a larger amount (custom-amount plans).
     */
    fun showChoose(money: Double, payType: Int, couponId: Long) {
        val choosePayPopup = ChoosePayPopup()
        choosePayPopup.supportType = payType
        choosePayPopup.payMoney = money
        choosePayPopup.setOnViewClickListener { any, platform ->
            val payMoney = any as? Double ?: money
            // The server takes amounts in cents.
            val amount = (payMoney * 100).roundToInt()
            if (platform == 1) {
                getAliPayNum(amount, payType, couponId)
            } else {
                getWxPayNum(amount, payType, couponId)
            }
        }
        choosePayPopup.show(mActivity.supportFragmentManager, "choosePayPopup")
    }

    private fun getAliPayNum(amount: Int, payType: Int, couponId: Long) {
        val userId = UserSession.getUser().id
        payCallBack?.startPay()
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().paySercer.getOrderInfo(userId, amount, sign(amount, userId), payType, couponId),
                orderCall { log -> PayUtils.aliPay(mActivity, log.ordersInfo) { result -> alPayCall(result, payType) } })
    }

    private fun getWxPayNum(amount: Int, payType: Int, couponId: Long) {
        if (api.wxAppSupportAPI < 0x22000001) {
            Toast.makeText(mActivity, "微信版本过低或未安装，请先更新微信", Toast.LENGTH_SHORT).show()
            return
        }
        val userId = UserSession.getUser().id
        payCallBack?.startPay()
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().paySercer.wxPayNumV2(userId, amount, sign(amount, userId), payType, couponId),
                orderCall { log -> wxPay(log.amount) })
    }

    private fun sign(amount: Int, userId: String?) = SecurityUtil.SHA1("amount=$amount&key=YOUR_SIGN_KEY&userId=$userId")

    /**
     * The server's answer to an order: its number is kept for the pay answer, then the order is paid;
     * a refusal or no answer ends the pay.
     */
    private fun orderCall(pay: (payLog) -> Unit) = object : MySubscriber<payLog?>(mActivity, "", 1) {
        override fun onSuccess(log: payLog?) {
            if (log == null) {
                payCallBack?.finishPay()
                return
            }
            PayHelp.outTradeNo = log.wxOrdersNum
            pay(log)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            mActivity.showText("网络不好待会再试~")
            payCallBack?.finishPay()
        }

        override fun onStatusError(payLogBaseJsonModel: BaseJsonModel<payLog?>?) {
            super.onStatusError(payLogBaseJsonModel)
            payCallBack?.finishPay()
        }
    }

    /**
     * Asks WeChat for the prepay id of the order (off the main thread), then opens WeChat to pay it.
     */
    private fun wxPay(money: Int) {
        Thread {
            val content = Util.httpPost(Config.URL.WX_PAY_URL + "pay/unifiedorder",
                    payHelp.genProductArgs(PayHelp.outTradeNo, money))
            val result = content?.let { payHelp.decodeXml(String(it)) }
            mActivity.runOnUiThread {
                if (result?.get("prepay_id") == null) {
                    mActivity.showText("请求发生错误，请稍后重试")
                    payCallBack?.finishPay()
                } else {
                    val req = PayReq()
                    payHelp.genPayReq(req, StringBuffer(), result)
                    api.sendReq(req)
                }
            }
        }.start()
    }

    /**
     * "8000" and "6004" (result not known yet) are not taken as paid; the server's pay log decides
     * those orders later.
     */
    private fun alPayCall(payResult: Map<String, String>, payType: Int) {
        payCallBack?.finishPay()
        if (PayResult(payResult).resultStatus == "9000") {
            payCallBack?.setPaySuccess(payType)
        }
    }

    interface PayCallBack {
        fun setPaySuccess(payType: Int)

        fun startPay()
        fun finishPay()
    }
}
