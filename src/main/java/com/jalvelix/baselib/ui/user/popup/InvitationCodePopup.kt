/*
 * A bottom dialog that lets the signed-in user enter an invitation code and send it, signed, to
 * the server. It then shows either the inviting user's card or an error panel. The submit button
 * calls invitationCode. A successful result fills the success view through bindUser and then calls
 * getUserFans, while a failure goes to showError; the try-again button goes back to the input
 * view. codeUser and isFans are shared state. codeUser is set only after a successful lookup, and
 * beFans, delFans and getUserFans each return early while it is null.
 */
package com.jalvelix.baselib.ui.user.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.TranslateAnimation
import com.jalvelix.baselib.R
import com.jalvelix.baselib.api.BaseJsonModel
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.api.service.HopeLinkService
import com.jalvelix.baselib.api.service.UserFansServer
import com.jalvelix.baselib.databinding.DialogInvitationCodeBinding
import com.jalvelix.baselib.extend.addClickScale
import com.jalvelix.baselib.model.User
import com.jalvelix.baselib.model.UserFans
import com.jalvelix.baselib.utils.DimenUtils
import com.jalvelix.baselib.utils.ImageLoaderUtil
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.SecurityUtil
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.baselib.utils.Utils
import com.jalvelix.baselib.widght.popupwindow.BaseBottomDialog
import com.gyf.immersionbar.ImmersionBar
import java.util.LinkedHashMap

class InvitationCodePopup : BaseBottomDialog() {

