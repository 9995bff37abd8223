/*
 * Builds Android permission arrays and requests them through RxPermissions, showing an explanation
 * dialog while the system prompt is open. checkPermission reports success at once when every
 * permission is already granted. Otherwise it shows the dialog only if no requested permission is
 * recorded as "don't ask again", then requests each permission and records every outcome in a map.
 * When the request stream completes, it re-checks the grants, calls the callback, writes the map
 * to AppCache as JSON and dismisses the dialog. The map lives in the companion, so all instances
 * share it.
 */
package com.jalvelix.baselib.utils.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalvelix.baselib.R
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.database.AppCache
import com.jalvelix.baselib.utils.GSON
import com.jalvelix.baselib.utils.LOG
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import java.util.HashMap

class PermissionExplainUtils {

    /**
     * Bound to the activity or fragment given to the constructor; every grant check and request
     * goes through it.
     */
    private var rxPermission: RxPermissions? = null
    /**
     * Set by checkPermission; until then showPermissionExplainDialog returns null and shows
     * nothing.
     */
    private var activity: Activity? = null


    companion object {

        // 为 true 且运行在 33 及以上时，按照 33 的规则申请权限
        private var targetSdkVersionIS13 = false

        @JvmStatic
        fun choosePhotoPermission(): Array<String> {
            // Example: with the flag true on an API 33 device, the three READ_MEDIA_* permissions
            // are returned; otherwise the legacy read/write storage pair. The flag starts false
            // and nothing in this class assigns it, so the legacy branch is the one taken.
            return if (targetSdkVersionIS13
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        /**
         * Android 10 及以上保存图片不申请存储权限
         */
        @JvmStatic
        fun savePhotoPermission(): Array<String> {
            // An empty array on API 29+ makes checkPermission report true at once, because
            // hasSelfPermissions returns true when there is nothing to check.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ) {
                arrayOf()
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        @JvmStatic
        fun takePhotoPermission(): Array<String> {
            // Under the API 33 rule only CAMERA is requested; otherwise the storage read and write
            // permissions are added to it.
            return if (targetSdkVersionIS13
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                arrayOf(
                    Manifest.permission.CAMERA
                )
            } else {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        @JvmStatic
        fun takePhotoAndChoosePhotoPermission(): Array<String> {
            // Like takePhotoPermission, but the API 33 branch adds image and video media reads for
            // picking from the gallery.
            return if (targetSdkVersionIS13
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }


        @JvmStatic
        fun takeVideoAndChoosePhotoPermission(): Array<String> {
            // Both branches include CAMERA and RECORD_AUDIO; only the storage part changes between
            // media reads and legacy storage.
            return if (targetSdkVersionIS13
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            } else {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            }
        }

        @JvmStatic
        fun getLocationPermission(): Array<String>{
            // Both branches return the same coarse and fine pair, so the result does not depend on
            // the API level.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } else{
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        }

        /**
         * Requests POST_NOTIFICATIONS with the notification explanation only under the API 33
         * rule. The callback ignores the result, so the outcome is kept only in the reject map and
         * the cache.
         */
        @JvmStatic
        fun getNotificationPermission(
            mActivity: BaseActivity
        ) {
            if (targetSdkVersionIS13 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionExplainUtils(mActivity as FragmentActivity).checkPermission(
                    mActivity,
                    PermissionType.TYPE_NOTIFICATION,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    object : PermissionCallback {
                        override fun permissionAccept(granted: Boolean) {
                        }
                    }
                )
            }
        }

        /**
         * Same as the activity overload, but RxPermissions is bound to the fragment while the
         * dialog and the checks use the given activity.
         */
        @JvmStatic
        fun getNotificationPermission(fragment: Fragment, mActivity: BaseActivity) {
            if (targetSdkVersionIS13 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionExplainUtils(fragment).checkPermission(
                    mActivity as FragmentActivity,
                    PermissionType.TYPE_NOTIFICATION,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    object : PermissionCallback {
                        override fun permissionAccept(granted: Boolean) {
                        }
                    }
                )
            }
        }

        /**
         * 权限缓存数据结构。key 是对应的权限，value 为 true 时代表该权限被拒绝且不再提示，即不能再弹系统的权限弹窗了。
         */
        private var rejectPermissionMap: MutableMap<String, Boolean>? = null

        /**
         * The first call reads the JSON from AppCache and parses it with a TypeToken so the
         * generic map type survives. A missing cache or a null parse result falls back to an empty
         * HashMap. Later calls return the same instance, so writes from any instance are shared
         * for the life of the process.
         */
        fun getCacheRejectPermissionMap():MutableMap<String, Boolean>{
            if (rejectPermissionMap == null) {
                var cache = AppCache.getCache(AppCache.REJECT_PERMISSION_MAP)
                if (cache != null) {
                    var type = object : TypeToken<MutableMap<String, Boolean>>() {}.type
                    rejectPermissionMap = GSON.fromJSONString<MutableMap<String, Boolean>>(cache, type)
                }
                if (rejectPermissionMap == null) {
                    rejectPermissionMap = HashMap()
                }
            }
            return rejectPermissionMap!!
        }
    }



    /**
     * Loading the map here means the first checkPermission already sees the cached "don't ask
     * again" entries.
     */
    constructor(activity: FragmentActivity){
        rxPermission = RxPermissions(activity)
        getCacheRejectPermissionMap()
    }

    constructor(fragment: Fragment) {
        rxPermission = RxPermissions(fragment)
        getCacheRejectPermissionMap()
    }

    /**
     * The callback is invoked once with true when all permissions are granted, either immediately
     * or after the request completes.
     */
    fun checkPermission(
        activity: FragmentActivity,
        explainType: PermissionType,
        array: Array<String>,
        callback: PermissionCallback
    ) {
        this.activity = activity
        if (hasSelfPermissions(array)) {
            // 权限已经开启。得到权限
            callback.permissionAccept(true)
        } else {
            // Example: for [CAMERA, RECORD_AUDIO] with CAMERA not granted and stored as true, this
            // is true, so no explanation dialog opens; the system will not show its own prompt.
            val permissionsIsReject = getPermissionsIsReject(array)
            LOG.i("hw", "shouldShowPermission !!! $permissionsIsReject")
            // 权限没有被拒绝且勾选不再提醒时，显示对应的说明弹窗
            val dialog =
                if (permissionsIsReject) null else showPermissionExplainDialog(explainType)
            var count = 0
            var granted = 0
            // requestEach emits one Permission per name. doOnComplete runs only after all
            // emissions, so the map already holds every outcome when the result is reported and
            // saved.
            rxPermission
                ?.requestEach(*array)
                ?.doOnComplete {
                    LOG.i("hw", "checkPermission 结束   $count   ${array.size} ${GSON.toJSONString(getCacheRejectPermissionMap())}" )
                    // Rechecks the real grant state instead of using the counters, so the result
                    // is true only when every requested permission is granted.
                    if (hasSelfPermissions(array)) {
                        callback.permissionAccept(true)
                    } else {
                        callback.permissionAccept(false)
                    }
                    // Saved after each request so the "don't ask again" state survives a restart.
                    AppCache.setCache(AppCache.REJECT_PERMISSION_MAP,GSON.toJSONString(getCacheRejectPermissionMap()))
                    dialog?.dismiss()
                }
                ?.subscribe { permission: Permission ->
                    count++
                    if (permission.granted) {
                        granted++
                        LOG.i("hw", "checkPermission 同意" + permission.name)
                        // A grant clears any earlier "don't ask again" mark for this permission.
                        getCacheRejectPermissionMap()[permission.name] = false
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 拒绝权限请求，但没有勾选不再提示
                        LOG.i("hw", "checkPermission 拒绝 但是没有勾选不再提示" + permission.name)
                        // Still askable, so the dialog may be shown again on the next request.
                        getCacheRejectPermissionMap()[permission.name] = false
                    } else {
                        //拒绝权限且勾选不再询问提示
                        LOG.i("hw", "checkPermission 拒绝 拒绝并且不再提示" + permission.name)
                        // A denial with no rationale flag means the system will not prompt again;
                        // marking it true makes later checkPermission calls skip the dialog.
                        getCacheRejectPermissionMap()[permission.name] = true
                    }
                }
        }
    }

    /**
     * Each of the eight PermissionType values has its own branch that sets a Chinese title and
     * body. The dialog is shown on the stored activity's fragment manager and returned so
     * checkPermission can dismiss it.
     */
    fun showPermissionExplainDialog(type: PermissionType): PermissionExplainDialog? {
        return activity?.let { activity ->
            val dialog = PermissionExplainDialog()
            // The app name from resources is put in front of each title.
            val appName = this.activity?.getString(R.string.app_name).toString()
            if (type == PermissionType.TYPE_AVATAR) {
                dialog.setTitle(appName + " 请求“相机、媒体内容和文件”权限")
                dialog.setContent("授权通过后，可为你提供设置头像、上传、投稿、下载等场景中读取和写入相册的文件内容服务。")
            } else if (type == PermissionType.TYPE_PHOTO) {
                dialog.setTitle(appName + " 请求“相机、录音、媒体内容和文件”权限")
                dialog.setContent("授权通过后，可为你提供上传、投稿、拍照、录制视频等场景中读取和写入相册的文件内容服务。")
            } else if (type == PermissionType.TYPE_AUDIO) {
                dialog.setTitle(appName + " 请求“麦克风”权限")
                dialog.setContent("授权通过后，可为你提供录制语音服务。")
            }else if(type == PermissionType.TYPE_VIDEO) {
                dialog.setTitle(appName + " 请求“视频录制（包括录音功能）、媒体内容和文件”权限")
                dialog.setContent("授权通过后，可为你提供拍照、录制视频、音频录制、以及选择照片服务。")
            }else if(type == PermissionType.TYPE_LOCATION) {
                dialog.setTitle(appName + " 请求“位置”权限")
                dialog.setContent("授权通过后，可为你提供定位，搜索周边服务。")
            }else if(type == PermissionType.TYPE_CONTACTS) {
                dialog.setTitle(appName + " 请求“通讯录”权限")
                dialog.setContent("授权通过后，可为你提供快速选择并输入联系人服务。")
            }else if(type == PermissionType.TYPE_FILE) {
                dialog.setTitle(appName + " 请求“相册、媒体内容和文件”权限")
                dialog.setContent("授权通过后，可为你提供上传、投稿、下载、聊天、分享图片场景中读取和写入相册的文件内容服务。")
            }else if(type == PermissionType.TYPE_NOTIFICATION) {
                dialog.setTitle(appName + " 请求“显示通知”权限")
                dialog.setContent("授权通过后，可为你提供“聊天，定时任务“的提醒服务。")
            }

            dialog.show((activity as FragmentActivity).supportFragmentManager, "PermissionExplainDialog")
            dialog
        }
    }

    /*** 判断是否有相应的权限  */
    private fun hasSelfPermissions(permissions: Array<String>): Boolean {
        // Stops at the first permission that is not granted; an empty array returns true.
        for (permission in permissions) {
            if (!rxPermission!!.isGranted(permission)) {
                return false
            }
        }
        return true
    }

    /*** 判断是否有相应的权限 是否被拒绝  */
    fun getPermissionsIsReject(permissions: Array<String>): Boolean {
        // True only when a permission is both not granted and stored as true, so a granted
        // permission with an old true entry does not count. An empty array or a missing entry
        // gives false.
        for (permission in permissions) {
            if (!rxPermission!!.isGranted(permission) && getCacheRejectPermissionMap()[permission] == true) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false as soon as any permission has no rationale flag, or has one but is already
     * granted. It stays true for an empty array, when activity is null, or below API 23.
     */
    private fun shouldShowRequestPermissionRationale(permissions: Array<String>): Boolean {
        var b = true
        for (permission in permissions) {
            if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                b = if (activity!!.shouldShowRequestPermissionRationale(permission)) {
                    activity!!.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                } else {
                    // 第一次请求权限时，用户如果拒绝，下一次请求shouldShowRequestPermissionRationale()返回true
                    // 如果用户之前拒绝的时候勾选了对话框中“Don’t ask again”的checkbox，
                    // 则shouldShowRequestPermissionRationale()返回false。
                    false
                }
            }
            if (!b) {
                return false
            }
        }
        return b
    }
}
