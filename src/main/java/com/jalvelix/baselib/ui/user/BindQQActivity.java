/*
 * Lets the user bind, rebind or unbind a QQ number. It reads the cached user, shows one of three
 * states from its QQ status, and sends a button press through bind to a confirmation dialog. A
 * confirmed action changes the user's qq and calls update, which sends the user's update map to
 * the server. On success the returned user replaces the cache, RESULT_OK is set for the caller
 * that used open, and init runs again to redraw the screen from the new cache. The status field
 * mirrors the QQ status as 0, 1 or 2 and picks the branch bind takes.
 */
package com.jalvelix.baselib.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityBindQqBinding;
import com.jalvelix.baselib.model.User;
import com.jalvelix.baselib.utils.GSON;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.MySubscriber;
import com.jalvelix.baselib.utils.UserSession;

/**
 * 绑定QQ界面
 */

public class BindQQActivity extends BaseActivity {
    ActivityBindQqBinding mBind;
    User user;
    String qqNumber;
    /**
     * 0 is unbound, 1 is verifying, and 2 covers every other QQ status value, treated as bound.
     */
    int status;

    /**
     * Request code that open passes to startActivityForResult.
     */
    public static int REQUEST_BIND_QQ = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹起时候，不是以resize界面的方式，height会固定不变，不会挤开底部
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public void viewBind() {
        mBind = ActivityBindQqBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    public static void open(BaseActivity activity) {
        Intent intent = new Intent(activity, BindQQActivity.class);
        activity.startActivityForResult(intent, REQUEST_BIND_QQ);
    }

    @Override
    public void init() {
        // The cached user object is edited in place by bind and then sent whole by update.
        user = UserSession.getCacheUser();
        mBind.etQqNumber.setText(user.getQq());
        mBind.etQqNumber.setEnabled(true);
        // Any QQ status other than 0 or 1 falls through to the bound state, where the number field
        // is locked.
        if (user.getQqStatus() == 0) {
            mBind.btnSure.setText("申请绑定");
            mBind.tvStatus.setText("未绑定");
            status = 0;
        } else if (user.getQqStatus() == 1) {
            mBind.btnSure.setText("申请绑定");
            mBind.tvStatus.setText("验证中");
            status = 1;
        } else {
            mBind.btnSure.setText("解除绑定");
            mBind.tvStatus.setText("已绑定");
            status = 2;
            mBind.etQqNumber.setEnabled(false);
        }
        // init runs again after every successful update, and setOnClickListener replaces the
        // earlier listener, so clicks call bind only once.
        mBind.btnSure.setOnClickListener(view -> {
            bind();
        });
    }

    public void bind() {
        if (status == 0 || status == 1) {
            qqNumber = mBind.etQqNumber.getText().toString();
            // Only the length is checked. A 4-character entry such as "1234" is rejected, while
            // any 5 or more characters pass, whether digits or not.
            if (qqNumber.length() < 5) {
                showText("QQ号码格式不正确");
                return;
            }
            if (status == 0) {  //未绑定直接绑定QQ，并输出一个dialog
                // In the unbound case the number goes onto the user before the dialog is shown;
                // the server is contacted only from the positive button.
                user.setQq(qqNumber);
                new MaterialDialog.Builder(this)
                        .title("查收qq邮箱进行验证")
                        .content("请在qq邮箱中查收申请绑定的邮件，点击邮件的链接，即可通过验证，绑定成功。")
                        .positiveText("确定")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onNegative(dialog);
                                update();
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                            }
                        }).show();
            } else if (status == 1) {    //验证中的qq直接重新绑定一遍，出一个dialog提示原绑定的QQ改变了
                // The dialog text shows the number still stored on the user, because user.getQq()
                // is read when the dialog is built, before the new number replaces it.
                new MaterialDialog.Builder(this)
                        .title("确定重新绑定吗？")
                        .content("上一次绑定的QQ号是" + user.getQq() + "，尚未在QQ邮箱中确认绑定哦，确定重新绑定一次吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onNegative(dialog);
                                user.setQq(qqNumber);
                                update();
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                            }
                        }).show();
            }

        } else {    //如果已绑定，提示是否解除绑定
            new MaterialDialog.Builder(this)
                    .title("确认解除绑定吗？")
                    .content("点击确认，将立即解除此QQ号与hope账号的绑定。确认吗？")
                    .positiveText("确认")
                    .negativeText("取消")
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // Unbinding is sent as an empty qq string, not as a separate request.
                            qqNumber = "";
                            user.setQq(qqNumber);
                            update();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }
                    }).show();
        }
    }

    public void update() {
        LOG.i("HW", GSON.toJSONString(user));
        RxUtils.getInstance()
                .setSubscribe(RetrofitUtils.getInstance().getUserServer().updateUser(user.toUpdateMap()),
                        new MySubscriber<User>(this, null) {
                            @Override
                            public void onSuccess(User user) {
                                // The server's copy becomes the cache, and init reads it back with
                                // getCacheUser, so the status label and button match what the
                                // server returned.
                                UserSession.setCacheUser(user);
                                setResult(RESULT_OK);
                                init();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
    }

    @Override
    public int setContentLayout() {
        // The layout comes from the binding inflated in viewBind, so no resource id is given here.
        return 0;
    }

    @Override
    public void initData() {

    }

}
