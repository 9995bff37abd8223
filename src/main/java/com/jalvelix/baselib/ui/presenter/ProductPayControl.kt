/*
 * Runs product payment through Alipay or WeChat Pay. showChoose opens a popup, and the chosen
 * platform leads placeProductOrder to request a SHA1-signed order from the server, then to aliPay
 * or wxPay. The WeChat path runs GetPrepayIdTask off the main thread to post a unified order and
 * parse the XML reply. Its prepay_id then feeds pay(), which fills req and sends it through api.
 * outTradeNo is written both here and to PayHelp's shared field, which the background task reads.
 * Alipay results return through alPayCall, which reports to payCallBack.
 */
package com.jalvelix.baselib.ui.presenter

import android.os.AsyncTask
import android.widget.Toast
import com.jalvelix.baselib.Config
import com.jalvelix.baselib.api.BaseJsonModel
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.model.pay.Orders
import com.jalvelix.baselib.model.pay.payLog
import com.jalvelix.baselib.utils.LOG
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

/**
 * 产品支付逻辑（微信、支付宝）
 */

class ProductPayControl(var mActivity: BaseActivity) {
    /**
     * Told startPay and finishPay only by getWxPayNum, and setPaySuccess only by alPayCall; while
     * null, no one is notified.
     */
    var payCallBack: AliPayCallBack? = null

    var outTradeNo = ""
    private var prepayId: String? = null
    var resultunifiedorder: Map<String, String>? = null
    /**
     * Setting a title also copies it into payHelp so later WeChat arguments use it; the initial
     * value is assigned directly and skips this setter.
     */
    var payTitle: String = "hope"
        set(value) {
            field = value
            payHelp?.title = value
        }

    /**
     * Multiplier that turns decimal amounts into the integers sent to the server, truncated by
     * toInt: 12.5 becomes 1250.
     */
    var variety = 100

    var payCount = 1
    /**
     * One request object is reused and refilled by genPayReq on every pay() call.
     */
    var req: PayReq? = PayReq()
    /**
     * Gets the prepay_id text appended in onPostExecute and is passed to genPayReq with each
     * request.
     */
    var sb: StringBuffer? = StringBuffer()
    var api: IWXAPI? = WXAPIFactory.createWXAPI(mActivity, WxConstants.APP_ID)
    var payHelp: PayHelp? = PayHelp(payTitle)

    init {
        // Registers the app id once per instance so that sendReq in pay() can reach WeChat.
        api?.registerApp(WxConstants.APP_ID)
    }

    fun showChoose(count: Int, money: Double, payType: Int) {
        val choosePayPopup = ChoosePayPopup()
        choosePayPopup.supportType = payType
        choosePayPopup.payMoney = money
        payCount = count
        // A Double from the popup overrides the preset money, and any other value falls back to
        // it; the amount is scaled by variety before the order call.
        choosePayPopup.setOnViewClickListener { any, platform ->
            var mouseMoney = any as? Double ?: money
            placeProductOrder(payType, platform, count, (mouseMoney * variety).toInt())
        }
        choosePayPopup.show(mActivity.supportFragmentManager, "choosePayPopup")
    }

