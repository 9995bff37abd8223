/*
 * Shows a full-screen dialog with a transparent background that loads a campaign web page in a
 * WebView and gives the page a JavaScript bridge. A URL set before showing is wrapped into a
 * HopeActivity in init. WebViewUtils turns it into the final URL, which is loaded only after the
 * bridge is registered as "AndroidWebView". Links with a non-http scheme or on another host go to
 * the system as browsable intents; same-host links stay in the WebView. The dialog listens on
 * EventBus from view creation until onDestroy and passes successful WxPayEvent payments to the
 * bridge.
 */
package com.jalvelix.baselib.ui.welfare.popup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.R
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.eventbus.WxPayEvent
import com.jalvelix.baselib.model.HopeActivity
import com.jalvelix.baselib.model.WebAdditionParams
import com.jalvelix.baselib.ui.user.UserInfoActivity
import com.jalvelix.baselib.ui.welfare.utils.BaseWebCall
import com.jalvelix.baselib.ui.welfare.utils.ContactTools
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.baselib.utils.WebViewUtils
import com.jalvelix.baselib.widght.popupwindow.BaseBottomDialog
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CampWebViewPopup : BaseBottomDialog() {
    /**
     * Read only in init, where it is wrapped into a HopeActivity if none was set; with both empty,
     * nothing is loaded.
     */
    var activityUrl = ""
    var hopeActivity: HopeActivity? = null
    lateinit var webView: WebView
    var loadingView: View? = null
    var webviewUtils: WebViewUtils? = null
    var webAdditionParams: WebAdditionParams? = null

    /**
     * Built on first access; its listener forwards a picked contact's name and number to
     * jsCallListener, so that bridge must already be assigned when a contact arrives.
     */
    val contactTools: ContactTools by lazy {
        ContactTools(mActivity as AppCompatActivity, object : ContactTools.GetContactListener {
            override fun getContact(name: String, number: String?) {
                jsCallListener.refreshContact(name, number)
            }
        })
    }

    /**
     * Assigned only in init, and only after a URL has been resolved; the pay handler and the
     * contact callback both read it.
     */
    lateinit var jsCallListener: popupWebCall


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = dialog
        // ColorDrawable(0) is fully transparent, so only the layout shows; requestFeature must run
        // before the window content is set, which is why it sits here.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val root = inflater.inflate(R.layout.dialog_camp_web_view, container, false)
        webView = root.findViewById(R.id.web_view)
        loadingView = root.findViewById(R.id.loading_view)
        dialog?.window?.setWindowAnimations(R.style.PopupAlphaAnimation)
        return root
    }

    override fun onStart() {
        super.onStart()
        setFullScreen()
        ImmersionBar.with(this).transparentStatusBar().init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            contactTools.init()
            jsCallListener.contactTools = contactTools
            this.lifecycle.addObserver(contactTools)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus rejects a second registration of the same subscriber, so the check covers a
        // view being created again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        init()
    }

    fun init() {
        webView.run {
            // The transparent background and zero alpha let the transparent dialog window show
            // through until the page paints.
            setBackgroundColor(Color.TRANSPARENT)
            background.alpha = 0
            visibility = View.VISIBLE
        }
        // A preset hopeActivity wins over activityUrl; otherwise the plain URL is wrapped so
        // WebViewUtils always receives a HopeActivity.
        if (hopeActivity == null && StringUtils.isNotEmpty(activityUrl)) {
            hopeActivity = HopeActivity().apply {
                this.activityUrl = this@CampWebViewPopup.activityUrl
            }
        }
        if (hopeActivity == null) {
            return
        }
        // WebViewUtils is bound to this webView here, and urlParams builds the URL to load; a null
        // result stops setup before any client or bridge is attached.
        val webUrl = hopeActivity?.let {
            webviewUtils = WebViewUtils(mActivity, webView)
            webviewUtils?.urlParams(it)
        }
        LOG.i("Hw", webUrl)
        if (webUrl == null) {
            return
        }
        webviewUtils?.initWeb()
        // The loading view stays visible until onPageFinished or onReceivedError hides it.
        loadingView?.visibility = View.VISIBLE
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LOG.i("HW", "shouldOverrideUrlLoading" + url)
                if (!url.startsWith("http") || Uri.parse(url).host != Uri.parse(webUrl).host) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing component and selector leaves the intent to be resolved only by
                    // action, category and data.
                    intent.component = null
                    intent.selector = null
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                }
                // Returning true cancels the WebView's own navigation, so same-host URLs must be
                // loaded here explicitly.
                webView.loadUrl(url)
                return true
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // This callback fires for failed subresources as well, so the loading view can be
                // hidden before the main page finishes.
                loadingView?.visibility = View.GONE
                LOG.i("hw", "加载错误 onReceivedError")
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                loadingView?.visibility = View.GONE
                LOG.i("hw", "加载完成 onPageFinished  url: $url")

            }
        }
        // The bridge is added before loadUrl so that scripts can reach AndroidWebView from the
        // first load.
        jsCallListener = popupWebCall(mActivity, webView)
        jsCallListener.webAdditionParams = webAdditionParams
        webView.addJavascriptInterface(jsCallListener, "AndroidWebView")
        webView.loadUrl(webUrl)
    }


    /**
     * Pausing and resuming the WebView with the dialog keeps page activity tied to the dialog's
     * lifecycle.
     */
    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Loading is stopped and the view hidden before destroy, which frees the WebView; it must
        // not be used after this.
        webView.stopLoading()
        webView.visibility = View.GONE
        webView.destroy()
        LOG.i("HW", "onDestroy")

    }

    inner class popupWebCall(var context: BaseActivity, webView: WebView) : BaseWebCall(context, webView) {
        @JavascriptInterface
        fun appPop(params: String) {
            mActivity.runOnUiThread {
                LOG.i("HW", "appPop")
                dismiss()
            }
        }

        /**
         * Opens UserInfoActivity with IS_DIG_CAPSULE and the given params only when the user's
         * birthday is empty; otherwise it does nothing.
         */
        fun intentEncounter(params: Map<String, Any>) {
            if (StringUtils.isEmpty(UserSession.getUser().birthday)) {
                val intent = Intent(mActivity, UserInfoActivity::class.java)
                intent.putExtra("IS_DIG_CAPSULE", true)
                putParams(params, intent)
                startActivity(intent)
            }

        }
    }

    /**
     * Gets every WxPayEvent posted while registered; only events whose payType equals
     * Config.WX_PAY_EVENT_TYPE are handled, status 0 calls paySuccess with the bridge's payLog,
     * and any other status is only logged.
     */
    @Subscribe
    fun WxPayEventBus(wxPayEvent: WxPayEvent) {
        if (wxPayEvent.payType != Config.WX_PAY_EVENT_TYPE) {
            LOG.i("Hw", "不是本页面不接受通知" + wxPayEvent.payType)
            return
        }

        when (wxPayEvent.payStatus) {
            0 -> {
                jsCallListener.paySuccess(jsCallListener.payLog)
            }
            else -> {
                LOG.i("Hw", "支付失败" + wxPayEvent.payType)
            }
        }

    }


    companion object {
        /**
         * Creates a new dialog each call and sets the URL before show, so init sees it when the
         * view is created.
         */
        fun showWebPopup(activity: BaseActivity, url: String, justOne: Boolean? = false) {
            CampWebViewPopup().apply {
                activityUrl = url
                show(activity.supportFragmentManager, "campWebViewPopup")
            }
        }

        /**
         * Also passes webAdditionParams, which init copies onto the bridge.
         */
        fun showWebPopup(activity: BaseActivity, url: String, webAdditionParams: WebAdditionParams?) {
            CampWebViewPopup().apply {
                activityUrl = url
                this.webAdditionParams = webAdditionParams
                show(activity.supportFragmentManager, "campWebViewPopup")
            }
        }
    }
}
