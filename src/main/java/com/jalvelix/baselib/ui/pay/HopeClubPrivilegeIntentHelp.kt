/*
 * Maps a club privilege type to the screen it opens. Construction starts a fetch of promotion
 * data, which fills mutableLiveData on success. The intent methods read that data and fall back to
 * fixed config URLs while it is null.
 */
package com.jalvelix.baselib.ui.pay

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.api.service.VideoService
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.model.HopeActivity
import com.jalvelix.baselib.model.RaiseLog
import com.jalvelix.baselib.ui.FansPartnerActivity
import com.jalvelix.baselib.ui.pay.widget.ClubPrivilege
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.UserSession

class HopeClubPrivilegeIntentHelp(
    var mActivity: BaseActivity
) {
    /**
     * Null until the fetch succeeds, and stays null when no user is signed in.
     */
    var mutableLiveData: RaiseLog? = null

    init {
        getPromoteModule()
    }

    /**
     * Only MBTI and partner open a screen; the other listed types and any unlisted type do
     * nothing.
     */
    fun checkedType(type: String?) {
        when (type) {
            ClubPrivilege.TYPE_ST -> {
            }
            ClubPrivilege.TYPE_MBTI -> {
                intentMbti()
            }
            ClubPrivilege.TYPE_TEST,
            ClubPrivilege.TYPE_DIG_HOPE,
            ClubPrivilege.TYPE_AUDIO,
            -> {
            }
            ClubPrivilege.TYPE_PARTNER -> {
                FansPartnerActivity.open(mActivity, false)
            }
            ClubPrivilege.TYPE_CAMP -> {

            }

        }
    }

    fun intentMbti() {
        val activity = HopeActivity().apply {
            // Example: before the fetch completes, the chain yields null, so
            // Config.URL.mbtiTestUrl is opened.
            activityUrl = mutableLiveData?.mbti?.mbtiUrl ?: Config.URL.mbtiTestUrl
        }
        HopeActivityInfoActivity.open(mActivity, activity)
    }

    fun intentTest() {
        val activity = HopeActivity().apply {
            activityUrl = mutableLiveData?.psychology?.psychologyUrl
                ?: Config.URL.raiseLessonUrl
        }
        HopeActivityInfoActivity.open(mActivity, activity)
    }

    fun getPromoteModule() {
        // Without a signed-in user no request is sent, so every intent uses its fallback URL.
        UserSession.getUser() ?: return
        RetrofitUtils.getInstance().getService(VideoService::class.java)
            .getPromoteModule(UserSession.getUser().id)
            .compose(RxUtils.observableToMain())
            .subscribe(object : MySubscriber<RaiseLog>() {
                override fun onSuccess(t: RaiseLog?) {
                    // Only onSuccess is overridden here, so a failed request leaves the field as
                    // it was.
                    mutableLiveData = t
                }
            })
    }

}
