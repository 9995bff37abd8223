/*
 * Configures a WebView owned by a BaseActivity, shows its HTML5 fullscreen video, saves images it
 * hands over, and builds activity URLs. initWeb applies the settings and installs a
 * WebChromeClient whose show and hide callbacks call showCustomView and hideCustomView. Those two
 * share customView, fullscreenContainer and customViewCallback, so a hide only removes something
 * after a show has stored them. saveImage decodes a URL or base64 string on an IO coroutine and
 * writes a JPEG. urlParams appends theme, join status, timestamp, channel, user and app version
 * parameters to an activity URL.
 */
package com.jalvelix.baselib.utils

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.base.BaseApplication
import com.jalvelix.baselib.database.HomeColorCache
import com.jalvelix.baselib.model.HopeActivity
import com.bumptech.glide.Glide

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebViewUtils (
    var mActivity : BaseActivity,
    var webView : WebView)  {

    /**
     * A non-null value means fullscreen is active; showCustomView refuses a second view while it
     * is set, and hideCustomView does nothing while it is null.
     */
    private var customView: View? = null
    private var fullscreenContainer: FrameLayout? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Used for the video inside the holder and for the holder on the decor view; width is screen
     * height plus status bar height and height is screen width, sized for the landscape
     * orientation requested in showCustomView.
     */
    var COVER_SCREEN_PARAMS: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        DimenUtils.getScreenHeight() + StatusBarUtils.getStatusBarHeight(BaseApplication.context), DimenUtils.getScreenWidth()
    )

    fun initWeb() {
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // If settings is null, only the hardware layer type has been applied.
        val mWebSettings = webView.settings ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWebSettings.safeBrowsingEnabled = true
        }
        mWebSettings.builtInZoomControls = true
        mWebSettings.useWideViewPort = true
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.saveFormData = true
        mWebSettings.defaultTextEncodingName = "utf-8"

        mWebSettings.javaScriptEnabled = true
        mWebSettings.domStorageEnabled = true
        // Overrides the earlier true value, so zoom controls end up disabled.
        mWebSettings.builtInZoomControls = false
        mWebSettings.savePassword = false

        mWebSettings.mediaPlaybackRequiresUserGesture = false

        // setWebContentsDebuggingEnabled is static, so it is invoked with a null receiver; any
        // reflection failure is printed and the remaining settings are still applied.
        try {
            val clazz = Class.forName("android.webkit.WebView")
            val method = clazz.getMethod(
                "setWebContentsDebuggingEnabled",
                java.lang.Boolean.TYPE
            )
            // Debugging follows the app's FLAG_DEBUGGABLE, so it is on only in debuggable builds.
            val debuggable = (mActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            method?.apply {
                isAccessible = true
                invoke(null, debuggable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mWebSettings.cacheMode = WebSettings.LOAD_DEFAULT
        mWebSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE


        webView.webChromeClient = object : WebChromeClient() {
            // An empty full-size FrameLayout is shown while a video loads.
            override fun getVideoLoadingProgressView(): View? {
                LOG.i("HW", "ddddddddddddddd 视频加载")
                val frameLayout = FrameLayout(mActivity)
                frameLayout.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return frameLayout
            }

            override fun onShowCustomView(view: View?, callback : CustomViewCallback?) {
                // A call with a null view or null callback is ignored.
                if (view != null && callback != null) showCustomView(view, callback)
                LOG.i("HW", "ddddddddddddddd 变大")
            }

            override fun onHideCustomView() {
                hideCustomView()
                LOG.i("HW", "ddddddddddddddd 变小")
            }

        }

    }

    var imgData: String? = ""
    fun saveImage(data: String?) {

        LOG.i("HW", data)

        if (data == null) return
        // Glide's get() blocks, so both loading paths run on the IO dispatcher; the caller returns
        // at once and receives no result.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                var bitmap: Bitmap? = null
                if (URLUtil.isValidUrl(data)) {
                    bitmap = Glide.with(mActivity)
                        .asBitmap()
                        .load(data)
                        .submit()
                        .get()
                } else {
                    // For "data:image/png;base64,AAAA" only "AAAA" is decoded; a string without a
                    // comma is decoded whole.
                    val encodedImg: String = if (data.contains(",")) data.split(",")[1] else data
                    val decodedString: ByteArray = Base64.decode(encodedImg, Base64.NO_WRAP)
                    // decodeByteArray returns null for bytes it cannot decode, and then nothing is
                    // saved.
                    bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                }
                if (bitmap != null) {

                    // A random UUID name keeps repeated saves from overwriting each other.
                    bitmap.saveBitmapPhoto("${UUID.randomUUID()}.jpg")
                }
            } catch (e: Exception) {
                // Network, Base64 and write errors are only printed.
                e.printStackTrace()
            }
        }
    }

    fun urlParams(hopeActivity: HopeActivity?): String {
        var rx = HomeColorCache.HOME_COLOR.value?.color ?: HomeColorCache.defaultColor
        // "#FF6600" becomes "FF6600" for the theme_color parameter.
        rx = rx.replace("#", "")
        var url = hopeActivity?.activityUrl

        val s = Utils.getChannelName(mActivity)

        LOG.i("Hw url 拼接前 ", url)


        if (url != null && url.contains("?")) url = String.format("%s&joinStatus=%d&theme_color=$rx&t=%d&platform=%s",
            url,
            hopeActivity?.joinStatus ?: 0,
            System.currentTimeMillis(),s).also {
            LOG.i("Hw",it)
        } else {
            url = String.format("%s?joinStatus=%d&theme_color=$rx&t=%d&platform=%s",
                url, hopeActivity?.joinStatus ?: 0,
                System.currentTimeMillis(),s)
        }

        // An existing userId parameter is kept; with no logged-in user the appended value is
        // empty, giving "&userId=".
        if (!url.contains("userId=")){
            url += "&userId=" + (UserSession.getUser()?.id ?: "")
        }

        val versionName = BaseApplication.getVersionName()
        val versionCode = BaseApplication.getVersionCode()
        val packageName = BaseApplication.context.packageName

        // hopeAppId drops the "com.jalvelix." prefix, e.g. "com.jalvelix.x" becomes "x".
        url += "&androidVersionName=$versionName&androidVersionCode=$versionCode&hopeAppId=${packageName.replace("com.jalvelix.","")}"

        LOG.i("Hw url 拼接后",url)

        return url
    }

    /**
     * Places the page's fullscreen view over the whole window on the activity's decor view and
     * forces landscape.
     */
    private fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Declines the new view right away, so the WebView does not treat it as still shown.
            callback.onCustomViewHidden()
            return
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        val window: Window = mActivity.window
        val decorView = window.decorView
        // Relies on the activity's decor view being a FrameLayout; otherwise the cast throws.
        val decorViewGroup = decorView as FrameLayout
        //全屏容器界面，相对于DecorView而言
        fullscreenContainer = FullscreenHolder(mActivity)
        fullscreenContainer!!.addView(view, COVER_SCREEN_PARAMS)
        decorViewGroup.addView(fullscreenContainer, COVER_SCREEN_PARAMS)
        customView = view
        // Kept so hideCustomView can tell the WebView that fullscreen has ended.
        customViewCallback = callback
    }

    /**
     * 隐藏视频全屏
     */
    private fun hideCustomView() {
        if (customView == null) {
            return
        }
        val decorView = mActivity.window.decorView
        val decorViewGroup = decorView as FrameLayout
        // The overlay is detached and the state is cleared before the callback runs, so a repeated
        // hide returns early at the null check.
        decorViewGroup.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        customViewCallback?.onCustomViewHidden()
        webView.visibility = View.VISIBLE
        // Releases the forced landscape so the activity's normal orientation handling applies
        // again.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    /**
     * 全屏容器界面
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        /**
         * Consumes every touch so that nothing beneath the fullscreen overlay receives it.
         */
        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }

        init {
            // The black background fills any area the video does not cover.
            setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }
    }


}
