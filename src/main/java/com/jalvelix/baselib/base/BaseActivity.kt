/*
 * Provides an abstract Activity base whose onCreate calls viewBind, styles the status and
 * navigation bars with ImmersionBar, records the screen size in shared companion fields, wires the
 * optional back button and title views, then calls init and initData in that order. Subclasses
 * should set their content view in viewBind, so that the iv_back and tv_title lookups that follow
 * can find its views. The other members are helpers that share mActivity and two nullable fields.
 * mDialog holds the current loading dialog, and serversErrorPopup stops healthCheck and
 * showServersError from stacking error popups.
 */
package com.jalvelix.baselib.base

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.jalvelix.baselib.R
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.utils.APPLifeUtils
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.MySubscriber
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.ToastUtils
import com.jalvelix.baselib.widght.popupwindow.ServersErrorPopup
import com.gyf.immersionbar.ImmersionBar
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * 基础活动界面类
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set to this at the start of onCreate. The helpers below use it as their Context, so calling
     * them before onCreate throws, because the lateinit is still unset.
     */
    lateinit var mActivity: BaseActivity
    lateinit var immersionBar: ImmersionBar
    /**
     * Current loading dialog. Each showProgressDialog call replaces it, and onDestroy dismisses
     * it.
     */
    var mDialog: Dialog? = null
    /**
     * Non-null while an error popup is held. showServersError returns early while it is set, and
     * the error path of healthCheck clears it.
     */
    var serversErrorPopup: ServersErrorPopup? = null
    open fun setContentLayout(): Int {
        return 0
    }
    abstract fun init()
    abstract fun initData()
    abstract fun viewBind()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this@BaseActivity
        // Runs before the bar setup and the view lookups, so the content view already exists when
        // iv_back and tv_title are searched.
        viewBind()

        immersionBar = ImmersionBar.with(this)
        
        immersionBar
                .statusBarColor(R.color.primary)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.white)
                .keyboardEnable(true, 32)
                .navigationBarColor(R.color.primary)
                .keyboardEnable(true)
                .init()

        val d = windowManager.defaultDisplay // 为获取屏幕宽、高
        val p = Point()
        d.getSize(p)

        // These are companion fields, so every instance writes to the same values and they hold
        // the size from the most recently created activity.
        mScreenWidth = p.x
        mScreenHeight = p.y

        // Both views are optional. tv_title is filled only when iv_back is also present, and it
        // gets the activity label that title holds at this point.
        if (findViewById<View>(R.id.iv_back) != null) {
            findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
            if (findViewById<View>(R.id.tv_title) != null) {
                (findViewById<View>(R.id.tv_title) as TextView).text = title
            }
        }

        // Null-aware call: without a support action bar this line does nothing.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // init always runs before initData, and both run after the views and bars are set up.
        init()
        initData()
    }

    /** A title set later (in init) reaches tv_title too, as the label does in onCreate. */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // The nullable lookup result lets the ?. skip the update when no tv_title exists, for
        // example before any content is set.
        findViewById<TextView?>(R.id.tv_title)?.text = title
    }

    fun finishActivityList() {
        APPLifeUtils.finishActivityList()
    }





    /**
     * Replaces the back icon with a drawable resource, and does nothing when the layout has no
     * iv_back.
     */
    open fun setBack(src: Int) {
        if (findViewById<View?>(R.id.iv_back) != null) {
            findViewById<ImageView>(R.id.iv_back).setImageResource(src)
        }
    }

    /**
     * True on API level 23 and above.
     */
    val isAndroidM: Boolean
        get() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        }

    open fun hasPermission(name: String?): Boolean {
        // The !! throws NullPointerException for a null name instead of returning false.
        return ContextCompat.checkSelfPermission(this, name!!) == PackageManager.PERMISSION_GRANTED
    }

    fun showText(msg: String) {
        ToastUtils.getInstance().show(msg)
    }

    /**
     * Both binders return a converter that disposes the stream when this activity reaches
     * ON_DESTROY, so a subscription made through it ends at destroy.
     */
    open fun <T> bindAutoDestroy(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    /**
     * Bind life to destroy auto disposable converter.
     *
     * @param <T> the type parameter
     * @return the auto disposable converter
    </T> */
    open fun <T> bindLifeToDestroy(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    open fun intentActivity(c: Class<*>) {
        // Uses mActivity as the Context, so it needs onCreate to have run.
        val intent = Intent(mActivity, c)
        mActivity.startActivity(intent)
    }

    open fun intentActivity(c: Class<*>, bundle: Bundle?) {
        val intent = Intent(mActivity, c)
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        mActivity.startActivity(intent)
    }

    /**
     * Show progress dialog.
     *
     * @param title the text
     */
    open fun showProgressDialog(title: String?) {
        showProgressDialog(title, 0)
    }

    /**
     * Show progress dialog.
     *
     * @param title the text
     */
    open fun showProgressDialog(title: String?, location: Int) {
        showProgressDialog(title, location, false)
    }

    /**
     * Show progress dialog.
     *
     * @param title      the text
     * @param location   1 时去掉底部间距并对齐父布局顶部
     * @param showShadow 是否显示背景遮罩
     */
    open fun showProgressDialog(title: String?, location: Int, showShadow: Boolean) {
        // Any visible dialog is dismissed first, so this activity shows at most one loading dialog
        // at a time.
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
        }
        // No dialog is created once the activity is finishing; in that case mDialog keeps the old,
        // dismissed dialog.
        if (mActivity != null && !mActivity.isFinishing) {
            mDialog = Dialog(mActivity, R.style.HopeDialog)
            // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
            mDialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
            val view: View = LayoutInflater.from(mActivity).inflate(R.layout.dialog_loading_layout, null)
            val viewText: TextView = view.findViewById<TextView>(R.id.tv_base_loading_content)
            val ll: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_content)
            val bg_shadow: View = view.findViewById<View>(R.id.bg_shadow)
            // The cast throws if ll_content is not a direct child of a ConstraintLayout.
            val params: ConstraintLayout.LayoutParams = ll.getLayoutParams() as ConstraintLayout.LayoutParams
            // The shadow's starting visibility comes from the layout, and this line can only turn
            // it on.
            if (showShadow) {
                bg_shadow.visibility = View.VISIBLE
            }
            if (location == 1) {
                params.bottomMargin = 0
                params.topToTop = 0
                ll.layoutParams = params
            }
            viewText.text = title
            mDialog!!.setContentView(view)
            // A dim amount of 0 turns off window dimming, so any darkening comes from bg_shadow
            // alone.
            mDialog!!.window!!.setDimAmount(0f)
            mDialog!!.show()
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, and mDialog keeps its reference
     * either way.
     */
    open fun dismissDialog() {
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
        }
    }

    /**
     * The screen size fields are shared by all activities and stay 0 until the first onCreate.
     */
    companion object {
        @JvmStatic
        var mScreenHeight: Int = 0

        @JvmStatic
        var mScreenWidth: Int = 0

        /**
         * The M iphone width.
         */
        @JvmStatic
        var mIphoneWidth: Int = 750

        /**
         * The M iphone height.
         */
        @JvmStatic
        var mIphoneHeight: Int = 1334
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        dismissDialog()
        super.onDestroy()
        LOG.i("HW", mActivity.javaClass.toString() + "销毁了")
    }

    /**
     * 检查服务是否故障
     */
    open fun healthCheck() {
        // The response body is treated as an error message: a non-empty string opens the error
        // popup, and an empty one does nothing.
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().otherServer
            .healthcheck(com.jalvelix.baselib.Config.URL.HEALTH_CHECK_URL),
            object : MySubscriber<String>(mActivity, "") {
                override fun onSuccess(error: String) {
                    if (StringUtils.isNotEmpty(error)) {
                        showServersError(error)
                    }
                }

                // On a failed request, any open error popup is closed and its reference cleared,
                // so a later error can show a new popup.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    val message: String? = e.message
                    if (serversErrorPopup != null) {
                        serversErrorPopup?.dismiss()
                        serversErrorPopup = null
                    }
                }
            })
    }

    /**
     * 系统故障
     */
    open fun showServersError(info: String?) {
        // While a popup is held, new errors are ignored and the first message stays on screen.
        if (serversErrorPopup != null) {
            return
        }
        serversErrorPopup = ServersErrorPopup()
        val bundle = Bundle()
        // The message reaches the fragment through its arguments under the key ERROR, and a null
        // info is stored as null.
        bundle.putString("ERROR", info)
        serversErrorPopup?.setArguments(bundle)
        serversErrorPopup?.setOnBackListener(object : ServersErrorPopup.onBackListener {
            override fun back() {
                // The popup's back action calls the ServersError hook, which is empty here, so
                // subclasses decide what happens.
                ServersError()
            }
        })
        serversErrorPopup?.show(mActivity.supportFragmentManager, "serversErrorPopup")
    }

    open fun ServersError() {}
}
