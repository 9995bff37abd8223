/*
 * Shows a bottom sheet with a notice text and a single button that closes it. content holds the
 * default message, which says the servers are under heavy load and should recover the next day. A
 * caller can replace it before the view is created, because init copies it into tvContent from
 * onViewCreated. The window is made transparent and untitled, and it slides in with the downward
 * popup animation.
 */
package com.jalvelix.baselib.widght.popupwindow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.DialogFaultNoticeBinding
import com.jalvelix.baselib.model.User

class FaultNotifyPopup : BaseBottomDialog() {

    lateinit var mBind: DialogFaultNoticeBinding
    var content = "很抱歉，因用户突然暴涨，导致hope服务器今天压力太大，在使用过程中可能有卡顿现象。正在升级服务器和配套底层软件，预计明天将恢复正常，不要急哈~"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mBind = DialogFaultNoticeBinding.inflate(inflater, container, false)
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

    var cacheUser :User? = null
    /**
     * Runs after the binding exists, so it reads whatever content holds at that moment.
     */
    fun init() {
        mBind.tvContent.text = content
        mBind.nextView.setOnClickListener{
            dismiss()
        }
    }
}
