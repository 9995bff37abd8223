/*
 * Menu screen that routes each tap to another screen or dialog. Share opens ShareFriendActivity,
 * intro opens AboutAppActivity, and grow opens HopeActivityInfoActivity with
 * Config.URL.HOPE_HISTORY. Logout shows a LoginOutUserPopup dialog. init wires these four
 * listeners on the binding created in viewBind, so viewBind must run first; initData does nothing.
 */
package com.jalvelix.baselib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityAboutHopeStoryBinding;
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity;
import com.jalvelix.baselib.widght.popupwindow.LoginOutUserPopup;

/**
 * 描述：关于希望故事的界面
 */
public class AboutHopeStoryActivity extends BaseActivity {

    ActivityAboutHopeStoryBinding mBind;

    TextView tvShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public static void open(Context context) {
        context.startActivity(new Intent(context, AboutHopeStoryActivity.class));
    }

    @Override
    public void viewBind() {
        mBind = ActivityAboutHopeStoryBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_about_hope_story;
    }

    @Override
    public void init() {

        mBind.tvShare.setOnClickListener((v) -> myShare());

        mBind.menuIntro.setOnClickListener((v) -> hopeIntro());

        mBind.tvLoginOut.setOnClickListener((v) -> loginOut());
        mBind.menuGrow.setOnClickListener((v) -> hopeGrow());
    }

    @Override
    public void initData() {

    }


    public void hopeIntro() {
        AboutAppActivity.open(this);
    }

    public void myShare() {
        ShareFriendActivity.open(this);
    }
    public void loginOut(){
        LoginOutUserPopup loginOutUserPopup = new LoginOutUserPopup();

        // The dialog is shown through the activity's support fragment manager, so it is restored
        // with the activity's fragments under this tag.
        loginOutUserPopup.show(mActivity.getSupportFragmentManager(),
                "loginOutUserPopup");
    }

    public void hopeGrow() {
        // HopeActivityInfoActivity is a Kotlin class, so its open helper is reached through its
        // Companion object.
        HopeActivityInfoActivity.Companion.open(mActivity, Config.URL.HOPE_HISTORY);
    }
}
