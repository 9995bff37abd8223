/*
 * A view model that loads startup and main-screen data from the server. Attaching a lifecycle
 * triggers the payment and switch-config fetches, and the host calls the other loaders itself.
 * Results go to three places: LiveData fields the UI observes, the MainVmCallBack the host
 * assigns, and state persisted through UserSession, UserCache and SwitchConfigManager. Requests
 * built with bindAutoDispose are tied to this view model, while those sent through
 * RxUtils.getInstance().setSubscribe do not use bindAutoDispose here.
 */
package com.jalvelix.baselib.ui.viewmodel

import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.jalvelix.baselib.BasicConfig
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseViewModel
import com.jalvelix.baselib.database.SwitchConfigManager
import com.jalvelix.baselib.database.UserCache
import com.jalvelix.baselib.model.CooperationUrl
import com.jalvelix.baselib.model.HomeColor
import com.jalvelix.baselib.model.HopeActivity
import com.jalvelix.baselib.model.HopeObjCount
import com.jalvelix.baselib.model.SwitchConfig
import com.jalvelix.baselib.model.User
import com.jalvelix.baselib.model.UserPhone
import com.jalvelix.baselib.utils.GSON
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.UserSession
import java.util.HashMap

class StartViewModel : BaseViewModel() {
    /**
     * Only getUnreadCount and getUserOperationCount report through this callback; while it is
     * null, their results are dropped.
     */
    var mainVmCallBack: MainVmCallBack? = null
    var night = 19
    /**
     * Each time a lifecycle is attached, both fetches run again. getPayment reads
     * UserSession.getUser().id, so a user must already be in session at that point.
     */
    override fun setLifecycle(lifecycle: LifecycleOwner) {
        super.setLifecycle(lifecycle)
        getPayment()
        getSwitchConfig()
    }

    fun getSwitchConfig() {
        RetrofitUtils.getInstance()
            .otherServer
            .switchConfig
            .compose(RxUtils.observableToMain())
            .`as`(bindAutoDispose())
            .subscribe(object : MySubscriber<SwitchConfig>(null, null) {
                // The response is stored globally even when it is null, so readers of
                // SwitchConfigManager see the latest answer.
                override fun onSuccess(report: SwitchConfig?) {
                    SwitchConfigManager.switchConfig = report
                }

            })
    }

    /**
     * The cache is read first and the network second. Cached JSON is published synchronously with
     * value, so observers get the last known activity at once. The later network result is posted
     * and rewrites the cache. A null result stores an empty string, so the next call skips the
     * cache because isNotEmpty fails.
     */
    fun getMyHopeSide() {
        val cache = UserCache.getCache(UserCache.HOPE_SIDE)
        if (StringUtils.isNotEmpty(cache)) {
            hopeSide.value = GSON.fromJSONString(cache, HopeActivity::class.java)
        }
        RetrofitUtils.getInstance().hopeActivityService
            .getHopeSide(UserSession.getUser().id).compose(RxUtils.observableToMain())
            .`as`(bindAutoDispose())
            .subscribe(object : MySubscriber<HopeActivity?>() {
                override fun onSuccess(activity: HopeActivity?) {
                    hopeSide.postValue(activity)
                    if (activity == null) {
                        UserCache.setCache(UserCache.HOPE_SIDE, "")
                    } else {
                        UserCache.setCache(UserCache.HOPE_SIDE, GSON.toJSONString(activity))
                        LOG.i("hw", "ddddd" + GSON.toJSONString(activity))
                    }
                }

            })
    }


