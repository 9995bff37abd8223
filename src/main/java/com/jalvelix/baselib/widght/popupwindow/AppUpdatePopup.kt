/*
 * Shows an app-update prompt as a full-screen bottom dialog. onCreateView inflates the binding and
 * styles the window, onStart makes it full screen, and onViewCreated calls init to wire the
 * buttons from appVersion. Assign appVersion before the dialog is shown, because init reads it
 * only once, when the view is built.
 */
package com.jalvelix.baselib.widght.popupwindow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.DialogAppUpdateBinding
import com.jalvelix.baselib.model.AppVersion
import com.jalvelix.baselib.model.User
import com.jalvelix.baselib.utils.UserSession

class AppUpdatePopup : BaseBottomDialog() {
    lateinit var mBind: DialogAppUpdateBinding
    var info: String = "新版本来啦"

    var cacheUser: User? = null

    var appVersion: AppVersion? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The window calls come before inflation because requestFeature must run before the
        // dialog's content is attached.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mBind = DialogAppUpdateBinding.inflate(inflater, container, false)
        dialog?.window?.setWindowAnimations(R.style.PopupAnimationDown)
        return mBind.root

    }

    override fun onStart() {
        super.onStart()
        setFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        // True unless the update is explicitly optional (forceUpdate == 0); then the back key is swallowed
        val cancelable: Boolean = !((appVersion != null && appVersion?.forceUpdate == 0))
        // Returning true consumes the back press. Back is therefore blocked whenever cancelable is
        // true (a null appVersion, or forceUpdate 1). With forceUpdate 0 the listener returns
        // false and back reaches the dialog.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                cancelable
            } else {
                false
            }
        }
        mBind.btnUpdate.setOnClickListener {
            onBtnClickListener?.onTopClick()
            dismiss()
        }
        mBind.tvJump.setOnClickListener {
            onBtnClickListener?.onBottomClick()
            dismiss()
            // Skipping also finishes the host activity unless the update is marked optional with
            // forceUpdate 0.
            if (cancelable) {
                mActivity.finish()
            }
            // Runs even when appVersion is null, in which case null is handed to UserSession.
            UserSession.setLastAppVersion(appVersion?.version)
        }
        // A null appVersion or description leaves the info text empty.
        mBind.tvInfo.text = appVersion?.versionDesc
    }

}
