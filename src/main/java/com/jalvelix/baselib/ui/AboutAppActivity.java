/*
 * About screen that shows the app name with its version name and version code, plus
 * check-for-update and back buttons. viewBind inflates the binding. init fills the texts, builds
 * the UpdateAppUtils, styles the status bar and wires the listeners. initData registers the update
 * receiver and the callback that compares versions, so it needs init to have run first. onDestroy
 * unregisters that receiver. While scrolling, a listener switches the title bar between
 * transparent with white text and primary-coloured with black text.
 */
package com.jalvelix.baselib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.BasicConfig;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityAboutAppBinding;
import com.jalvelix.baselib.model.AppVersion;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.StatusBarUtils;
import com.jalvelix.baselib.utils.UpdateAppUtils;
import com.jalvelix.baselib.utils.Utils;
import com.jalvelix.baselib.widght.ObservableScrollView;

public class AboutAppActivity extends BaseActivity {


    ActivityAboutAppBinding mBind;

    UpdateAppUtils updateAppUtils;

    int black, white;

    public static void open(Context context) {
        context.startActivity(new Intent(context, AboutAppActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewBind() {
        mBind = ActivityAboutAppBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    /**
     * No layout id is given here; the view comes from the binding inflated in viewBind.
     */
    @Override
    public int setContentLayout() {
        return 0;
    }

    @Override
    public void init() {
        mBind.versionName.setText(getResources().getString(R.string.app_name) + " " + BasicConfig.getInstance().getVersionName());
        mBind.versionCode.setText(String.valueOf(BasicConfig.getInstance().getVersionCode()));

        //初始化版本更新util
        updateAppUtils = new UpdateAppUtils(this);


        // Colours are resolved once here, so the scroll callback only reuses them.
        black = ContextCompat.getColor(mActivity, R.color.black);
        white = ContextCompat.getColor(mActivity, R.color.white);

        immersionBar.transparentStatusBar().
                flymeOSStatusBarFontColor(R.color.white)
                .navigationBarColor(R.color.primary)
                .titleBar(findViewById(R.id.rl_title)).init();

        mBind.scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView mobservableScrollView, int x, int y, int oldx, int oldy) {
                // Compares how far the title area reaches, made of status bar plus scroll offset
                // plus back icon, with the header image height. For example, with a header of 600,
                // a status bar of 60, an icon of 48 and y = 492, scale is 600/600 = 1.0 and the
                // dark style applies. If the image is not laid out yet, xv is 0 and any positive v
                // gives infinity, which also picks the dark style.
                float xv = mBind.ivTopImage.getHeight() + 0f;
                float v = StatusBarUtils.getStatusBarHeight(mActivity) + y + mBind.ivBack.getHeight();
                float scale = v / xv;
                if (scale >= 1) {
                    mBind.versionName.setTextColor(black);
                    mBind.tvCheckUpdate.setTextColor(black);
                    mBind.ivBack.setImageResource(R.drawable.ic_ios_back_black);
                    immersionBar.statusBarColor(R.color.primary).init();
                    mBind.viewBgTitle.setAlpha(1);

                } else {
                    mBind.versionName.setTextColor(white);
                    mBind.tvCheckUpdate.setTextColor(white);
                    mBind.ivBack.setImageResource(R.drawable.ic_ios_back_white);
                    immersionBar.statusBarColor(R.color.transparent).init();
                    mBind.viewBgTitle.setAlpha(0);
                }
                LOG.i("HW", xv + "    " + y + "    " + scale);
            }
        });

        // Only starts the check; the result arrives in the listener set in initData.
        mBind.tvCheckUpdate.setOnClickListener((v) -> {
            updateAppUtils.getVersion();
        });
        mBind.ivBack.setOnClickListener(v -> {
            finish();
        });

    }


    @Override
    public void initData() {

        //注册版本更新广播
        updateAppUtils.registerVisionUpdateReceiver();

        updateAppUtils.setCheckedAppVersionListener(new UpdateAppUtils.CheckedAppVersionListener() {
            @Override
            public void getVersion(AppVersion appVersion) {
                try {
                    // The server version string is parsed as an int and compared with the
                    // installed version code, so "42" against 41 opens the update dialog. A
                    // non-numeric or missing version throws; the catch only prints it, and the
                    // user sees no message.
                    if (Integer.parseInt(appVersion.getVersion()) > Utils.getVersionCode(mActivity)) {
                        updateAppUtils.showUpdateDialog(appVersion);
                    } else {
                        showText("是最新版咯，下一版已在路上 ^_^");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    String appUrl;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only if init created the utility.
        if (null != updateAppUtils) {
            updateAppUtils.unregisterReceiver();
        }
    }

    private static final int REQUEST_EXTERNAL_STORAGE_UPDATE = 2;
    public static final String MESSAGE_PROGRESS = "message_progress";
}
