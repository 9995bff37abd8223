/*
 * Links the signed-in user's account to a WeChat account, or removes that link, and shows the
 * current link state. A tap on the bind button starts WeChat authorization through the WeChat SDK.
 * The login code comes back as a WxLoginEvent on EventBus and is handed to WxUserVM, whose WeChat
 * user info is observed in init. Depending on bindStatus, that info then drives either a
 * bind-status check followed by bind, merge or rebind, or an unbind request. Every successful
 * server call replaces the cached User and re-runs initData to redraw the screen.
 */
package com.jalvelix.baselib.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.jalvelix.baselib.BasicConfig;
import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityBindWxBinding;
import com.jalvelix.baselib.eventbus.WxLoginEvent;
import com.jalvelix.baselib.model.User;
import com.jalvelix.baselib.model.WxBindStatus;
import com.jalvelix.baselib.model.WxUserInfo;
import com.jalvelix.baselib.ui.user.viewModel.WxUserVM;
import com.jalvelix.baselib.utils.ImageLoaderUtil;
import com.jalvelix.baselib.utils.MySubscriber;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.widght.HopeDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindWxActivity extends BaseActivity {


    ActivityBindWxBinding mBind;

    /**
     * 1 when the cached user already has a WeChat link, otherwise 0. Recomputed by initData after
     * each server update, so the observer and bind() always branch on the latest state.
     */
    int bindStatus;


    /**
     * Recreated on each bind() tap and detached in onDestroy. sendAuthRequest relies on it being
     * non-null.
     */
    private IWXAPI api;

    WxUserVM mViewModel;

    /**
     * Loaded from UserSession in init, then replaced by the User each bind, unbind or rebind call
     * returns.
     */
    User user;

    /**
     * The caller receives RESULT_OK under REQUEST_BIND_WX only after a successful bind, because
     * bindWx finishes the screen at that point.
     */
    public static void open(BaseActivity activity) {
        activity.startActivityForResult(new Intent(activity, BindWxActivity.class), Config.REQUEST_CODE.REQUEST_BIND_WX);
    }

    @Override
    public int setContentLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed so WxLoginBusEvent receives the authorization code. It is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }



    @Override
    public void viewBind() {
        mBind = ActivityBindWxBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    public void initData() {
        // Any value of getWxOpenIdExisted other than 1 counts as unbound. For example, 1 gives 1,
        // while 0 or 2 gives 0.
        bindStatus = user.getWxOpenIdExisted()== 1?1:0;
        if (bindStatus == 0) {
            mBind.tvBind.setText("绑定");
            mBind.ivStatus.setVisibility(View.INVISIBLE);
            mBind.tvBindStatus.setText("尚未绑定微信");
            mBind.tvNickName.setText("绑定微信后，可以将胶囊发给好友，邀请其他人一起写胶囊内容。每个人写的内容相互保密，直至胶囊开启时才可看到");
            mBind.tvNickName.setGravity(Gravity.LEFT);

            mBind.wxAvatar.setImageResource(R.drawable.ic_default_rect);
        } else {
            mBind.tvBind.setText("解绑");
            mBind.ivStatus.setVisibility(View.VISIBLE);
            mBind.tvBindStatus.setText("已经绑定微信");
            mBind.tvNickName.setText(user.getWxNickName());
            mBind.tvNickName.setGravity(Gravity.CENTER);

            ImageLoaderUtil.loadCircle(mActivity, user.getWxFaceFilePath(), mBind.wxAvatar);
        }

    }

    @Override
    public void init() {
        mViewModel = new ViewModelProvider(this).get(WxUserVM.class);
        user = UserSession.getCacheUser();
        // Called again each time the view model publishes WeChat info after authorization. A null
        // value is ignored, so only real info triggers a server call.
        mViewModel.getWxUser().observe(BindWxActivity.this, info -> {
            if(info == null)
            {
                return;
            }
            if(bindStatus == 0)
            {
                getWxBindStatus(info);
            }else {
                unBindWx(info.getUnionid());
            }
        });

        mBind.tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }



    public void bind() {
        // Detaching the previous instance keeps repeated taps from leaving several registered SDK
        // objects behind.
        if (api != null) {
            api.detach();
        }
        api = WXAPIFactory.createWXAPI(this, BasicConfig.getInstance().getWX_APP_ID());
        api.registerApp(BasicConfig.getInstance().getWX_APP_ID());
        // Binding goes straight to authorization. Unbinding first needs confirmation, because it
        // also needs the unionid from a fresh authorization.
        if (bindStatus == 0) {
            sendAuthRequest();
        } else {

            HopeDialog dialog = new HopeDialog(mActivity);
            dialog.setTitle("解绑");
            dialog.setContent("将解除和微信账号的绑定，确定要解绑吗？");
            dialog.setOnclickListener(new HopeDialog.OnclickListener() {
                @Override
                public void OnClickSure() {
                    sendAuthRequest();
                }

                @Override
                public void OnClickExit() {

                }
            });
            dialog.show();

        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses the loading dialog shown by sendAuthRequest once this screen is back in front
        // after the WeChat hand-off.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        if (null != api)
            api.detach();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_wx_login";
        api.sendReq(req);
        showProgressDialog("加载中...");
    }

    /**
     * Delivered on the main thread, so the view model call and the LiveData update that follows
     * stay on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxLoginBusEvent(WxLoginEvent event) {

        mViewModel.getWxUsrInfo(event.getLoginCode());
    }

    public void getWxBindStatus(WxUserInfo userInfo) {
        RxUtils.getInstance().setSubscribe(
                RetrofitUtils.getInstance().getUserServer().getWxBindStatusV2(userInfo.getUnionid()),
                new MySubscriber<WxBindStatus>(mActivity, "绑定中..") {
                    @Override
                    public void onSuccess(WxBindStatus wxBindStatus) {
                        // The status string is split into its first character (account type) and
                        // the rest (bind type). For example, "10" gives 1 and 0, leading to the
                        // rebind dialog. "01" gives 0 and 1, leading to the merge prompt. "00"
                        // falls through to bindWx. A status shorter than two characters also binds
                        // directly.
                        if(wxBindStatus.getStatus().length() >= 2){
                            int accountType = Integer.parseInt(wxBindStatus.getStatus().substring(0,1));
                            int bindType = Integer.parseInt(wxBindStatus.getStatus().substring(1,wxBindStatus.getStatus().length()));


                            // Account type 1 means this WeChat account is already tied to another
                            // account, so the user is asked to move it here.
                            if(accountType == 1){
                                showRebind(userInfo,wxBindStatus);
                                return;
                            }
                            mBind.tvRemind.setVisibility(View.GONE);
                            // Bind type 1 means the WeChat account holds existing content. Binding
                            // proceeds only if the user agrees to try merging it. Choosing "不合并了"
                            // leaves everything unchanged.
                            if(bindType == 1){
                                HopeDialog dialog = new HopeDialog(BindWxActivity.this.mActivity);
                                dialog.setTitle("合并内容吗");
                                dialog.setContent("发现该微信账号中已有时间胶囊内容，将尝试将这些内容合并过来，但不能确保成功，确定合并吗？");
                                dialog.setExitText("不合并了");
                                dialog.setOnclickListener(new HopeDialog.OnclickListener() {
                                    @Override
                                    public void OnClickSure() {
                                        bindWx(userInfo);
                                    }

                                    @Override
                                    public void OnClickExit() {

                                    }
                                });
                                dialog.show();
                                return;
                            }
                        }
                        bindWx(userInfo);

                    }
                });

    }

    public void bindWx(WxUserInfo userInfo) {
        String unionId = userInfo.getUnionid();
        String headImgUrl = userInfo.getHeadimgurl();
        String nickname = userInfo.getNickname();
        RxUtils.getInstance().setSubscribe(
                RetrofitUtils.getInstance().getUserServer().bindWx(user.getId(), unionId, headImgUrl, nickname),
                new MySubscriber<User>(mActivity, null) {
                    @Override
                    public void onSuccess(User user) {
                        BindWxActivity.this.user = user;
                        UserSession.setCacheUser(BindWxActivity.this.user);
                        initData();
                        // initData has just recomputed bindStatus from the returned user. The
                        // screen closes with RESULT_OK only if the server now reports a link.
                        if (bindStatus == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    /**
     * Unlike bindWx, the screen stays open after success and just redraws in the unbound state.
     */
    public void unBindWx(String unionId) {

        RxUtils.getInstance().setSubscribe(
                RetrofitUtils.getInstance().getUserServer().unBindWx(user.getId(),unionId),
                new MySubscriber<User>(mActivity, "  ") {
                    @Override
                    public void onSuccess(User user) {
                        BindWxActivity.this.user = user;
                        UserSession.setCacheUser(BindWxActivity.this.user);
                        initData();
                    }
                });
    }

    public void showRebind(final WxUserInfo userInfo,WxBindStatus wxBindStatus){
        String account = wxBindStatus.getMobile();
        // The mobile number is masked only when it is longer than 6 characters. For example,
        // "13812345678" becomes "138******678". A number of 6 characters or fewer is shown in
        // full.
        if(wxBindStatus.getMobile().length() > 6){
            String start = wxBindStatus.getMobile().substring(0,3);
            String end = wxBindStatus.getMobile().substring(wxBindStatus.getMobile().length() - 3,wxBindStatus.getMobile().length());
            account = start + "******" + end;
        }

        HopeDialog dialog = new HopeDialog(mActivity);
        // The label_bind_weixin_remind resource is a format string that receives the masked
        // account.
        dialog.setContent(String.format((String) getResources().getText(R.string.label_bind_weixin_remind),account));

        dialog.setTitle("绑定新号，同时解绑老号吗？");
        dialog.setSureText("确定");
        dialog.setExitText("我再想想");
        dialog.setSureTextColor(R.color.gray);
        dialog.setExitTextColor(R.color.color_22);
        dialog.setOnclickListener(new HopeDialog.OnclickListener() {
            @Override
            public void OnClickSure() {
                //confirm
                rebind(userInfo);
            }

            @Override
            public void OnClickExit() {


            }
        });
        dialog.show();
    }

    public void rebind(WxUserInfo userInfo) {
        String unionId = userInfo.getUnionid();
        String headImgUrl = userInfo.getHeadimgurl();
        String nickname = userInfo.getNickname();
        // Subscribes directly instead of going through RxUtils.setSubscribe, using
        // observableToMain to deliver results on the main thread and bindAutoDestroy on the chain.
        // On success it refreshes the user and the screen the same way unBindWx does.
        RetrofitUtils.getInstance().getUserServer().rebindWx(user.getId(), unionId, headImgUrl, nickname)
                .compose(RxUtils.observableToMain()).as(bindAutoDestroy())
                .subscribe(new MySubscriber<User>() {
                    @Override
                    public void onSuccess(User userV2) {
                        BindWxActivity.this.user = userV2;
                        UserSession.setCacheUser(BindWxActivity.this.user);
                        initData();
                    }
                });
    }


}
