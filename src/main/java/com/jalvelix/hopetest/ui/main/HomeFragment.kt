/*
 * Shows a web test page inside a WebView and connects that page to native sharing, screenshots,
 * file picking, payments and back navigation. init builds the page URL from a release address plus
 * switch-config flags. It then sets up the WebView and its clients, registers CallBack under the
 * name "AndroidWebView" for page-to-app calls, and starts loading. A file-chooser callback is
 * stored in mfilePathCallback and completed in onActivityResult. canHistory is written by the
 * page's forbidBack call and read by onBackPressed. Lifecycle callbacks pause and resume the
 * WebView, hold transient audio focus while paused, and destroy the WebView and EventBus
 * registration at the end.
 */
package com.jalvelix.hopetest.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.jalvelix.baselib.BasicConfig
import com.jalvelix.baselib.Config
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.base.BaseFragment
import com.jalvelix.baselib.database.SwitchConfigManager
import com.jalvelix.baselib.eventbus.WxPayEvent
import com.jalvelix.baselib.extend.getDp
import com.jalvelix.baselib.model.HopeActivity
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity
import com.jalvelix.baselib.ui.welfare.popup.WebSavePopup
import com.jalvelix.baselib.ui.welfare.utils.BaseWebCall
import com.jalvelix.baselib.utils.ExternalStorageUtils
import com.jalvelix.baselib.utils.FileUtils
import com.jalvelix.baselib.utils.GSON
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.ShareUtils
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.baselib.utils.WebViewUtils
import com.jalvelix.baselib.utils.permission.PermissionCallback
import com.jalvelix.baselib.utils.permission.PermissionExplainUtils
import com.jalvelix.baselib.utils.permission.PermissionType
import com.jalvelix.baselib.widght.popupwindow.SharePopupWindow
import com.jalvelix.hopetest.R
import com.jalvelix.hopetest.databinding.FragmentHomeBinding
import com.jalvelix.hopetest.ui.OnBackPressedListener
import com.jalvelix.hopetest.ui.main.control.UserAvatarControl
import com.jalvelix.hopetest.ui.viewmodel.MainViewModel
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken
import com.mob.MobSDK

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class HomeFragment : BaseFragment(), OnBackPressedListener {
    lateinit var mBind: FragmentHomeBinding
    private lateinit var mainModel: MainViewModel
    lateinit var baseCall: BaseWebCall
    var hopeActivity: HopeActivity? = null
    var webviewUtils: WebViewUtils? = null

    /**
     * Set in onPause and cleared in onResume, so onResume can abandon the same focus request that
     * onPause made.
     */
    private var listener: OnAudioFocusChangeListener? = null
    private var audioManager: AudioManager? = null

    var avatarControl: UserAvatarControl? = null
    /**
     * Holds the raw URL built in init; the URL actually loaded comes from webviewUtils.urlParams
     * and lives only in a local of init.
     */
    var activityUrl: String = ""

    private lateinit var viewModel: HomeViewModel

    /**
     * Pending WebView chooser callback, alive from onShowFileChooser until onActivityResult or a
     * failure path hands it a value and clears it.
     */
    var mfilePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Request code that onActivityResult uses to recognise results from the file chooser started
     * in MyWebChromeClient.
     */
    var chooseFileRequestCode = 123;
    /**
     * Written by CallBack.forbidBack; when false, onBackPressed ignores WebView history and lets
     * the host handle back.
     */
    var canHistory = true

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBind = FragmentHomeBinding.bind(
            inflater.inflate(
                R.layout.fragment_home,
                container, false
            )
        )
        // Scoped to the host activity, so this MainViewModel is the same instance any other owner
        // in that activity obtains.
        mainModel = ViewModelProvider(
            mActivity as ViewModelStoreOwner
        ).get(
            MainViewModel::class.java
        )

        val statusBarHeight = ImmersionBar.getStatusBarHeight(mActivity)
        val layoutParams = mBind.flHead.layoutParams as ConstraintLayout.LayoutParams
        // Places the header below the status bar plus a 14 dp gap; the params object is reassigned
        // so the new margin takes effect.
        layoutParams.topMargin = statusBarHeight + 14.getDp()
        mBind.flHead.layoutParams = layoutParams
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, unlike mainModel above.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

    }

    override fun initData() {

    }

    @SuppressLint("JavascriptInterface")
    override fun init() {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Both query flags come from the switch config and read false when switchConfig is null;
        // the literal "?canPay=" makes the result non-empty.
        activityUrl = Config.URL.MBTI_TEST_URL_RELEASE +
            "?canPay=${SwitchConfigManager.switchConfig?.canPay() ?: false}&cansShare=${
            SwitchConfigManager.switchConfig?.canPay() ?: false
        }"

        // A HopeActivity is only created when none was set, so one assigned on the fragment before
        // init keeps its own activityUrl.
        if (hopeActivity == null && StringUtils.isNotEmpty(activityUrl)) {
            hopeActivity = HopeActivity()
            hopeActivity?.activityUrl= activityUrl
        }
        // Shadows the field with a non-null local so the rest of init needs no null checks.
        val hopeActivity = this.hopeActivity ?: return

        // The WebView starts fully transparent; MyWebChromeClient switches it to opaque white once
        // progress passes 70.
        mBind.webView.setBackgroundColor(0)
        mBind.webView.background?.alpha = 0

        webviewUtils = WebViewUtils(mActivity, mBind.webView)

        // Downloads are handed to whatever app handles ACTION_VIEW for the URL; if no app can open
        // it, the exception is printed and swallowed.
        mBind.webView.setDownloadListener { url, dis, contentDisposition, mimeType, contentLength ->
            try {
                LOG.i("HW", "开始下载")
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // This local shadows the field and is both the URL loaded below and the host reference for
        // shouldOverrideUrlLoading; if it is null, init stops before any client, bridge or avatar
        // control is set up.
        val activityUrl = webviewUtils?.urlParams(hopeActivity)
        LOG.i("Hw", activityUrl)
        if (activityUrl == null) return
        webviewUtils?.initWeb()
        mBind.webView.webChromeClient = MyWebChromeClient()

        mBind.webView.webViewClient = object : WebViewClient() {
            @SuppressLint("LongLogTag")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LOG.i("HW", "shouldOverrideUrlLoading: $url")
                try {
                    if (!url.startsWith("http") || Uri.parse(url).host != Uri.parse(activityUrl).host) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                    mBind.webView.loadUrl(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returning true on every path, including after an exception, means the WebView
                // never navigates by itself; same-host pages only load through the loadUrl call
                // above.
                return true
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                LOG.i("hw", "加载错误 onReceivedError" + request?.url)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // The base WebViewClient implementation cancels the request, so pages with
                // certificate errors do not load.
                super.onReceivedSslError(view, handler, error)

            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                LOG.i("hw", "加载完成 onPageFinished $url")
                // Hides the loading view even if onProgressChanged never passed 70; this path does
                // not change the transparent background.
                mBind.loadView.visibility = View.GONE
            }
        }

        // WxPayEventBus reads this lateinit field, so it relies on init having reached this
        // assignment.
        baseCall = CallBack(mActivity, mBind.webView)
        // The page calls these methods as window.AndroidWebView.name(...). They run on a WebView
        // background thread, which is why every CallBack method posts its work to the UI thread.
        mBind.webView.addJavascriptInterface(baseCall, "AndroidWebView")

        mBind.webView.loadUrl(activityUrl)
        LOG.i("HW", "url$activityUrl")
        pictureLongClick()

        avatarControl = UserAvatarControl(this, mainModel, mBind)
    }

    fun pictureLongClick() {
        // Only long presses on an image, either plain or wrapped in a link, open the save popup.
        // Any other hit returns false so the WebView's default long-press handling still runs.
        mBind.webView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(p0: View?): Boolean {
                val result = mBind.webView.hitTestResult ?: return false
                if (result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // For image hits, extra carries the image URL, which is passed on to
                    // needWriteStorage when the popup is clicked.
                    val picUrl = result.extra ?: return false
                    if (picUrl != null) {
                        val webSavePopup = WebSavePopup()
                        webSavePopup.onclick = com.jalvelix.baselib.helper.OnViewClickListener { view, i ->
                            needWriteStorage(picUrl)
                        }
                        webSavePopup.show(childFragmentManager, "savePopup")
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * Saves the image through webviewUtils only after the storage permission is granted; a refusal
     * just shows a toast.
     */
    private fun needWriteStorage(data: String) {
        val permissions = PermissionExplainUtils.savePhotoPermission()
        PermissionExplainUtils(mActivity as FragmentActivity).checkPermission(
            mActivity as FragmentActivity,
            PermissionType.TYPE_FILE,
            permissions,
            object : PermissionCallback {
                override fun permissionAccept(isAccept: Boolean) {
                    if (isAccept) {
                        webviewUtils?.saveImage(data)
                    } else {
                        mActivity.showText("开启文件读写权限后才可保存")
                    }
                }

            })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == chooseFileRequestCode) {
            // The branch runs on RESULT_OK or whenever a callback is pending. A cancelled pick has
            // null data, so the callback receives null, which the WebView treats as no selection.
            // Only the single dataString URI is forwarded; the callback is cleared so it is
            // invoked once.
            if (resultCode == Activity.RESULT_OK || mfilePathCallback != null) {
                val s: String? = data?.dataString
                val uris: Array<Uri>? = if (data != null && s != null) {
                    val uri = Uri.parse(s)
                    arrayOf(uri)
                } else null
                mfilePathCallback?.onReceiveValue(uris)
                mfilePathCallback = null
            }
        }
    }

    fun share(type: String?, url: String?, title: String?, content: String?, imageUrl: String?, wxAppId: String?) {
        // Reports the MobSDK policy grant as accepted before every share, whichever branch
        // follows.
        MobSDK.submitPolicyGrantResult(true, null);
        var platform: Platform? = null
        // "wxMini" goes to ShareUtils with the mini-program app id. Other types map to one
        // ShareSDK platform each, and a null or unrecognised type leaves platform null, so nothing
        // is shared.
        if (type == "wxMini") {
            val imgUrl: String? = imageUrl
            val shareUrl: String? = url
            val shareTitle: String? = title
            val shareDetailTitle: String? = content
            ShareUtils.shareWXMini(mActivity, imgUrl, shareUrl, shareTitle, shareDetailTitle, wxAppId, object : PlatformActionListener {
                override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                }

                override fun onError(p0: Platform, p1: Int, p2: Throwable?) {
                    LOG.i("HW", "分享失败" + p2?.message)
                }

                override fun onCancel(p0: Platform?, p1: Int) {
                }
            })
        } else {
            val sp = SharePopupWindow.getShareParams(url, title, content, null, imageUrl, null)
            when (type) {
                "wechat" -> {
                    platform = ShareSDK.getPlatform(Wechat.NAME)
                }
                "friends" -> {
                    platform = ShareSDK.getPlatform(WechatMoments.NAME)
                }
                "qq" -> {
                    platform = ShareSDK.getPlatform(QQ.NAME)
                }
                "qqzone" -> {
                    platform = ShareSDK.getPlatform(QZone.NAME)
                }
                "weibo" -> {
                    platform = ShareSDK.getPlatform(SinaWeibo.NAME)
                }
            }
            if (platform != null) {
                platform.share(sp)
            }
        }
    }

    /**
     * JavaScript bridge registered as "AndroidWebView". Each method posts to the UI thread because
     * it touches views or WebView state.
     */
    inner class CallBack(activity: BaseActivity, webview: WebView) : BaseWebCall(activity, webview) {
        @JavascriptInterface
        fun joinH5Activity(params: String?) {
            // params is ignored; the reply calls the page's jumpH5Activity with the cached user's
            // id.
            LOG.i("Hw", "ddddddddddddd js 加载成功")
            mActivity.runOnUiThread(Runnable {
                val url = "javascript:jumpH5Activity(${UserSession.getCacheUser().id})"
                LOG.i("Hw", url)
                mBind.webView.evaluateJavascript(url) { value -> }
            })
        }

        @JavascriptInterface
        fun appShareH5(params: String?) {
            // Example: {"type":"qq","title":"T"} shares to QQ with url "hope", content "" and the
            // default share logo. Malformed JSON makes the JSONObject constructor throw, and
            // non-string values fail their casts; both are caught, so nothing is shared.
            mActivity.runOnUiThread(Runnable {
                try {
                    if (params != null) {
                        try {
                            val jsonObject = JSONObject(params)

                            val maps = GSON.fromJSONString(params, object : TypeToken<MutableMap<String?, Any?>?>() {}.type) as Map<*, *>?
                            val type = maps?.get("type") as String?
                            val wxAppId = maps?.get("wxAppId") as String?
                            val url = maps?.get("url") as String? ?: "hope"
                            val title = maps?.get("title") as String? ?: getString(com.jalvelix.baselib.R.string.app_name)
                            val content = maps?.get("content") as String? ?: ""
                            val imgHttpUrl = (maps?.get("img_http_url") as String?) ?: BasicConfig.getInstance().defaultShareLogo

                            share(type, url, title, content, imgHttpUrl, wxAppId)

                            LOG.i("HW", jsonObject.toString() + GSON.toJSONString(maps))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        }

        @JavascriptInterface
        fun appHideBack(params: String?) {

            mActivity.runOnUiThread(Runnable {
                LOG.i("HW", "appHideBack")
                if (params != null) {
                    try {
                        val maps = GSON.fromJSONString(params, object : TypeToken<MutableMap<String?, Any?>?>() {}.type) as Map<*, *>?
                        val isHide = maps?.get("isHide") as? Number
                        isHide?.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }

        @JavascriptInterface
        fun appPop(params: String?) {

            mActivity.runOnUiThread(Runnable {
                LOG.i("HW", "appPop")
            })
        }

        @JavascriptInterface
        fun forbidBack(params: String?) {
            // Example: {"isForbid":1} sets canHistory false. A missing or other value sets it
            // true, a parse failure resets it to true, and null params leave it unchanged. The as?
            // Number cast accepts whatever numeric type the parser produces, such as 1.0.
            mActivity.runOnUiThread(Runnable {
                if (params != null) {
                    try {
                        val maps = GSON.fromJSONString(params, object : TypeToken<MutableMap<String?, Any?>?>() {}.type) as Map<*, *>?
                        val isForbid = maps?.get("isForbid") as? Number
                        canHistory = (isForbid?.toInt() ?: 0) != 1
                    } catch (e: Exception) {
                        canHistory = true
                        e.printStackTrace()
                    }
                }
            })
        }

        @JavascriptInterface
        fun appShareScreenshot(params: String?) {


            mActivity.runOnUiThread {
                // Captures the fragment's root view and stacks the hope_ewm drawable beneath it.
                // Example: a 1080x1920 capture with a 300 px high image gives a 1080x2220 bitmap,
                // with the image drawn at y=1920. The width comes from the capture alone, so a
                // wider bottom image is cropped.
                val bitmap = FileUtils.getViewBitmap(mBind.root)
                val bottomBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.hope_ewm)
                val newBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + bottomBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(newBitmap)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                canvas.drawBitmap(bottomBitmap, 0f, bitmap.height.toFloat(), null)
                canvas.save()
                canvas.restore()

                val tempCacheDir = ExternalStorageUtils.getTempCacheDir(mActivity)
                // The same file name is reused, so each screenshot overwrites the previous one; it
                // is written at quality 100 before the popup opens.
                val file = File(tempCacheDir, "/web_screenshot_share.jpg")
                FileUtils.saveBitmapToPath(newBitmap, file.absolutePath, 100)

                val sharePopup = SharePopupWindow(mActivity)
                sharePopup.setOnShareCallBack { platform, shareType ->
                    val shareParams = Platform.ShareParams()

                    // Only Weibo shares get a text; every platform receives both the bitmap and
                    // the saved file path.
                    if (platform.name == SinaWeibo.NAME) {
                        shareParams.setText("hope时空胶囊")
                    }

                    shareParams.setImageData(newBitmap)
                    shareParams.setImagePath(file.absolutePath)

                    shareParams.setComment(null)
                    shareParams.setSite("hope")
                    shareParams.setShareType(Platform.SHARE_IMAGE)

                    platform.share(shareParams)
                }
                sharePopup.show(mActivity.supportFragmentManager, "sharePopupWindow")

                LOG.i("hw", newBitmap.width.toString() + "   " + newBitmap.byteCount)
            }

        }

        @JavascriptInterface
        fun playH5Audio(params: String?) {
            mActivity.runOnUiThread(Runnable {
                // Asks the page to start its audio through its own audioAutoPlay function; the
                // result is ignored.
                mBind.webView.evaluateJavascript("javascript:audioAutoPlay()") { data -> }
            })
        }

        @JavascriptInterface
        fun joinActivity() {
        }
    }


    fun JsRefreshPage() {
        // Calls page-defined functions; nothing checks that they exist, and their results are
        // discarded.
        mBind.webView.evaluateJavascript("javascript:refreshPage()") { data -> }
    }

    fun webViewResume() {
        mBind.webView.evaluateJavascript("javascript:webViewResume()") { data -> }
    }


    /**
     * Only events whose payType matches Config.WX_PAY_EVENT_TYPE and whose payStatus is 0 reach
     * paySuccess; any other status is logged as a failure.
     */
    @Subscribe
    fun WxPayEventBus(wxPayEvent: WxPayEvent) {

        if (wxPayEvent.payType != Config.WX_PAY_EVENT_TYPE) {
            LOG.i("Hw", "不是本页面不接受通知" + wxPayEvent.payType)
            return
        }

        if (wxPayEvent.payStatus != 0) {
            LOG.i("Hw", "支付失败" + wxPayEvent.payType)
            return
        }

        baseCall.paySuccess(baseCall.payLog)
    }

    inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LOG.i("hw", "加载中 onProgressChanged $newProgress")
            // Example: at progress 80 with the loading view still visible, the background becomes
            // opaque white (-1) and the view is hidden. Later calls find it GONE and skip the
            // colour change. If onPageFinished hid it first, the background stays transparent.
            if (newProgress > 70) {
                if (mBind.loadView.visibility != View.GONE) {
                    mBind.webView.setBackgroundColor(-1)
                    mBind.webView.background?.alpha = 255
                }
                mBind.loadView.visibility = View.GONE
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // The callback is stored before the permission check, because the chooser result
            // arrives later in onActivityResult. Returning true tells the WebView that this code
            // will complete the callback.
            mfilePathCallback = filePathCallback
            val permissions = PermissionExplainUtils.choosePhotoPermission()
            PermissionExplainUtils(mActivity as FragmentActivity).checkPermission(
                mActivity as FragmentActivity,
                PermissionType.TYPE_FILE,
                permissions,
                object : PermissionCallback {
                    override fun permissionAccept(isAccept: Boolean) {
                        if (isAccept) {
                            try {
                                val intent = fileChooserParams?.createIntent()
                                if (intent != null) {
                                    startActivityForResult(intent, chooseFileRequestCode)
                                }
                            } catch (e: Exception) {
                                // Denial and launch failures both hand null to the callback and
                                // clear it, so the WebView does not wait on a pending chooser.
                                mfilePathCallback?.onReceiveValue(null)
                                mfilePathCallback = null
                                e.printStackTrace()
                            }
                        } else {
                            mfilePathCallback?.onReceiveValue(null)
                            mfilePathCallback = null
                            mActivity.showText("开启文件读写权限后,才可以上传照片哦")
                        }
                    }
                })
            return true
        }
    }

    override fun onPause() {
        super.onPause()
        mBind.webView.onPause()

        audioManager = mActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        listener = OnAudioFocusChangeListener {}
        // Requests transient music focus with a no-op listener; the request is abandoned in
        // onResume using the same listener.
        audioManager?.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    override fun onResume() {
        super.onResume()
        mBind.webView.onResume()

        // The refresh flag is read first and reset at the end of onResume, so a refresh requested
        // by HopeActivityInfoActivity runs once. webViewResume runs on every resume.
        if (HopeActivityInfoActivity.needRefreshPage) {
            JsRefreshPage()
        }

        webViewResume()
        if (null != audioManager) {
            audioManager?.abandonAudioFocus(listener)
            audioManager = null
        }

        HopeActivityInfoActivity.needRefreshPage = false
    }

    override fun onDestroy() {

        // Unregistering before destroying the WebView stops pay events from reaching baseCall once
        // the page is gone; super.onDestroy runs last.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        mBind.webView.stopLoading()
        mBind.webView.clearView()
        mBind.webView.destroy()

        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes back after going back one page. False, for example when
        // forbidBack has set canHistory false even though history exists, leaves back handling to
        // the host.
        return if (mBind.webView.canGoBack() && canHistory) {
            mBind.webView.goBack()
            true
        } else {
            false
        }
    }
}
