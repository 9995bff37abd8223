/*
 * Login screen where the user enters a phone number before moving on to code login, password login
 * or the WeChat privacy step. The fragment and its sibling fragments share an activity-scoped
 * LoginViewModel: each exit path writes the typed number into viewModel.mobile, and initData reads
 * it back whenever the fragment is hidden or shown. A soft-keyboard listener slides rlContent up
 * so the form stays visible. The cached bottomHeight comes from the first global layout pass, or
 * is read lazily on the first keyboard event.
 */
package com.jalvelix.baselib.ui.user

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.jalvelix.baselib.R
import com.jalvelix.baselib.base.BaseFragment
import com.jalvelix.baselib.databinding.LoginPhoneFragmentBinding
import com.jalvelix.baselib.extend.dp
import com.jalvelix.baselib.ui.user.viewModel.LoginViewModel
import com.jalvelix.baselib.utils.SoftKeyBoardUtils
import com.jalvelix.baselib.utils.Utils
import com.gyf.immersionbar.ImmersionBar

class LoginPhonetFragment : BaseFragment() {

    private lateinit var viewModel: LoginViewModel
    /**
     * Assigned in onCreateView, so it is only safe to use after the view has been created.
     */
    lateinit var mBind: LoginPhoneFragmentBinding

    lateinit var softKeyBoardUtils: SoftKeyBoardUtils
    /**
     * Height in pixels of the view_bottom_height spacer. Zero means it has not been measured yet.
     */
    var bottomHeight = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBind = DataBindingUtil.inflate(inflater, R.layout.login_phone_fragment, container, false)
        return mBind.root
    }

    // Instance state is deliberately not saved.
    override fun onSaveInstanceState(outState: Bundle) {
    }


    override fun init() {
        ImmersionBar.with(this).transparentStatusBar()
                .navigationBarColor(R.color.primary)
                .init()

        softKeyBoardUtils = SoftKeyBoardUtils(mActivity)
        // Slides the content up only by how much the keyboard reaches past the bottom spacer. For
        // example, with bottomHeight 300, distanceFromBottom 700 and a 100 px navigation bar, the
        // keyboard height is 800 and rlContent moves to -500. When the keyboard closes, or fits
        // within the spacer, the content returns to 0.
        softKeyBoardUtils.setOnSoftKeyBoardChangeListener { isActive, distanceFromBottom ->

            if (bottomHeight == 0) {
                bottomHeight = mBind.viewBottomHeight.height
            }

            // Takes a snapshot of the field for the calculation below, because the layout listener
            // may overwrite it.
            val bottomHeight = bottomHeight
            val softKeyBoardHeight = distanceFromBottom + ImmersionBar.getNavigationBarHeight(mActivity)
            if (isActive && softKeyBoardHeight - bottomHeight > 0) {
                mBind.rlContent.animate()
                        .translationY((bottomHeight - softKeyBoardHeight).toFloat())
                        .start()
            } else {
                mBind.rlContent.animate().translationY(0f).start()
            }

        }

        // Builds a styled hint covering the whole text: 14 dip in size (the true argument means
        // dip) and tinted with a colour resource.
        val mplist = SpannableString(getString(R.string.hint_phone_number))
        val ass = AbsoluteSizeSpan(14, true)
        mplist.setSpan(ass, 0, mplist.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mplist.setSpan(ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.transparent_white_60)), 0,
                mplist.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mBind.phoneNumber.hint = mplist

        // Scoped to the activity, not the fragment, so mobile is shared with the other login
        // fragments.
        viewModel = ViewModelProvider(mActivity as ViewModelStoreOwner).get(LoginViewModel::class.java)
        mBind.btnLogin.setOnClickListener {
            onLoginBtnClick()
        }

        // Stores the typed number before switching, so the password screen can prefill it.
        mBind.tvLoginType.setOnClickListener {
            viewModel.mobile = mBind.phoneNumber.text.toString()
            (mActivity as LoginActivity).showPwdFragment()
        }

        mBind.tvLoginWx.setOnClickListener {
            viewModel.mobile = mBind.phoneNumber.text.toString()
            (mActivity as LoginActivity).showWxPrivacy()
        }

        val viewTreeObserver = mBind.btnLogin.viewTreeObserver
        // Runs once: the listener removes itself on the first layout, then records the spacer
        // height. It falls back to 300 dp if the view is unavailable.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBind.btnLogin.viewTreeObserver.removeOnGlobalLayoutListener(this)
                bottomHeight = view?.findViewById<View>(R.id.view_bottom_height)?.height ?: 300.dp

            }
        })
    }

    /**
     * Refreshes the phone field on both hide and show, picking up any number entered on another
     * login screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        initData()
    }

    override fun initData() {
        mBind.phoneNumber.setText(viewModel.mobile)
        // Places the cursor at the end of the restored number.
        mBind.phoneNumber.setSelection(mBind.phoneNumber.text.toString().length)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard listener created in init.
        softKeyBoardUtils.release()
    }

    /**
     * Checks run in order: agreement checkbox (on the activity's binding), then empty input, then
     * non-digit input. Only if all pass does it proceed to the verification-code screen. With an
     * unchecked box and an empty number, only the agreement message is shown.
     */
    fun onLoginBtnClick() {
        Utils.KeyBoard(mBind.phoneNumber, true)
        val mobile: String = mBind.phoneNumber.text.toString()
        viewModel.mobile = mobile
        val bind = (mActivity as LoginActivity).mBind
        val cbAgreement = bind.cbAgreement

        if (!cbAgreement.isChecked) {
            mActivity.showText("请先阅读和同意服务协议哦")
        } else if (TextUtils.isEmpty(mobile)) {
            mActivity.showText("请输入手机号码")
        } else if (!TextUtils.isDigitsOnly(mobile)) {
            mActivity.showText("手机号码必须是数字")
        } else {
            viewModel.mobile = mobile
            (mActivity as LoginActivity).showCodeFragment()
        }

    }

    companion object {
        fun newInstance(): LoginPhonetFragment {
            return LoginPhonetFragment()
        }
    }
}
