/*
 * Shows a web page for a HopeActivity in a WebView and connects it to native features through a
 * JavaScript bridge. The page is chosen from a serializable extra or a bare URL in init. The page
 * is tuned by the WebView clients and JavaScript calls from the page to the bridge object under
 * the name AndroidWebView. The bridge then drives sharing, screenshots, back-button control,
 * payment refresh and contact lookup. State moves between the page and the activity through shared
 * fields: the file chooser callback, canHistory, the companion flag needRefreshPage and the audio
 * focus fields. The lifecycle methods pause, resume and tear down the WebView in step with the
 * activity.
 */
package com.jalvelix.baselib.ui.welfare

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
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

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
import com.jalvelix.baselib.R
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.databinding.ActivityHopeActivityInfoBinding
import com.jalvelix.baselib.eventbus.WxPayEvent
import com.jalvelix.baselib.model.HopeActivity
import com.jalvelix.baselib.ui.welfare.popup.WebSavePopup
import com.jalvelix.baselib.ui.welfare.utils.BaseWebCall
import com.jalvelix.baselib.ui.welfare.utils.ContactTools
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
import com.mob.MobSDK

import com.google.gson.reflect.TypeToken

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Hosts one web page and bridges JavaScript calls from it to native sharing, file picking, image
 * saving and navigation.
 */
class HopeActivityInfoActivity : BaseActivity() {
    lateinit var mBind: ActivityHopeActivityInfoBinding
    var hopeActivity: HopeActivity? = null
    var webviewUtils: WebViewUtils? = null
    /**
     * Holds the page's pending file chooser callback between onShowFileChooser and
     * onActivityResult. It is set to null once answered, so each request is answered at most once.
     */
    var mfilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set only in init after the WebView is set up. Any code that can run before that, such as the
     * payment event handler, must check isInitialized.
     */
    lateinit var baseCall: BaseWebCall
    var activityUrl: String = ""
    /**
     * When false, the back key closes the activity instead of stepping back in WebView history.
     * The page sets it through forbidBack.
     */
    var canHistory: Boolean = true

