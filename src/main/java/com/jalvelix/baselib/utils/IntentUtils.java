package com.jalvelix.baselib.utils;

import android.content.Intent;
import android.net.Uri;

import com.jalvelix.baselib.base.BaseActivity;

public class IntentUtils {
    public static void getGive(BaseActivity activity) {
        String url = "http://www.samsungapps.com/appquery/appDetail.as?appId=" + activity.getPackageName();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Limits the intent to one package, so starting it fails when that package is missing, and
        // the catch below then runs.
        intent.setPackage("com.sec.android.app.samsungapps");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                uri = Uri.parse("market://details?id=" + activity.getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e2) {
                ToastUtils.getInstance().show("没有找到应用市场");
            }
        }
    }
}
