/*
 * Binds a phone number to the signed-in user in two phases driven by the showCode flag. First the
 * login button sends the number to viewModel.checkedMobile, and the mobileChecked result either
 * reveals the code input (0), offers a rebind dialog (1) or shows an error. After that the same
 * button submits the number and code through setMobile, and mobileUser caches the user and leaves
 * the screen. Requesting a code starts a countdown whose subscription is kept in disposable and
 * disposed on destroy, on send failure or when the number changes.
 */
package com.jalvelix.baselib.ui.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.activity.viewModels

import com.jalvelix.baselib.R
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.databinding.ActivitySetMobileBinding
import com.jalvelix.baselib.extend.setColor
import com.jalvelix.baselib.ui.user.viewModel.LoginViewModel
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.RxCountDownUtil
import com.jalvelix.baselib.utils.SecurityUtil
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.baselib.widght.popupwindow.BottomRemindPopup
import com.alibaba.android.arouter.launcher.ARouter

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SetMobileActivity : BaseActivity() {
    /**
     * Only startDown assigns this, so it always refers to the latest countdown and never to the
     * send-code request.
     */
    var disposable: Disposable? = null

    lateinit var mBind: ActivitySetMobileBinding
    /**
     * False means the login button runs the number check, and true means it submits number and
     * code; only showCodeView and hideCodeView change it.
     */
    var showCode = false

    val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun setContentLayout(): Int {
        return 0
    }

    override fun viewBind() {
        // mBind is lateinit, so this must run before init and initData, which both read it.
        mBind = ActivitySetMobileBinding.inflate(layoutInflater)
        setContentView(mBind.root)
    }

    override fun init() {
        immersionBar.titleBarMarginTop(mBind.myTitleBar).transparentStatusBar().init()

        mBind.btnLogin.setOnClickListener {
            checkedParams()
        }

        // The current field text is sent without the length checks used by checkedParams.
        mBind.tvCode.setOnClickListener {
            sendCheckCode(mBind.etPhoneNumber.text.toString())
        }

        mBind.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // This keeps tvPhoneNumber equal to the typed number, which hideCodeView later reads
            // as the previous number.
            override fun afterTextChanged(s: Editable?) {
                mBind.tvPhoneNumber.text = s
            }

        })

        mBind.tvPhoneNumber.setOnClickListener {
            hideCodeView()
        }


    }

    override fun initData() {

        // A null user is treated as a failed bind, and the screen stays open.
        viewModel.mobileUser.observe(this) {
            it?.let {
                UserSession.setCacheUser(it)

                // Either branch finishes this activity, so going back from the next screen does
                // not return here.
                if (it.emptyPassword) {
                    intentActivity(SetUserInfoActivity::class.java)
                } else {
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                }
                finish()
            } ?: run {
                mActivity.showText("绑定失败，待会再试试")
            }
        }


        viewModel.mobileChecked.observe(this) {
            when (it) {
                0 -> {
                    showCodeView()
                }
                1 -> {
                    showSureDialog()
                }
                else -> {
                    showText("网络异常")
                }
            }
        }

    }

    /**
     * This stays empty until the first hideCodeView, so the first showCodeView never clears the
     * code.
     */
    var beforeNumber = ""

    fun showCodeView() {
        val phone = mBind.etPhoneNumber.text.toString()
        mBind.flCode.visibility = View.VISIBLE
        mBind.viewInputPhone.visibility = View.INVISIBLE
        mBind.tvPhoneNumber.visibility = View.VISIBLE

        // For example, if the view was hidden at 13800000000 and the number is now 13900000000,
        // the old code is cleared and the running countdown is disposed; if the number is
        // unchanged, both are kept.
        if (beforeNumber.isNotEmpty() && beforeNumber != phone) {
            mBind.etCode.setText("")
            disposable?.dispose()
        }
        showCode = true
    }

    // 隐藏验证码输入框
    fun hideCodeView() {
        mBind.flCode.visibility = View.INVISIBLE
        mBind.viewInputPhone.visibility = View.VISIBLE
        mBind.tvPhoneNumber.visibility = View.INVISIBLE
        showCode = false
        beforeNumber = mBind.tvPhoneNumber.text.toString()
    }

    /**
     * OK only dismisses the dialog, while the bottom button moves on to code entry for the same
     * number, which leads to a rebind through setMobile.
     */
    private fun showSureDialog() {
        val phone = mBind.etPhoneNumber.text.toString()
        val bottomRemindPopup = BottomRemindPopup()
        bottomRemindPopup.setTitle("该号码已经绑定")
        bottomRemindPopup.setContent("\n发现你刚刚输入的手机号$phone，已经与其他微信号绑定过了。是否号码输入有误？点击ok即可返回并修改。\n\n若更换绑定，将绑定该号码至新的微信。")
        bottomRemindPopup.setTopText("OK")
        bottomRemindPopup.setGravity(Gravity.LEFT)
        bottomRemindPopup.setBottomText("更换绑定")
        bottomRemindPopup.setOnClickListener(object : BottomRemindPopup.OnClickListener {
            override fun onBottomClick() {
                showCodeView()
            }

            override fun onTopClick() {
                bottomRemindPopup.dismiss()
            }

        })
        bottomRemindPopup.show(mActivity.supportFragmentManager, "bottomRemindPopup")
    }

    /**
     * An empty number is rejected first, then anything under 11 characters, so "1380000" is
     * rejected while longer input passes.
     */
    private fun checkedParams() {
        val phoneNumber = mBind.etPhoneNumber.text.toString()
        val codeNumber = mBind.etCode.text.toString()
        if (phoneNumber.isEmpty()) {
            mActivity.showText("手机号码不能为空")
            return
        }
        if (phoneNumber.length < 11) {
            mActivity.showText("手机号码格式不正确")
            return
        }

        // The same button does a different job in each phase, chosen by showCode.
        if (!showCode) {
            viewModel.checkedMobile(phoneNumber)
        } else {
            if (phoneNumber.length < 11) {
                mActivity.showText("手机号码格式不正确")
                return
            }

            viewModel.setMobile(phoneNumber, codeNumber)
        }
    }

    /**
     * startDown disables tvCode, so this guard blocks a second request while the countdown is
     * running.
     */
    private fun sendCheckCode(mobile: String) {
        if (!mBind.tvCode.isEnabled) {
            return
        }
        // SHA1 signature over codeType, key and mobile
        val token = SecurityUtil.SHA1(
            "codeType=3" +
                    "&key=YOUR_SIGN_KEY" +
                    "&mobile=$mobile"
        )
        // onStart starts the countdown before any response arrives, and onError undoes it.
        RxUtils.getInstance().setSubscribe(
            RetrofitUtils.getInstance().getUserServer()
                .sendCheckCode(mobile, 3, token),
            object : MySubscriber<Any>(mActivity, "") {

                override fun onSuccess(t: Any?) {
                    mActivity.showText("验证码已发送，请稍候")
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mActivity.showText("发现网络有异常哦~ ")
                    mBind.tvCode.text = "重新获取"
                    mBind.tvCode.setColor(R.color.primary_color)
                    mBind.tvCode.isEnabled = true
                    // The text is reset first and then the ticks are stopped, so onNext cannot
                    // overwrite it with a seconds value.
                    disposable?.dispose()
                }

                override fun onStart() {
                    super.onStart()
                    LOG.i("sendCheckCode", "onStartonStartonStartonStartonStartonStart")
                    startDown()
                }
            }
        )
    }

    /**
     * This is the length passed to RxCountDownUtil.countdown in startDown.
     */
    val CODE_DURATION = 60
    /**
     * Leaving this screen clears the cached session and reopens the login screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        //  清除缓存
        UserSession.clean()
        LoginActivity.open(this);
    }

    fun startDown() {
        LOG.i("hW", "startDown开始倒计时少时诵诗书所所")
        mBind.tvCode.isEnabled = false
        // Each emitted value is shown as a seconds label, and the button stays disabled until
        // onComplete.
        RxCountDownUtil.countdown(CODE_DURATION).subscribe(object : Observer<Int> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(integer: Int) {
                mBind.tvCode.setColor(R.color.white)
                mBind.tvCode.text = "$integer" + "秒"
            }

            override fun onError(e: Throwable) {
            }

            // This re-enables tvCode so that sendCheckCode passes its guard again.
            override fun onComplete() {
                mBind.tvCode.text = "重新获取"
                mBind.tvCode.isEnabled = true
                mBind.tvCode.setColor(R.color.primary_color)
            }
        })
    }

}
