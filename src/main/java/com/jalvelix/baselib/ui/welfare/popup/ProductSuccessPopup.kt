/*
 * Shows a full-screen dialog confirming a payment, with one button that dismisses it. init sets
 * the message from the CP user's VIP flag, then from payCount, and wires the button.
 */
package com.jalvelix.baselib.ui.welfare.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.jalvelix.baselib.R
import com.jalvelix.baselib.database.CpUserSession
import com.jalvelix.baselib.databinding.DialogProduPaySuccessBinding
import com.jalvelix.baselib.widght.popupwindow.BaseBottomDialog

class ProductSuccessPopup : BaseBottomDialog() {
    /**
     * Set by the caller before showing; read once in init for users who are not VIP.
     */
    var payCount = 1
    lateinit var mBind: DialogProduPaySuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = dialog
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mBind = DialogProduPaySuccessBinding.inflate(inflater, container, false)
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
        val cpUser = CpUserSession.getCpUser()
        // A null cpUser counts as not VIP and falls through to the payCount branch.
        if (cpUser != null && cpUser.isVip) {
            mBind.tvContent.text = "支付成功，后续留意hope通知哦"
        } else {
            if (payCount == 1) {
                mBind.tvContent.text = "支付成功，后续留意hope通知哦"
            } else {
                mBind.tvContent.text = "支付成功，后续留意hope通知哦"
            }
        }

        mBind.nextView.setOnClickListener { dismiss() }
    }
}
