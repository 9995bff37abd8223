/*
 * Changes the user's mobile number in two steps, with this same activity launched twice. Step 1
 * reads the new number and starts a second copy with FOOT_STEP 2 and MOBILE extras. Step 2 checks
 * whether that number is already registered, sends an SMS code with a resend countdown, and
 * submits the code. On success it updates the cached user and opens ChangeMobileSuccessActivity.
 * The RESULT_OK it returns makes the step-1 copy finish too.
 */
package com.jalvelix.baselib.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityChangeMobileBinding;
import com.jalvelix.baselib.model.User;
import com.jalvelix.baselib.utils.GSON;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.MySubscriber;
import com.jalvelix.baselib.utils.SecurityUtil;
import com.jalvelix.baselib.utils.StringUtils;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.widght.HopeDialog;

public class ChangeMobileActivity extends BaseActivity {
    //当前步骤：1 输入新号码，2 输入验证码
    int footStep = 1;
    /**
     * Intent extra keys shared between the two copies of this activity.
     * ChangeMobileSuccessActivity reads the same "MOBILE" key.
     */
    private final String FOOT_STEP = "FOOT_STEP";
    private final String MOBILE = "MOBILE";
    ActivityChangeMobileBinding mBind;
    //新号码是否已注册
    boolean haveUser;
    //新手机号码
    String newMobile = "";
    //用户信息
    User user;
    /**
     * 重新获取验证码的倒计时
     */
    CountDownTimer countDownTimer;
    //倒计时 重新获取 数字
    int secondCount = 120;

    @Override
    public int setContentLayout() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void viewBind() {
        mBind = ActivityChangeMobileBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    public void init() {
        user = UserSession.getCacheUser();
        // In step 1 no MOBILE extra is sent, so newMobile is only meaningful in step 2.
        newMobile = getIntent().getStringExtra(MOBILE);
        LOG.i("HW", GSON.toJSONString(user));
        footStep = getIntent().getIntExtra(FOOT_STEP, 1);
        if (footStep == 1) {
            mBind.tvNowMobile.setText("当前手机号：" + user.getMobile());

            mBind.labelVerificationCode.setVisibility(View.GONE);
            mBind.tvGetNumber.setVisibility(View.INVISIBLE);
        } else {
            mBind.tvNowMobile.setText("请查看  " + newMobile + "  接收的验证短信");
            mBind.btnNext.setText("确认更换新号");
            mBind.etMobile.setHint("输入短信验证码");
            mBind.tvAreaCode.setVisibility(View.GONE);
            // Step 2 starts the registration check and sends the first code as soon as it opens,
            // without waiting for a tap.
            checkNewMobileRegistered();
            getVerificationCode();
        }

        mBind.tvGetNumber.setOnClickListener(v -> {
            getVerificationCode();
        });

        mBind.btnNext.setOnClickListener(v -> {
            next();
        });

    }

    @Override
    public void initData() {

    }

    /**
     * Cancels any running timer before starting a new one, so two countdowns never update the same
     * label. The first tick fires at start, so the label begins at "重新获取(119s)".
     */
    public void getVerificationCode(){
        sendSecurityCode();
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        mBind.tvGetNumber.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_666));
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                secondCount--;
                mBind.tvGetNumber.setText(String.format("重新获取(%ds)", secondCount));

            }

            @Override
            public void onFinish() {
                mBind.tvGetNumber.setEnabled(true);
                mBind.tvGetNumber.setText("获取验证码");
                secondCount = 120;
                mBind.tvGetNumber.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color));
            }
        }.start();
        mBind.tvGetNumber.setEnabled(false);
    }
    public void next() {
        String mobile = mBind.etMobile.getText().toString();
        if (footStep == 1) {
            if (StringUtils.isEmpty(mobile)) {
                showText("手机号码不能为空");
            } else {
                // Only the length is checked. For example, an 11-character "13812345678" passes,
                // while 10 characters fails.
                if (mobile.length() >= 11 && mobile.length() <= 12) {
                    Intent intent = new Intent(this, ChangeMobileActivity.class);
                    intent.putExtra(FOOT_STEP, 2);
                    intent.putExtra(MOBILE, mobile);
                    startActivityForResult(intent, 10012);
                } else {
                    showText("输入的手机号码格式不对");
                }
            }
        } else {
            if (StringUtils.isEmpty(mobile)) {
                showText("验证不能为空");
            } else {
                // haveUser is set only by checkNewMobileRegistered. If that reply has not arrived
                // yet, the change is submitted without the warning dialog.
                if (haveUser) {
                    HopeDialog hopeDialog = new HopeDialog(this);
                    hopeDialog.setTitle("确认更换吗");
                    hopeDialog.setContent("发现新号已经注册hope，其内容将被当前号码的内容替换，确认更换吗？");

                    hopeDialog.setOnclickListener(new HopeDialog.OnclickListener() {
                        @Override
                        public void OnClickSure() {
                            hopeDialog.dismiss();
                            Update(mobile);
                        }

                        @Override
                        public void OnClickExit() {
                            hopeDialog.dismiss();
                        }
                    });

                    hopeDialog.show();
                } else {
                    Update(mobile);
                }


            }
        }

    }

    @Override
    protected void onDestroy() {
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * 发送短信密码
     */
    public void sendSecurityCode() {
        String mobile = newMobile;
        int codeType = 4;
        String key = "codeType=%s&key=YOUR_SIGN_KEY&mobile=%s";
        key = String.format(key, codeType, mobile);
        String sign = SecurityUtil.SHA1(key);
        RxUtils.getInstance().setSubscribe(
                RetrofitUtils.getInstance().getUserServer().sendCheckCode(mobile, codeType, sign),
                new MySubscriber<Object>(this, "") {

                    @Override
                    public void onSuccess(Object obj) {
                        showText("验证码已发送，请稍候");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        showText("发现网络有异常哦~ ");
                    }
                }
        );
    }


    /**
     * The parameter is the SMS code typed in step 2, sent alongside newMobile. On success the
     * mobile is updated on the cached user and saved back to UserSession. The success screen is
     * then opened and this copy finishes with RESULT_OK.
     */
    public void Update(String mobile) {
        RxUtils.getInstance().setSubscribe(
                RetrofitUtils.getInstance().getUserServer().changeMobile(user.getId(), newMobile, mobile),
                new MySubscriber<Object>(mActivity, "修改中...") {
                    @Override
                    public void onSuccess(Object obj) {
                        user.setMobile(newMobile);
                        UserSession.setCacheUser(user);
                        Intent intent = new Intent(ChangeMobileActivity.this.mActivity, ChangeMobileSuccessActivity.class);
                        intent.putExtra(MOBILE, newMobile);
                        startActivityForResult(intent, 10013);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Any successful reply is taken to mean the number exists, which sets haveUser and shows the
     * warning. Otherwise haveUser stays false.
     */
    public void checkNewMobileRegistered() {
        RxUtils.getInstance().setSubscribe(
                RetrofitUtils.getInstance().getUserServer().mobileIsExist(newMobile),
                new MySubscriber<String>(mActivity, null) {
                    @Override
                    public void onSuccess(String msg) {
                        haveUser = true;
                        mBind.tvHaveUser.setText(String.format("注意：发现%s这个号码已经注册hope，继续下一步该号码的内容（若有的话）会被自动替换哦~",newMobile));
                        mBind.tvHaveUser.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from step 2 passes up to the step-1 copy. That copy then finishes too,
        // leaving the success screen in front.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
