/*
 * Keeps the signed-in user's data current by calling the user, accompany and pay services and
 * writing the results into session stores and LiveData. The three LiveData fields at the top are
 * obtained from UserSession, CpUserSession and UserReportCache rather than created here, so this
 * class shares whatever those stores hold. Companion functions need no ViewModel instance and,
 * except getCatMedalId, return early when no user id is cached. Instance methods fill hopeCoupon,
 * testPersonalCard and testUrl for the screen, and most requests are moved to the main thread by
 * RxUtils.observableToMain before their results are handled.
 */
package com.jalvelix.baselib.ui.user.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.api.service.UserServer
import com.jalvelix.baselib.database.CpUserSession
import com.jalvelix.baselib.database.UserReportCache
import com.jalvelix.baselib.model.Coupon
import com.jalvelix.baselib.model.CpUser
import com.jalvelix.baselib.model.TestPersonalCard
import com.jalvelix.baselib.model.TestPersonalCardList
import com.jalvelix.baselib.model.User
import com.jalvelix.baselib.model.UserAudition
import com.jalvelix.baselib.ui.user.LoginActivity
import com.jalvelix.baselib.utils.APPLifeUtils
import com.jalvelix.baselib.utils.DateUtils
import com.jalvelix.baselib.utils.GSON
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.UserSession

import io.reactivex.Observer
import io.reactivex.observers.DisposableObserver

import java.util.Date

class UserViewModel : ViewModel() {

    /**
     * Refers to the LiveData handed out by UserSession, not a new one; reassigning this var would
     * detach this instance from that store, and the same holds for the next two fields.
     */
    var user: MutableLiveData<User> = UserSession.getLiveDataUser()

    var cpUser: MutableLiveData<CpUser> = CpUserSession.getLiveDataCpUser()

    var userReportCache: MutableLiveData<UserReportCache> = UserReportCache.getLiveDataReport()

    companion object {
        // Starts both refreshes one after the other; neither depends on the other's result.
        fun refreshAllUser() {
            getUserByMobile()
            getCpUserInfo()
        }


        // Re-reads the cached user from the server by id and mobile and replaces the session copy,
        // or ends the session when the account is flagged.
        fun getUserByMobile() {
            // With no cached user there is no id or mobile to send, so nothing is requested.
            if (UserSession.getUser() == null) {
                return
            }
            RetrofitUtils.getInstance().userServer
                    .getUserByIdAndMobile(
                            UserSession.getUser().id,
                            UserSession.getUser().mobile
                    )
                    .compose(RxUtils.observableToMain())
                    .subscribe(object : MySubscriber<User?>(null, null) {
                        override fun onSuccess(user: User?) {
                            // A status of -1 means the account is no longer valid: log out and return to login
                            if (user!!.status == -1) {
                                UserSession.clean()
                                // Login is started from the bottom activity of the tracked stack,
                                // then the tracked activities are finished.
                                LoginActivity.open(APPLifeUtils.activityStack[0])
                                APPLifeUtils.finishActivityList()
                                return
                            }
                            LOG.i("UserLog", GSON.toJSONString(user))
                            // Only a user that passed the status check reaches the cache, because
                            // that branch returns before this write.
                            UserSession.setCacheUser(user)
                        }
                    })
        }

        // Fetches the medal id for any given user id, not just the signed-in one; finish is
        // invoked only from onSuccess, so a failed request never calls it.
        fun getCatMedalId(userId: String, finish: (medalId: Int) -> Unit) {
            RetrofitUtils.getInstance().userServer
                    .getMedalId(userId)
                    .compose(RxUtils.observableToMain())
                    .subscribe(object : MySubscriber<Int?>() {
                        override fun onSuccess(medal_Id: Int?) {
                            finish(medal_Id!!)
                        }
                    })
        }

        // Loads the accompany-service profile for the cached user id and passes the response, null
        // included, straight to CpUserSession.setCpUser.
        fun getCpUserInfo() {
            if (UserSession.getUser() == null) {
                return
            }
            RxUtils.getInstance()
                    .setSubscribe(RetrofitUtils.getInstance().accompanyService.getUserInfo(UserSession.getUser().id),
                            object : MySubscriber<CpUser?>(null, null) {
                                override fun onSuccess(t: CpUser?) {
                                  CpUserSession.setCpUser(t)
                                }

                            })

        }

        // Reads when the user's audition began and caches it; a null response leaves any earlier
        // UserAudition in place.
        fun getAuditionBeginDate() {
            // The safe call covers both a missing user and a user without an id.
            if (UserSession.getUser()?.id == null) {
                return
            }
            RetrofitUtils.getInstance().userServer
                    .getAuditionBeginDate(UserSession.getUser().id)
                    .compose(RxUtils.observableToMain())
                    .subscribe(object : MySubscriber<UserAudition>() {
                        override fun onSuccess(t: UserAudition?) {
                            if (t != null) {
                                UserSession.setUserAudition(t)
                            }
                        }
                    })


        }

        // Tells the server the audition starts now, then mirrors that locally by stamping the
        // current time into the cached UserAudition.
        fun setAuditionBeginDate() {
            if (UserSession.getUser()?.id == null) {
                return
            }
            RetrofitUtils.getInstance().userServer
                    .setAuditionBeginDate(UserSession.getUser().id)
                    .compose(RxUtils.observableToMain())
                    .subscribe(object : MySubscriber<Void?>() {
                        override fun onSuccess(t: Void?) {
                            val userAudition = UserSession.getUserAudition()
                            // If getAuditionBeginDate has not cached a UserAudition yet, the
                            // server call still happens but nothing local changes, so calling
                            // getAuditionBeginDate first keeps the local copy in step.
                            if (userAudition != null) {
                                // Uses the device clock at the moment the success callback runs.
                                userAudition.auditionBeginDate = DateUtils.formatDateTime(Date())
                                UserSession.setUserAudition(userAudition)
                            }
                        }

                    })


        }
    }