    private var audioManager: AudioManager? = null
    private var listener: OnAudioFocusChangeListener? = null
    /**
     * Built on first use. Picked contacts are sent back to the page through baseCall, so a contact
     * result is only valid once init has created baseCall.
     */
    val contactTools: ContactTools by lazy {
        ContactTools(mActivity as AppCompatActivity,
            object : ContactTools.GetContactListener {
                override fun getContact(name: String, number: String?) {
                    baseCall.refreshContact(name, number)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setContentLayout(): Int = 0

    /**
     * The layout comes from view binding here, and mBind must be set before init or any lifecycle
     * method touches it.
     */
    override fun viewBind() {
        mBind = ActivityHopeActivityInfoBinding.inflate(layoutInflater)
        setContentView(mBind.root)
    }

    /**
     * Sets up the page in a fixed order: contact tools, event bus, title bar, the page source,
     * WebView clients, then the bridge, and only then the first load. If neither a HopeActivity
     * nor a URL arrives, the method returns early, so the WebView stays unloaded and baseCall
     * stays uninitialized.
     */
    override fun init() {
        contactTools.init()
        lifecycle.addObserver(contactTools)

        // The check stops a second registration from throwing if init runs again on the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mBind.titleBar.setbackResource(R.drawable.ic_story_back)
        immersionBar.transparentStatusBar().init()

        // A HopeActivity extra takes priority. A URL alone is wrapped in a new HopeActivity that
        // carries only that URL, so both open overloads reach the same loading path.
        activityUrl = intent?.getStringExtra(ACTIVITY_URL) ?: ""
        hopeActivity = intent?.getSerializableExtra(
            "HOPE_ACTIVITY"
        ) as? HopeActivity
        if (hopeActivity == null && StringUtils.isNotEmpty(activityUrl)) {
            hopeActivity = HopeActivity().apply {
                this.activityUrl = this@HopeActivityInfoActivity.activityUrl
            }
        }
        if (hopeActivity == null) {
            return
        }
        //webview init
        webviewUtils = WebViewUtils(mActivity, mBind.webView)
        // Downloads are not handled inside the WebView. The URL is handed to any app that accepts
        // ACTION_VIEW, and a missing handler is caught and only logged.
        mBind.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                LOG.i("HW", "开始下载")
                val parse = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, parse)
                intent.setData(Uri.parse(url))
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // urlParams builds the final address from the HopeActivity. A null result stops setup
        // before the clients and the bridge are attached.
        val url = webviewUtils?.urlParams(hopeActivity)
        LOG.i("Hw", url)
        if (url == null) {
            return
        }
        webviewUtils?.initWeb()
        //webview chrome
        mBind.webView.setWebChromeClient(MyWebChromeClient())
        mBind.webView.setWebViewClient(object : WebViewClient() {
            // Only http or https links on the same host as activityUrl stay inside the WebView.
            // For example, a tel: link or a link to another host opens an external app. Returning
            // true in every path means the WebView never loads a URL on its own, and failures from
            // startActivity are only logged.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LOG.i("HW", "shouldOverrideUrlLoading: $url")
                try {
                    if (!url.startsWith("http") || Uri.parse(url).host != Uri.parse(hopeActivity?.activityUrl).host) {
                        //如果是打电话，没有安装微信等时有可能出现异常
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                    mBind.webView.loadUrl(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                LOG.i("hw", "加载错误 onReceivedError" + request?.url.toString())
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            // The load indicator is hidden here or earlier by progress above 70 in
            // MyWebChromeClient, whichever comes first.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LOG.i("hw", "加载完成 onPageFinished $url")
                mBind.loadView.visibility = View.GONE
            }
        })
        //add web callBack
        baseCall = CallBack(mActivity, mBind.webView)
        baseCall.contactTools = contactTools
        mBind.webView.addJavascriptInterface(baseCall, "AndroidWebView")
        //load web
        mBind.webView.loadUrl(url)
        LOG.i("HW", "url$url")
        // The music control is shown and started only when the activity carries an audio URL.
        // Otherwise it is hidden.
        if (hopeActivity?.activityAudioUrl != null) {
            mBind.circleMusic.visibility = View.VISIBLE
            mBind.circleMusic.start(hopeActivity?.activityAudioUrl)
        } else {
            mBind.circleMusic.visibility = View.GONE
        }
        pictureLongClick()
    }

    /**
     * Long-pressing an image in the page offers to save it. The listener returns false for other
     * targets, so the WebView's default long-press handling still runs for text and links.
     */
    fun pictureLongClick() {
        mBind.webView.setOnLongClickListener(View.OnLongClickListener {
            val hitTestResult = mBind.webView.hitTestResult
            if (hitTestResult == null) {
                return@OnLongClickListener false
            }
            if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 获取图片的URL
                val imgUrl = hitTestResult.extra ?: return@OnLongClickListener false
                val webSavePopup = WebSavePopup()
                webSavePopup.onclick = com.jalvelix.baselib.helper.OnViewClickListener { tag, value -> needWriteStorage(imgUrl) }
                webSavePopup.show(supportFragmentManager, "savePopup")
                return@OnLongClickListener true
            }
            false
        })
    }

    /**
     * Saving runs only after file permission is granted. On denial the user is told and nothing is
     * written.
     */
    private fun needWriteStorage(imgData: String) {
        PermissionExplainUtils(mActivity as FragmentActivity).checkPermission(
            mActivity as FragmentActivity, PermissionType.TYPE_FILE,
            PermissionExplainUtils.savePhotoPermission(), object : PermissionCallback {
                override fun permissionAccept(isAccept: Boolean) {
                    if (isAccept) {
                        webviewUtils?.saveImage(imgData)
                    } else {
                        mActivity.showText("开启文件读写权限后才可保存")
                    }
                }
            })
    }

    /**
     * Request code that pairs the file chooser launch in MyWebChromeClient with its result here.
     */
    var chooseFileRequestCode: Int = 123
    /**
     * Delivers the picked file to the page. A data string such as a content URI becomes a
     * one-element array, and no data sends null, which the page sees as a cancelled pick. The
     * callback is cleared afterwards so it is never answered twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == chooseFileRequestCode) {
            if (resultCode != Activity.RESULT_OK && mfilePathCallback == null) {
                return
            }
            var results: Array<Uri>? = null
            val dataStr = data?.dataString
            if (data != null && dataStr != null) {
                results = arrayOf(Uri.parse(dataStr))
            }
            // filePathCallback 选取后将图片结果存于results中
            mfilePathCallback?.onReceiveValue(results)
            mfilePathCallback = null
        }
    }

    /**
     * Shares through ShareSDK by type key. "wxMini" goes to ShareUtils and returns early. The keys
     * "qqzone", "wechat", "friends", "qq" and "weibo" choose a platform for the common share
     * params. A null or unknown type leaves mPlatform null, so nothing is shared.
     */
    fun share(
        type: String?, url: String?, title: String?, content: String?,
        imageUrl: String?, wxAppId: String?,
    ) {
        var ShareUrl = url
        // Reports privacy policy consent to MobSDK before any share call is made.
        MobSDK.submitPolicyGrantResult(true, null)
        var mPlatform: Platform? = null
        if (type == "wxMini") {
            //微信小程序分享
            ShareUtils.shareWXMini(
                mActivity, imageUrl, url,
                title, content, wxAppId,
                object : PlatformActionListener {
                    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {}
                    override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                        LOG.i("HW", "分享失败" + throwable?.message)
                    }

                    override fun onCancel(platform: Platform?, i: Int) {}
                })
            return
        }

        //更简易的接口。可对各平台参数进行赋值和封装
        val sp = SharePopupWindow.getShareParams(
            ShareUrl, title, content,
            null, imageUrl, null
        )
        if (type != null) {
            when (type) {
                "qqzone" -> {
                    mPlatform = ShareSDK.getPlatform(
                        QZone.NAME
                    )
                }

                "wechat" -> {
                    //微信好友分享
                    mPlatform = ShareSDK.getPlatform(
                        Wechat.NAME
                    )
                }

                "friends" -> {
                    //微信朋友圈
                    mPlatform = ShareSDK.getPlatform(
                        WechatMoments.NAME
                    )
                }

                "qq" -> {
                    //QQ分享
                    mPlatform = ShareSDK.getPlatform(
                        QQ.NAME
                    )
                }

                "weibo" -> {
                    //新浪微博分享
                    mPlatform = ShareSDK.getPlatform(
                        SinaWeibo.NAME
                    )
                }
            }
            mPlatform?.share(sp)
        }
    }

    /**
     * 微信支付刷新页面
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
        // Guards the case where init returned before creating the bridge.
        if (!::baseCall.isInitialized) return
        baseCall.paySuccess(baseCall.payLog)
    }

    /**
     * Calls the page's refreshPage function. The result is ignored.
     */
    fun JsRefreshPage() {
        mBind.webView.evaluateJavascript("javascript:refreshPage()") { s -> }
    }

    fun webViewResume() {
        mBind.webView.evaluateJavascript("javascript:webViewResume()") { s -> }
    }

    /**
     * Pauses the WebView. It then requests transient audio focus for the music stream with a
     * listener that does nothing. The manager and listener are kept so onResume or onDestroy can
     * give the focus back.
     */
    override fun onPause() {
        super.onPause()
        mBind.webView.onPause()
        audioManager = mActivity.getSystemService(
            Context.AUDIO_SERVICE
        ) as AudioManager
        val focusChangeListener = OnAudioFocusChangeListener { focusChange -> }
        listener = focusChangeListener
        val audioFocus = audioManager?.requestAudioFocus(
            focusChangeListener, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
    }

    /**
     * Resumes the WebView and, if needRefreshPage was set, asks the page to refresh. It always
     * tells the page it resumed. It gives back any audio focus taken in onPause and then clears
     * the flag, so one refresh follows each setting of it.
     */
    override fun onResume() {
        super.onResume()
        mBind.webView.onResume()
        if (needRefreshPage) {
            JsRefreshPage()
        }
        webViewResume()
        if (audioManager != null) {
            audioManager?.abandonAudioFocus(listener)
            audioManager = null
        }
        needRefreshPage = false
    }

    /**
     * Unregisters from the event bus first, so no payment event reaches a destroyed WebView. It
     * then gives back audio focus, removes the bridge and destroys the WebView before releasing
     * the music player.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        audioManager?.abandonAudioFocus(listener)
        audioManager = null
        mBind.webView.stopLoading()
        mBind.webView.clearView()
        mBind.webView.removeJavascriptInterface("AndroidWebView")
        mBind.webView.destroy()
        mBind.circleMusic.onRelease()
        immersionBar.removeSupportAllView()
        super.onDestroy()
    }

    /**
     * Steps back through page history only while there is history and the page has not forbidden
     * it. Otherwise the activity handles back as usual.
     */
    override fun onBackPressed() {
        if (mBind.webView.canGoBack() && canHistory) {
            mBind.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun initData() {
    }

    inner class CallBack(activity: BaseActivity, webview: WebView) :
        BaseWebCall(activity, webview) {
        @JavascriptInterface
        fun joinActivity() {
        }

        /**
         * Replies by calling the page's jumpH5Activity with the cached user's id inserted directly
         * into the script text.
         */
        @JavascriptInterface
        fun joinH5Activity(params: String?) {
            LOG.i("Hw", "ddddddddddddd js 加载成功")
            mActivity.runOnUiThread {
                val s = "javascript:jumpH5Activity(" + UserSession.getCacheUser()
                    .id + ")"
                LOG.i("Hw", s)
                mBind.webView.evaluateJavascript(s) { string -> }
            }
        }

        /**
         * Reads share fields from a JSON string and fills in defaults: url "hope", the app name as
         * title, empty content and the configured default share logo. For example,
         * {"type":"qq","title":"T"} shares to the "qq" platform with url "hope" and title T.
         * Malformed JSON throws before share, and the error is only logged.
         */
        @JavascriptInterface
        fun appShareH5(params: String?) {
            mActivity.runOnUiThread {
                if (params != null) {
                    try {
                        val jsonObject = JSONObject(params)
                        val map: Map<*, *>? =
                            GSON.fromJSONString(
                                params,
                                object :
                                    TypeToken<Map<String?, Any?>?>() {}.type
                            )
                        val type = map?.get("type") as String?  //qqzone  qq  wechat   friends  wxMini   weibo
                        val _appID = map?.get("wxAppId") as String?
                        val url = map?.get("url") as String?
                        val title = map?.get("title") as String?
                        val content = map?.get("content") as String?
                        val picUrl = map?.get("img_http_url") as String?
                        share(
                            type, url ?: "hope",
                            title ?: getString(R.string.app_name),
                            content ?: "", picUrl ?: BasicConfig.getInstance()
                                .defaultShareLogo, _appID
                        )
                        LOG.i("HW", jsonObject.toString() + GSON.toJSONString(map))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Hides the title bar back button when isHide is the number 1. A missing, non-numeric or
         * other value shows it, and so do null params. Unparseable params count as 1 and hide it.
         */
        @JavascriptInterface
        fun appHideBack(params: String?) {
            mActivity.runOnUiThread {
                LOG.i("HW", "appHideBack")
                var isHide: Int = 0
                if (params != null) {
                    try {
                        val map: Map<*, *>? = GSON.fromJSONString(
                            params,
                            object :
                                TypeToken<Map<String?, Any?>?>() {}.type
                        )
                        isHide = (map?.get("isHide") as? Number)?.toInt() ?: 0
                    } catch (e: Exception) {
                        isHide = 1
                        e.printStackTrace()
                    }
                }
                if (isHide == 1) {
                    mBind.titleBar.getBack().visibility = View.INVISIBLE
                } else {
                    mBind.titleBar.getBack().visibility = View.VISIBLE
                }
            }
        }

        /**
         * Lets the page close this screen.
         */
        @JavascriptInterface
        fun appPop(params: String?) {
            mActivity.runOnUiThread {
                LOG.i("HW", "appPop")
                finish()
            }
        }

        /**
         * Sets canHistory from isForbid. A value of 1 turns off history back, so the back key
         * closes the screen. Any other value or a missing key turns it back on, as does a parse
         * failure. Null params leave the current setting unchanged.
         */
        @JavascriptInterface
        fun forbidBack(params: String?) {
            mActivity.runOnUiThread {
                if (params != null) {
                    try {
                        val map: Map<*, *>? = GSON.fromJSONString(
                            params,
                            object :
                                TypeToken<Map<String?, Any?>?>() {}.type
                        )
                        val isForbid = (map?.get("isForbid") as? Number)?.toInt() ?: 0
                        canHistory = isForbid != 1
                    } catch (e: Exception) {
                        canHistory = true
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Captures the whole window and puts the bundled image hope_ewm below it. The canvas has
         * the window's width and the two heights added together. For example, a 1080×1920 capture
         * and a 300-pixel-tall image give a 1080×2220 bitmap with the image drawn at the left
         * edge. The result is saved at quality 100 to a fixed temp file that each call overwrites,
         * then offered to the chosen platform as an image share.
         */
        @JavascriptInterface
        fun appShareScreenshot(params: String?) {
            mActivity.runOnUiThread {
                //截屏
                val decorView = this@HopeActivityInfoActivity.window.decorView
                val viewBitmap = FileUtils.getViewBitmap(decorView.rootView)
                val bmImg =
                    BitmapFactory.decodeResource(resources, R.drawable.hope_ewm)
                val bitMap = Bitmap.createBitmap(
                    viewBitmap.width,
                    viewBitmap.height + bmImg.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitMap)
                canvas.drawBitmap(viewBitmap, 0f, 0f, null)
                canvas.drawBitmap(bmImg, 0f, viewBitmap.height.toFloat(), null)
                canvas.save()
                canvas.restore()

                val tempCacheDir = ExternalStorageUtils.getTempCacheDir(mActivity)
                val tempCacheFile = File(tempCacheDir, "/web_screenshot_share.jpg")
                val savePath = tempCacheFile.absolutePath
                FileUtils.saveBitmapToPath(bitMap, savePath, 100)

                val sharePopupWindow = SharePopupWindow(mActivity)
                sharePopupWindow.setOnShareCallBack { mPlat, data ->
                    val sp = Platform.ShareParams()
                    // Only the weibo platform gets a text field with the image.
                    if (mPlat.name == SinaWeibo.NAME) {
                        sp.setText("hope时空胶囊")
                    }
                    sp.setImageData(bitMap)
                    sp.setImagePath(tempCacheFile.absolutePath)
                    sp.setComment(null)
                    sp.setSite("hope")
                    sp.setShareType(Platform.SHARE_IMAGE)
                    mPlat.share(sp)
                }
                sharePopupWindow.show(
                    mActivity.supportFragmentManager,
                    "sharePopupWindow"
                )

                LOG.i("hw", bitMap.width.toString() + "   " + bitMap.byteCount)
            }
        }

        /**
         * Asks the page to run its audioAutoPlay function.
         */
        @JavascriptInterface
        fun playH5Audio(params: String?) {
            mActivity.runOnUiThread {
                mBind.webView.evaluateJavascript(
                    "javascript:audioAutoPlay()"
                ) { s -> }
            }
        }
    }

    /**
     * Tracks load progress for the indicator and routes the page's file inputs to the system
     * picker.
     */
    inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LOG.i("hw", "加载中 onProgressChanged $newProgress")
            // Progress runs from 0 to 100. At 71 or more the indicator is hidden even if the page
            // is still loading, while 70 leaves it shown.
            if (newProgress > 70) {
                mBind.loadView.visibility = View.GONE
            }
        }

        /**
         * Keeps the page's callback and opens the chooser only after file permission is granted.
         * The selection returns through onActivityResult. On denial or launch failure the callback
         * gets null at once, since the WebView does not offer a new chooser until the previous
         * callback has been answered. Returning true tells the WebView the app handles the
         * chooser.
         */
        override fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            mfilePathCallback = filePathCallback
            PermissionExplainUtils(mActivity as FragmentActivity).checkPermission(mActivity as FragmentActivity,
                PermissionType.TYPE_FILE, PermissionExplainUtils.choosePhotoPermission(),
                object : PermissionCallback {
                    override fun permissionAccept(isAccept: Boolean) {
                        if (isAccept) {
                            try {
                                //回调是在onActivityResult里
                                fileChooserParams?.createIntent()
                                    ?.let { startActivityForResult(it, chooseFileRequestCode) }
                            } catch (e: Exception) {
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

    /**
     * The two open overloads set different extras, and init checks them in that order:
     * HOPE_ACTIVITY first, then ACTIVITY_URL.
     */
    companion object {
        val ACTIVITY_URL = "activityUrl"

        fun open(context: Context, hopeActivity: HopeActivity?) {
            Intent(context, HopeActivityInfoActivity::class.java).apply {
                putExtra("HOPE_ACTIVITY", hopeActivity)
                context.startActivity(this)
            }
        }

        fun open(context: Context, url: String?) {
            Intent(context, HopeActivityInfoActivity::class.java).apply {
                putExtra(ACTIVITY_URL, url)
                context.startActivity(this)
            }
        }

        /**
         * Shared by every instance because it lives in the companion. A true value makes the next
         * onResume of any instance ask its page to refresh, and that resume resets it to false.
         */
        var needRefreshPage: Boolean = false
    }
}
