/*
 * Shows the splash screen and picks the next screen. initData either waits 700 ms and shows
 * PermissionRemindPopup, when SHOW_PERMISSION_INFO is not cached, or goes on at once. Either way
 * it then calls timeDown and initPreLogin. timeDown sends a logged-in user to MainActivity or
 * SetMobileActivity, and otherwise starts a countdown to LoginActivity. initPreLogin runs
 * JVerificationInterface.preLogin, whose code 7000 sets LoginActivity.CAN_AUTO_LOGIN. The shared
 * countDownTimer lets a quick preLogin result end the wait early, and onDestroy cancels it.
 */
package com.jalvelix.hopetest.ui

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer

import cn.jiguang.verifysdk.api.JVerificationInterface

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.R
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.base.BaseApplication
import com.jalvelix.baselib.database.AppCache
import com.jalvelix.baselib.ui.user.LoginActivity
import com.jalvelix.baselib.ui.user.SetMobileActivity
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.baselib.utils.Utils
import com.jalvelix.baselib.widght.popupwindow.PermissionRemindPopup
import com.jalvelix.hopetest.databinding.ActivitySplashScreenBinding
import com.gyf.immersionbar.BarHide

class SplashScreenActivity : BaseActivity() {
    lateinit var mbind: ActivitySplashScreenBinding
    /**
     * 700 ms delays the popup, and its half, 350 ms, is the lower bound for ending the countdown
     * early. 1000 ms is the countdown used when the flag is already cached and the upper bound for
     * that early end.
     */
    val MILLIS_IN_FUTURE_SORT = 700
    val MILLIS_IN_FUTURE_LONG = 1000
    override fun viewBind() {
        mbind = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(mbind.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun init() {
        immersionBar
            .hideBar(BarHide.FLAG_HIDE_BAR) // 隐藏状态栏和导航栏
            .transparentStatusBar() // 设置状态栏为透明
            .init()
    }

    override fun initData() {
        if (AppCache.getCache(AppCache.SHOW_PERMISSION_INFO) == null) {
            mbind.root.postDelayed({
                // The delayed runnable can run after the activity is destroyed, so it returns
                // instead of adding a fragment.
                if (isDestroyed) return@postDelayed
                val remindPopup = PermissionRemindPopup()
                remindPopup.setOnViewClickListener { popupView, viewId ->
                    if (viewId == R.id.tv_ignore) {
                        // Tapping tv_ignore calls finishActivityList and then ends the process
                        // with System.exit(0).
                        finishActivityList()
                        System.exit(0)
                    } else if (viewId == R.id.tv_agree) {
                        timeDown(300)
                        BaseApplication.initSDK(2)
                        initPreLogin()
                    }
                }
                // commitAllowingStateLoss adds the popup even after the activity state was saved,
                // where commit would throw.
                supportFragmentManager.beginTransaction()
                    .add(remindPopup, "permissionRemindPopup")
                    .commitAllowingStateLoss()
            }, MILLIS_IN_FUTURE_SORT.toLong())
        } else {
            timeDown(MILLIS_IN_FUTURE_LONG)
            initPreLogin()
        }
    }


    fun initPreLogin() {
        // Does nothing unless SHOW_PERMISSION_INFO is cached.
        if (AppCache.getCache(AppCache.SHOW_PERMISSION_INFO) != null) {
            var begin = System.currentTimeMillis()
            try {
                if (JVerificationInterface.isInitSuccess()) {
                // preLogin gets a 3000 ms timeout, and the callback measures the elapsed time from
                // begin.
                JVerificationInterface.preLogin(
                    BaseApplication.baseApplication,
                    3 * 1000
                ) { code, message, jsonObject ->
                    val time_ = (System.currentTimeMillis() - begin).toInt()
                    LOG.e("HW", "JVerificationInterface[" + code + "]message=" + message)
                    if (code == 7000) {
                        //可以登录
                        LOG.e("HW", "可以登录 耗时" + time_)
                        LoginActivity.CAN_AUTO_LOGIN = true
                        // A result arriving between 350 and 1000 ms runs the pending onFinish at
                        // once and cancels the timer. For example, 500 ms jumps straight to
                        // LoginActivity, while 200 ms leaves the timer to run out. If timeDown
                        // took the logged-in route without a timer, countDownTimer may be null and
                        // this is skipped.
                        if (time_ >= MILLIS_IN_FUTURE_SORT / 2 && time_ <= MILLIS_IN_FUTURE_LONG) {
                            if (countDownTimer != null && !isFinishing && !isDestroyed) {
                                countDownTimer!!.onFinish()
                                countDownTimer!!.cancel()
                            }
                        }
                    } else {
                        LoginActivity.CAN_AUTO_LOGIN = false
                    }
                }
                } else {
                    LoginActivity.CAN_AUTO_LOGIN = false
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    var countDownTimer: CountDownTimer? = null
    fun timeDown(MILLIS_IN_FUTURE: Int) {
        val user = UserSession.getUser()
        // A user with a non-null id and a status other than -1 skips LoginActivity.
        if (user != null && user.status != -1 && user.id != null) {
            val code = Utils.getChannelName(mActivity) == Config.KEY.OPPO
            val low = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            // On the OPPO channel with Android 12 or later the jump waits 800 ms; otherwise it
            // happens at once.
            if (code && low) {
                countDownTimer = object : CountDownTimer(800, 800) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        LOG.e("Hw", "登录过直接去首页")
                        if (StringUtils.isNotEmpty(user.mobile)) {
                            MainActivity.open(mActivity)
                        } else {
                            intentActivity(SetMobileActivity::class.java)
                        }
                        finish()
                    }
                }.start()
            } else {
                if (StringUtils.isNotEmpty(user.mobile)) {
                    MainActivity.open(mActivity)
                } else {
                    intentActivity(SetMobileActivity::class.java)
                }
                finish()
            }
            return
        }
        // The tick interval equals the total time, so only onFinish does any work.
        countDownTimer = object : CountDownTimer(MILLIS_IN_FUTURE.toLong(), MILLIS_IN_FUTURE.toLong()) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                LOG.i("Hw", MILLIS_IN_FUTURE.toString() + "dddddhaha onFinish" + LoginActivity.CODE_LOGIN)
                LoginActivity.open(this@SplashScreenActivity)
                finish() // onFinish() 回调后跳转页面
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending onFinish from opening a screen after this activity is gone.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }
}
