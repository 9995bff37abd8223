/*
 * Hosts an H5 activity page inside a caller-supplied WebView and drives it from lifecycle events:
 * ON_CREATE runs initWebView, ON_RESUME resumes the WebView, and ON_DESTROY stops it. initWebView
 * turns the configured URL into a HopeActivity, routes downloads and off-host links to external
 * apps, installs the chrome and view clients, registers the CallBack bridge as "AndroidWebView",
 * and only then loads the page. Bridge calls from page scripts arrive off the UI thread, so the
 * ones that touch the WebView or canHistory post their work with runOnUiThread. The file chooser
 * parks its WebView callback in mfilePathCallback until a result or a refusal answers it.
 */
package com.jalvelix.baselib.ui.control

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.model.HopeActivity
import com.jalvelix.baselib.ui.welfare.utils.BaseWebCall
import com.jalvelix.baselib.utils.GSON
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.baselib.utils.WebViewUtils
import com.jalvelix.baselib.utils.permission.PermissionCallback
import com.jalvelix.baselib.utils.permission.PermissionExplainUtils
import com.jalvelix.baselib.utils.permission.PermissionType

import com.google.gson.reflect.TypeToken

/** 希望社相关的活动 WebView */
class SupportHopeWebView(var mActivity: BaseActivity, var webView: WebView) : LifecycleEventObserver {
    // 注册给 H5 的 JS 桥接对象
    lateinit var baseCall: BaseWebCall
    /**
     * Created in initWebView, so it stays null until ON_CREATE, and also if initWebView returns
     * before reaching that point.
     */
    var webviewUtils: WebViewUtils? = null
    /**
     * Built only when none was supplied and the URL is non-empty; if it is still null, initWebView
     * stops before any client is installed.
     */
    var hopeActivity: HopeActivity? = null
    /**
     * The host of this URL decides which navigations stay inside the WebView.
     */
    var activityUrl: String = ""
    /**
     * Set to false by forbidBack only when the page sends isForbid equal to 1, and reset to true
     * for any other value or when parsing fails.
     */
    var canHistory = true
    /**
     * startActivityForResult uses this request code, so the chooser's result comes back under this
     * value.
     */
    var chooseFileRequestCode: Int = 123
    /**
     * Holds the pending chooser callback; the denial and failure paths answer it with null and
     * then clear it, so one request never gets a second answer.
     */
    var mfilePathCallback: ValueCallback<Array<Uri>>? = null

