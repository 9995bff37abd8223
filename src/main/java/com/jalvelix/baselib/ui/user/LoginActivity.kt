/*
 * Runs the login screen: three sub-fragments (phone entry, verification code, password), a
 * full-screen one-tap operator login page driven by JVerificationInterface, and WeChat
 * authorization. onCreate leaves at once for the next screen when a valid cached user exists;
 * otherwise it restores or creates the fragments and shows one through switchFragment, which keeps
 * fragmentList as a back history for onBackPressed and back(). init fills the shared
 * LoginViewModel's mobile from stored values, configures the one-tap page, and either opens it or
 * first runs checkedAuto's pre-check. Code, password and one-tap logins end in loginSuccess, as
 * does WeChat login when the returned user has a mobile; loginSuccess caches the user and routes
 * onward.
 */
package com.jalvelix.baselib.ui.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean
import cn.jpush.android.api.JPushInterface

import com.jalvelix.baselib.BasicConfig
import com.jalvelix.baselib.Config
import com.jalvelix.baselib.R
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.api.BaseJsonModel
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.base.BaseApplication
import com.jalvelix.baselib.database.AppCache
import com.jalvelix.baselib.databinding.ActivityLoginV2Binding
import com.jalvelix.baselib.eventbus.WxLoginEvent
import com.jalvelix.baselib.extend.getDp
import com.jalvelix.baselib.model.User
import com.jalvelix.baselib.ui.WebViewActivity
import com.jalvelix.baselib.ui.user.popup.WxLoginPrivacyPopup
import com.jalvelix.baselib.ui.user.viewModel.LoginViewModel
import com.jalvelix.baselib.utils.APPLifeUtils
import com.jalvelix.baselib.utils.DimenUtils
import com.jalvelix.baselib.utils.FontUtils
import com.jalvelix.baselib.utils.GSON
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.PreferencesUtil
import com.jalvelix.baselib.utils.SecurityUtil
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.baselib.utils.Utils
import com.jalvelix.baselib.widght.IOSDialog
import com.jalvelix.baselib.widght.popupwindow.BaseBottomDialog
import com.jalvelix.baselib.widght.popupwindow.LoginOutUserSuccessPopup
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录
 */
class LoginActivity : BaseActivity(), View.OnTouchListener {

    /**
     * WeChat API handle; sendAuthRequest detaches and replaces it on each request, and onDestroy
     * detaches the last one.
     */
    private var api: IWXAPI? = null

    lateinit var mBind: ActivityLoginV2Binding

    lateinit var viewModel: LoginViewModel

    var TAG = "LoginActivity"

    /**
     * Set to false in initData when the activity is opened with LOGIN_TYPE equal to LOGIN_OUT.
     */
    var autoLoginChecked = true
    private var pu: PreferencesUtil? = null
    /**
     * Lazily creates the preferences store named MOBILE on first access; onDestroy clears pu, so
     * an access after that builds a new instance.
     */
    val preferencesUtil: PreferencesUtil?
        get() {
            if (pu == null) {
                pu = PreferencesUtil.newInstance(MOBILE)
            }
            return pu
        }
    var user: User? = null

