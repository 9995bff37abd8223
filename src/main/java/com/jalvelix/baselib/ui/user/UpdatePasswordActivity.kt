/*
 * Lets the signed-in user set a new password and keeps the submit button above the soft keyboard.
 * viewBind inflates the layout through data binding, and init then wires the keyboard listener and
 * the submit click, so mBind must be assigned before init runs. A click checks the input length,
 * then initPassword signs the request and sends it through the shared Rx helper. On success the
 * screen shows a message and closes.
 */
package com.jalvelix.baselib.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.jalvelix.baselib.R
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.databinding.ActivityUpdatePasswordBinding
import com.jalvelix.baselib.extend.dp
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.SecurityUtil
import com.jalvelix.baselib.utils.UserSession

import java.util.HashMap

class UpdatePasswordActivity : BaseActivity() {

    lateinit var mBind: ActivityUpdatePasswordBinding

    companion object {

        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, UpdatePasswordActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns 0 because viewBind sets the content view through DataBindingUtil instead of taking a
     * layout id from here.
     */
    override fun setContentLayout(): Int = 0

    override fun viewBind() {
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_update_password)
    }

    override fun initData() {
    }

    override fun init() {

        immersionBar.keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .setOnKeyboardListener { isPopup, keyboardHeight ->
                    //获取button的底部
                    if (btnBottom == 0) {
                        // Computed only once, on the first keyboard event: the space between the
                        // button's bottom edge and the bottom of the root view, less a 10dp
                        // margin. Example: a root height of 2000px, a button bottom at 1500px and
                        // 10dp as 30px give 470.
                        btnBottom = mBind.clRoot.rootView.height - getNextBottom(mBind.btnSubmit) - 10.dp
                    }
                    val bottom = btnBottom
                    if (isPopup && keyboardHeight > 100) {
                        // Shifts the root up only when the keyboard would cover the button: with
                        // btnBottom 470, a keyboard height of 800 moves the root by -330. A height
                        // of 100 or less counts as a hidden keyboard and resets the shift to 0.
                        if (keyboardHeight > bottom) {
                            mBind.clRoot.animate()
                                    .translationY((btnBottom - keyboardHeight).toFloat())
                                    .start()
                        }

                    } else {
                        mBind.clRoot.animate()
                                .translationY(0f)
                                .start()
                    }


                }.init()

        mBind.btnSubmit.setOnClickListener {
            val psd1 = mBind.etPassword.getText().toString()
            if (psd1.isEmpty()) {
                mActivity.showText("你还未输入密码")
                return@setOnClickListener
            }
            if (psd1.length < 6 || psd1.length > 20) {
                mActivity.showText("密码长度必须在6~20位之间")
                return@setOnClickListener
            }

            initPassword(psd1)
        }
    }

    var btnBottom: Int = 0


    fun getNextBottom(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1] + view.height

    }

    fun initPassword(psd: String) {
        // Returns without sending anything when the session has no user.
        val user = UserSession.getUser() ?: run {
            return
        }
        val userId = user.id
        // The sign field is a SHA-1 over a fixed query-style string that holds the plain password
        // and the user id.
        val sha1 = SecurityUtil.SHA1("key=jalvelix&password=$psd&userId=$userId")
        val hashMap: HashMap<String, Any?> = HashMap()
        hashMap.put("password", psd)
        hashMap.put("sign", sha1)
        hashMap.put("userId", userId)
        RxUtils.getInstance().setSubscribe(
                RetrofitUtils.getInstance().userServer.initPassword(hashMap),
                object : MySubscriber<Any>(mActivity, "修改中...") {
                    override fun onSuccess(v: Any?) {
                        this@UpdatePasswordActivity.showText("修改成功")
                        this@UpdatePasswordActivity.finish()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        this@UpdatePasswordActivity.showText("发现网络有异常哦~ ")
                    }
                }
        )
    }
}
