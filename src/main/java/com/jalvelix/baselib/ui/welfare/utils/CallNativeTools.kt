/*
 * Reads a JSON command string sent from web content and acts on its "module" and "event" keys. The
 * string is parsed into a map, and a parameter map is taken from "params", or from
 * "android_params" when "params" is empty. The command is then dispatched through nested `when`
 * blocks. Handled events write log lines, post EventBus events or ask UserViewModel to reload user
 * data. The activity and optional web parameters are fixed at construction.
 */
package com.jalvelix.baselib.ui.welfare.utils

import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.eventbus.BuyVipEvent
import com.jalvelix.baselib.eventbus.SupportSuccessBus
import com.jalvelix.baselib.model.WebAdditionParams
import com.jalvelix.baselib.ui.user.viewModel.UserViewModel
import com.jalvelix.baselib.utils.GSON
import com.jalvelix.baselib.utils.LOG
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type

class CallNativeTools(
    var mActivity: BaseActivity,
    var webAdditionParams: WebAdditionParams? = null
) {

    fun callNative(params: String?) {
        // Gson's TypeToken supplies the generic Map type so that fastjson can parse into
        // Map<String, Any>.
        val type: Type = object : TypeToken<Map<String, Any>>() {}.type
        val map = JSON.parseObject<Map<String, Any>>(params, type)
        // Every lookup goes through `?.`, so a null map leaves module, event and content null and
        // both parameter maps empty.
        val module = map?.get("module") as? String
        val event = map?.get("event") as? String
        val content = map?.get("content") as? String
        // A missing "params" key, or one that is not a map, falls back to a fresh empty map.
        var params = map?.get("params") as? MutableMap<String, Any?> ?: mutableMapOf()
        val android_params = map?.get("android_params") as? MutableMap<String, Any?> ?: mutableMapOf()
        // Example: {"params":{},"android_params":{"otherUserId":"7"}} uses the android map. If
        // "params" has even one entry, "android_params" is ignored.
        if (params.size == 0 && android_params.size > 0) {
            params = android_params
        }
        // Logs the whole parsed map, serialized again with GSON.
        LOG.i("callNative", GSON.toJSONString(map))
        // A null or unrecognised module matches no branch, so nothing after the log runs.
        when (module) {
            "camp" -> {
                if (event == "submitCampSuccess") {
                    LOG.i("HW", "设置成长营成功")
                }
                when (event) {
                    "sendCardSuccess" -> {//送出卡片成功
                        LOG.i("HW", "送出卡片成功")
                    }
                    "finishCardSuccess" -> {//完成卡片
                        LOG.i("HW", "完成卡片")
                    }
                    "chatWithCampUser" -> {
                        LOG.i("HW", "去和用户聊天")
                        // toString() accepts a numeric id as well as a string. A missing key gives
                        // "".
                        val otherUserId: String = params["otherUserId"]?.toString() ?: ""
                        if (otherUserId.isNotEmpty()) {

                        }
                    }
                    "deductionDiamond" -> {//钻石抵扣会员成功回调
                        LOG.i("HW", "钻石抵扣会员成功")

                        // Tells EventBus subscribers of CapDeductionDiamondEVent that the diamond
                        // deduction succeeded.
                        EventBus.getDefault().post(CapDeductionDiamondEVent())
                    }
                    "SignContractSuccess" -> {//协议签订成功
                        LOG.i("HW", "成功")
                    }
                }
            }
            "hope" -> {
                when (event) {
                    "sendEntityGift" -> {

                    }
                    "refreshVirtualEvent" -> {
                        LOG.i("HW", "刷新虚拟号数量")

                    }
                    "crossAudio" -> {//去送穿越语音
                        LOG.i("HW", "去送穿越语音")
                        var sendCount = 0
                        try {
                            // `as?` yields 0 for any value that is not an Int, such as a string,
                            // as well as for a missing key.
                            sendCount = params["crossAudioCount"] as? Int ?: 0
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        intentTimeTravel(sendCount)
                    }
                    "refreshHopeList" -> {//刷新hope 列表
                        LOG.i("HW", "刷新hope 列表")
                        // Both events are posted before the user refresh is requested.
                        EventBus.getDefault().post(SupportSuccessBus())
                        EventBus.getDefault().post(BuyVipEvent())
                        UserViewModel.refreshAllUser()
                    }
                    "finishPostCard" -> {
                        LOG.i("HW", "销毁埋胶囊选卡片页面")
                    }
                }
            }
            "goal" -> {
                if (module == "goal") {

                }
            }
            "hopeSet" -> {
                if (event == "reputableHope") {

                }
            }
            "user" -> {
                LOG.i("HW", "刷新用户")
                // Every "user" command is logged, but only "refreshUser" triggers a reload.
                if (event == "refreshUser") {
                    UserViewModel.getUserByMobile()
                }
            }
        }
    }

    fun intentTimeTravel(sendCount: Int) {

    }



}