    fun initWebView() {
        LOG.i("HW", "start initWebView  2")

        // Re-read from Config on each call, so a later ON_CREATE picks up the current value.
        activityUrl = Config.URL.getWebURL(Config.URL.HOPE_CLUB_SLOT)
        if (hopeActivity == null && StringUtils.isNotEmpty(activityUrl)) {
            hopeActivity= HopeActivity().apply {
                setActivityUrl(activityUrl)
            }
        }
        if(null == hopeActivity) return
        // A zero colour and zero background alpha make the WebView transparent, so the host layout
        // shows through.
        webView.setBackgroundColor(0)
        webView.background?.alpha = 0

        webviewUtils = WebViewUtils(mActivity, webView)
        // Downloads are not saved here; the URL is handed to whatever app handles ACTION_VIEW, and
        // a failure such as no matching app is only printed.
        webView.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                LOG.i("HW", "开始下载")
                val uri: Uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.data = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing the component and selector lets the intent resolve only by action, data
                // and category.
                intent.component = null
                intent.selector = null
                mActivity.startActivity(intent)
            }catch (e:Exception){
                e.printStackTrace()
            }
        })
        // A null result from urlParams ends setup here, before the clients and the bridge are
        // installed, and nothing is loaded.
        val url = webviewUtils?.urlParams(hopeActivity!!)
        LOG.i("Hw",url)
        url?:return
        webviewUtils?.initWeb()
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        webView.setWebChromeClient(MyWebChromeClient())
        webView.setWebViewClient(object : WebViewClient() {
            // Always returns true, so the WebView never navigates on its own. A same-host http or
            // https link is loaded explicitly, while another host or a scheme such as tel: goes to
            // an external ACTION_VIEW handler.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LOG.i("HW", "shouldOverrideUrlLoading: $url")
                try {
                    if (!url.startsWith("http") || Uri.parse(url).host != Uri.parse(activityUrl).host) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        mActivity.startActivity(intent)
                    } else
                        webView.loadUrl(url)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                LOG.i("hw",
                    "加载错误 onReceivedError" + (request?.getUrl())
                )
            }

            // Calling the default implementation cancels the load when an SSL error occurs.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                LOG.i("hw", "加载完成 onPageFinished $url")
                // The same hook also runs from notifyHeightChange, so both paths go through one
                // method.
                adjustWebViewHeight()
            }
        })
        // The bridge is registered before loadUrl so that page scripts can reach AndroidWebView
        // from the first load.
        baseCall = CallBack(mActivity, webView)
        webView.addJavascriptInterface(baseCall, "AndroidWebView")
        webView.loadUrl(url)
        LOG.i("HW", "url$url")

    }

    private fun adjustWebViewHeight() {
    }

    inner class CallBack(activity: BaseActivity, webview: WebView) :
        BaseWebCall(activity, webview) {
        @JavascriptInterface
        fun joinActivity() {
        }

        @JavascriptInterface
        fun notifyHeightChange() {
            mActivity.runOnUiThread {
                adjustWebViewHeight()
            }
        }

        @JavascriptInterface
        fun joinH5Activity(params: String?) {
            LOG.i("Hw", "ddddddddddddd js 加载成功")
            mActivity.runOnUiThread {
                // The cached user's id is inserted as a literal argument to the page's
                // jumpH5Activity function; the returned value is ignored.
                val url = "javascript:jumpH5Activity(${UserSession.getCacheUser().id})"
                LOG.i("Hw", url)
                webView.evaluateJavascript(url, object : ValueCallback<String?> {
                    override fun onReceiveValue(value: String?) {
                    }
                })
            }
        }

        @JavascriptInterface
        fun appHideBack(params: String?) {
            mActivity.runOnUiThread {
                LOG.i("HW", "appHideBack")
                params?.let {
                    try {
                        val myMap: Map<String, Any>? =
                            GSON.fromJSONString<Map<String, Any>>(params,
                                object : TypeToken<Map<String, Any>>() {}.getType())
                        val value = myMap?.get("isHide")
                        // Gson turns JSON numbers in a Map<String, Any> into Double, so the check
                        // accepts any Number and rejects strings.
                        val isHide = if (value is Number) value else null
                        isHide?.toInt()?.let {}
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        @JavascriptInterface
        fun playH5Audio(params: String?) {
            mActivity.runOnUiThread {
                webView.evaluateJavascript("javascript:audioAutoPlay()",
                    object : ValueCallback<String> {
                        override fun onReceiveValue(value: String?) {
                        }
                    })

            }

        }

        /**
         * isForbid 为 1 时禁止返回历史页
         * @param params String
         */
        @JavascriptInterface
        fun forbidBack(params: String?) {
            mActivity.runOnUiThread {
                params?.let {
                    try {
                        val myMap: Map<String, Any>? =
                            GSON.fromJSONString<Map<String, Any>>(params,
                                object : TypeToken<Map<String, Any>>() {}.type)
                        // Example: {"isForbid":1} parses to 1.0, which becomes 1 and sets
                        // canHistory to false. A missing or non-numeric value falls back to 0,
                        // which sets it to true. Null params leave canHistory unchanged.
                        val isForbid = myMap?.get("isForbid")
                        val isForbidNr = isForbid as? Number
                        canHistory = (isForbidNr?.toInt() ?: 0) != 1
                    } catch (e: Exception) {
                        canHistory = true
                        e.printStackTrace()
                    }
                }
            }
        }

        @JavascriptInterface
        fun appPop(params: String?) {
            mActivity.runOnUiThread {
                LOG.i("HW", "appPop")
            }
        }
    }

    /**
     * Runs on ON_DESTROY; it stops the current load and clears what the view shows.
     */
    fun onRelease() {
        webView.stopLoading()
        webView.clearView()
    }


    inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LOG.i("hw", "加载中 onProgressChanged $newProgress")
        }


        /**
         * Returning true tells WebView this client owns the request, so mfilePathCallback has to
         * be answered later through a result or through the null answers below.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Set the file chooser callback
            mfilePathCallback = filePathCallback

            // The chooser intent is built only after the file permission check reports its outcome
            // asynchronously.
            val permissionList = PermissionExplainUtils.choosePhotoPermission()
            PermissionExplainUtils(mActivity as FragmentActivity).checkPermission(mActivity as FragmentActivity,
                PermissionType.TYPE_FILE, permissionList, object : PermissionCallback {
                    override fun permissionAccept(isAccept: Boolean) {
                        if (isAccept) {
                            try {
                                // Create the intent for file chooser
                                val intent = fileChooserParams?.createIntent()
                                intent?.let {
                                    mActivity.startActivityForResult(
                                        intent,
                                        chooseFileRequestCode
                                    )
                                    // Returning here leaves permissionAccept once the chooser has
                                    // started; the callback stays pending until the activity
                                    // result arrives.
                                    return
                                }
                            } catch (e: Exception) {
                                mfilePathCallback?.onReceiveValue(null)
                                mfilePathCallback = null
                                e.printStackTrace()
                            }
                        } else {
                            // On refusal the page receives null, which ends its pending upload,
                            // and the user is told that the permission is required.
                            mfilePathCallback?.onReceiveValue(null)
                            mfilePathCallback = null
                            mActivity.showText("开启文件读写权限后,才可以上传照片哦")
                            return
                        }
                    }
                }
            )
            return true
        }
    }


    /**
     * Only ON_CREATE, ON_RESUME and ON_DESTROY are handled; any other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            initWebView()
        } else if (event == Lifecycle.Event.ON_RESUME) {
            webView.onResume()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onRelease()
        }
    }


}
