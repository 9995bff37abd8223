/*
 * Opens a URL in an in-app WebView, with an optional title. open puts the URL and title into the
 * Intent, and init reads them back, configures the WebView, keeps navigation inside the view and
 * loads the URL. The lifecycle overrides pass pause, resume and destroy on to the WebView.
 */
package com.jalvelix.baselib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvelix.baselib.Config;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityWebViewBinding;

public class WebViewActivity extends BaseActivity {
    ActivityWebViewBinding mBind;
    WebView webView;
    public static String WEB_TITLE = "1";
    String webTitle = "";

    /**
     * The extras use the keys "URL" and Config.KEY.WEB_TITLE, and init must read the same keys.
     */
    public static void open(Context context, String url, String webTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra(Config.KEY.WEB_TITLE, webTitle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentLayout() {
        return 0;
    }

    @Override
    public void viewBind() {
        mBind = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    public void init() {
        String url = getIntent().getStringExtra("URL");
        webTitle = getIntent().getStringExtra(Config.KEY.WEB_TITLE);
        webView = mBind.webView;
        WebSettings settings = webView.getSettings();
        // If the WebView returns no settings, init returns early: nothing is loaded and the title
        // is not set.
        if (settings == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 设置在安全浏览中禁用WebView。
            settings.setSafeBrowsingEnabled(false);
        }
        // 设置显示缩放按钮
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);

        // 设置加载进来的页面自适应手机屏幕
        settings.setLoadWithOverviewMode(true);
        // 设置WebView是否保存表单数据。
        settings.setSaveFormData(true);
        // 设置是否允许WebView使用多窗口。默认为false
        settings.setSupportMultipleWindows(false);
        // 设置文本编码
        settings.setDefaultTextEncodingName("utf-8");
        // 支持js
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        // 关闭缩放按钮
        settings.setBuiltInZoomControls(false);
        settings.setSavePassword(false);
        webView.setWebChromeClient(new WebChromeClient());
        //设置这个webView 在当前页面中打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs with either of these two prefixes are swallowed, because returning true
                // stops the load. All other URLs get the default handling.
                if (url.startsWith("intent") || url.startsWith("youku")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.loadUrl(url);
        // A null title leaves the activity's current title in place.
        if (webTitle != null) {
            setTitle(webTitle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks the WebView to pause animations and other processing while the activity is paused;
        // onResume below restarts them.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the view hidden before destroy, and destroy runs before
        // super.onDestroy.
        webView.stopLoading();
        //销毁前先把webView隐藏。
        webView.setVisibility(View.GONE);
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

}