    var feedBackUnreadCount: MutableLiveData<Int> = MutableLiveData(0)
    var cooperateUrl: MutableLiveData<CooperationUrl?> = MutableLiveData()
    var hopeSide: MutableLiveData<HopeActivity?> = MutableLiveData()
    var haveElfCard: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Null responses are ignored, so the callback only ever receives a non-null HopeObjCount.
     */
    fun getUnreadCount() {
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().userMessageServer
            .getUnreadCount(UserSession.getUser().id), object : MySubscriber<HopeObjCount?>(null, null) {
            override fun onSuccess(hopeObjCount: HopeObjCount?) {
                if (hopeObjCount == null) {
                    return
                }
                mainVmCallBack?.getUnreadCountCall(hopeObjCount)
            }
        })
    }

    interface MainVmCallBack {
        fun getUnreadCountCall(hopeObjCount: HopeObjCount)

        fun getUserOperationCountCall(hopeObjCount: HopeObjCount)
    }

    /**
     * This follows the same pattern as getUnreadCount, but it queries userServer and reports
     * through getUserOperationCountCall.
     */
    fun getUserOperationCount() {
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().userServer
            .getUserOperationCount(UserSession.getUser().id), object : MySubscriber<HopeObjCount?>(null, null) {
            override fun onSuccess(hopeObjCount: HopeObjCount?) {
                if (hopeObjCount == null) {
                    return
                }
                mainVmCallBack?.getUserOperationCountCall(hopeObjCount)
            }
        })
    }

    /**
     * Without a session user this returns before any request is made. The response is typed Any,
     * and only a Number is accepted: a JSON value such as 3.0 becomes 3 through toInt, and any
     * other type leaves the LiveData unchanged.
     */
    fun loadFeedBackUnreadCount() {
        if (UserSession.getUser() == null) {
            return
        }
        RetrofitUtils.getInstance().userServer
            .getUnreadCount(UserSession.getUser().id).compose(RxUtils.observableToMain())
            .`as`(bindAutoDispose())
            .subscribe(object : MySubscriber<Any?>(null, null) {
                override fun onSuccess(any: Any?) {
                    LOG.i("HW", "getFeedBackUnreadCount$any")
                    if (any != null && any is Number) {
                        feedBackUnreadCount.postValue(any.toInt())
                    }
                }
            })
    }

    /**
     * Builds a device and version signature and sends it only when UserPhone.comparison says it
     * differs from the last saved one. The saved UserPhone is replaced only on success, so a
     * failed request is tried again on the next call. phoneType takes the form
     * MODEL_BOARD_MANUFACTURER_DEVICE.
     */
    fun updateAPPVersion() {
        LOG.i(
            "HW",
            "Build.DEVICE:  " + Build.DEVICE + "   .fingerprint:  " + Build.FINGERPRINT
                + "     Build.MANUFACTURER : " + Build.MANUFACTURER + "   PRODUCT:  " + Build.PRODUCT + "  id:  " + Build.ID
        )
        val phoneType = "${Build.MODEL}_${Build.BOARD}_${Build.MANUFACTURER}_${Build.DEVICE}"
        val version = "Android_" + Build.VERSION.RELEASE
        val curVersionName = "Android_" + BasicConfig.getInstance().versionName
        val versionCode = BasicConfig.getInstance().versionCode
        // All the values above are computed first; without a user, nothing is compared or sent.
        val user = UserSession.getUser() ?: return
        val newUserPhone = UserPhone(
            phoneType, version, "Android",
            curVersionName, versionCode
        )
        val up = UserSession.getUserPhone()
        if (up.comparison(newUserPhone)) {
            LOG.i("HW", "两个版本一样不请求了")
            return
        }
        // The same values that make up newUserPhone, plus userId, are sent as the updateUser body
        // under these keys.
        val map: MutableMap<String, Any> = HashMap()
        map["hopeVersion"] = curVersionName
        map["phoneType"] = phoneType
        map["osVersion"] = version
        map["platform"] = "Android"
        map["userId"] = user.id
        map["hopeVersionCode"] = versionCode
        LOG.i("HW", GSON.toJSONString(map))
        RxUtils.getInstance().setSubscribe(
            RetrofitUtils.getInstance().userServer.updateUser(map),
            object : MySubscriber<User?>(null, null) {
                override fun onSuccess(aVoid: User?) {
                    UserSession.setUserPhone(newUserPhone)
                }
            })
    }

    /**
     * The cached URL is posted first. The network result replaces it only when the toString forms
     * differ, so an identical response does not notify observers a second time. A null response
     * against a non-null cache is stored and posted as null.
     */
    fun loadCooperateUrl() {
        val cache = UserSession.getCooperationUrl()
        cooperateUrl.postValue(cache)
        RetrofitUtils.getInstance().otherServer
            .cooperateInfo
            .compose(RxUtils.observableToMain())
            .`as`(bindAutoDispose())
            .subscribe(object : MySubscriber<CooperationUrl?>() {
                override fun onSuccess(t: CooperationUrl?) {
                    if (cache?.toString() != t?.toString()) {
                        UserSession.setCooperationUrl(t)
                        cooperateUrl.postValue(t)
                    }
                }
            })
    }

    fun checkedCpMaskCanShow() {
    }

    /**
     * The response "wx" maps to 0 and any other non-null string maps to 1. A null response leaves
     * the stored payment untouched.
     */
    fun getPayment() {
        RxUtils.getInstance().setSubscribe(
            RetrofitUtils.getInstance().paySercer.getPayment(UserSession.getUser().id),
            object : MySubscriber<String?>(null, null) {
                override fun onSuccess(type: String?) {
                    type?.let {
                        UserSession.setPayment(if (type == "wx") 0 else 1)
                    }
                }
            }
        )
    }

    /**
     * These values live in the companion object, so HOME_COLOR is a single LiveData shared by
     * every instance and observer in the process, and it starts from defaultColor.
     */
    companion object {
        var defaultColor = "#9DD3A8" // 默认颜色
        var HOME_COLOR =
            MutableLiveData(
                HomeColor(
                    defaultColor,
                    0,
                    1
                )
            )
    }
}