    fun placeProductOrder(payType: Int, platform: Int, count: Int, money: Int) {
        //提交到服务器下单
        if (UserSession.getUser() == null) {
            return
        }
        // Reached only when a user is logged in; otherwise no order is placed and nothing is
        // shown.
        val hashMap = linkedMapOf<String, Any>()
        hashMap["userId"] = UserSession.getUser().getId()
        hashMap["count"] = count
        hashMap["platform"] = platform
        // The signed text lists key, userId, count and platform in this fixed order, so the digest
        // changes if fields are reordered.
        val sign1: String = SecurityUtil.SHA1("key=YOUR_SIGN_KEY&userId=" + UserSession.getUser().getId() + "&count=" + count + "&platform=" + platform)
        RetrofitUtils.getInstance().getPaySercer().placeProductOrder2(UserSession.getUser().getId(), count, platform, sign1).compose(RxUtils.observableToMain())
                .`as`(mActivity.bindLifeToDestroy())
                .subscribe(object : MySubscriber<payLog>(mActivity, "") {
                    override fun onSuccess(t: payLog?) {
                        t?.let {
                            // Platform 1 goes to Alipay; any other value goes to WeChat using the
                            // amount the server returned.
                            when (platform) {
                                1 -> {
                                    aliPay(it, payType)
                                }
                                else -> {
                                    wxPay(it, it.amount)
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mActivity.showText("获取订单失败，待会再试试")
                    }

                    override fun onStatusError(tBaseJsonModel: BaseJsonModel<payLog>?) {
                        super.onStatusError(tBaseJsonModel)
                    }
                })
    }

    fun getProductOrders() {
        //查询是否有生效订单，有就去退款
        val sign1: String = SecurityUtil.SHA1("key=YOUR_SIGN_KEY&userId=" + UserSession.getUser().getId())
        RetrofitUtils.getInstance().getPaySercer().getProductOrders(UserSession.getUser().getId(), sign1).compose(RxUtils.observableToMain())
                .`as`(mActivity.bindLifeToDestroy())
                .subscribe(object : MySubscriber<List<Orders>>() {
                    override fun onSuccess(t: List<Orders>?) {
                        // Only the first order is cancelled; an empty or null list yields null,
                        // and cancelMallOrder then returns at once.
                        val orders = t?.getOrNull(0)
                        cancelMallOrder(orders)
                    }
                })
    }

    fun cancelMallOrder(orders: Orders?) {
        // A null order ends the call before any request is made.
        val nowOrder = orders ?: return
        val sign1: String = SecurityUtil.SHA1("key=YOUR_SIGN_KEY&ordersId=" + nowOrder.id)
        RetrofitUtils.getInstance().getPaySercer().cancelMallOrder(nowOrder.id, sign1).compose(RxUtils.observableToMain())
                .`as`(mActivity.bindLifeToDestroy())
                .subscribe(object : MySubscriber<Any>() {
                    override fun onSuccess(t: Any?) {
                        mActivity.showText("退款成功")
                    }
                })
    }


    //乘了 100
    fun getAliPayNum(my: Float, payType: Int) {
        // For example, 9.5f times 100 gives 950; fractions left after scaling are dropped by
        // toInt.
        val tens = (my * variety).toInt()
        val sign: String = SecurityUtil.SHA1("amount=" + tens + "&key=YOUR_SIGN_KEY&userId=" + UserSession.getCacheUser().id)
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getPaySercer().getOrderInfo(UserSession.getUser().getId(), tens, sign, payType, 0), object : MySubscriber<com.jalvelix.baselib.model.pay.payLog>() {
            override fun onSuccess(log: com.jalvelix.baselib.model.pay.payLog?) {
                aliPay(log, payType)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mActivity.showText("网络不好待会再试~")
            }
        })
    }


    fun getWxPayNum(my: Float, payType: Int) {
        var money = (my * variety).toInt()
        val sign: String = SecurityUtil.SHA1("amount=" + money + "&key=YOUR_SIGN_KEY&userId=" + UserSession.getCacheUser().id)
        LOG.i("Hw", "wxPayNum payType", payType)
        // startPay is signalled before the request, and finishPay only on the two failure
        // callbacks below.
        payCallBack?.startPay()
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getPaySercer().wxPayNumV2(UserSession.getCacheUser().getId(), money, sign, payType, 0),
                object : MySubscriber<payLog>(mActivity, "", 1) {
                    override fun onSuccess(log: payLog?) {
                        // The locally scaled amount is used here, not an amount from the server's
                        // log.
                        wxPay(log, money)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mActivity.showText("网络不好待会再试~")
                        payCallBack?.finishPay()
                    }

                    override fun onStatusError(payLogBaseJsonModel: BaseJsonModel<payLog>?) {
                        super.onStatusError(payLogBaseJsonModel)
                        mActivity.showText("网络不好待会再试~")
                        payCallBack?.finishPay()
                    }
                })
    }

    fun wxPay(log: payLog?, money: Int) {
        if (log == null) return
        // Elvis binds tighter than the comparison, so a null api counts as 0 and fails this
        // version check.
        if (api?.wxAppSupportAPI ?: 0 < 0x22000001) {
            Toast.makeText(mActivity, "微信版本过低或未安装，请先更新微信", Toast.LENGTH_SHORT).show();
            return
        }

        outTradeNo = log.wxOrdersNum
        // Kept in PayHelp's shared field because doInBackground reads the order number from there.
        PayHelp.outTradeNo = log.wxOrdersNum
        // The unified-order post is network work and so runs in doInBackground, off the main
        // thread.
        GetPrepayIdTask(money).execute();
    }

    /**
     * 支付宝支付，结果回调到 alPayCall
     */
    fun aliPay(log: payLog?, type: Int) {
        // A null log still proceeds, with an empty order number and null order info handed to
        // PayUtils.
        outTradeNo = log?.wxOrdersNum ?: ""
        PayHelp.outTradeNo = outTradeNo
        // The Alipay result map comes back through this lambda, which forwards it to alPayCall
        // with the same type.
        PayUtils.aliPay(mActivity, log?.ordersInfo) { map -> alPayCall(map, type) }

    }

    //微信异步获取ID 的方法
    inner class GetPrepayIdTask(var money: Int) : AsyncTask<Void, Void, Map<String, String>?>() {

        override fun onPreExecute() {
        }

        override fun onPostExecute(result: Map<String, String>?) {
            super.onPostExecute(result)
            if (!mActivity.isFinishing) {
                mActivity.runOnUiThread {
                }
            }

            // Null means the post threw, returned nothing, or the XML could not be decoded.
            if (result == null) {
                mActivity.showText("请求发生错误，请稍后重试")
            } else {
                sb?.append("prepay_id\n" + result["prepay_id"] + "\n\n")
                resultunifiedorder = result
                // resultunifiedorder, not prepayId, is what pay() hands to genPayReq.
                prepayId = resultunifiedorder?.get("prepay_id")
                pay()
            }
        }

        override fun doInBackground(vararg p0: Void?): Map<String, String>? {
            var entity: String? = null
            // The body is built from the shared order number and this task's money; a null payHelp
            // leaves the body empty.
            entity = payHelp?.genProductArgs(PayHelp.outTradeNo, money)

            entity = entity ?: ""
            LOG.i("orionentity", entity)
            var content: ByteArray? = null
            try {
                //这里向微信提交了一堆参数
                content = Util.httpPost(Config.URL.WX_PAY_URL + "pay/unifiedorder", entity)
            } catch (e: Exception) {
                // Exceptions are swallowed here, so content stays null and onPostExecute shows the
                // error text.
                e.printStackTrace()
            }

            if (content == null) return null

            // Bytes are decoded with the platform's default charset before XML parsing.
            val contentStr = String(content)
            LOG.i("orioncontent", contentStr)

            //解析微信返回的 XML 参数
            val xmlStr = payHelp?.decodeXml(contentStr)
            return xmlStr
        }

    }

    fun pay() {
        LOG.i("HW", "发起支付")
        // Requires api and payHelp to be non-null and resultunifiedorder to be filled; otherwise
        // !! throws.
        payHelp!!.genPayReq(req, sb, resultunifiedorder)
        api!!.sendReq(req)
    }


    /**
     * Implemented by the caller to track loading state and successful payment.
     */
    interface AliPayCallBack {
        fun setPaySuccess(payType: Int)

        fun startPay()
        fun finishPay()
    }

    fun alPayCall(payResult: Map<String, String>, payType: Int) {
        val result = PayResult(payResult)
        // 同步返回需要验证的信息
        val resultStatus = result.getResultStatus()
        val resultInfo = result.getResult()

        // Three status codes lead to setPaySuccess; every other code, including failure and
        // cancel, leaves payCallBack uncalled.
        when (resultStatus) {
            "9000" -> {
                //订单支付成功
                payCallBack?.setPaySuccess(payType)
            }
            //             * 8000  正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
            //             * 6004 支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
            "8000" -> {
                payCallBack?.setPaySuccess(payType)
            }
            "6004" -> {
                payCallBack?.setPaySuccess(payType)
            }
            //             * 4000  订单支付失败 6001 用户中途取消 6002 网络连接出错
            else -> {
            }
        }
    }

    fun lazyTest() {}
}
