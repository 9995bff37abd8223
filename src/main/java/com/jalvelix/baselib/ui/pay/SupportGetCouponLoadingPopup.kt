/*
 * A dialog fragment that only inflates its loading layout and holds the binding; it sets no
 * listeners and keeps no state.
 */
package com.jalvelix.baselib.ui.pay

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.DialogSupportGetCouponLoadingBinding

/**
 * Covers the screen while a coupon is being received before paying; the caller dismisses it.
 */
class SupportGetCouponLoadingPopup : DialogFragment() {
    lateinit var mBind: DialogSupportGetCouponLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it is called here rather
        // than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.MyDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // requestFeature must run before the dialog receives its content, which DialogFragment
        // adds only after onCreateView returns.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mBind = DialogSupportGetCouponLoadingBinding.inflate(inflater, container, false)
        return mBind.root
    }
}
