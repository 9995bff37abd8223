/*
 * Shows a bottom sheet with cancel and save actions for a picture. Save first asks
 * PermissionExplainUtils for permission, passing the savePhotoPermission explanation. If
 * permission is granted, it reports the tap to onclick with a null value and tvSave's id, then
 * closes. If it is refused, it opens LostPermissionActivity with the same explanation and leaves
 * the dialog open. The dialog fades in with the alpha animation instead of sliding.
 */
package com.jalvelix.baselib.widght.popupwindow

import android.content.Intent
import android.graphics.Color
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

class WebSavePopup  : BaseBottomDialog() {
    lateinit var mBind: DialogSaveWebPicBinding
    /**
     * Optional. If no listener is set, a granted save just dismisses the dialog.
     */
    var onclick: OnViewClickListener? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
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
        mBind.tvCancel.setOnClickListener {
            dismiss()
        }
        mBind.tvSave.setOnClickListener {
            val ss = PermissionExplainUtils.savePhotoPermission()
            // mActivity must be a FragmentActivity here, or the cast throws when Save is tapped.
            PermissionExplainUtils(mActivity as FragmentActivity)
                .checkPermission(mActivity as FragmentActivity, PermissionType.TYPE_VIDEO, ss, object:PermissionCallback{
                    override fun permissionAccept(boole: Boolean) {
                        if (boole){
                            // The tvSave id lets a shared listener tell this action apart from
                            // others.
                            onclick?.onViewClick(null,mBind.tvSave.id)
                            dismiss()
                        }else{
                            // The explanation text goes along under Config.KEY.PERMISSION, so the
                            // new screen can say what was refused.
                            startActivity(Intent(mActivity, LostPermissionActivity::class.java).apply {
                                putExtra(Config.KEY.PERMISSION, ss)
                            })
                        }
                    }

                })
        }
    }
}
