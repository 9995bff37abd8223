/*
 * Shows which permissions are still missing and a button to this app's system settings page.
 * onResume rechecks every listed permission when mActivity.isAndroidM() is true; once all are
 * granted it sets RESULT_OK and finishes, otherwise it rebuilds the text. Without a permission
 * array in the intent the screen finishes right away.
 */
package com.jalvelix.baselib.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.R;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityLostPermissionBinding;
import com.gyf.immersionbar.ImmersionBar;

public class LostPermissionActivity extends BaseActivity {
    private ActivityLostPermissionBinding mBind;
    /**
     * Permissions to check, taken from the intent on every initData call.
     */
    private String[] needPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void viewBind() {
        mBind = ActivityLostPermissionBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());

    }

    public static void open(BaseActivity baseActivity, String[] permission) {
        Intent intent = new Intent(baseActivity, LostPermissionActivity.class);
        intent.putExtra(Config.KEY.PERMISSION, permission);
        baseActivity.startActivity(intent);
    }

    /**
     * Opens the system app-details page for this package through a "package:" URI;
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static void openAppInfo(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    public int setContentLayout() {
        return 0;
    }

    @Override
    public void init() {
        ImmersionBar.with(mActivity)
                .transparentStatusBar()
                .flymeOSStatusBarFontColor(R.color.white)
                .navigationBarColor(R.color.primary)
                .init();
        mBind.btnJump.setOnClickListener(v -> openAppInfo(mActivity));
    }

    @Override
    public void initData() {
        // An intent without the array finishes the screen.
        needPermission = getIntent().getStringArrayExtra(Config.KEY.PERMISSION);
        if (needPermission == null) {
            this.finish();
        } else if (needPermission.length == 2 && Manifest.permission.ACCESS_COARSE_LOCATION.equals(needPermission[0])) {
            mBind.tvLostPermission.setText("我很伤心不知道自己在哪\n时间胶囊需要知道埋下的位置\n请授权hope精确位置权限哦");
        } else {
            String name = "";
            // Joins the names with "、" and no trailing separator, e.g. [CAMERA, RECORD_AUDIO]
            // gives "相机、录音".
            for (int i = 0; i < needPermission.length; i++) {
                name += getPerminsstionName(needPermission[i]);
                if (i != needPermission.length - 1) {
                    name += "、";
                }
            }
            mBind.tvLostPermission.setText(String.format("我很伤心没有获得%s权限……\n请点击进行授权先", name));
        }
        mBind.btnJump.setText("去授权");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 权限通过了,且关闭自己
        if (needPermission == null || !mActivity.isAndroidM()) {
            return;
        }
        // Counts granted permissions; the screen finishes only when the count equals the array
        // length.
        int index = 0;
        for (int i = 0; i < needPermission.length; i++) {
            if (mActivity.hasPermission(needPermission[i])) {
                index++;
            }
        }
        if (index == needPermission.length) {
            setResult(RESULT_OK);
            this.finish();
        }else { // 重新获取没有的文字
            // Rebuilds the text from the intent's full array, granted entries included.
            initData();
        }

    }

    /**
     * Maps a permission to its display name; any permission not listed, including fine location,
     * falls back to "一些".
     */
    public String getPerminsstionName(String per) {
        String name = "一些";
        switch (per) {
            case Manifest.permission.RECORD_AUDIO:
                name = "录音";
                break;
            case Manifest.permission.CAMERA:
                name = "相机";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                name = "写存储";
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                name = "读存储";
                break;
            case Manifest.permission.READ_MEDIA_IMAGES:
                name = "相册图片";
                break;
            case Manifest.permission.READ_MEDIA_VIDEO:
                name = "相册视频";
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                name = "位置";
                break;
        }

        return name;
    }
}
