/*
 * Holds login form fields and runs user-service requests, each posting its result into a dedicated
 * LiveData for the screen to observe. sendTempPwd, getAccount and checkedMobile sign their
 * parameters with SecurityUtil.SHA1 over a key-prefixed query string. Every request goes through
 * RxUtils.observableToMain and a MySubscriber that calls super on failure. Each failure posts a
 * sentinel instead: false, null or -1. Because postValue hands values to the main thread, two
 * quick posts before it runs may deliver only the last one.
 */
package com.jalvelix.baselib.ui.user.viewModel

import androidx.lifecycle.MutableLiveData
import com.jalvelix.baselib.api.BaseJsonModel
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseViewModel
import com.jalvelix.baselib.model.FinAccount
import com.jalvelix.baselib.model.User
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.PreferencesUtil
import com.jalvelix.baselib.utils.SecurityUtil
import com.jalvelix.baselib.utils.UserSession

class LoginViewModel : BaseViewModel(){
    var usermobile: String? = null
    private var pu : PreferencesUtil? = null
    /**
     * Creates the "MOBILE" preferences instance on first call and returns the same instance
     * afterwards.
     */
    fun getPreferencesUtil() : PreferencesUtil?{
        if(pu == null) {
            pu = PreferencesUtil.newInstance("MOBILE")
        }
        return pu
    }
    /***
     * 手机号
     */
    var mobile = ""               //手机号码
    var password = ""            //登录密码
    var code = ""       //验证码
    var wxUser: MutableLiveData<User> = MutableLiveData()
    var mobileUser: MutableLiveData<User> = MutableLiveData()   //设置手机号
    /**
     * Starting at null lets an observer tell "no request yet" apart from false, which means a
     * failed request.
     */
    var sendTempPwd: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(null) //发送临时密码
    var account: MutableLiveData<FinAccount?> = MutableLiveData<FinAccount?>(null)     //获取FinAccount账户
    /**
     * Holds the server's integer result, or -1 when the request or its status fails.
     */
    var mobileChecked: MutableLiveData<Int> = MutableLiveData()
    fun sendTempPwd(mail: String?, mobile: String, qq: String?) {
        // Parameters are signed in the fixed order key, mail, mobile, qq. A null mail or qq
        // becomes empty in both the signature and the map so the two stay the same. For example,
        // mail=null, mobile=123, qq=null signs "key=<key>&mail=&mobile=123&qq=".
        val key = StringBuilder()
        key.append("key=YOUR_SIGN_KEY")
        key.append("&mail=").append(mail ?: "")
        key.append("&mobile=").append(mobile)
        key.append("&qq=").append(qq ?: "")
        val signature = SecurityUtil.SHA1(key.toString())

        // The map is typed as read-only Map but is built as a HashMap, so the cast lets the
        // following lines add entries.
        val map: Map<String, Any> = HashMap()
        (map as HashMap<String, Any>)["mail"] = mail ?: ""
        map["mobile"] = mobile
        map["qq"] = qq ?: ""
        map["signature"] = signature
        RetrofitUtils.getInstance().getUserServer().sendTempPwd(map)
            .compose(RxUtils.observableToMain())
            .subscribe(object : MySubscriber<Any?>() {
                override fun onSuccess(t: Any?) {
                    sendTempPwd.postValue(java.lang.Boolean.TRUE)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    sendTempPwd.postValue(false)
                }

                override fun onStatusError(tBaseJsonModel: BaseJsonModel<Any?>?) {
                    super.onStatusError(tBaseJsonModel)
                    sendTempPwd.postValue(false)
                }
            })
    }

    fun getAccount(mobile: String) {   //获取账户
        // Same signing scheme as sendTempPwd, limited to the mobile parameter.
        val key = "key=YOUR_SIGN_KEY&mobile=$mobile"
        val signature = SecurityUtil.SHA1(key)
        val map: Map<String, Any> = HashMap()
        (map as HashMap<String, Any>)["mobile"] = mobile
        map["signature"] = signature
        RetrofitUtils.getInstance().getUserServer().getAccount(map)
            .compose(RxUtils.observableToMain())
            .subscribe(object : MySubscriber<FinAccount>() {
                override fun onSuccess(t: FinAccount?) {
                    // A successful response with a null body also posts null, so observers cannot
                    // tell it apart from a failure.
                    account.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    account.postValue(null)
                }

                override fun onStatusError(tBaseJsonModel: BaseJsonModel<FinAccount>?) {
                    super.onStatusError(tBaseJsonModel)
                    account.postValue(null)
                }
            })
    }

    /***
     * 微信登录
     */
    var loginType: Void? = null
    /**
     * The code is sent as is, with no signature, unlike the other requests.
     */
    fun wxLogin(code: String) {
        RetrofitUtils.getInstance().getUserServer().wxLogin(code)
            .compose(RxUtils.observableToMain())
            .subscribe(object : MySubscriber<User?>() {
                override fun onSuccess(t: User?) {
                    wxUser.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    wxUser.postValue( null)
                }

                override fun onStatusError(tBaseJsonModel: BaseJsonModel<User?>?) {
                    super.onStatusError(tBaseJsonModel)
                    wxUser.postValue( null)
                }
            })
    }
    fun checkedMobile(mobile: String){// mobileChecked
        val key = "key=YOUR_SIGN_KEY&mobile=$mobile"
        val signature = SecurityUtil.SHA1(key)
        RetrofitUtils.getInstance().getUserServer().checkMobileWithWx(mobile,signature)
            .compose(RxUtils.observableToMain())
            .subscribe(object : MySubscriber<Any>() {
                override fun onSuccess(o: Any?) {
                    // The body arrives untyped and is turned into an Int through Number, so a
                    // numeric body such as 1.0 posts 1.
                    onSuccess((o as Number).toInt())
                }

                // An overload, not an override; it is picked by its Int parameter and only posts
                // the value.
                fun onSuccess(t: Int) {
                    mobileChecked.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mobileChecked.postValue(-1)
                }

                override fun onStatusError(tBaseJsonModel: BaseJsonModel<Any>?) {
                    super.onStatusError(tBaseJsonModel)
                    mobileChecked.postValue(-1)
                }
            })
    }

    /**
     * 设置手机号
     * @param mobile 手机号
     * @param securityCode 验证码
     */

    fun setMobile(mobile: String, securityCode: String) {
        // With no session user or no user id, the method returns before any request, so mobileUser
        // receives no value.
        if (UserSession.getUser()?.id == null) return
        RetrofitUtils.getInstance().getUserServer().setMobile(UserSession.getUser().id, mobile, securityCode)
            .compose(RxUtils.observableToMain())
            .subscribe(object : MySubscriber<User?>() {
                override fun onSuccess(t: User?) {
                    mobileUser.postValue( t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mobileUser.postValue( null)
                }

                override fun onStatusError(tBaseJsonModel: BaseJsonModel<User?>?) {
                    super.onStatusError(tBaseJsonModel)
                    mobileUser.postValue(null)
                }
            })
    }
}
