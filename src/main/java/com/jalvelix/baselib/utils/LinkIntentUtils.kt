/*
 * Turns a link target name plus a parameter map into navigation from the held activity. intent()
 * sends a few reserved names to local handlers and treats any other name as a fully qualified
 * activity class, copying the map into Intent extras. The handlers for HopeActivityInfoActivity
 * and WebViewPopup rebuild a HopeActivity from the map and open an info page or a web popup. When
 * an activity class cannot be loaded, updateApp() registers an update receiver and asks the server
 * for the latest version, and a newer version leads to an upgrade dialog and an APK download.
 * updateAppUtils is the state these steps share, and unRegister() releases its receiver.
 */
package com.jalvelix.baselib.utils

import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import com.jalvelix.baselib.api.RetrofitUtils
import com.jalvelix.baselib.api.RxUtils
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.model.AppVersion
import com.jalvelix.baselib.model.HopeActivity
import com.jalvelix.baselib.model.User
import com.jalvelix.baselib.ui.welfare.HopeActivityInfoActivity
import com.jalvelix.baselib.ui.welfare.popup.CampWebViewPopup
import com.jalvelix.baselib.utils.permission.PermissionCallback
import com.jalvelix.baselib.utils.permission.PermissionExplainUtils
import com.jalvelix.baselib.utils.permission.PermissionType
import com.jalvelix.baselib.widght.popupwindow.BaseBottomDialog
import com.jalvelix.baselib.widght.popupwindow.TipRemindPopup
import java.math.BigDecimal

class LinkIntentUtils(var activity: BaseActivity) {
    /**
     * Reserved target names that intent() routes to popups rather than to activity classes.
     */
    companion object {
        val WEB_VIEW_POPUP = "WebViewPopup"
        val USER_INFO_POPUP = "UserInfoPopup"
    }
    /**
     * Created by updateApp() and later used by the upgrade dialog to download the APK; it stays
     * null until the first update check.
     */
    var updateAppUtils: UpdateAppUtils? = null

