/*
 * Password login screen: it sends the phone number and password to the activity's login handler,
 * or starts password recovery. It shares the activity-scoped LoginViewModel with the phone-number
 * fragment, so viewModel.mobile carries the number between screens. Password recovery is two
 * steps: the forget-password click calls getAccount, and the account LiveData observer set in
 * initData then acts on the result. onResume and onHiddenChanged refill the phone field from the
 * view model each time the fragment becomes visible.
 */
package com.jalvelix.baselib.ui.user

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.R
import com.jalvelix.baselib.base.BaseFragment
import com.jalvelix.baselib.databinding.LoginPwdFragmentBinding
import com.jalvelix.baselib.model.FinAccount
import com.jalvelix.baselib.ui.user.viewModel.LoginViewModel
import com.gyf.immersionbar.ImmersionBar

class LoginPwdtFragment : BaseFragment() {

    private lateinit var viewModel: LoginViewModel
    /**
     * Set in onCreateView, so it is only valid after the view exists.
     */
    lateinit var mBind: LoginPwdFragmentBinding
    var bottomHeight = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBind = DataBindingUtil.inflate(inflater, R.layout.login_pwd_fragment, container, false)
        return mBind.root
    }

    override fun init() {
        // Taking the view model from the activity's store gives the same instance the phone-number
        // fragment uses.
        viewModel = ViewModelProvider(mActivity as ViewModelStoreOwner).get(LoginViewModel::class.java)

        // Copies both fields into the view model first, because the activity's login handler reads
        // them from there.
        mBind.btnLogin.setOnClickListener {
            viewModel.mobile = mBind.phoneNumber.text.toString()
            viewModel.password = mBind.password.text.toString()
            (mActivity as LoginActivity).onLoginBtnClick(LoginActivity.PSW_LOGIN)
        }

        // Saves the number, then either tries automatic login or goes back, depending on the
        // static CAN_AUTO_LOGIN flag.
        mBind.tvLoginType.setOnClickListener {
            viewModel.mobile = mBind.phoneNumber.text.toString()
            if (LoginActivity.CAN_AUTO_LOGIN) {
                (mActivity as LoginActivity).autoLogin()
            } else {
                (mActivity as LoginActivity).back()
            }
        }

        // Requires a number before looking up the account. The lookup result is delivered
        // asynchronously through viewModel.account.
        mBind.forgetPassword.setOnClickListener {
            val mobile = mBind.phoneNumber.text.toString()
            if (mobile.isEmpty()) {
                mActivity.showText("请先输入手机号")
                return@setOnClickListener
            }
            viewModel.mobile = mobile
            viewModel.getAccount(mobile)
        }

        // Both hints get the same 14 dip size and colour span across their full text.
        var mplist = SpannableString(getString(R.string.hint_password))
        val ass = AbsoluteSizeSpan(14, true)
        mplist.setSpan(ass, 0, mplist.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mplist.setSpan(ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.transparent_white_60)), 0, mplist.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mBind.password.hint = mplist

        mplist = SpannableString(getString(R.string.hint_phone_number))
        mplist.setSpan(AbsoluteSizeSpan(14, true), 0, mplist.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mplist.setSpan(ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.transparent_white_60)), 0, mplist.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mBind.phoneNumber.hint = mplist

        ImmersionBar.with(this).transparentStatusBar()
                .navigationBarColor(R.color.primary)
                .init()

    }

    override fun initData() {
        mBind.phoneNumber.setText(viewModel.mobile)
        mBind.phoneNumber.setSelection(mBind.phoneNumber.text.toString().length)
        // The observer is tied to the fragment's lifecycle. A null value is skipped; this covers
        // the reset at the end of this block, which fires the observer again with null. Recovery
        // needs a bound QQ or email. Otherwise the account, tagged with the typed mobile, is
        // passed to ForgetPasswordActivity.
        viewModel.account.observe(this, Observer { account: FinAccount? ->
            if (account == null) return@Observer
            if (account.qq.isNullOrEmpty() && account.mail.isNullOrEmpty()) {
                mActivity.showText("该手机号未绑定QQ或者邮箱")
            } else {
                account.mobile = viewModel.mobile
                val intent = Intent(mActivity, ForgetPasswordActivity::class.java)
                intent.putExtra(Config.KEY.FIN_ACCOUNT, account)
                startActivity(intent)
            }
            // Consume the result so it is not handled again
            viewModel.account.value = null
        })
    }

    companion object {
        fun newInstance(): LoginPwdtFragment {
            return LoginPwdtFragment()
        }
    }

    /**
     * Restores the shared number when returning from another activity, such as password recovery,
     * and puts the cursor at its end.
     */
    override fun onResume() {
        super.onResume()
        mBind.phoneNumber.setText(viewModel.mobile)
        mBind.phoneNumber.setSelection(mBind.phoneNumber.text.toString().length)
    }

    /**
     * Does the same refresh when the fragment is shown or hidden by the activity.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mBind.phoneNumber.setText(viewModel.mobile)
        mBind.phoneNumber.setSelection(mBind.phoneNumber.text.toString().length)
    }

}
