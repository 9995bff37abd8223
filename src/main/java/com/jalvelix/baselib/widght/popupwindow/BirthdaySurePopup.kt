/*
 * Shows a bottom dialog asking the user to confirm a birthday, filling in the date and a sex-based
 * form of address. onCreateView inflates the binding and styles the window, onStart makes it full
 * screen, and onViewCreated runs init. init reads cacheUser and birthday once, so both must be
 * assigned before showing. Each of the two buttons reports its own view id to
 * popupViewClickListener and then dismisses.
 */
package com.jalvelix.baselib.widght.popupwindow

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.DialogBitrhdaySureBinding
import com.jalvelix.baselib.helper.OnViewClickListener
import com.jalvelix.baselib.model.User
import com.jalvelix.baselib.utils.DateUtils
import android.graphics.drawable.ColorDrawable
import java.util.Random

class BirthdaySurePopup : BaseBottomDialog() {
    lateinit var mBind: DialogBitrhdaySureBinding

    var popupViewClickListener: OnViewClickListener? = null
    var cacheUser: User? = null
    /**
     * Must be a string DateUtils.parseDate accepts. If parsing or formatting throws, init catches
     * it and tvBirthday keeps its layout text.
     */
    var birthday: String=""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mBind = DialogBitrhdaySureBinding.inflate(inflater, container, false)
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
        // Fills the reminder template, using the app name as its argument.
        mBind.tvBirthdayRemind.text = String.format(resources.getString(com.jalvelix.baselib.R.string.set_birthday_remind), resources.getString(com.jalvelix.baselib.R.string.app_name))
        val random = Random()
        // Date and sex labels are filled only when cacheUser is set. The date still comes from the
        // birthday field, not from the user object.
        if (cacheUser != null) {
            try {
                val date = DateUtils.parseDate(birthday)
                val pickerBirthday = DateUtils.formatDateChina(date)
                mBind.tvBirthday.text = pickerBirthday
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Any other sex value, including null, gets the second label.
            if (cacheUser?.sex == "M") {
                mBind.tvSex.text = "小哥哥"
            } else {
                mBind.tvSex.text = "小姐姐"
            }
        }
        mBind.tvSure.setOnClickListener(View.OnClickListener {
            if (popupViewClickListener != null) {
                // The view argument is null, so listeners must tell the buttons apart by id alone.
                // The callback runs before dismiss.
                popupViewClickListener!!.onViewClick(null, R.id.tv_sure)
            }
            dismiss()
        })
        mBind.tvLook.setOnClickListener(View.OnClickListener {
            if (popupViewClickListener != null) {
                popupViewClickListener!!.onViewClick(null, R.id.tv_look)
            }
            dismiss()
        })
    }
}