    /**
     * Whether the current user follows codeUser. getUserFans, beFans and delFans write it, and the
     * ivPopup toggle reads it to choose between following and unfollowing.
     */
    var isFans = false
    lateinit var mBind: DialogInvitationCodeBinding
    /**
     * The user returned for the last accepted code; it stays null until invitationCode succeeds
     * with a non-null user.
     */
    var codeUser: User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent background with no title bar leaves only the inflated layout visible; the
        // title feature is requested before the dialog's content is attached, as the window
        // requires.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        mBind = DialogInvitationCodeBinding.inflate(inflater, container, false)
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
        // When the keyboard opens taller than 200 px, the bottom content slides up by 88 dp over
        // 200 ms so the field stays visible; any other keyboard change moves it back to 0.
        ImmersionBar.with(this).keyboardEnable(true, 0).setOnKeyboardListener { isPopup: Boolean, keyboardHeight: Int ->
            if (isPopup && keyboardHeight > 200) {
                mBind.bottomContent.animate().translationY(DimenUtils.dip2px(context?.applicationContext, -88f).toFloat()).setDuration(200).start()
            } else {
                mBind.bottomContent.animate().translationY(0f).setDuration(200).start()
            }
        }.init()
        mBind.btnSubmit.addClickScale()
        mBind.btnSubmit.setOnClickListener {
            val invitation = mBind.etCode.text.toString()
            // An empty code is rejected here with a toast and never reaches the server.
            if (invitation.isEmpty()) {
                mActivity.showText("邀请码不能为空哦！")
                return@setOnClickListener
            }
            invitationCode(invitation)
        }
        mBind.btnOk.setOnClickListener { dismiss() }
        // Try again slides the input panel back in, hides the error, success and user-card views,
        // and clears the field.
        mBind.btnTry.setOnClickListener {
            showViewAnimate(mBind.viewInput)
            mBind.viewError.visibility = View.INVISIBLE
            mBind.viewSuccess.visibility = View.INVISIBLE
            mBind.clUserInfo.visibility = View.INVISIBLE
            mBind.etCode.setText("")
        }
        mBind.errorBack.setOnClickListener { dismiss() }
        mBind.ivPopup.addClickScale()
        mBind.ivPopup.setOnClickListener {
            if (Utils.ViewClickable()) {
                // 守护或取消守护对方
                if (isFans) {
                    delFans()
                    mBind.ivFans.setImageResource(R.drawable.ic_invitation_success_block_white)
                    mBind.tvFansStatus.text = "已取消守护对方"
                } else {
                    beFans()
                    mBind.ivFans.setImageResource(R.drawable.ic_invitation_success_block)
                    // The pronoun depends on isFemale; a null codeUser falls through to 他.
                    mBind.tvFansStatus.text = String.format("守护成功，已经是%s的粉丝", if (codeUser?.isFemale == true) "她" else "他")
                }
            }
        }
    }

    private fun bindUser(user: User) {
        ImageLoaderUtil.loadCircle(mActivity, user.headImgUrl, mBind.ivAvatar)
        mBind.ivSex.isSelected = user.isFemale
        mBind.tvNickName.text = user.nickName
        // The two branches differ only in the pronoun inserted: 她 for a female user, otherwise 他.
        if (user.isFemale) {
            val who = "她"
            mBind.tvFanse.text = String.format("当%s的粉丝", who)
        } else {
            val who = "他"
            mBind.tvFanse.text = String.format("当%s的粉丝", who)
        }
        // A code that was already used only raises a toast; the success view has already been
        // shown by the caller.
        if (user.codeUsed == 1) {
            mActivity.showText("你已经填过邀请了码哦，不可重复领取")
        }
    }

    fun showViewAnimate(view: View) {
        view.visibility = View.VISIBLE
        // Slides the view up from 380 dp below its place over 350 ms; it is made visible first so
        // the motion can be seen.
        val translateAnimation = TranslateAnimation(0f, 0f, DimenUtils.dip2px(context, 380f).toFloat(), 0f)
        translateAnimation.duration = 350
        view.animation = translateAnimation
        view.startAnimation(translateAnimation)
    }

    fun invitationCode(code: String) {
        val currentUser = UserSession.getUser() ?: return
        // Entering one's own hoperID is caught before any request and shown as the self-invite
        // error.
        if (code == currentUser.hoperID) {
            showError(code)
            return
        }
        val userId = currentUser.id
        // The signature is the SHA1 of a fixed-order string holding the key, userId and code. The
        // LinkedHashMap keeps the parameters in insertion order: code, signature, userId.
        val signature = SecurityUtil.SHA1("key=YOUR_SIGN_KEY&userId=" + userId + "&code=" + code)
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["code"] = code
        params["signature"] = signature
        params["userId"] = userId
        RetrofitUtils.getInstance().getService(HopeLinkService::class.java)
                .invitationCode(params)
                .compose(RxUtils.observableToMain())
                .`as`(mActivity.bindAutoDestroy())
                .subscribe(object : MySubscriber<User?>(mActivity, "加载中...") {
                    // A non-success status runs the base handling and then showError, which shows
                    // the not-found message unless the code matches the user's own hoperID.
                    override fun onStatusError(tBaseJsonModel: BaseJsonModel<User?>?) {
                        super.onStatusError(tBaseJsonModel)
                        showError(code)
                    }

                    override fun onSuccess(user: User?) {
                        // A null user on success is treated like an unknown code. Only the code
                        // text is written here, so tvErrorInfo keeps whatever it held before.
                        if (user != null) {
                            this@InvitationCodePopup.codeUser = user
                            mBind.clUserInfo.visibility = View.VISIBLE
                            showViewAnimate(mBind.viewSuccess)
                            bindUser(user)
                            if (onViewClickListener != null) {
                                // The host is told about the success through the user card's id,
                                // with no view passed.
                                onViewClickListener.onViewClick(null, mBind.clUserInfo.id)
                            }
                            getUserFans()
                        } else {
                            mBind.viewSuccess.visibility = View.INVISIBLE
                            mBind.clUserInfo.visibility = View.INVISIBLE
                            mBind.viewInput.visibility = View.INVISIBLE
                            showViewAnimate(mBind.viewError)
                            mBind.tvErrorCode.text = code
                        }
                        // Both outcomes close out the input step the same way: the keyboard call
                        // and hiding the input panel.
                        Utils.KeyBoard(mBind.etCode, true)
                        mBind.viewInput.visibility = View.INVISIBLE
                    }
                })
    }

    private fun showError(code: String) {
        mBind.viewSuccess.visibility = View.INVISIBLE
        mBind.clUserInfo.visibility = View.INVISIBLE
        mBind.viewInput.visibility = View.INVISIBLE
        showViewAnimate(mBind.viewError)
        mBind.tvErrorCode.text = code
        // The self-code check is repeated here to pick the message, because showError is reached
        // both from the local check and from server errors.
        if (code == UserSession.getUser().hoperID) {
            mBind.tvErrorInfo.text = "这是你自己的邀请码哦！\n不能邀请自己"
        } else {
            mBind.tvErrorInfo.text = "系统没找到这个邀请码！\n是不是写错了？"
        }
    }

    // 成为守护对方的粉丝
    fun beFans() {
        // isFans is set before the guards, so it flips even when no request is sent.
        isFans = true
        val currentUser = UserSession.getUser() ?: return
        if (codeUser == null) {
            return
        }
        val concernedUserId = codeUser?.id ?: ""
        // The response is ignored; the caller has already updated the icon and text.
        RetrofitUtils.getInstance().getService(UserFansServer::class.java).beFans(concernedUserId, currentUser.id)
                .compose(RxUtils.observableToMain())
                .`as`(mActivity.bindAutoDestroy())
                .subscribe(object : MySubscriber<UserFans?>() {
                    override fun onSuccess(t: UserFans?) {}
                })
    }

    fun delFans() {
        isFans = false
        val currentUser = UserSession.getUser() ?: return
        if (codeUser == null) {
            return
        }
        val concernedUserId = codeUser?.id ?: ""
        // Sends the unfollow request for codeUser's id on behalf of the current user; the empty
        // result handler leaves the UI as the caller set it.
        RetrofitUtils.getInstance().getService(UserFansServer::class.java).delFans(concernedUserId, currentUser.id)
                .compose(RxUtils.observableToMain())
                .`as`(mActivity.bindLifeToDestroy())
                .subscribe(object : MySubscriber<UserFans?>(mActivity, null) {
                    override fun onSuccess(t: UserFans?) {}
                })
    }

    // 查询是否是对方的粉丝
    fun getUserFans() {
        val currentUser = UserSession.getUser() ?: return
        if (codeUser == null) {
            return
        }
        val concernedUserId = codeUser?.id ?: ""
        // The follow state is queried through RxUtils.setSubscribe rather than the compose chain
        // used by the other requests.
        RxUtils.getInstance().setSubscribe(
                RetrofitUtils.getInstance().getService(UserFansServer::class.java).getUserFans(concernedUserId, currentUser.id),
                object : MySubscriber<UserFans?>(mActivity, "") {
                    override fun onSuccess(userFans: UserFans?) {
                        // The user counts as a follower only when a record comes back with a
                        // non-zero id and a non-zero type; in that case only local state and the
                        // UI change, and no request is sent.
                        if (userFans != null && userFans.id != 0L &&
                                userFans.type != 0) {
                            userFans.isMyAccompany = true
                            isFans = true
                            mBind.ivFans.setImageResource(R.drawable.ic_invitation_success_block)
                            mBind.tvFansStatus.text = String.format("守护成功，已经是%s的粉丝", if (codeUser != null && codeUser?.isFemale == true) "她" else "他")
                        } else {
                            // Otherwise the user follows automatically, so a successful code
                            // always ends with the user shown as a fan.
                            beFans()
                            mBind.ivFans.setImageResource(R.drawable.ic_invitation_success_block)
                            mBind.tvFansStatus.text = String.format("守护成功，已经是%s的粉丝", if (codeUser != null && codeUser?.isFemale == true) "她" else "他")
                        }
                    }
                })
    }
}
