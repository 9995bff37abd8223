/*
 * Lets JavaScript in a WebView drive native actions in the hosting BaseActivity: opening screens,
 * launching a WeChat mini program, picking a contact and paying for products. Most
 * @JavascriptInterface methods wrap their work in runOnUiThread before they touch views, dialogs
 * or navigation. Payment either takes a ready order from the page (payProduct) or shows
 * ChoosePayPopup, creates a signed order on the server and passes the returned payLog to
 * payLesson. Both paths go through the single lazily built payControl, whose one payCallBack leads
 * to paySuccess. paySuccess posts EventBus events, shows a popup only while canShowPaySuccess is
 * true, and calls back into page functions.
 */
package com.jalvelix.baselib.ui.welfare.utils

import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.api.BaseJsonModel
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.eventbus.BuyVipEvent
import com.jalvelix.baselib.eventbus.H5BuySuccessEvent
import com.jalvelix.baselib.eventbus.SupportSuccessBus
import com.jalvelix.baselib.model.WebAdditionParams
import com.jalvelix.baselib.model.pay.payLog
import com.jalvelix.baselib.ui.presenter.ProductPayControl
import com.jalvelix.baselib.ui.user.viewModel.UserViewModel
import com.jalvelix.baselib.ui.welfare.popup.ProductSuccessPopup
import com.jalvelix.baselib.utils.GSON
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.SecurityUtil
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.baselib.widght.popupwindow.ChoosePayPopup
import com.jalvelix.baselib.wxapi.PayHelp
import com.jalvelix.baselib.wxapi.WxConstants
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The activity supplies UI thread access, the fragment manager and navigation; the WebView is the
 * target of every evaluateJavascript call back into the page.
 */
open class BaseWebCall(var mActivity: BaseActivity, var webView: WebView) {
    /**
     * Read by paySuccess to decide whether ProductSuccessPopup appears; starts true and is changed
     * only by appSetPaySuccessShowPopup.
     */
    var canShowPaySuccess = true
    /**
     * Built on first use and then kept, so every payment in this bridge shares one
     * ProductPayControl and the payCallBack installed on it.
     */
    val payControl by lazy {
        ProductPayControl(mActivity)
    }
    /**
     * Assigned from outside; while it is null, chooseContact does nothing.
     */
    var contactTools: ContactTools? = null
    /**
     * Handed to a new CallNativeTools on each callNative call, so a later change here affects the
     * next call.
     */
    var webAdditionParams: WebAdditionParams? = null
    /**
     * Set by payLesson to the order it was last given.
     */
    var payLog: payLog? = null

    /**
     * Expects JSON with className_android, routerName_android and android_params. For
     * {"className_android":"a.b.C","android_params":{"id":"5"}} it starts a.b.C with the String
     * extra id="5". If the class cannot be loaded, it navigates to routerName_android through
     * ARouter with the same params.
     */
    @JavascriptInterface
    fun jumpNativeUI(rawParams: String?) {
        // JS interface calls arrive off the main thread, so starting activities and navigating is
        // moved onto the UI thread.
        mActivity.runOnUiThread {
            try {
                if (rawParams != null) {
                    var reqJson: JSONObject? = null
                    // Malformed JSON throws here and the outer catch swallows it, so nothing is
                    // launched or logged.
                    reqJson = JSONObject(rawParams)
                    val params =
                        JSON.parseObject<Map<String, Any>>(
                            rawParams,
                            object : TypeToken<Map<String?, Any?>?>() {}.type
                        )
                    var className_android = params?.get("className_android")
                    // A missing or non-String value becomes "", so Class.forName("") fails below
                    // and the router fallback decides.
                    if (className_android !is String) {
                        className_android = ""
                    }
                    var routerName_android = params?.get("routerName_android")
                    if (routerName_android !is String) {
                        routerName_android = ""
                    }
                    // Anything that is not a map, or is missing, ends up as an empty map, so the
                    // put helpers always get a non-null map.
                    var android_params = params?.get("android_params") as? Map<String, Any>
                    if (android_params == null) {
                        android_params = LinkedHashMap()
                    }
                    // The exact name CreateSpaceTimeActivity skips navigation entirely and only
                    // reaches the log line.
                    if ("CreateSpaceTimeActivity" != className_android) {
                        // With neither a class nor a route there is nothing to open, so it returns
                        // before logging.
                        if (StringUtils.isEmpty(className_android) && StringUtils.isEmpty(
                                routerName_android
                            )
                        ) {
                            return@runOnUiThread
                        }
                        try {
                            // Class.forName needs a fully qualified class name; a short name lands
                            // in the catch below.
                            val intent =
                                Intent(mActivity, Class.forName(className_android))
                            putParams(android_params, intent)
                            mActivity.startActivity(intent)
                        } catch (e: ClassNotFoundException) {
                            // Fall back to the ARouter route when the class can't be loaded
                            if (StringUtils.isNotEmpty(routerName_android)) {
                                val postcard = ARouter.getInstance().build(routerName_android)
                                putARouterParams(android_params, postcard)
                                postcard.navigation()
                                return@runOnUiThread
                            }
                            // Reached only when the class is missing and no route is given;
                            // execution then falls through to the log line.
                            e.printStackTrace()
                        }
                    }
                    // Logged after a direct startActivity or after a failed lookup without a
                    // route; the ARouter path returns before this.
                    LOG.i("HW", reqJson.toString() + GSON.toJSONString(params))
                }
            } catch (e: Exception) {
                // Catches parse errors and launch failures such as an activity that is not
                // declared, so the page gets no error back.
                e.printStackTrace()
            }
        }
    }

