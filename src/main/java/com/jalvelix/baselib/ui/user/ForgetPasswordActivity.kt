/*
 * Lets a user recover a password by retyping the full QQ number or email address stored in a
 * FinAccount passed through the intent. init reads that account and sets up the buttons. initData
 * then picks the mode from whether the account has a mail, shows a masked hint, and observes the
 * view model's sendTempPwd result. A true result replaces the input area with a success message.
 * initData depends on findCount, so init must run first.
 */
package com.jalvelix.baselib.ui.user

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.jalvelix.baselib.Config
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.databinding.ActivityForgetPasswordBinding
import com.jalvelix.baselib.model.FinAccount
import com.jalvelix.baselib.ui.user.viewModel.LoginViewModel

class ForgetPasswordActivity : BaseActivity() {

    val viewModel: LoginViewModel by viewModels()

    lateinit var mBind: ActivityForgetPasswordBinding

    /**
     * initData sets this to 1 when the account has a mail and to 0 otherwise; the click handler
     * and showSuccess both branch on it.
     */
    var type = 0 // 0：qq, 1:mail

    var findCount: FinAccount? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun init() {
        immersionBar.transparentStatusBar().keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init()
        findCount = intent.getParcelableExtra(Config.KEY.FIN_ACCOUNT)
        mBind.btnNext.setOnClickListener {
            // Once the success view is showing, the same button closes the screen instead of
            // sending again.
            if (mBind.viewSuccess.visibility == View.VISIBLE) {
                onBackPressed()
                return@setOnClickListener
            }

            val value = mBind.etEmail.text.toString()
            if (type == 0) {
                // The typed value must match the stored one exactly; a null findCount never
                // matches, so nothing is sent.
                if (value != findCount?.qq) {
                    mActivity.showText("QQ号码输入不正确")
                    return@setOnClickListener
                }
                // In QQ mode the typed number goes in the third argument with mail null; a missing
                // mobile becomes an empty string.
                viewModel.sendTempPwd(null,
                    findCount?.mobile ?: "",
                    value)
            } else {
                if (value != findCount?.mail) {
                    mActivity.showText("邮箱地址输入不正确")
                    return@setOnClickListener
                }
                viewModel.sendTempPwd(value,
                    findCount?.mobile ?: "",
                    null)
            }


        }
        mBind.tvBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun setContentLayout(): Int {
        // Returns 0 because the layout comes from view binding in viewBind.
        return 0
    }

    override fun viewBind() {
        mBind = ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(mBind.root)
    }

    override fun initData() {
        val data = findCount
        // Without an account there is nothing to check the input against, so the screen closes.
        if (data == null) {
            finish()
            return
        }

        val mail = data.mail
        if (!mail.isNullOrEmpty()) {
            type = 1
            mBind.tvBindType.text = "绑定邮箱提示：" + getShowEmail(mail)
            mBind.tvRemind.text = "请输入完整的邮箱地址"
        } else {
            type = 0
            val qq = data.qq!!
            mBind.tvBindType.text = "绑定QQ提示：" + getShowQQ(qq)
            mBind.tvRemind.text = "请输入完整的QQ号"
        }

        viewModel.sendTempPwd.observe(this) {
            // Only true shows success; false or null leaves the input visible for another try.
            if (it != null && it) {
                showSuccess()
            }
        }
    }

    /**
     * Longer than 5 keeps 3 leading and 2 trailing chars, e.g. "123456789" becomes "123******89";
     * shorter values are split in half, so "12345" becomes "12******345".
     */
    private fun getShowQQ(qq: String): String {
        if (qq.length > 5) {
            val s1 = qq.substring(0, 3)
            val s2 = qq.substring(qq.length - 2, qq.length)
            return "$s1******$s2"
        } else {
            val index = qq.length / 2
            val s1 = qq.substring(0, index)
            val s2 = qq.substring(index, qq.length)
            return "$s1******$s2"
        }
    }

    private fun getShowEmail(email: String): String {
        // The last @ is used so the domain is always shown whole; no @, or @ at index 0, falls
        // back to QQ masking.
        val index = email.lastIndexOf("@")
        if (index > 0) {
            if (email.length > 5) {
                val s1 = email.substring(0, minOf(3, index))
                val s2 = email.substring(index, email.length)
                return "$s1******$s2"
            } else {
                val s1 = email.substring(0, (email.length) / 2)
                val s2 = email.substring(index, email.length)
                return "$s1******$s2"
            }
        } else {
            return getShowQQ(email)
        }
    }

    private fun showSuccess() {
        mBind.viewInput.visibility = View.INVISIBLE // 保留原来的尺寸
        var value = mBind.etEmail.text.toString()
        if (type == 0) {
            // In QQ mode the typed number is shown as a qq.com address.
            value = "$value@qq.com"
        }
        mBind.tvSuccess.text = "$value\n新密码已经发送\n尽快登录并修改密码"
        mBind.viewSuccess.visibility = View.VISIBLE
        mBind.viewSuccess.alpha = 0f
        mBind.viewSuccess.animate().alpha(1f).start()

        mBind.btnNext.text = "0k"
    }


}
