/*
 * Runs the phone-number and verification-code login screen. Phone and code live in a
 * LoginViewModel shared through the host activity: the fragment fills its fields from it, writes
 * them back, then hands login, navigation and screen switches to LoginActivity. Sending a code
 * checks the phone, posts a SHA1-signed request, and starts a countdown that keeps the send button
 * disabled. The countdown's Disposable is kept in a field so a failed request or view destruction
 * can stop it. init and the lifecycle callbacks use mBind, so onCreateView must have run first.
 */
package com.jalvelix.baselib.ui.user

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.jalvelix.baselib.R
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseFragment
import com.jalvelix.baselib.databinding.LoginCodeFragmentBinding
import com.jalvelix.baselib.extend.setColor
import com.jalvelix.baselib.ui.user.viewModel.LoginViewModel
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.RxCountDownUtil
import com.jalvelix.baselib.utils.SecurityUtil
import com.gyf.immersionbar.ImmersionBar

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LoginCodetFragment : BaseFragment() {
    /**
     * Count passed to RxCountDownUtil.countdown in startDown; each emitted value is shown on
     * tvCode as the remaining time.
     */
    val CODE_DURATION = 60


    /**
     * Current countdown subscription, set in onSubscribe and disposed when the send fails or the
     * view is destroyed.
     */
    var disposable: Disposable? = null


    lateinit var mBind: LoginCodeFragmentBinding

    var bottomHeight: Int = 0
    private lateinit var viewModel: LoginViewModel
    companion object {
        fun newInstance(): LoginCodetFragment {
            return LoginCodetFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBind = DataBindingUtil.inflate(inflater, R.layout.login_code_fragment, container, false)
        return mBind.root

    }

    override fun init() {
        // The provider is the activity, so every fragment of that activity gets the same
        // LoginViewModel and typed values carry across screens.
        viewModel = ViewModelProvider(mActivity as ViewModelStoreOwner).get(LoginViewModel::class.java)
        mBind.phoneNumber.setText(viewModel.mobile)
        // Moves the cursor to the end of the restored number.
        mBind.phoneNumber.setSelection(mBind.phoneNumber.text.toString().length)
        mBind.tvCode.setOnClickListener {
            sendCheckCode()
        }
        mBind.titleBar.setbackResource(R.drawable.ic_ios_back_white)
        mBind.titleBar.getBack().setOnClickListener {
            // Saves the typed number before leaving, so the next screen can read it from the
            // shared view model.
            viewModel.mobile = mBind.phoneNumber.text.toString()
            (mActivity as LoginActivity).back()
        }

        mBind.btnLogin.setOnClickListener {
            viewModel.mobile = mBind.phoneNumber.text.toString()
            // Both values must be in the view model before onLoginBtnClick runs with CODE_LOGIN.
            viewModel.code = mBind.password.text.toString()
            (mActivity as LoginActivity).onLoginBtnClick(LoginActivity.CODE_LOGIN)
        }

        mBind.tvLoginType.setOnClickListener {
            viewModel.mobile = mBind.phoneNumber.text.toString()
            (mActivity as LoginActivity).showPwdFragment()
        }
        mBind.tvLoginWx.setOnClickListener {
            viewModel.mobile = mBind.phoneNumber.text.toString()
            (mActivity as LoginActivity).showWxPrivacy(  ) }
        // 设置一个不同大小的。defaltHint
        val defaltHint = getString(R.string.hint_vcode);
        val ss = SpannableString(defaltHint);  //用这个字符串做一个String对象。
        // Size 14, and true makes the unit dp, not pixels.
        val ass = AbsoluteSizeSpan(14, true);

        //第一个参数是字体大小，第二个参数表示单位是dp;

        ss.setSpan(ass, 0, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        val colorTransparentWhite60 =
            ContextCompat.getColor(mActivity, R.color.transparent_white_60)
        ss.setSpan(
            ForegroundColorSpan(colorTransparentWhite60),
            0,
            ss.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The hint is a SpannableString so it shows in the smaller size and the
        // transparent_white_60 colour.
        mBind.password.hint = ss
// 设置一个不同大小的。defaltHint
        val defaltHint1 = getString(R.string.hint_phone_number);
        val ss1 = SpannableString(defaltHint1);  //用这个字符串做一个String对象。
        val ass1 = AbsoluteSizeSpan(14, true);

        //第一个参数是字体大小，第二个参数表示单位是dp;

        ss1.setSpan(ass1, 0, ss1.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        val colorTransparentWhite60_ = ContextCompat.getColor(mActivity, R.color.transparent_white_60)
        ss1.setSpan(
            ForegroundColorSpan(colorTransparentWhite60_),
            0,
            ss1.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Same styling as the code hint, applied to the phone field.
        mBind.phoneNumber.hint = ss1
        // Sets the navigation bar to primary and makes the status bar transparent.
        ImmersionBar.with(this)
            .navigationBarColor(R.color.primary)
            .transparentStatusBar()
            .init();
    }

    override fun onResume() {
        super.onResume()

        // Reloads the number, which another screen may have changed, and puts focus and cursor at
        // the end of the code field.
        mBind.phoneNumber.setText(viewModel.mobile)
        mBind.password.requestFocus()
        mBind.password.setSelection(mBind.password.text.toString().length)
    }

    /**
     * Fragments switched with hide/show get no onResume, so the same refresh is repeated whenever
     * the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mBind.phoneNumber.setText(viewModel.mobile)
            mBind.password.requestFocus()
            mBind.password.setSelection(mBind.password.text.toString().length)
        }
    }


    //发送验证码
    private fun sendCheckCode() {
        // Returns while the countdown has the button disabled, so a repeated call cannot send a
        // second request.
        if (!mBind.tvCode.isEnabled) {
            return
        }
        val phone = mBind.phoneNumber.text.toString()
        if (phone.isEmpty()) {
            mActivity.showText("手机号码不能为空")
            return
        }
        // Only too-short input is rejected: a 10-digit number stops here, while 11 or more digits
        // pass.
        if (phone.length < 11) {
            mActivity.showText("手机号码格式不正确")
            return
        }
        // Focus goes to the code field so the user can type the code.
        mBind.password.isFocusable = true
        mBind.password.isFocusableInTouchMode = true
        mBind.password.requestFocus()
        // The signed string holds codeType 3, the same value passed to sendCheckCode, plus the
        // phone; its SHA1 hash is sent as the sign parameter.
        var sign =
            "codeType=${3}&key=YOUR_SIGN_KEY&mobile=" + phone
        sign = SecurityUtil.SHA1(sign)
        LOG.i("HW", "getCode    " + "sendCheckCode3")
        LOG.i("sendCheckCode", "sendCheckCodesendCheckCodesendCheckCodesendCheckCode")
        RxUtils.getInstance()
            .setSubscribe(RetrofitUtils.getInstance().userServer.sendCheckCode(phone, 3, sign),
                object : MySubscriber<Any>(mActivity, "") {
                    override fun onSuccess(Any: Any) {
                        this@LoginCodetFragment.mActivity.showText("验证码已发送，请稍候")
                    }

                    // Resets the button to its retry state and disposes the countdown, so later
                    // ticks cannot overwrite the restored text.
                    override fun onError(error: Throwable) {
                        super.onError(error)
                        this@LoginCodetFragment.mActivity.showText("发现网络有异常哦~ ")
                        mBind.tvCode.text = "重新获取"
                        mBind.tvCode.setColor(R.color.primary_color)
                        mBind.tvCode.isEnabled = true
                        if (this@LoginCodetFragment.disposable != null) {
                            this@LoginCodetFragment.disposable!!.dispose()
                        }
                    }

                    // onStart fires when the request is subscribed, before any response, so the
                    // countdown starts at once and onError may later cancel it.
                    override fun onStart() {
                        super.onStart()
                        LOG.i("sendCheckCode", "onStartonStartonStartonStartonStartonStart")
                        startDown()
                    }
                })
    }

    fun startDown() {
        LOG.i("hW", "startDown开始倒计时少时诵诗书所所")
        mBind.tvCode.isEnabled = false
        // The Disposable from onSubscribe is stored in the field that onError and onDestroyView
        // dispose.
        RxCountDownUtil.countdown(CODE_DURATION).subscribe(object : Observer<Any> {
            override fun onSubscribe(disposable: Disposable) {
                this@LoginCodetFragment.disposable = disposable
            }

            override fun onNext(`object`: Any) {
                // Each value is taken as a Number and passed to the Int overload below; an emitted
                // 59 shows as "59秒".
                onNext((`object` as Number).toInt())
            }

            // When the count ends, the button is enabled again with retry text and the primary
            // colour.
            override fun onComplete() {
                mBind.tvCode.text = "重新获取"
                mBind.tvCode.isEnabled = true
                mBind.tvCode.setColor(R.color.primary_color)
            }

            override fun onError(e: Throwable) {}

            fun onNext(integer: Int) {
                mBind.tvCode.setColor(R.color.white)
                mBind.tvCode.text = integer.toString() + "秒"
            }
        })
    }

    override fun onDestroyView() {
        // Stops the countdown first, so no tick writes to mBind after the view is gone.
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun initData() {}
}