    /**
     * H5请求已退单，修改成功状态
     */
    @JavascriptInterface
    fun h5RefundSuccess() {
        // Posted straight from the JS bridge thread without moving to the UI thread.
        EventBus.getDefault().post(H5BuySuccessEvent())
    }

    @JavascriptInterface
    fun setGoalPassword(rawParams: String?) {
        mActivity.runOnUiThread { }
    }

    //刷新原生界面
    @JavascriptInterface
    fun refreshNativeUI(rawParams: String?) {
        mActivity.runOnUiThread {
            try {
                if (rawParams != null) {
                    // Parsing errors here are caught below, and the log line is then skipped.
                    val reqJson = JSONObject(rawParams)
                    val params =
                        JSON.parseObject<Map<String, Any>>(
                            rawParams,
                            object : TypeToken<Map<String?, Any?>?>() {}.type
                        )
                    var className_android = params?.get("className_android")
                    if (className_android !is String) {
                        className_android = ""
                    }
                    LOG.i("HW", reqJson.toString() + GSON.toJSONString(params))

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Takes an order the page already made: platform, amount, ordersNum and ordersInfo. Missing or
     * wrong-typed fields fall back to 0, "" or "". For
     * {"platform":1,"amount":990,"ordersNum":"A1"}, the payLog gets amount 990 and platFrom 1 and
     * goes to aliPay.
     */
    @JavascriptInterface
    fun payProduct(rawParams: String?) {
        mActivity.runOnUiThread {
            try {
                if (rawParams != null){
                    payControl.lazyTest()
                    val reqJson = JSONObject(rawParams)
                    val params =
                            GSON.fromJSONString<Map<String, Any>>(
                                    rawParams,
                                    object : TypeToken<Map<String?, Any?>?>() {}.type
                            )
                    LOG.i("HW", GSON.toJSONString(params))
                    val count =  params?.get("count") as? Number ?: 1
                    val platform =  params?.get("platform") as? Number ?: 0
                    val wxOrdersNum =  params?.get("ordersNum") as? String ?: ""
                    val ordersInfo =  params?.get("ordersInfo") as? String ?: ""
                    val amount =  params?.get("amount") as? Number ?: 0
                    val payLog = payLog().apply {
                        // Number.toInt truncates, so an amount of 9.9 becomes 9.
                        this.amount = amount.toInt()
                        this.ordersInfo = ordersInfo
                        this.wxOrdersNum = wxOrdersNum
                        platFrom = platform.toInt()
                    }
                    // Global value written before every payment from this entry point; the server
                    // order path writes payType there instead.
                    Config.WX_PAY_EVENT_TYPE = 12
                    // Installed only when no callback exists, so later payments reuse the callback
                    // the first one set.
                    if (payControl.payCallBack == null){
                        payControl.payCallBack = object : ProductPayControl.AliPayCallBack{
                            override fun setPaySuccess(payType: Int) {
                                paySuccess(payLog)
                            }

                            override fun finishPay() {
                            }

                            override fun startPay() {
                            }
                        }
                    }
                    // Only 1 selects Alipay; 0, the default, and any other value go to WeChat.
                    if(platform.toInt() == 1){
                        payControl.aliPay(payLog, payLog.platFrom)
                    } else {
                        payControl.wxPay(payLog, payLog.amount)
                    }
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
    /**
     * Reads product_type, product_identify, pay_type_tips and pay_method, then shows
     * ChoosePayPopup. When the user picks a pay type, it creates an order with the leftover
     * params. For {"product_type":3,"product_identify":"p1","pay_method":"createCampOrder","x":1}
     * and a chosen pay type 1, it calls createCampOrder(3, 1, "p1", {pay_method, x}).
     */
    @JavascriptInterface
    fun payCommonApi(rawParams: String?) {
        mActivity.runOnUiThread {
            var popup:ChoosePayPopup? = null
            try {
                val params =
                    JSON.parseObject<java.util.HashMap<String, Any>>(
                        rawParams,
                        object : TypeToken<java.util.HashMap<String?, Any?>?>() {}.type
                    )
                // A missing or non-numeric product_type becomes 0.
                val userInfo = params?.get("product_type") as? Number ?: 0
                val productId = params?.get("product_identify") as? String
                    val type = params?.get("pay_type_tips") as? String
                    var productActionIdentify = params?.get("product_identify")
                    if (productActionIdentify !is String) {
                        productActionIdentify = ""
                    }
                    // These three keys are removed after being read so they are not sent again
                    // with the order; pay_method stays in the map and is forwarded.
                    params?.remove("product_type")
                    params?.remove("product_identify")
                    params?.remove("pay_type_tips")
                    val payMethod = params?.get("pay_method") as? String
                    popup = ChoosePayPopup()
                popup.supportType = 0
                popup.payMoney = 0.0
                // The popup's default title stays unless the page supplied a non-empty
                // pay_type_tips.
                if (StringUtils.isNotEmpty(type)){
                    popup.title = type
                }
                // Runs later on a tap; it captures params after the removals above, so the order
                // request sees the trimmed map.
                popup?.setOnViewClickListener { view, payType ->
                    if (payMethod == "createCampOrder") {
                        createCampOrder(userInfo.toInt(), payType, productId, params)
                    } else {
                        createTutorOrder(userInfo.toInt(), payType, productId, params)
                    }
                }
                popup.show(mActivity.supportFragmentManager, "choosePayPopup")
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Signs payType, platform and the current user id with SHA1 over a string that starts with the
     * fixed key. For payType 3, platform 1 and user 42, the string ends with
     * "&payType=3&platform=1&userId=42". It then posts the signed fields plus every non-null h5Map
     * entry to createCampOrder. testType and the h5Map entries are not part of the signed string.
     */
    fun createCampOrder(
        payType: Int,
        platform: Int,
        testType: String?,
        h5Map: java.util.HashMap<String, Any>?,
    )  {
        val str =
            "key=SIGN_KEY_PLACEHOLDER" + "&payType=" + payType + "&platform=" + platform + "&userId=" + UserSession.getUser().id
        val sign = SecurityUtil.SHA1(str)
        // LinkedHashMap keeps the insertion order of the fields in the request map.
        val param: MutableMap<String, Any?> = LinkedHashMap()
        param["userId"] = UserSession.getUser().id
        param["payType"] = payType
        param["platform"] = platform
        if (testType != null) param["testType"] = testType
        param["signature"] = sign
        // h5Map entries are written last, so a key equal to an earlier field such as payType
        // replaces that field's value.
        if (h5Map != null) {
            h5Map.forEach {
                val key = it.key
                val value = it.value
                if (value != null) {
                    try {
                        param[key] = value
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        val call = param
        RetrofitUtils.getInstance().paySercer.createCampOrder(call)
            .compose(RxUtils.observableToMain())
            .`as`(mActivity.bindLifeToDestroy())
            .subscribe(object : MySubscriber<payLog?>(mActivity, "正在下单...") {
                override fun onSuccess(t: payLog?) {
                    // A null order body is ignored, so payment never starts and no error is shown.
                    if (t != null) {
                        // Replaces the value payProduct would have set with this order's payType.
                        Config.WX_PAY_EVENT_TYPE = payType
                        // Overwrites whatever platform the server returned with the user's choice,
                        // so 1 leads payLesson to Alipay.
                        t.platFrom = platform
                        payLesson(t)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Runs after the base error handling to show a fixed message to the user.
                    mActivity.showText("获取订单异常")
                }

                override fun onStatusError(tBaseJsonModel: BaseJsonModel<payLog?>?) {
                    super.onStatusError(tBaseJsonModel)
                }
            })
    }



    /**
     * Stores the order, makes sure payControl has a callback, then pays through Alipay when
     * platFrom is 1 and through WeChat otherwise. Exceptions are only printed.
     */
    fun payLesson(payLog: payLog) {
        this.payLog = payLog
        try {
            payControl.lazyTest()
            if (payControl.payCallBack == null){
                payControl.payCallBack = object : ProductPayControl.AliPayCallBack{
                    override fun setPaySuccess(payType: Int) {
                        paySuccess(payLog)
                    }

                    override fun finishPay() {
                    }

                    override fun startPay() {
                    }
                }
            }
            val amout = payLog.amount
            // An amount of 0 or less returns silently: no payment, no callback and no paySuccess.
            if(amout <=0)return
            if(payLog.platFrom == 1){
                payControl.aliPay(payLog, payLog.platFrom)
            } else {
                payControl.wxPay(payLog, payLog.amount)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Same signing, request building and result handling as createCampOrder, but it posts to the
     * createTutorOrder endpoint.
     */
    fun createTutorOrder(
            payType: Int,
            platform: Int,
            testType: String?,
            h5Map: java.util.HashMap<String, Any>?,
    ) {
        val str =
                "key=SIGN_KEY_PLACEHOLDER" + "&payType=" + payType + "&platform=" + platform + "&userId=" + UserSession.getUser().id
        val sign = SecurityUtil.SHA1(str)
        val param: MutableMap<String, Any?> = LinkedHashMap()
        param["userId"] = UserSession.getUser().id
        param["payType"] = payType
        param["platform"] = platform
        if (testType != null) param["testType"] = testType
        param["signature"] = sign
        if (h5Map != null) {
            h5Map.forEach {
                val key = it.key
                val value = it.value
                if (value != null) {
                    try {
                        param[key] = value
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        val call = param
        RetrofitUtils.getInstance().paySercer.createTutorOrder(call)
                .compose(RxUtils.observableToMain())
                .`as`(mActivity.bindLifeToDestroy())
                .subscribe(object : MySubscriber<payLog?>(mActivity, "正在下单...") {
                    override fun onSuccess(t: payLog?) {
                        if (t != null) {
                            Config.WX_PAY_EVENT_TYPE = payType
                            t.platFrom = platform
                            payLesson(t)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mActivity.showText("获取订单异常")
                    }

                    override fun onStatusError(tBaseJsonModel: BaseJsonModel<payLog?>?) {
                        super.onStatusError(tBaseJsonModel)
                    }
                })
    }
    //通话原生
    @JavascriptInterface
    fun callNative(rawParams: String?) {
        LOG.i("HW", "callNativecallNativecallNative")
        // Runs on the JS bridge thread without runOnUiThread; each call builds a fresh
        // CallNativeTools with the current webAdditionParams.
        val callNativeTools = CallNativeTools(mActivity,webAdditionParams)
        callNativeTools.callNative(rawParams)
    }

    //选择联系人
    @JavascriptInterface
    fun chooseContact(rawParams: String?) {
        mActivity.runOnUiThread {
            LOG.i("HW", "选择联系人")
            // Safe call: with no contactTools assigned, the request is dropped.
            contactTools?.getContactsPermission()
        }
    }

    //支付成功弹窗修改
    @JavascriptInterface
    fun appSetPaySuccessShowPopup(rawParams: String?) {
        mActivity.runOnUiThread {
            LOG.i("HW", "appSetPaySuccessShowPopup" + rawParams)
            var realCanShow = true
            if (rawParams != null){
                try {
                    val params = GSON.fromJSONString<Map<String, Any>>(
                        rawParams,
                        object : TypeToken<Map<String?, Any?>?>() {}.type
                    )
                    val canShow = params?.get("isShow") as? Boolean
                    if (canShow != null){
                        realCanShow = canShow
                    }
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
            canShowPaySuccess = realCanShow
        }

    }

    //跳转微信小程序
    @JavascriptInterface
    fun jumpToWXMini(rawParams: String?) {
        mActivity.runOnUiThread {
            if (rawParams != null){
                val params =
                        GSON.fromJSONString<Map<String, Any>>(
                                rawParams,
                                object : TypeToken<Map<String?, Any?>?>() {}.type
                        )
                val wxMiniOid = params?.get("wx_mini_origin_id") as? String ?: ""
                val wxMiniOPath = params?.get("wx_mini_origin_path") as? String ?: ""
                val api: IWXAPI = WXAPIFactory.createWXAPI(mActivity, WxConstants.APP_ID)
                val req = WXLaunchMiniProgram.Req()
                if (StringUtils.isNotEmpty(wxMiniOPath)){
                    req.path = wxMiniOPath
                }
                req.userName = wxMiniOid
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                api.sendReq(req)
            }
        }
    }

    /**
     * Called from payCallBack once a payment succeeds. In order, it posts H5BuySuccessEvent, shows
     * the popup if allowed, calls the page's paySuccess() and posts two more events. It then calls
     * refreshPage(), clears PayHelp.outTradeNo and refreshes user data.
     */
    fun paySuccess(log: payLog?) {
        //发送刷新订单的消息
        EventBus.getDefault().post(H5BuySuccessEvent())
        if (canShowPaySuccess){
            val popup = ProductSuccessPopup()
            // The popup shows the count kept by payControl, not a value from the order.
            popup.payCount = payControl.payCount
            popup.show(mActivity.supportFragmentManager, "productSuccessPopup")
        }
        val mJSONObject2 = JSONObject()
        mJSONObject2.put("payData", GSON.toJSONString(log))
        val payData = mJSONObject2.toString()
        LOG.i("Hw", "javascript:paySuccess()")
        // The page function's return value is ignored.
        webView.evaluateJavascript("javascript:paySuccess()", object : ValueCallback<String?> {
            override fun onReceiveValue(value: String?) {
            }
        })
        EventBus.getDefault().post(SupportSuccessBus())
        EventBus.getDefault().post(BuyVipEvent())
        JsRefreshPage()
        // Cleared only after the events and page calls above have been issued.
        PayHelp.outTradeNo = null
        UserViewModel.refreshAllUser()
    }

    /**
     * Passes the chosen contact to the page's refreshMobile as one JSON object argument. A null
     * name or mobile leaves that key out, so a call with only a name sends an object holding just
     * userName.
     */
    fun refreshContact(name: String?, mobile: String?) {
        val map: MutableMap<String, Any?> = LinkedHashMap()
        if (name != null) map["userName"] = name
        if (mobile != null) map["mobile"] = mobile
        val callTow = "javascript:refreshMobile(" + GSON.toJSONString(map) + ")"
        webView.evaluateJavascript(callTow, object : ValueCallback<String?> {
            override fun onReceiveValue(value: String?) {}
        })
    }

    /**
     * 支付成功刷新页面
     */
    fun JsRefreshPage() {
        webView.evaluateJavascript("javascript:refreshPage()", object : ValueCallback<String?> {
            override fun onReceiveValue(value: String?) {}
        })
    }


    /**
     * Calls the page's webViewResume() function and ignores what it returns.
     */
    fun webViewResume() {
        webView.evaluateJavascript(
            "javascript:webViewResume()",
            object : ValueCallback<String?>{
                override fun onReceiveValue(value: String?) {
                }
            })
    }

    /**
     * Copies map entries into Intent extras by their runtime type. An Int 5 stays Int, a
     * BigDecimal 9.90 becomes Double 9.9, and Strings and Booleans are kept as they are. A Long,
     * Double, list or nested map matches no branch and is dropped.
     */
    fun putParams(params: Map<String, Any>?, intent: Intent) {
        params?.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value.toString())
                is Int -> intent.putExtra(key, value)
                is BigDecimal -> intent.putExtra(key, value.toDouble()) // 将 BigDecimal 转换为 Double 存储
                is Boolean -> intent.putExtra(key, value)
                else -> {}
            }
            // Printed to standard output for every entry, including ones that were dropped.
            println("$key -> $value")
        }
    }
    /**
     * Same type mapping as putParams, applied to an ARouter Postcard, so both navigation paths in
     * jumpNativeUI receive the same extras.
     */
    fun putARouterParams(params: Map<String, Any>?, postcard: Postcard ) {
        params?.forEach { (key, value) ->
            when (value) {
                is String -> postcard.withString(key, value.toString())
                is Int -> postcard.withInt(key, value)
                is BigDecimal -> postcard.withDouble(key, value.toDouble()) // 将 BigDecimal 转换为 Double 存储
                is Boolean -> postcard.withBoolean(key, value)
                else -> {}
            }
            println("$key -> $value")
        }
    }
}