    var usermobile: String? = null
    var flPsw: FrameLayout? = null
    /**
     * Kept so repeated switches reuse the same instances; the newInstance fallbacks in the show
     * methods are not stored back into these fields.
     */
    var codeFrament: LoginCodetFragment? = null
    var pwdFragment: LoginPwdtFragment? = null
    var phoneFrament: LoginPhonetFragment? = null
    var currentFragment: Fragment? = null
    /**
     * Navigation history. A forward switchFragment appends the target and a back switch pops the
     * last entry, so after forward switches the last element is the visible fragment.
     */
    var fragmentList = mutableListOf<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = UserSession.getCacheUser()
        // A cached user counts as logged in only when it is non-null, its status is not -1 and its
        // id is set; loginSuccess also rejects status -1.
        if (user != null && user!!.status != -1 && user!!.id != null) {
            goMainActivity()
            return
        }
        if (savedInstanceState != null) {
            val fragment = supportFragmentManager.getFragment(savedInstanceState, "currentFragment")
            // Restored mobile; init falls back to it when no MOBILE preference is stored.
            currentMobile = savedInstanceState.getString("currentMobile") ?: ""
            LOG.i("HW", "登录onCreateonCreate" + fragment + "currentMobile" + currentMobile)
        }
        //初始化Fragment
        val fragments = supportFragmentManager.fragments
        // On a fresh start no fragments exist yet, so all three are created but only the one
        // passed to switchFragment is added. After recreation the FragmentManager has already
        // re-added them, so references are recaptured and the one not hidden becomes current;
        // fragmentList is then rebuilt in the manager's order, not the original navigation order.
        if (fragments.size == 0) {
            phoneFrament = LoginPhonetFragment.newInstance()
            codeFrament = LoginCodetFragment.newInstance()
            pwdFragment = LoginPwdtFragment.newInstance()
        } else {
            fragments.forEach {
                if (it is LoginPhonetFragment) {
                    phoneFrament = it
                    fragmentList.add(it)
                    if (!it.isHidden) {
                        currentFragment = it
                    }
                }
                if (it is LoginPwdtFragment) {
                    pwdFragment = it
                    fragmentList.add(it)
                    if (!it.isHidden) {
                        currentFragment = it
                    }
                }
                if (it is LoginCodetFragment) {
                    codeFrament = it
                    fragmentList.add(it)
                    if (!it.isHidden) {
                        currentFragment = it
                    }
                }
            }
        }
        // Prefers the restored visible fragment, then the phone fragment, then a fresh phone
        // fragment.
        switchFragment(currentFragment ?: phoneFrament ?: LoginPhonetFragment.newInstance())
    }

    fun bindType(type: Int) {
        loginType = type
    }

    var loginType = CODE_LOGIN

    /**
     * The layout is inflated here through data binding, which is why setContentLayout returns 0.
     */
    override fun viewBind() {
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_login_v2)
    }

    var bottomHeight = 0
    override fun init() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


        immersionBar.titleBarMarginTop(mBind.myTitleBar).transparentStatusBar().init()
        viewModel = ViewModelProvider(mActivity).get(LoginViewModel::class.java)
        // Mobile precedence: the MOBILE preference wins, else a non-empty restored currentMobile;
        // AppCache LOGIN_MOBILE then overrides either. Example: preference null, currentMobile
        // "138…", cache "139…" gives "139…".
        viewModel.getPreferencesUtil()!!.let {
            viewModel.usermobile = it.getString(MOBILE, null)
            viewModel.usermobile?.let {
                viewModel.mobile = it
            } ?: run {
                if (currentMobile.isNotEmpty()) viewModel.mobile = currentMobile
            }
        }
        val cache = AppCache.getCache(AppCache.LOGIN_MOBILE)
        cache?.let {
            viewModel.mobile = cache
        }
        bindType(CODE_LOGIN)
        // A true Config.KEY.LOGIN_OUT_USER extra shows LoginOutUserSuccessPopup on top of the
        // login screen.
        val stringExtra = intent.getBooleanExtra(Config.KEY.LOGIN_OUT_USER, false)
        if (stringExtra) {
            val popup = LoginOutUserSuccessPopup()
            popup.show(mActivity.supportFragmentManager, "loginOutUserSucessPopup")
        }
        mBind.tvServe.setOnClickListener {
            WebViewActivity.open(mActivity, Config.URL.APP_SERVE_URL, "服务协议")
        }
        mBind.tvPrivacy.setOnClickListener {
            WebViewActivity.open(mActivity, Config.URL.APP_PRIVACY_URL, "隐私政策")
        }
        mBind.cbAgreement.setOnClickListener {
            agreedment()
        }
        LOG.i("HW", "进入登录了页面")
        JPushInterface.clearAllNotifications(this)
        LOG.i("Hw", "dddddddddddddddddddddInit   " + "onCreateonCreateonCreateonCreate" +" "+ CAN_AUTO_LOGIN)
        // autoLogin applies a freshly built config again before opening the page.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig())
        // Same valid-user test as onCreate; a valid user leads to nothing here because onCreate
        // has already routed away.
        if (user != null && user!!.status != -1 && user!!.id != null) {
        } else {
            // CAN_AUTO_LOGIN lives in the companion, so a result from checkedAuto carries over to
            // later instances within the same process.
            if (CAN_AUTO_LOGIN) {
                autoLogin()
            } else {
                checkedAuto()
            }
        }
    }

    /**
     * Runs only when the SDK reports successful init; otherwise nothing happens and the fragment
     * screen stays. preLogin gets a 5000 ms timeout, callback code 7000 sets CAN_AUTO_LOGIN and
     * opens the one-tap page, and any other code clears the flag so later instances pre-check
     * again.
     */
    fun checkedAuto() {
        LOG.i(TAG, "网络是否支持" + JVerificationInterface.checkVerifyEnable(BaseApplication.baseApplication) + "sdk是否整体初始化" + JVerificationInterface.isInitSuccess())
        if (JVerificationInterface.isInitSuccess()) {
            JVerificationInterface.preLogin(BaseApplication.baseApplication, 5000) { i, s, data ->
                LOG.e("HW", "[$i]message=$s")
                if (i == 7000) {
                    LOG.e("HW", "可以登录")
                    CAN_AUTO_LOGIN = true
                    autoLogin()
                } else {
                    CAN_AUTO_LOGIN = false
                    LOG.e(TAG, "code=$i, message=$s")

                }
            }
        }

    }

    /**
     * A server error on this screen closes the activity.
     */
    override fun ServersError() {
        super.ServersError()
        finish()
    }

    override fun initData() {
        mBind.cbAgreement.text = "已阅读并同意${resources.getString(R.string.app_name)}"
        val loginType = intent.getStringExtra(LOGIN_TYPE)
        // Opened with LOGIN_OUT: clears the session and shows a non-cancelable notice. "重新登录" only
        // dismisses it; "退出" finishes and ends the process. The JPush alias is reset to an empty
        // string.
        if (LOGIN_OUT == loginType) {
            UserSession.clean()
            LOG.i("HW", "DDDD% " + localClassName + "   ")
            IOSDialog(this).run {
                setmTitle("下线通知")
                setCancelable(false)
                setMessage("你的账号已经在其他设备上登录，请重新登录")
                setPositiveButton("重新登录") { _, _ -> }
                setNegativeButton("退出") { _, _->
                    finish()
                    System.exit(0)
                }
                setTitleVisible(true)
                show()
            }
            JPushInterface.setAlias(mActivity, "") { code, alias, tags ->
                if(code==0){
                    LOG.i("jpush","极光退出登录")
                }
            }
            autoLoginChecked = false
        }
        // Only the exact cached string "true" checks the box; missing or any other value leaves it
        // unchecked. agreedment writes this value.
        mBind.cbAgreement.isChecked =  "true" == AppCache.getCache(AppCache.LOGIN_AGREEMENT)


        // Null user gives an error toast; a user without a mobile is cached and sent to
        // SetMobileActivity; otherwise loginSuccess runs and the one-tap page is closed.
        viewModel.wxUser.observe(this, Observer {
            if (it == null) {
                mActivity.showText("微信登录异常")
                return@Observer
            }
            if (StringUtils.isEmpty(it.mobile)) {
                UserSession.setCacheUser(it)
                intentActivity(SetMobileActivity::class.java)
                finish()
            } else {
                loginSuccess(it)
                JVerificationInterface.dismissLoginAuthActivity()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Clears any progress dialog left open, such as the one sendAuthRequest shows before
        // switching to WeChat.
        dismissDialog()
        healthCheck()
    }

    /**
     * Saves the visible fragment and typed mobile so onCreate can restore both after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentFragment?.let {
            supportFragmentManager.putFragment(outState, "currentFragment", it)
        }
        outState.putString("currentMobile", viewModel.mobile)
        LOG.i("onSaveInstanceState", viewModel.mobile)
    }

    var currentMobile = ""
    /**
     * Unregisters from EventBus, releases the WeChat handle, closes the one-tap page and drops the
     * preferences reference before the base teardown.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        api?.detach()
        JVerificationInterface.dismissLoginAuthActivity()
        pu = null
        super.onDestroy()
    }

    companion object {
        /**
         * Shared across activity instances; set and cleared only by checkedAuto's callback.
         */
        var CAN_AUTO_LOGIN = false
        fun open(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        const val LOGIN_TYPE = "LOGIN_TYPE"
        const val LOGIN_OUT = "LOGIN_OUT"

        const val ACCREDIT_TYPE = 0

        /**
         * 验证码登录
         */
        val CODE_LOGIN = 0

        /**
         * 密码登录
         */
        val PSW_LOGIN = 1
        /**
         * 忘记密码
         */
        val PSW_FORGET = 2

        val CODE_SHOW_CODE = 3
        val DEFAULT_SPLIT = "#PART#".toByteArray()
        const val DEFAULT_BUFFERSIZE = 245
        const val DEFAULT_KEY_SIZE = 2048
        /**
         * Standard JCA transformation string in algorithm/mode/padding form.
         */
        const val ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding"
        const val RSA = "RSA"
        /**
         * Used both as the preferences store name and as the key the mobile is read from.
         */
        const val MOBILE = "MOBILE"
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: 10 dp at density 2.75
     * gives 28.0 and then 28. If reading the density throws, the dp value itself is truncated and
     * returned.
     */
    private fun dp2Pix(context: Context, dp: Float): Int {
        var px = dp
        try {
            px = dp * context.resources.displayMetrics.density + 0.5f
        } catch (e: Exception) {
        }
        return px.toInt()
    }

    /**
     * Builds the one-tap page. pagePixel, 22% of the screen height, anchors the vertical offsets:
     * at a 2000 px height it is 440 px, and the slogan sits at px2Dp(440) + 40 dp. Builder offsets
     * are in dp, while the custom views' margins are in pixels.
     */
    private fun getFullScreenPortraitConfig(): JVerifyUIConfig {
        val builder = JVerifyUIConfig.Builder()
        val background = R.drawable.bg_login_auto
        builder.setAuthBGImgPath("bg_login_auto")
        builder.setNavColor(Color.TRANSPARENT)
        builder.setNavHidden(true)
        builder.setStatusBarColorWithNav(true)
        builder.setSloganTextColor(0x60FFFFFF)
        builder.setSloganTextSize(14)
        val pagePixel = (mScreenHeight * 0.22f).toInt()
        builder.setSloganOffsetY(DimenUtils.px2Dp(mActivity, pagePixel) + 40)
        builder.setNumFieldOffsetY(DimenUtils.px2Dp(mActivity, pagePixel) + 10)
        builder.setLogoImgPath("ic_login_logo_circle")
        builder.setLogoHidden(true)
        builder.setLogoWidth(80)
        builder.setLogoHeight(80)
        builder.setNavTransparent(true)
        builder.setNavReturnImgPath("ic_ios_back")
        val checked = R.drawable.ic_jverify_checked
        val uncheck = R.drawable.ic_jverify_normal
        builder.setPrivacyCheckboxSize(20)
        builder.setPrivacyCheckboxInCenter(true)
        builder.setCheckedImgPath("ic_jverify_checked")
        builder.setUncheckedImgPath("ic_jverify_normal")
        // Toast the page shows when its own privacy box is unchecked and login is tapped.
        val toast = Toast.makeText(mActivity, "请先阅读并同意协议", Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        builder.enableHintToast(true, toast)
        builder.setNumberColor(Color.WHITE)
        builder.setNumberSize(24)
        builder.setLogBtnImgPath("shape_bg_orange_round30dp")
        builder.setLogBtnTextColor(Color.WHITE)
        builder.setLogBtnText("next")
        builder.setLogBtnOffsetY(DimenUtils.px2Dp(mActivity, pagePixel) + 150)
        builder.setLogBtnWidth(90)
        builder.setLogBtnHeight(42)
        val color = R.color.primary_color
        builder.setAppPrivacyColor(Color.WHITE, 0xFFFFB900.toInt())
        builder.setPrivacyText("同意", "并使用本机号码登录")
        builder.setPrivacyTextCenterGravity(true)
        builder.setPrivacyCheckboxInCenter(true)
        // Separators follow each name: "、" after the service agreement and a line break after the
        // privacy policy.
        val arrayList: ArrayList<PrivacyBean> = ArrayList<PrivacyBean>()
        arrayList.add(PrivacyBean("服务协议", Config.URL.APP_SERVE_URL, "、"))
        arrayList.add(PrivacyBean("隐私政策", Config.URL.APP_PRIVACY_URL, "\n"))
        builder.setPrivacyNameAndUrlBeanList(arrayList)
        builder.setPrivacyTextSize(12)
        builder.setPrivacyNavColor(0xFFFFB900.toInt())
        builder.setPrivacyNavTitleTextColor(Color.WHITE)
        var layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Places the WeChat button left of centre by half the screen width minus 75 dp. Example:
        // 1080 px wide at density 3 gives 540 − 75 − 150 = 315 px; the other button mirrors this
        // with a right margin.
        layoutParams.setMargins(mScreenWidth / 2 - getDp(25) - getDp(50), pagePixel + getDp(250), 0, 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        var widgetTextView = TextView(this)
        FontUtils.setTypeface(widgetTextView, FontUtils.getPF(BaseApplication.baseApplication))
        widgetTextView.text = "微信登录"
        widgetTextView.compoundDrawablePadding = getDp(4)
        widgetTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_auto_login_wx, 0, 0)
        widgetTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        widgetTextView.setTextColor(Color.WHITE)
        widgetTextView.layoutParams = layoutParams
        widgetTextView.height = getDp(50)
        widgetTextView.gravity = Gravity.CENTER
        // The click goes through showWxPrivacy, which checks this activity's agreement box rather
        // than the one-tap page's checkbox.
        builder.addCustomView(widgetTextView, false) { context, view ->
            showWxPrivacy()
        }

        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, pagePixel + getDp(250), mScreenWidth / 2 - getDp(25) - getDp(50), 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        widgetTextView = TextView(this)
        FontUtils.setTypeface(widgetTextView, FontUtils.getPF(BaseApplication.baseApplication))
        widgetTextView.text = "其他方式"
        widgetTextView.compoundDrawablePadding = getDp(4)
        widgetTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_auto_login_phone, 0, 0)
        widgetTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        widgetTextView.setTextColor(Color.WHITE)
        widgetTextView.layoutParams = layoutParams
        widgetTextView.height = getDp(50)
        widgetTextView.gravity = Gravity.CENTER
        // Returns to the fragment screen (code fragment when a mobile is known and it is already
        // added) and closes the one-tap page.
        builder.addCustomView(widgetTextView, false) { context, view ->
            (mActivity as LoginActivity).showPhoneFragment()
            JVerificationInterface.dismissLoginAuthActivity()
        }

        val layoutParamsOne = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParamsOne.setMargins(0, pagePixel + DimenUtils.dip2px(mActivity, 150F), 0, 0)
        //x轴居中
        layoutParamsOne.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        layoutParamsOne.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        val textView = TextView(this)
        textView.layoutParams = layoutParamsOne
        textView.text = "本机号码一键登录"
        textView.setTextColor(0x60FFFFFF)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        val layoutParamsTwo = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParamsTwo.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        layoutParamsTwo.setMargins(0, pagePixel + getDp(60), 0, 0)
        // layoutParamsTwo replaces layoutParamsOne before the view is added, so the label ends up
        // centred at pagePixel + 60 dp.
        textView.layoutParams = layoutParamsTwo
        builder.addCustomView(textView, false) { context, view ->
        }
        return builder.build()
    }

    fun onClickNone(v: View) {}
    /**
     * Inverts the box's checked state and stores the new state as "true" or "false" for initData
     * to restore.
     */
    fun agreedment() {
        mBind.cbAgreement.isChecked = !mBind.cbAgreement.isChecked
        if (mBind.cbAgreement.isChecked) {
            AppCache.setCache(AppCache.LOGIN_AGREEMENT, "true")
        } else {
            AppCache.setCache(AppCache.LOGIN_AGREEMENT, "false")
        }
    }

    /**
     * Checks run in order: agreement, non-empty mobile, digits only. The empty test comes first,
     * and the type then picks the code or password request; any type other than CODE_LOGIN and
     * PSW_FORGET is treated as password login.
     */
    fun onLoginBtnClick(type: Int) {
        Utils.hideKeyboard(mActivity)
        val mobile = viewModel.mobile
        val password = viewModel.password
        val code = viewModel.code

        val cbAgreement = mBind.cbAgreement
        if (!cbAgreement.isChecked) {
            showText("请先阅读和同意服务协议哦")
            return
        }
        if (TextUtils.isEmpty(mobile)) {
            showText("请输入手机号码")
            return
        }
        if (!TextUtils.isDigitsOnly(mobile)) {
            showText("手机号码必须是数字")
            return
        }

        when (type) {
            CODE_LOGIN -> {
                if (TextUtils.isEmpty(code)) {
                    showText("请输入验证码")
                    return
                }
                loginByCode(mobile, code)
            }
            PSW_FORGET -> {
                if (Utils.getWordCountRegex("") < 6 || Utils.getWordCountRegex("") > 20) {
                    mActivity.showText("密码长度必须在6~20位之间")
                }
            }
            else -> {
                if (TextUtils.isEmpty(password)) {
                    showText("请输入密码")
                    return
                }
                loginByPsw(mobile, password)
            }
        }
    }

    /**
     * Sends the one-tap token to the verification service's loginTokenVerify endpoint. A response
     * code of "8000" with a non-empty phone goes to loginAuto with that phone; other codes and
     * stream errors show a toast and close the progress dialog.
     */
    private fun getLoginTokenVerify(token: String) {
        val map = HashMap<String, String>()
        map["loginToken"] = token
        showProgressDialog("正在登录")
        RetrofitUtils.getInstance().otherServer.loginTokenVerify("https://api.verification.jpush.cn/v1/web/loginTokenVerify", map)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(mActivity.bindAutoDestroy<Map<String, String>>())
                .subscribe({ map ->
                    LOG.i("HW", GSON.toJSONString(map))
                    LOG.i("HW", map["code"].toString() + "%%")
                    if ("8000" == map["code"]) {
                        if (!TextUtils.isEmpty(map["phone"] as CharSequence?)) {
                            loginAuto(map["phone"] as String)
                        }
                    } else {
                        showText("网络异常，稍后再试")
                        dismissDialog()
                    }
                }, {
                    showText("网络异常，稍后再试")
                    dismissDialog()
                })
    }

    /**
     * Despite its name, token receives the phone returned by token verification and is sent as
     * "phone" to loginEasily; MySubscriber shows the "正在登录" progress.
     */
    private fun loginAuto(token: String) {
        val map = HashMap<String, Any>()
        map["phone"] = token
        LOG.i("Hw", "dddddd &" + token)
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().userServer.loginEasily(map), object : MySubscriber<User>(mActivity, "正在登录") {
            public override fun onSuccess(userBaseJsonModel: User) {
                loginSuccess(userBaseJsonModel)
            }
        })
    }

    fun loginByPsw(phone: String, psw: String) {
        try {
            // The signed string lists key, mobile, password and an empty wxOpenId in this fixed
            // order, so changing any part or the order changes the sign sent with the request.
            // Exceptions while building or subscribing are only printed.
            val sign = SecurityUtil.SHA1("key=SIGN_KEY_PLACEHOLDER&mobile=$phone&password=$psw&wxOpenId=")
            RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().userServer.login(phone, "", psw, sign), object : MySubscriber<User>(this@LoginActivity, "登录中...", 1) {
                public override fun onSuccess(user: User) {
                    loginSuccess(user)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    showText("发现网络有异常哦~ ")
                }

                public override fun onStatusError(userBaseJsonModel: BaseJsonModel<User>) {
                    super.onStatusError(userBaseJsonModel)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loginByCode(phone: String, code: String) {
        // Same signing pattern as loginByPsw with securityCode in place of password; the request
        // map carries the same mobile, securityCode and empty wxOpenId values that were signed.
        val sign = SecurityUtil.SHA1("key=SIGN_KEY_PLACEHOLDER" + "&mobile=" + phone + "&securityCode=" + code + "&wxOpenId=")
        val mutableMapOf = HashMap<String, Any>()
        mutableMapOf["mobile"] = phone
        mutableMapOf["securityCode"] = code
        mutableMapOf["sign"] = sign
        mutableMapOf["wxOpenId"] = ""
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().userServer.loginBySecurityCode(mutableMapOf), object : MySubscriber<User>(this, "登录中...", 1) {
            public override fun onSuccess(userBaseJsonModel: User) {
                loginSuccess(userBaseJsonModel)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                showText("发现网络有异常哦~ ")
            }

            public override fun onStatusError(userBaseJsonModel: BaseJsonModel<User>) {
                super.onStatusError(userBaseJsonModel)
            }
        })
    }

    /**
     * Null users and users with status -1 are ignored without routing. Otherwise the user is
     * cached, its mobile is stored under LOGIN_MOBILE (init prefills it next time), and the
     * one-tap page is closed. emptyPassword sends the user to SetUserInfoActivity, everything else
     * to the ARouter main route, and both finish this screen.
     */
    fun loginSuccess(user: User?) {
        if (user == null) {
            return
        }

        if (user.status == -1) {
            LOG.i("HW", "黑号")
            return
        }
        this.user = user
        UserSession.setCacheUser(user)
        AppCache.setCache(AppCache.LOGIN_MOBILE, user.mobile)
        JVerificationInterface.dismissLoginAuthActivity()
        if (user.emptyPassword) {
            intentActivity(SetUserInfoActivity::class.java)
            finish()
        } else {
            ARouter.getInstance().build("/main/MainActivity").navigation()
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LOG.i("HW", "$requestCode     $resultCode")
    }

    /**
     * A cached user with a mobile goes to main, otherwise to SetMobileActivity; this screen
     * finishes either way.
     */
    private fun goMainActivity() {
        if (StringUtils.isNotEmpty(user?.mobile)) {
            ARouter.getInstance().build("/main/MainActivity").navigation()
        } else {
            intentActivity(SetMobileActivity::class.java)
        }
        finish()
    }

    /**
     * autoFinish is false, so the page stays open until something calls dismissLoginAuthActivity:
     * loginSuccess, the "其他方式" button or callback code 6001. Callback code 6000 with a non-null
     * token starts getLoginTokenVerify; other codes are only logged.
     */
    fun autoLogin() {
        val config = getFullScreenPortraitConfig()
        JVerificationInterface.setCustomUIWithConfig(config)
        val settings: LoginSettings = LoginSettings()
        settings.autoFinish = false //设置登录完成后是否自动关闭授权页
        settings.timeout = 15 * 1000 //设置超时时间，单位毫秒
        settings.authPageEventListener = object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String) {}
        }
        JVerificationInterface.loginAuth(BaseApplication.baseApplication, settings) { code, token, operator, operatorReturn ->
            if (code == 6000 && token != null) {
                LOG.d(TAG, "code=$code, operator=" + operator)
                getLoginTokenVerify(token)
            } else if (code == 6001) {
                LOG.d(TAG, "code=$code, message=$token")
                JVerificationInterface.dismissLoginAuthActivity()
            } else {
                LOG.d(TAG, "code=$code, token=" + token + " ,operator=" + operator)
            }
        }
    }

    /**
     * Pops the fragment history while it has more than one entry; only then does the activity
     * handle back itself.
     */
    override fun onBackPressed() {
        if (fragmentList.size > 1) {
            back()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Returns false so the touch still reaches the view after the keyboard is hidden.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        Utils.hideKeyboard(mActivity)
        return false
    }


    fun showCodeFragment() {
        switchFragment(codeFrament ?: LoginCodetFragment.newInstance())
    }

    fun showPwdFragment() {
        switchFragment(pwdFragment ?: LoginPwdtFragment.newInstance())
    }

    /**
     * With a known mobile and the code fragment already added, jumps straight to code entry;
     * otherwise shows phone entry.
     */
    fun showPhoneFragment() {
        if (viewModel.mobile.isNotEmpty() && codeFrament?.isAdded == true) {
            switchFragment(codeFrament!!)
        } else {
            switchFragment(phoneFrament ?: LoginPhonetFragment.newInstance())
        }
    }

    fun goWxLogin() {
        sendAuthRequest()
    }

    /**
     * With the agreement already checked, WeChat auth starts at once. Otherwise
     * WxLoginPrivacyPopup is shown on the last activity in APPLifeUtils' stack, and only its top
     * button proceeds and dismisses it.
     */
    fun showWxPrivacy() {
        val cbAgreement = mBind.cbAgreement
        if (cbAgreement.isChecked) {
            (mActivity as LoginActivity).goWxLogin()
            return
        }
        val popup = WxLoginPrivacyPopup()
        popup.onBtnClickListener = (object : BaseBottomDialog.BtnOnClickListener {
            override fun onTopClick() {
                (mActivity as LoginActivity).goWxLogin()
                popup.dismiss()
            }

            override fun onBottomClick() {
            }
        })
        popup.show(APPLifeUtils.getActivityStack().last().fragmentManager, "WxLoginPrivacyPopup")
    }

    /**
     * Each request builds and registers a new API object after detaching the old one. It asks for
     * the snsapi_userinfo scope and then shows a progress dialog that onResume clears when the
     * user comes back.
     */
    fun sendAuthRequest() {
        api?.detach()
        api = WXAPIFactory.createWXAPI(this, BasicConfig.getInstance().getWX_APP_ID())
        api?.registerApp(BasicConfig.getInstance().getWX_APP_ID())
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_wx_login"
        api?.sendReq(req)
        showProgressDialog("加载中...")
    }

    /**
     * Delivered on the main thread. A null loginCode leaves the event without a login call;
     * otherwise viewModel.wxLogin runs, and the observer on viewModel.wxUser in initData handles
     * the resulting user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxLoginBusEvent(wxLoginEvent: WxLoginEvent) {
        showProgressDialog("登录中...", 1, false)
        wxLoginEvent.loginCode?.let {
            viewModel.wxLogin(it)
        }
    }

    override fun setContentLayout(): Int {
        return 0
    }

    /**
     * Back switches use the reversed animation set. The current fragment is hidden, then the
     * target is added to R.id.fragment if new or shown if already added. Forward switches append
     * the target unless it is already last, so repeated taps add no duplicates.
     */
    fun switchFragment(targetFragment: Fragment, isBack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        if (isBack) {
            transaction.setCustomAnimations(R.anim.fragment_left_in, R.anim.fragment_right_out, R.anim.fragment_right_in_init, R.anim.fragment_left_out)
        } else {
            transaction.setCustomAnimations(R.anim.fragment_right_in_init, R.anim.fragment_left_out, R.anim.fragment_left_in, R.anim.fragment_right_out)
        }
        if (!targetFragment.isAdded) {
            currentFragment?.let {
                transaction.hide(it)
            }
            transaction.add(R.id.fragment, targetFragment).commit()
            println("还没添加呢")
            if (!isBack && targetFragment != fragmentList.lastOrNull()) {
                fragmentList.add(targetFragment)
            }
        } else {
            currentFragment?.let {
                transaction.hide(it)
            }
            if (!isBack && targetFragment != fragmentList.lastOrNull()) {
                fragmentList.add(targetFragment)
            }
            transaction.show(targetFragment).commit()
            println("添加了( ⊙o⊙ )哇")
        }
        // Back switches pop the last entry after showing the target. Example: [phone, code] with
        // back() shows phone and leaves [phone].
        if (isBack) {
            fragmentList.lastOrNull()?.let {
                fragmentList.remove(it)
            }

        }
        // Updated last because the next switch hides this fragment and onSaveInstanceState saves
        // it.
        currentFragment = targetFragment
    }

    /**
     * With two or more entries, shows the second-to-last. With one entry or none, shows the phone
     * fragment with the back animation, and the isBack pop then removes the last remaining entry.
     */
    fun back() {
        if (fragmentList.size > 1) {
            fragmentList.lastOrNull()?.let {
                switchFragment(fragmentList[fragmentList.size - 2], true)
            }
        } else {
            switchFragment(phoneFrament ?: LoginPhonetFragment.newInstance(), true)
        }
    }

}
