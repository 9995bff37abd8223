/*
 * Walks a user through three pager pages that all edit one User object taken from the session
 * cache, then saves it. initData loads that user and fills the pages, so it needs the bindings
 * made in init. next checks the nickname on page 0, moves on page by page and calls save on the
 * last page. Sex and birthday are written into the same user as they are chosen, and the avatar is
 * compressed and uploaded at once. save caches the user, asks the view model to update it, then
 * opens the main screen directly or after initPassword succeeds.
 */
package com.jalvelix.baselib.ui.user

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.viewpager.widget.PagerAdapter

import com.jalvelix.baselib.ARouterConstant
import com.jalvelix.baselib.Config
import com.jalvelix.baselib.R
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.databinding.ActivitySetUserInfoBinding
import com.jalvelix.baselib.databinding.DialogBirthdayPickerBinding
import com.jalvelix.baselib.databinding.ViewSerUesrInfoBirthdayBinding
import com.jalvelix.baselib.databinding.ViewSetUserInfoAvatarBinding
import com.jalvelix.baselib.databinding.ViewSetUserInfoNameBinding
import com.jalvelix.baselib.helper.CompressPictureTask
import com.jalvelix.baselib.helper.OnViewClickListener
import com.jalvelix.baselib.model.User
import com.jalvelix.baselib.ui.LostPermissionActivity
import com.jalvelix.baselib.ui.user.popup.InvitationCodePopup
import com.jalvelix.baselib.ui.user.popup.JumpLinkPopup
import com.jalvelix.baselib.ui.user.viewModel.UserViewModel
import com.jalvelix.baselib.utils.DateUtils
import com.jalvelix.baselib.utils.ExternalStorageUtils
import com.jalvelix.baselib.utils.ImageLoaderUtil
import com.jalvelix.baselib.utils.JavaToKotlinUtils
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.SecurityUtil
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.baselib.utils.permission.PermissionCallback
import com.jalvelix.baselib.utils.permission.PermissionExplainUtils
import com.jalvelix.baselib.utils.permission.PermissionType
import com.jalvelix.baselib.widght.popupwindow.BaseBottomDialog
import com.jalvelix.baselib.widght.popupwindow.BirthdaySurePopup
import com.alibaba.android.arouter.launcher.ARouter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

import java.io.File

import java.util.Calendar

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * New-user setup, reached after sign-in while the account has no password. Three pages, turned by
 * "next": nickname; sex and birthday; avatar, login password and QQ. The last "next" saves the user
 * (userService/updateUserV2, and v2/user/initPassword when a password was typed) and opens the
 * main screen; "跳过" opens it without saving, after offering the invitation code.
 */
class SetUserInfoActivity : BaseActivity() {
    lateinit var mBind: ActivitySetUserInfoBinding
    lateinit var nameBind: ViewSetUserInfoNameBinding
    lateinit var birthdayBind: ViewSerUesrInfoBirthdayBinding
    lateinit var avatarBind: ViewSetUserInfoAvatarBinding
    val viewModel: UserViewModel by viewModels()
    /**
     * The session's user, set in initData; every step of the flow edits this one object, and save
     * puts it back in the session cache.
     */
    lateinit var user: User

    override fun viewBind() {
        mBind = ActivitySetUserInfoBinding.inflate(layoutInflater)
        setContentView(mBind.root)
    }

