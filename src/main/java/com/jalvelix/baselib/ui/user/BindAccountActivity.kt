/*
 * Shows which outside accounts (WeChat, QQ, mailbox) are linked to the session user, and lets the
 * user link or unlink each one. bindAccount() reads UserSession and switches each row between a
 * bound panel and a bind button. Every successful server call writes a User back to UserSession
 * and calls bindAccount() again to redraw. QQ and mailbox go through an input popup and
 * updateUser. WeChat sends an SDK auth request, gets the code through a WxLoginEvent, has WxUserVM
 * fetch the profile, then checks the server bind status before binding, rebinding or asking to
 * merge.
 */
package com.jalvelix.baselib.ui.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.jalvelix.baselib.BasicConfig
import com.jalvelix.baselib.Config
import com.jalvelix.baselib.R
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.databinding.ActivityBindAccountBinding
import com.jalvelix.baselib.eventbus.WxLoginEvent
import com.jalvelix.baselib.model.User
import com.jalvelix.baselib.model.WxBindStatus
import com.jalvelix.baselib.model.WxUserInfo
import com.jalvelix.baselib.ui.user.viewModel.WxUserVM
import com.jalvelix.baselib.utils.ImageLoaderUtil
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.baselib.widght.HopeDialog
import com.jalvelix.baselib.widght.popupwindow.InputTomorrowPopup
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindAccountActivity : BaseActivity() {
    /**
     * Snapshot of the session user taken by bindAccount(). The unbind and optimistic-bind paths
     * edit it in place, and bindWx/rebind replace it with the server's reply.
     */
    var user: User? = null

    lateinit var mBind: ActivityBindAccountBinding

    val wxUserVM: WxUserVM by viewModels()

    /**
     * Recreated on each WeChat tap, with the previous instance detached first.
     */
    private var api: IWXAPI? = null

    override fun init() {
        // Pairs with the unregister in onDestroy; WxLoginBusEvent receives events only between the
        // two.
        EventBus.getDefault().register(this)
        immersionBar.transparentStatusBar().init()
    }

    override fun viewBind() {
        mBind = ActivityBindAccountBinding.inflate(layoutInflater)
        setContentView(mBind.root)
    }

    /**
     * The layout comes from the binding inflated in viewBind(), so no resource id is given here.
     */
    override fun setContentLayout(): Int {
        return 0
    }

    override fun initData() {
        // Each WeChat profile that WxUserVM delivers after a login event starts the server
        // bind-status check.
        wxUserVM.WxUser.observe(this) {
            getWxBindStatus(it)
        }
        bindAccount()
        // Both WeChat views go to bindWx, which picks unbind or login from wxOpenIdExisted. For QQ
        // and mailbox, the fl views open the bind input and the tv views ask to unbind.
        mBind.flUnbindWx.setOnClickListener {
            bindWx()
        }
        mBind.tvUnbindWx.setOnClickListener {
            bindWx()
        }
        mBind.flUnbindQq.setOnClickListener {
            showInput("qq")
        }
        mBind.tvUnbindQq.setOnClickListener {
            unbindTip("qq")
        }
        mBind.flUnbindEmail.setOnClickListener {
            showInput("mailbox")
        }
        mBind.tvUnbindEmail.setOnClickListener {
            unbindTip("mailbox")
        }
    }

    fun bindAccount() {
        user = UserSession.getUser()
        // Only wxOpenIdExisted == 1 counts as bound; a null user or any other value shows the bind
        // button.
        if (user?.wxOpenIdExisted == 1) {
            mBind.flUnbindWx.visibility = View.INVISIBLE
            ImageLoaderUtil.loadCircle(mActivity, user?.wxFaceFilePath, mBind.wxAvatar)
            mBind.tvWxName.text = String.format("已绑定%s", user?.wxNickName)
            mBind.clWeixin.visibility = View.VISIBLE
            mBind.flUnbindWx.visibility = View.INVISIBLE
        } else {
            mBind.flUnbindWx.visibility = View.VISIBLE
            mBind.clWeixin.visibility = View.INVISIBLE
        }

        // QQ and mailbox count as bound when the stored string is non-empty, so unBind clearing
        // them to "" brings back the bind button.
        if (StringUtils.isNotEmpty(user?.qq)) {
            mBind.tvQqNumber.text = String.format("已绑定%s", user?.qq)
            mBind.flUnbindQq.visibility = View.INVISIBLE
            mBind.clQq.visibility = View.VISIBLE
            mBind.flUnbindQq.visibility = View.INVISIBLE
        } else {
            mBind.flUnbindQq.visibility = View.VISIBLE
            mBind.clQq.visibility = View.INVISIBLE
        }

        if (StringUtils.isNotEmpty(user?.mailbox)) {
            mBind.tvEmail.text = String.format("已绑定%s", user?.mailbox)
            mBind.flUnbindEmail.visibility = View.INVISIBLE
            mBind.clEmail.visibility = View.VISIBLE
            mBind.flUnbindEmail.visibility = View.INVISIBLE
        } else {
            mBind.flUnbindEmail.visibility = View.VISIBLE
            mBind.clEmail.visibility = View.INVISIBLE
        }
    }

    private fun bindWx() {
        if (api != null) {
            api?.detach()
        }
        //绑定一下Api
        api = WXAPIFactory.createWXAPI(this, BasicConfig.getInstance().getWX_APP_ID())
        api?.registerApp(BasicConfig.getInstance().getWX_APP_ID())
        // Uses the same flag as bindAccount(): a bound account gets the unbind confirmation,
        // otherwise the WeChat login starts.
        if (user?.wxOpenIdExisted == 1) {
            unbindTip("wechat")
        } else {
            sendAuthRequest()
        }

    }

    private fun showInput(type: String) {
        val popup = InputTomorrowPopup()
        val bundle = Bundle()
        // The popup's TYPE argument is 3 for qq and 4 for mailbox; any other type leaves it unset.
        if (type == "qq") {
            bundle.putInt(Config.KEY.TYPE, 3)
        } else if (type == "mailbox") {
            bundle.putInt(Config.KEY.TYPE, 4)
        }
        popup.arguments = bundle
        popup.setViewClickListener { s: Any?, index: Int ->
            val content = s as String
            // Empty input just closes the popup and sends no request.
            if (StringUtils.isNotEmpty(content)) {
                bindAccount(type, content)
            }
            popup.dismiss()
        }
        popup.show(mActivity.supportFragmentManager, "inputTomorrowPopup")
    }

    /**
     * Edits the local user before the request and keeps the old values so onError can restore both
     * fields. For example, if qq "123" is changed to "456" and the call fails, user.qq goes back
     * to "123".
     */
    private fun bindAccount(type: String, content: String) {
        val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        val oldQq = user?.qq
        val oldMailbox = user?.mailbox
        if (type == "qq") {
            map["qq"] = content
            user?.apply {
                qq = content
            }
        } else if (type == "mailbox") {
            map["mailbox"] = content
            user?.apply {
                mailbox = content
            }
        }
        // The id is read from UserSession, not from the user field.
        val id = UserSession.getUser().id
        map.put("userId", id)
        RxUtils.getInstance().setSubscribe(
            RetrofitUtils.getInstance().userServer.updateUser(map),
            object : MySubscriber<User>(this, null) {
                override fun onSuccess(t: User?) {
                    showText("绑定成功")
                    // bindAccount() then re-reads the session, so the screen shows the server's
                    // returned User rather than the local edit.
                    UserSession.setCacheUser(t)
                    // RESULT_OK tells the launching screen that a binding changed.
                    setResult(RESULT_OK)
                    bindAccount()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    user?.qq = oldQq
                    user?.mailbox = oldMailbox
                    showText("提交不成功，网络好了再试下~")
                }
            }
        )
    }

    private fun unbindTip(type: String) {
        val dialog = HopeDialog(mActivity)
        dialog.setTitle("解绑")
        // An unknown type leaves the name empty in the message but is still passed to unBind.
        var name = ""
        when (type) {
            "wechat" -> name = "微信"
            "qq" -> name = "QQ"
            "mailbox" -> name = "邮箱"
        }
        dialog.setContent(String.format("将解除和%s账号的绑定，确定要解绑吗？", name))
        dialog.setOnclickListener(object : HopeDialog.OnclickListener {
            override fun OnClickSure() {
                unBind(type)
            }

            override fun OnClickExit() {}
        })
        dialog.show()
    }


    private fun sendAuthRequest() {
        // Minimum supported WeChat SDK version; missing app counts as 0
        if ((api?.getWXAppSupportAPI() ?: 0) < 570425345) {
            mActivity.showText("微信版本过低或未安装，请先更新微信")
            return
        }
        // The scope requests user info; the state value is sent with the request.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_wx_login"
        api!!.sendReq(req)
        // The progress dialog stays up until onResume calls dismissDialog, for example when the
        // user comes back from the WeChat app.
        showProgressDialog("加载中...")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxLoginBusEvent(wxLoginEvent: WxLoginEvent) {
        LOG.i("HW", "登录收到监听")
        // The code goes to WxUserVM; its result arrives through the WxUser observer set in
        // initData.
        val loginCode = wxLoginEvent.loginCode
        getWxUser(loginCode)
    }

    fun getWxUser(code: String) {
        wxUserVM.getWxUsrInfo(code)
    }

    private fun getWxBindStatus(userInfo: WxUserInfo) {
        RxUtils.getInstance().setSubscribe(
            RetrofitUtils.getInstance().userServer.getWxBindStatusV2(userInfo.unionid),
            object : MySubscriber<WxBindStatus?>(mActivity, "绑定中..") {
                override fun onSuccess(wxBindStatus: WxBindStatus?) {
                    if (wxBindStatus != null) {
                        // The first character of status is the switch flag and the rest is the
                        // merge flag. "10" opens showRebind, "01" asks to merge, and "00" binds
                        // directly. Strings shorter than two characters, such as "" or "1", also
                        // bind directly. A null body does nothing.
                        if (wxBindStatus.status.length < 2) {
                            bindWx(userInfo)//未传状态，默认绑定
                        } else {
                            val switchFlag = wxBindStatus.status.substring(0, 1).toInt()
                            val mergeFlag = wxBindStatus.status.substring(1, wxBindStatus.status.length).toInt()
                            if (switchFlag == 1) {//切换绑定
                                showRebind(userInfo, wxBindStatus)
                            } else if (mergeFlag == 1) {//是否合并老微信
                                val dialog = HopeDialog(mActivity)
                                dialog.setTitle("合并内容吗")
                                dialog.setContent("发现该微信账号中已有时间胶囊内容，将尝试将这些内容合并过来，但不能确保成功，确定合并吗？")
                                // Choosing not to merge closes the dialog without binding.
                                dialog.setExitText("不合并了")
                                dialog.setOnclickListener(object : HopeDialog.OnclickListener {
                                    override fun OnClickSure() {
                                        bindWx(userInfo)
                                    }

                                    override fun OnClickExit() {}
                                })
                                dialog.show()
                            } else {
                                bindWx(userInfo)
                            }
                        }
                    }
                }
            })
    }

    fun bindWx(userInfo: WxUserInfo) {
        // The unionid is what gets sent as the openId argument of bindWx.
        val openId = userInfo.getUnionid()
        val icon = userInfo.getHeadimgurl()
        val nickName = userInfo.getNickname()

        RxUtils.getInstance().setSubscribe(
            RetrofitUtils.getInstance().userServer.bindWx(
                user?.getId(), openId, icon, nickName
            ),
            object : MySubscriber<User?>(mActivity, null) {
                override fun onSuccess(mUser: User?) {
                    // Replaces user with the server's copy, then caches it and redraws.
                    user = mUser
                    UserSession.setCacheUser(user)
                    bindAccount()
                }
            })
    }

    fun unBind(type: String) {
        RxUtils.getInstance().setSubscribe(
            RetrofitUtils.getInstance().userServer.unBindOtherAccount(
                user?.getId(), type
            ),
            object : MySubscriber<User?>(mActivity, "  ") {
                override fun onSuccess(mUser: User?) {
                    showText("解绑成功")
                    // Clears the local fields to match the unbind instead of using mUser, then
                    // caches the edited user. Empty strings and wxOpenIdExisted 0 make bindAccount
                    // show the bind buttons.
                    if ("wechat" == type) {
                        user?.wxFaceFilePath = ""
                        user?.wxNickName = ""
                        user?.wxOpenId = ""
                        user?.wxOpenIdExisted = 0
                    } else if ("qq" == type) {
                        user?.qq = ""
                    } else if ("mailbox" == type) {
                        user?.mailbox = ""
                    }
                    UserSession.setCacheUser(user)
                    bindAccount()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        dismissDialog()
    }

    fun showRebind(userInfo: WxUserInfo, wxBindStatus: WxBindStatus) {
        var mobile = wxBindStatus.mobile
        // Masks the middle of the number: "13812345678" becomes "138******678". Numbers of six
        // characters or fewer are shown whole.
        if (wxBindStatus.mobile.length > 6) {
            mobile =
                wxBindStatus.mobile.substring(0, 3) + "******" + wxBindStatus.mobile.substring(
                    wxBindStatus.mobile.length - 3, wxBindStatus.mobile.length
                )
        }
        val dialog = HopeDialog(mActivity)
        // The masked number fills the placeholder in label_bind_weixin_remind.
        dialog.setContent(String.format(resources.getText(R.string.label_bind_weixin_remind) as String, mobile))
        dialog.setTitle("绑定新号，同时解绑老号吗？")
        dialog.setSureText("确定")
        dialog.setExitText("我再想想")
        dialog.setSureTextColor(R.color.gray)
        dialog.setExitTextColor(R.color.color_22)
        dialog.setOnclickListener(object : HopeDialog.OnclickListener {
            override fun OnClickSure() {
                rebind(userInfo)
            }

            override fun OnClickExit() {

            }
        })
        dialog.show()
    }

    fun rebind(userInfo: WxUserInfo) {
        val openId = userInfo.getUnionid()
        val icon = userInfo.getHeadimgurl()
        val nickName = userInfo.getNickname()
        // Unlike the other requests, this one subscribes directly, tied to the activity lifecycle
        // by bindLifeToDestroy(). user!! throws if no user has been loaded.
        RetrofitUtils.getInstance().userServer.rebindWx(
            user!!.getId(), openId, icon, nickName
        ).compose(RxUtils.observableToMain()).`as`(bindLifeToDestroy()).subscribe(object : MySubscriber<User>() {
            override fun onSuccess(mUser: User) {
                user = mUser
                UserSession.setCacheUser(user)
                bindAccount()
            }
        })
    }
}
