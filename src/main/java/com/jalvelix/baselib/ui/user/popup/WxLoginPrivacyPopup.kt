/*
 * Shows a full-screen, transparent-background dialog about login privacy with two agreement links,
 * a continue view and two ways to close. onCreate sets the style before the dialog is built.
 * onCreateView uses dialog!! to configure the window, so the fragment must be shown as a dialog or
 * those calls throw. Both links open WebViewActivity with a URL from Config. The continue view
 * only forwards onTopClick and leaves dismissing to the listener's owner.
 */
package com.jalvelix.baselib.ui.user.popup

import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.jalvelix.baselib.Config
import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.DialogWxLoginPrivacyBinding
import com.jalvelix.baselib.ui.WebViewActivity
import com.jalvelix.baselib.widght.popupwindow.BaseBottomDialog

class WxLoginPrivacyPopup : DialogFragment() {
    lateinit var mBind : DialogWxLoginPrivacyBinding
    /**
     * Set by the caller before the user taps; while it is null, tapping the continue view does
     * nothing.
     */
    var onBtnClickListener: BaseBottomDialog.BtnOnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Called before the binding is inflated and returned, because a window feature cannot be
        // requested once content is set.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        fullscreen()
        TranslucentStatusBar()
        mBind = DialogWxLoginPrivacyBinding.inflate(inflater,container,false)
        return mBind.root
    }

    // 设置状态栏透明
    fun TranslucentStatusBar() {
        dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    // 全屏
    fun fullscreen() {
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // MATCH_PARENT on both sides makes the dialog window cover the whole screen, not just wrap
        // its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) // 设置宽高为屏宽、屏高
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate because the dialog is built with this style right after,
        // and changing it later has no effect.
        setStyle(STYLE_NORMAL,R.style.MyDialogFragment);
    }
    override fun onStart() {
        super.onStart()

    }

    fun init(){
        mBind.tvPrivacy.setOnClickListener {
            WebViewActivity.open(activity, Config.URL.APP_PRIVACY_URL, "隐私政策")
        }
        mBind.tvServe.setOnClickListener {
            WebViewActivity.open(activity, Config.URL.APP_SERVE_URL, "服务协议")
        }
        // Unlike viewTop and ivClose, this view does not call dismiss.
        mBind.nextView.setOnClickListener {
            onBtnClickListener?.onTopClick()
        }

        mBind.viewTop.setOnClickListener{
            dismiss()
        }
        mBind.ivClose.setOnClickListener{
            dismiss()
        }
    }
}
