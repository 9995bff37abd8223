/*
 * Shows a dialog with cancel and save actions. Save first checks the permissions from
 * savePhotoPermission through PermissionExplainUtils. Only on a grant is the caller's onclick
 * listener told and the dialog dismissed. On a refusal, LostPermissionActivity opens with the
 * permission list and the dialog stays open.
 */
package com.jalvelix.baselib.ui.welfare.popup

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.FragmentActivity

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.DialogSaveWebPicBinding
import com.jalvelix.baselib.helper.OnViewClickListener
import com.jalvelix.baselib.ui.LostPermissionActivity
import com.jalvelix.baselib.utils.permission.PermissionCallback
import com.jalvelix.baselib.utils.permission.PermissionExplainUtils
import com.jalvelix.baselib.utils.permission.PermissionType
import com.jalvelix.baselib.widght.popupwindow.BaseBottomDialog

class WebSavePopup : BaseBottomDialog() {
    lateinit var mBind: DialogSaveWebPicBinding
    /**
     * Set by the caller before save is pressed; if it is null, a grant only dismisses the dialog.
     */
    var onclick: OnViewClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = dialog
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mBind = DialogSaveWebPicBinding.inflate(inflater, container, false)
        dialog?.window?.setWindowAnimations(R.style.PopupAlphaAnimation)
        return mBind.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        mBind.tvCancel.setOnClickListener { dismiss() }
        mBind.tvSave.setOnClickListener {
            val permissions = PermissionExplainUtils.savePhotoPermission()
            PermissionExplainUtils(mActivity as FragmentActivity).run {
                checkPermission(mActivity as FragmentActivity, PermissionType.TYPE_VIDEO, permissions, object : PermissionCallback {
                    override fun permissionAccept(granted: Boolean) {
                        if (granted) {
                            // The listener gets a null view and the save button's id, so it must
                            // tell the action apart by id alone.
                            onclick?.onViewClick(null, mBind.tvSave.id)
                            dismiss()
                        } else {
                            // The same permissions array is passed under Config.KEY.PERMISSION so
                            // that activity knows which permissions were refused.
                            val intent = Intent(mActivity, LostPermissionActivity::class.java)
                            intent.putExtra(Config.KEY.PERMISSION, permissions)
                            startActivity(intent)
                        }
                    }
                })
            }
        }
    }
}
