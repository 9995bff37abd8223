/*
 * Runs the WeChat OAuth flow for a login code: the code is traded for an access token, the token
 * and openid fetch the WeChat profile, and the profile is posted to WxUser. The two requests are
 * chained, so the second starts only after the first succeeds, and a failure at either step is
 * only logged, leaving WxUser unchanged.
 */
package com.jalvelix.baselib.ui.user.viewModel

import androidx.lifecycle.MutableLiveData

import com.jalvelix.baselib.BasicConfig
import com.jalvelix.baselib.Config
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseViewModel
import com.jalvelix.baselib.model.AccessToken
import com.jalvelix.baselib.model.WxUserInfo
import com.jalvelix.baselib.utils.GSON
import com.jalvelix.baselib.utils.LOG

import okhttp3.ResponseBody

class WxUserVM : BaseViewModel() {

    var WxUser: MutableLiveData<WxUserInfo> = MutableLiveData()

    fun getWxUsrInfo(code: String) {

        getAccessToken(code)

    }

    fun getAccessToken(code: String) {
        // The full request URL is built here and passed whole to the service, with the code
        // appended as received.
        var url: String = Config.URL.WX_API_URL + "sns/oauth2/access_token?appid=" + BasicConfig.getInstance().getWX_APP_ID() +
                "&secret=" + BasicConfig.getInstance().getWX_APP_APPSECRET() + "&code=" + code +
                "&grant_type=authorization_code"

        var observable = RetrofitUtils.getInstance().userServer.getAccessToken(url).compose(RxUtils.observableToMain())
        observable.subscribe({ t: ResponseBody ->
            var accessToken = GSON.fromJSONString(t.string(), AccessToken::class.java)
            getWxUserByCode(accessToken)
        }, { e: Throwable -> LOG.i("test", e.toString()) })
    }

    fun getWxUserByCode(accessToken: AccessToken) {
        // Requests the profile in zh_CN using the token and openid parsed in the previous step.
        val url: String = Config.URL.WX_API_URL + "sns/userinfo?access_token=" + accessToken.access_token + "&openid=" + accessToken.openid + "&lang=zh_CN"
        var observable = RetrofitUtils.getInstance().userServer.getWxUser(url).compose(RxUtils.observableToMain())
        observable.subscribe({ t: ResponseBody ->
            var user = GSON.fromJSONString(t.string(), WxUserInfo::class.java)
            LOG.i("test", GSON.toJSONString(user))
            WxUser.postValue(user)
        }, { e: Throwable -> LOG.i("test", e.toString()) })
    }
}