    /**
     * 页面跳转
     *
     * @param linkType  跳转类型
     */
    fun intent(className: String, params: Map<String?, Any?>?, linkType: Int) {
        // The outer catch logs and swallows any failure other than a missing class, so a bad link
        // never crashes the caller.
        try {
            // Names are matched exactly and in this order; only names outside this chain reach the
            // reflective Class.forName path below.
            if (className == "EncounterCapsuleActivity") {
                intentEncounter(params)
            } else if (className == "HopeActivityInfoActivity") {
                intentHopeActivity(params)
            } else if (className == "HopeInfoActivity") {
                intentHopeInfo(params)
            } else if (className == WEB_VIEW_POPUP) {
                intentWebPopup(params)
            }else if (className == USER_INFO_POPUP) {
                intentUserInfoPopup(params)
            }else {
                try {
                    // ChooseUserActivity 统一跳转到 CpLightUserActivity
                    val classNamePath: String
                    // Links to ChooseUserActivity are redirected to CpLightUserActivity; every
                    // other name is used as given.
                    classNamePath = if (className == "com.jalvelix.baselib.ui.accompany.ChooseUserActivity") {
                        "com.jalvelix.baselib.ui.accompany.CpLightUserActivity"
                    } else {
                        className
                    }
                    val intent = Intent(activity, Class.forName(classNamePath))
                    putParams(params, intent)
                    activity.startActivity(intent)
                } catch (e: ClassNotFoundException) {
                    // 当前版本没有该页面，检查更新
                    e.printStackTrace()
                    // A class missing from the installed build is treated as a sign that the app
                    // is out of date, so a version check starts instead of navigation.
                    updateApp()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun intentEncounter(params: Map<String?, Any?>?) {

    }

    fun getMyHopeSide() {

    }

    fun getNeededActivity() {

    }
    fun showWebPopup(hopeActivity: HopeActivity){
        CampWebViewPopup.showWebPopup(activity, hopeActivity.activityUrl)
    }
    private fun intentHopeActivity(params: Map<String?, Any?>?) {
        // Round-trips the map through JSON so matching keys fill HopeActivity fields; a null map
        // or a parse failure yields null, and the elvis falls back to an empty HopeActivity.
        var hopeActivity = params?.let {
            try {
                GSON.fromJSONString(GSON.toJSONString(it), HopeActivity::class.java)
            } catch (e:Exception){
                e.printStackTrace()
                null
            }
        } ?: HopeActivity()
        // The URL is overwritten only when the map has an activityUrl key; otherwise whatever the
        // JSON step set is kept.
        params?.get("activityUrl")?.let { hopeActivity.activityUrl = it.toString() }
        HopeActivityInfoActivity.open(activity, hopeActivity)
    }

    fun intentHopeInfo(params: Map<String?, Any?>?) {

    }

    fun webPopupFilter(hopeActivity: HopeActivity, params: Map<String?, Any?>?): Boolean {
        return true
    }

    fun intentWebPopup(params: Map<String?, Any?>?) {
        // Same JSON round-trip and empty-object fallback as intentHopeActivity.
        var hopeActivity = params?.let {
            try {
                GSON.fromJSONString(GSON.toJSONString(it), HopeActivity::class.java)
            } catch (e:Exception){
                e.printStackTrace()
                null
            }
        } ?: HopeActivity()
        hopeActivity.activityUrl = params?.get("activityUrl").toString()
        showWebPopup(hopeActivity)
    }
    fun intentUserInfoPopup(params: Map<String?, Any?>?) {
        val userId = params?.get("userId")
        var userid = ""
        // Numeric ids are truncated to Int before becoming text, so a parsed 12.0 becomes "12"
        // rather than "12.0".
        if (userId is Number) {
            userid = userId.toInt().toString()
        } else {
            userid = userId.toString()
        }
        LOG.i("HW", "intentUserInfoPopup userid  :"+userid )
        // An id of "0" or an empty id stops here, before any network request.
        if (userid == "0" || StringUtils.isEmpty(userid)){
            return
        }
        RxUtils.getInstance()
            .setSubscribe(
                RetrofitUtils.getInstance().userServer.getUserById(userid),
                object : MySubscriber<User>(activity, null) {
                    override fun onSuccess(response: User) {

                    }
                })
    }


    fun getAudioSendCount(hopeActivity: HopeActivity) {
    }

    /**
     * Only String, Int, BigDecimal, Boolean, Float and Double values become extras, and other
     * types are skipped. BigDecimal and Double are truncated to Int, so 3.7 is delivered as 3.
     */
    fun putParams(params: Map<String?, Any?>?, intent: Intent) {
        params?.let {
            for ((key, value) in it ) {
                if (value is String) {
                    intent.putExtra(key, params[key].toString())
                } else if (value is Int) {
                    intent.putExtra(key, value)
                } else if (value is BigDecimal) {
                    intent.putExtra(key, value.toInt())
                } else if (value is Boolean) {
                    intent.putExtra(key, value)
                } else if (value is Float) {
                    intent.putExtra(key, value)
                } else if (value is Double) {
                    intent.putExtra(key, value.toInt())
                }
                println("$key -> $value")
            }
        }

    }

    /**
     * Any earlier receiver is unregistered before a new UpdateAppUtils replaces it, so this object
     * keeps at most one registered receiver. The receiver is registered before the version request
     * is sent.
     */
    fun updateApp() {
        updateAppUtils?.unregisterReceiver()
        updateAppUtils = UpdateAppUtils(activity)
        updateAppUtils!!.registerVisionUpdateReceiver()
        androidVersion()
    }

    fun androidVersion() {
        RxUtils.getInstance()
                .setSubscribe(RetrofitUtils.getInstance().otherServer.androidVersion(), object : MySubscriber<AppVersion>(null, null) {
                    override fun onSuccess(appVersion: AppVersion) {
                        try {
                            LOG.i("HW", GSON.toJSONString(appVersion) + "    " + Utils.getVersionCode(this@LinkIntentUtils.activity));
                            // The server version string is parsed as an integer and compared with
                            // the installed version code. For example, a server version of "12"
                            // with an installed code of 11 shows the dialog. A non-numeric version
                            // throws, and the catch below skips the dialog.
                            if (appVersion.version.toInt() > Utils.getVersionCode(this@LinkIntentUtils.activity)) {
                                showUpdateDialog(appVersion)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    fun showUpdateDialog(appVersion: AppVersion) {
        val p = TipRemindPopup()
        p.setTitle("请升级新版APP")
        p.setContent("你的APP版本太老，不支持该功能\n请点击ok，去升级最新版本即可")
        p.setSureText("OK")
        // A null cancel text leaves OK as the only choice offered.
        p.setCancelText(null)
        p.setGravity(Gravity.CENTER)
        p.btnOnClickListener = object : BaseBottomDialog.BtnOnClickListener {
            override fun onTopClick() {
                p.dismiss()
                // The dialog is dismissed first, and then file permission is requested. The
                // download starts only when permission is granted and updateAppUtils has been
                // created; a refusal shows a toast instead.
                PermissionExplainUtils(activity).checkPermission(activity, PermissionType.TYPE_FILE, arrayOf<String>(), object : PermissionCallback {
                    override fun permissionAccept(isAccept: Boolean) {
                        if (isAccept) {
                            updateAppUtils?.downLoadApk(appVersion)
                        } else {
                            Toast.makeText(activity, "必须打开hope读写权限才能更新哦", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }

            override fun onBottomClick() {}
        }
        p.show(activity.supportFragmentManager, "TipRemindPopup")
    }

    /**
     * Releases the receiver registered by updateApp(); it does nothing if no update check has run.
     */
    fun unRegister() {
        updateAppUtils?.unregisterReceiver()
    }

}
