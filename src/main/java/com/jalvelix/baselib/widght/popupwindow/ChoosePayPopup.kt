/*
 * Shows a bottom sheet where the user picks one of two payment items (type 0 or 1) and, for some
 * support types, types an amount. It then hands the amount and type to onViewClickListener and
 * closes. onCreateView builds both items and puts the cached choice on top. onViewCreated runs
 * init, which reads payMoney, title and supportType once, so set them before the view is created.
 * bindType keeps the selection in step with paymentType. onStart's keyboard listener sets showKey,
 * which decides what a tap on the top area does.
 */
package com.jalvelix.baselib.widght.popupwindow

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.DialogChoosePayBinding
import com.jalvelix.baselib.extend.dp
import com.jalvelix.baselib.ui.pay.widget.ChoosePaymentItem
import com.jalvelix.baselib.utils.DimenUtils
import com.jalvelix.baselib.utils.ToastUtils
import com.jalvelix.baselib.utils.Utils
import com.jalvelix.baselib.utils.payUtils.PayUtils
import com.gyf.immersionbar.ImmersionBar

@SuppressLint("UseSwitchCompatOrMaterialCode")
class ChoosePayPopup : BaseBottomDialog() {

    lateinit var mBind: DialogChoosePayBinding
    /**
     * Minimum amount. When input is shown, entries below it are rejected; otherwise it is passed
     * to the listener unchanged.
     */
    var payMoney = 0.00
    var title: String? = null
    /**
     * Only 19, 28 and 29 switch on the amount input, and init checks it once.
     */
    var supportType = 0
    var canShowInput = false

    lateinit var wxView: ChoosePaymentItem
    lateinit var aliView: ChoosePaymentItem
    /**
     * Read once when the dialog object is built. It decides which item is added first and which
     * starts selected, and item taps overwrite it.
     */
    var paymentType: Int = PayUtils.getCachePayment()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mBind = DialogChoosePayBinding.inflate(inflater, container, false)
        dialog?.window?.setWindowAnimations(R.style.PopupAnimationDown)
        mBind.root.setOnClickListener { Utils.KeyBoard(mBind.etInput, true) }
        wxView = ChoosePaymentItem(requireContext())
        aliView = ChoosePaymentItem(requireContext())
        wxView.bindType(0)
        aliView.bindType(1)
        // The item for the cached type goes on top: 0 puts wxView first, and any other value puts
        // aliView first.
        if (paymentType == 0) {
            mBind.groupPayment.addView(wxView)
            mBind.groupPayment.addView(aliView)
        } else {
            mBind.groupPayment.addView(aliView)
            mBind.groupPayment.addView(wxView)
        }
        // These run after addView because a view's layoutParams stay null until a parent assigns
        // them.
        wxView.layoutParams.height = 60.dp
        wxView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        aliView.layoutParams.height = 60.dp
        aliView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return mBind.root
    }

    override fun onStart() {
        super.onStart()
        setFullScreen()
        // SOFT_INPUT_ADJUST_RESIZE lets the window resize for the keyboard. The listener keeps
        // showKey current for the viewTop tap handler in init.
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .setOnKeyboardListener { isOpen, height ->
                showKey = isOpen&&height>150
            }.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
    /**
     * True only when the keyboard is reported open and taller than 150. While true, a tap on
     * viewTop calls Utils.KeyBoard instead of dismissing the dialog.
     */
    var showKey = false
    @SuppressLint("SetTextI18n")
    fun init() {
        viewTopCancel = false
        mBind.viewTop.setOnClickListener {
            if (showKey){
                Utils.KeyBoard(mBind.etInput, true)
            }else{
                dismiss()
            }
        }
        if (title != null)
            mBind.tvTank.text = title
        // canShowInput is only ever set to true here, so a caller's earlier true survives any
        // supportType.
        if (supportType == 28 || supportType == 29 || supportType == 19)
            canShowInput = true
        val layoutParams = mBind.groupPayment.layoutParams
        // params is null when the group's parent is not a ConstraintLayout, and then the margin
        // writes below do nothing.
        val params = if (layoutParams is ConstraintLayout.LayoutParams) layoutParams
        else null
        if (canShowInput) {
            mBind.etInput.post {
                Utils.KeyBoard(mBind.etInput, false) }
            // The hint uses the whole-number part. payMoney 0.9 gives 0 and the plain enter-amount
            // hint; 6.0 gives the not-lower-than-6 hint.
            val str = when (payMoney.toInt()) {
                0 -> {
                    "请输入金额"
                }
                else -> {
                    "不低于" + payMoney.toInt() + "均可"
                }
            }
            val string = SpannableString(str)
            val ass = AbsoluteSizeSpan(14, true)
            string.setSpan(ass, 0, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mBind.etInput.hint =  string

            // Puts the cursor after any text already in the field.
            mBind.etInput.setSelection(mBind.etInput.text.toString().length)
            mBind.clInput.visibility = View.VISIBLE
            params?.topMargin = DimenUtils.dip2px(requireContext().applicationContext, 60F)
        } else {
            mBind.clInput.visibility = View.GONE
            params?.topMargin = DimenUtils.dip2px(requireContext().applicationContext,20F)
        }
        mBind.groupPayment.setLayoutParams(params)
        bindType(paymentType)
        wxView.setOnClickListener {
            paymentType = 0
            bindType(paymentType)
            Utils.KeyBoard(mBind.etInput, true)
        }
        aliView.setOnClickListener {
            paymentType = 1
            bindType(paymentType)
            Utils.KeyBoard(mBind.etInput, true)
        }

        // On the input path, the amount is validated before the callback. "abc" parses to null,
        // becomes 0.0 and is rejected; 5 with payMoney 10 is rejected; 1000001 is rejected. Only a
        // value that passes replaces payMoney.
        mBind.flNext.setOnClickListener {
            var money = payMoney
            if (canShowInput) {
                mBind.etInput.text.let {
                    if (it.isNullOrEmpty()) {
                        ToastUtils.getInstance().show("请输入扶持金额")
                        return@setOnClickListener
                    }
                    money = it.toString().toDoubleOrNull() ?: 0.0
                    if (money <= 0) {
                        ToastUtils.getInstance().show("请输入扶持金额")
                        return@setOnClickListener
                    }else if (money<payMoney){
                        ToastUtils.getInstance().show("金额不能低于${payMoney.toInt()}元")
                        return@setOnClickListener
                    }else if (money > 1000000) {
                        ToastUtils.getInstance().show("金额太大啦")
                        return@setOnClickListener
                    }
                }
            }
            onViewClickListener.onViewClick(money, paymentType)
            dismiss()
        }
    }

    /**
     * Keeps exactly one item selected: 0 selects wxView, and any other value selects aliView.
     */
    private fun bindType(type: Int) {
        if (type == 0) {
            wxView.setSelect(true)
            aliView.setSelect(false)
        } else {
            wxView.setSelect(false)
            aliView.setSelect(true)
        }
    }

    override fun onDestroyView() {
        // The ImmersionBar set up in onStart is released before the view goes away.
        ImmersionBar.destroy(this)
        Utils.KeyBoard(mBind.etInput, true)
        super.onDestroyView()
    }
}
