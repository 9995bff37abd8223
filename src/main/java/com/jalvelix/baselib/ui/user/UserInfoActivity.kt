/*
 * Shows the cached user at once, then redraws whenever the view model's user changes, while the
 * layout's bound fields follow the same LiveData. Each row opens UpdateUserInfoActivity with a
 * field name, or the password or mobile screen; logout clears the session and finishes every
 * tracked activity.
 */
package com.jalvelix.baselib.ui.user

import android.content.Intent

import androidx.activity.viewModels

import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.databinding.ActivityUserInfo2Binding
import com.jalvelix.baselib.model.User
import com.jalvelix.baselib.ui.user.viewModel.UserViewModel
import com.jalvelix.baselib.utils.APPLifeUtils
import com.jalvelix.baselib.utils.ImageLoaderUtil
import com.jalvelix.baselib.utils.UserSession

/**
 * 个人资料: nickname, job and sign are data-bound to the view model's user; each row opens its
 * editor. "退出登录" logs out and returns to the login screen.
 */
class UserInfoActivity : BaseActivity() {
    lateinit var mBind: ActivityUserInfo2Binding
    val viewModel: UserViewModel by viewModels()

    override fun viewBind() {
        mBind = ActivityUserInfo2Binding.inflate(layoutInflater)
        setContentView(mBind.root)
    }

    override fun init() {
        mBind.titleBar.setTitle("个人资料")
        mBind.viewModel = viewModel
        // Without a lifecycle owner the data-bound fields would not follow changes to
        // viewModel.user.
        mBind.lifecycleOwner = this

        mBind.menuNickName.setOnClickListener { updateField("nickName") }
        mBind.llSex.setOnClickListener { updateField("sex") }
        mBind.menuJobs.setOnClickListener { updateField("jobs") }
        mBind.menuSign.setOnClickListener { updateField("sign") }
        mBind.menuUpdatePwd.setOnClickListener { UpdatePasswordActivity.open(this) }
        mBind.menuUpdateMobile.setOnClickListener { intentActivity(ChangeMobileActivity::class.java) }
        mBind.tvExit.setOnClickListener { logout() }
    }

    override fun initData() {
        // The cache fills the screen before the view model has a value; a null from either source
        // leaves the views as they were.
        bindUser(UserSession.getUser())
        viewModel.user.observe(this) { bindUser(it) }
    }

    private fun bindUser(user: User?) {
        if (user == null) {
            return
        }
        ImageLoaderUtil.load(this, user.headImgUrl, mBind.ivAvatar)
        // A null hoperID shows the label with nothing after it.
        mBind.tvHoperId.text = "Hope ID：${user.hoperID ?: ""}"
        mBind.tvSex.text = when (user.sex) {
            "F" -> "女"
            "M" -> "男"
            else -> "未设置"
        }
        // "yyyy-MM-dd" shown as "yyyy年" "MM月" "dd日".
        val birthday = user.birthday
        // The length check keeps each substring in range; a shorter or null birthday leaves the
        // three labels unchanged.
        if (birthday != null && birthday.length >= 10) {
            mBind.tvYear.text = birthday.substring(0, 4) + "年"
            mBind.tvMonth.text = birthday.substring(5, 7) + "月"
            mBind.tvDay.text = birthday.substring(8, 10) + "日"
        }
        mBind.phoneNumber.text = user.mobile
    }

    private fun updateField(field: String) {
        val intent = Intent(this, UpdateUserInfoActivity::class.java)
        // upField names the field UpdateUserInfoActivity edits.
        intent.putExtra("upField", field)
        startActivity(intent)
    }

    private fun logout() {
        UserSession.clean()
        LoginActivity.open(this)
        APPLifeUtils.finishActivityList()
    }
}