    //获取优惠卷
    fun getCouponsV2() {
        // Runs only when the LiveData holds a user, while the request itself reads the id from
        // UserSession.
        user.value?.let {
            RxUtils.getInstance()
                    .setSubscribe(RetrofitUtils.getInstance().paySercer.getCouponsV2(
                            UserSession.getUser().id
                    ),
                    object : MySubscriber<List<Coupon>?>(null, "") {
                        override fun onSuccess(t: List<Coupon>?) {
                            // The cached count is the list length, and both null and empty lists
                            // store 0; for example, three coupons store 3.
                            if (t != null && t.size > 0) {
                                UserReportCache.getUserReport()
                                        .setCouponCountCache(t.size)
                            } else {
                                UserReportCache.getUserReport().setCouponCountCache(0)
                            }

                        }
                    })
        }
    }

    /**
     * Sends the user held in the LiveData as an update map and caches the user the server returns.
     */
    fun updateUser() {
        LOG.i("UserLog", GSON.toJSONString(user.value?.toUpdateMap()))
        if (user.value != null)
            RetrofitUtils.getInstance().userServer
                    .updateUser(user.value?.toUpdateMap())
                    .compose(RxUtils.observableToMain())
                    .subscribe(object : MySubscriber<User?>() {
                        override fun onSuccess(t: User?) {
                            // A returned user with a non-empty birthday gets sexStatus 2 before
                            // caching, whatever the server sent.
                            if (StringUtils.isNotEmpty(t?.birthday)) {
                                t?.sexStatus = 2
                            }
                            UserSession.setCacheUser(t)
                        }
                    })
    }

    /**
     * Holds the first coupon returned by pickByScopeTypes, or null when none came back.
     */
    var hopeCoupon: MutableLiveData<Coupon> = MutableLiveData()

    fun getHopeShopCoupon() {
        if (UserSession.getUser()?.id == null) {
            return
        }
        // The scope types go out as an int array under scopeTypes next to userId; LinkedHashMap
        // keeps userId first in iteration order.
        val scopeTypes = intArrayOf(1, 2, 5, 6, 7)
        val parmas: MutableMap<String, Any> = LinkedHashMap()
        parmas["userId"] = UserSession.getUser().id
        parmas["scopeTypes"] = scopeTypes
        RetrofitUtils
                .getInstance()
                .paySercer.pickByScopeTypes(parmas)
                .compose(RxUtils.observableToMain())
                .subscribe(object : MySubscriber<List<Coupon>?>(null, "") {
                    override fun onSuccess(t: List<Coupon>?) {
                        // Setting value clears the coupon at once, while postValue delivers later
                        // on the main thread, so observers may see null before the coupon and keep
                        // null when the list is empty.
                        hopeCoupon.value = null
                        if (t != null && t.size > 0) {
                            hopeCoupon.postValue(t[0])
                        }
                    }
                })
    }

    /**
     * Set to testListUrl only when the returned card list is non-empty; otherwise it keeps its
     * previous value, initially empty.
     */
    var testUrl: String? = ""
    var testPersonalCard = MutableLiveData<TestPersonalCardList>()
    fun getPersonalCard() {
        if (UserSession.getUser()?.id == null) {
            return
        }
        val parmas: MutableMap<String, Any> = HashMap()
        val userIds: MutableList<String?> = ArrayList()
        // The request takes a list of ids, here holding only the signed-in user's, and sends it as
        // an array.
        userIds.add(UserSession.getUser().id ?: "0")
        parmas["userIds"] = userIds.toTypedArray()
        RetrofitUtils.getInstance().getService(UserServer::class.java)
            .personalCard(parmas)
            .compose(RxUtils.observableToMain())
            .subscribe(object : MySubscriber<TestPersonalCardList?>() {
                override fun onSuccess(testPersonalCardList: TestPersonalCardList?) {
                    // parse receives the list itself, the signed-in id as an Int and 0, and runs
                    // before the post so observers get the parsed list.
                    testPersonalCardList?.parse(
                        testPersonalCardList,
                        UserSession.getUser().id.toInt(), 0
                    )
                    testPersonalCard.postValue(testPersonalCardList)
                    if (testPersonalCardList != null && testPersonalCardList.list != null) {
                        val testPersonalCardBeans: List<TestPersonalCard?> =
                            testPersonalCardList.list!!
                        if (!testPersonalCardBeans.isEmpty()) testUrl =
                            testPersonalCardList.testListUrl
                    }
                }
            })
    }
}