    override fun init() {
        nameBind = ViewSetUserInfoNameBinding.inflate(layoutInflater, mBind.viewPage, false)
        birthdayBind = ViewSerUesrInfoBirthdayBinding.inflate(layoutInflater, mBind.viewPage, false)
        avatarBind = ViewSetUserInfoAvatarBinding.inflate(layoutInflater, mBind.viewPage, false)
        val pages = listOf<View>(nameBind.root, birthdayBind.root, avatarBind.root)
        // Equal to the page count, so the pager keeps all three views attached and the typed
        // nickname, password and QQ stay in their fields while paging.
        mBind.viewPage.offscreenPageLimit = pages.size
        mBind.viewPage.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            // instantiateItem returns the page view itself as the key, so identity is the match.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            // The three views are built once in init; adding and removing reuse the same
            // instances.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(pages[position])
                return pages[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        mBind.nextView.text = "下一步"
        mBind.nextView.setOnClickListener { next() }
        mBind.tvJump.setOnClickListener { askInvitation() }
        mBind.tvInvitation.setOnClickListener { showInvitation() }
        birthdayBind.rbFemale.setOnClickListener { chooseSex("F") }
        birthdayBind.rbMale.setOnClickListener { chooseSex("M") }
        birthdayBind.tvBirthday.setOnClickListener { showBirthdayPicker() }
        avatarBind.tvSetAvatar.setOnClickListener { chooseAvatar() }
        avatarBind.ivAvatar.setOnClickListener { chooseAvatar() }
    }

    override fun initData() {
        val cacheUser = UserSession.getUser()
        // Without a cached user there is nothing to edit; the early return comes before user is
        // assigned.
        if (cacheUser == null) {
            finish()
            return
        }
        user = cacheUser
        nameBind.etName.setText(user.nickName)
        // Any other value, such as an unset sex, leaves both buttons unchecked.
        if (user.sex == "F" || user.sex == "M") {
            chooseSex(user.sex)
        }
        // An unreadable birthday parses to null, and formatDateChina then gives null text.
        if (StringUtils.isNotEmpty(user.birthday)) {
            birthdayBind.tvBirthday.text = DateUtils.formatDateChina(DateUtils.parseDate(user.birthday))
        }
        ImageLoaderUtil.load(this, user.headImgUrl, avatarBind.ivAvatar)
    }

    private fun showInvitation() {
        InvitationCodePopup().show(supportFragmentManager, "invitationCodePopup")
    }

    /**
     * Before skipping, asks once more for an invitation code: "Yes,填写邀请码" opens its popup,
     * "暂不填写" opens the main screen.
     */
    private fun askInvitation() {
        val popup = JumpLinkPopup()
        popup.onBtnClickListener = object : BaseBottomDialog.BtnOnClickListener {
            override fun onTopClick() = showInvitation()

            override fun onBottomClick() = goMain()
        }
        popup.show(supportFragmentManager, "jumpLinkPopup")
    }

    private fun next() {
        when (mBind.viewPage.currentItem) {
            // Page 0: the nickname must be non-empty and at most 10 chars by String length,
            // Chinese or Latin alike; only then is it copied to user.
            0 -> {
                val nickName = nameBind.etName.text.toString()
                if (StringUtils.isEmpty(nickName)) {
                    showText("昵称不能为空")
                    return
                }
                if (nickName.length > 10) {
                    showText("昵称的长度必须在10个汉字以内")
                    return
                }
                user.nickName = nickName
                mBind.viewPage.currentItem = 1
            }
            // Page 1 has no checks, so sex and birthday can stay unset; the button reads 完成 from
            // here because the next press saves.
            1 -> {
                mBind.viewPage.currentItem = 2
                mBind.nextView.text = "完成"
            }
            else -> save()
        }
    }

    /**
     * Keeps the two radio buttons exclusive by hand and writes the code to user; called from the
     * clicks and from initData.
     */
    private fun chooseSex(sex: String) {
        user.sex = sex
        birthdayBind.rbFemale.isChecked = sex == "F"
        birthdayBind.rbMale.isChecked = sex == "M"
    }

    /**
     * Year, month and day wheels; a day past the end of the chosen month is taken as its last day.
     */
    private fun showBirthdayPicker() {
        val pickerBind = DialogBirthdayPickerBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.HopeDialog)
        dialog.setContentView(pickerBind.root)
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        // The last 101 years, this year included; setInitPosition(years.size - 21) starts the
        // wheel at index 80, twenty years before this year.
        val years = ArrayList((thisYear - 100..thisYear).toList())
        JavaToKotlinUtils.setWheelItems(pickerBind.year, years)
        pickerBind.year.setInitPosition(years.size - 21)
        pickerBind.month.setItems((1..12).toList())
        pickerBind.day.setItems((1..31).toList())
        pickerBind.ivCancel.setOnClickListener { dialog.dismiss() }
        pickerBind.ivSure.setOnClickListener {
            val calendar = Calendar.getInstance()
            // selectedItem is an index: month index 0 is January, matching Calendar's 0-based
            // months, and years[index] gives the year. Day 1 is set so getActualMaximum reads the
            // chosen month rather than one shifted by today's day.
            calendar.set(years[pickerBind.year.selectedItem], pickerBind.month.selectedItem, 1)
            // Day index 30 means day 31; in a February of 28 days minOf gives 28.
            val day = minOf(pickerBind.day.selectedItem + 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            calendar.set(Calendar.DAY_OF_MONTH, day)
            dialog.dismiss()
            // The date is passed on as "yyyy-MM-dd", the form user.birthday holds.
            sureBirthday(DateUtils.formatDate(calendar.time))
        }
        dialog.show()
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Placed at the bottom at full width, as tall as its content.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The birthday cannot be changed later, so it is taken only once the popup is confirmed.
     */
    private fun sureBirthday(birthday: String) {
        val popup = BirthdaySurePopup()
        // The popup gets the same user object, not a copy.
        popup.cacheUser = user
        popup.birthday = birthday
        popup.popupViewClickListener = OnViewClickListener { _, value ->
            if (value == R.id.tv_sure) {
                user.birthday = birthday
                birthdayBind.tvBirthday.text = DateUtils.formatDateChina(DateUtils.parseDate(birthday))
            }
        }
        popup.show(supportFragmentManager, "birthdaySurePopup")
    }

    /** Picks one picture as the feedback screen does; it is compressed and sent in onActivityResult. */
    private fun chooseAvatar() {
        val permission = PermissionExplainUtils.choosePhotoPermission()
        // On refusal the permission is handed to LostPermissionActivity instead of opening the
        // picker.
        PermissionExplainUtils(mActivity).checkPermission(mActivity, PermissionType.TYPE_FILE, permission, object : PermissionCallback {
            override fun permissionAccept(isAccept: Boolean) {
                if (isAccept) {
                    // At most one image; the result comes back to onActivityResult under
                    // REQUEST_AVATAR.
                    Matisse.from(mActivity).choose(MimeType.ofImage(), false).maxSelectable(1)
                        .imageEngine(GlideEngine()).forResult(REQUEST_AVATAR)
                } else {
                    startActivity(Intent(mActivity, LostPermissionActivity::class.java).putExtra(Config.KEY.PERMISSION, permission))
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, a cancelled pick or missing data end here; the super call comes
        // first so other handlers still get them.
        if (requestCode != REQUEST_AVATAR || resultCode != RESULT_OK || data == null) {
            return
        }
        // Only the first picked path is used; an empty result returns.
        val path = Matisse.obtainPathResult(data).firstOrNull() ?: return
        // Every avatar is compressed to the same file name in the temp cache folder, replacing the
        // previous one.
        val target = ExternalStorageUtils.getTempCacheDir(mActivity).absolutePath + "/avatar.jpeg"
        // The callback gets the saved paths; the first is uploaded, and an empty list means no
        // upload.
        CompressPictureTask(this, target) { saved -> saved.firstOrNull()?.let { updateHeadImg(File(it)) } }
            .execute(listOf(path))
    }

    /** Sends the picture (userService/updateHeadImg); the answer's headImgUrl shows and is kept with the user. */
    private fun updateHeadImg(file: File) {
        val parts: MutableMap<String, RequestBody> = HashMap()
        // The key carries its own filename: in a part map the key becomes the name in
        // Content-Disposition, so the header reads name="headImg"; filename="avatar.jpeg" and the
        // part is sent as a file.
        parts["headImg\";filename=\"" + file.name] = file.asRequestBody("image/*".toMediaTypeOrNull())
        parts["userId"] = user.id.toRequestBody("text/plain".toMediaTypeOrNull())
        RxUtils.getInstance().setSubscribe(
            RetrofitUtils.getInstance().userServer.updateHeadImg(parts),
            object : MySubscriber<User>(mActivity, "上传中...") {
                override fun onSuccess(result: User?) {
                    // Only headImgUrl is taken from the answer; the rest of the local user, with
                    // edits not yet saved, is kept and cached.
                    result ?: return
                    user.headImgUrl = result.headImgUrl
                    UserSession.setCacheUser(user)
                    ImageLoaderUtil.load(mActivity, user.headImgUrl, avatarBind.ivAvatar)
                }
            }
        )
    }

    private fun save() {
        val password = avatarBind.etPassword.text.toString()
        // An empty password is allowed and skips initPassword; otherwise it needs 6 to 20
        // characters, so 5 fails and 20 passes.
        if (password.isNotEmpty() && (password.length < 6 || password.length > 20)) {
            showText("密码长度必须在6~20位之间")
            return
        }
        val qq = avatarBind.etQq.text.toString()
        // An empty QQ field keeps whatever qq the user already had.
        if (qq.isNotEmpty()) {
            user.qq = qq
        }
        // The edited user is put in the session cache before viewModel.updateUser(), which takes
        // no argument.
        UserSession.setCacheUser(user)
        viewModel.updateUser()
        // Without a password the main screen opens at once, not waiting for updateUser; with one
        // it opens only after initPassword succeeds.
        if (password.isEmpty()) {
            goMain()
        } else {
            initPassword(password)
        }
    }

    private fun initPassword(password: String) {
        val userId = user.id
        val params: MutableMap<String, Any> = HashMap()
        params["password"] = password
        // sign is a SHA-1 over a fixed key, the password and the userId, joined in that order as
        // query-style text.
        params["sign"] = SecurityUtil.SHA1("key=jalvelix&password=$password&userId=$userId")
        params["userId"] = userId
        RxUtils.getInstance().setSubscribe(
            RetrofitUtils.getInstance().userServer.initPassword(params),
            object : MySubscriber<Any>(mActivity, "保存中...") {
                override fun onSuccess(v: Any?) {
                    goMain()
                }

                // On failure the screen stays on the last page, so pressing 完成 again runs save,
                // and with it updateUser, once more.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    showText("发现网络有异常哦~ ")
                }
            }
        )
    }

    private fun goMain() {
        // finish follows the navigation so back from the main screen does not return to setup.
        ARouter.getInstance().build(ARouterConstant.MAIN_ACTIVITY).navigation()
        finish()
    }

    companion object {
        /**
         * Request code for the Matisse picker, checked in onActivityResult.
         */
        const val REQUEST_AVATAR = 10044
    }
}
