/*
 * A fragment that reports its two buttons and its resume to the listener given by BirthdayPopup;
 * it holds no state of its own.
 */
package com.jalvelix.baselib.ui.user.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvelix.baselib.base.BaseFragment
import com.jalvelix.baselib.databinding.DialogBithdayCouponErrorBinding

/**
 * Page 1 of BirthdayPopup. Showing it pauses page 0; the title bar's back returns to page 0 and
 * nextView closes the popup.
 */
class BirthdayWrongFragment : BaseFragment() {
    lateinit var mBind: DialogBithdayCouponErrorBinding
    /**
     * Set by the popup; while null, both buttons and onResume do nothing.
     */
    var backListener: BirthdayPopup.OnBackClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the root to container itself.
        mBind = DialogBithdayCouponErrorBinding.inflate(inflater, container, false)
        return mBind.root
    }

    override fun init() {
        mBind.titleBar.getBack().setOnClickListener {
            backListener?.back()
        }
        mBind.nextView.setOnClickListener {
            backListener?.exit()
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the background.
        backListener?.pauseOther()
    }
}
