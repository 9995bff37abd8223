/*
 * Tracks whether the app as a whole is visible by listening to each activity's resume and pause,
 * and tells registered listeners when that state flips. A pause counts as going to the background
 * only if no activity resumes within DELAY ms. Moving between activities, where one pauses and the
 * next resumes, therefore fires nothing. One instance is created and registered by init, or lazily
 * by get from any context whose application context is an Application.
 */
package com.jalvelix.baselib.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 实现Application级别的前后台切换的监听
 */
class Foreground : Application.ActivityLifecycleCallbacks {
    private var mRunnable: Runnable? = null
    val isForeground: Boolean
        get() = foreground
    val isBackground: Boolean
        get() = !foreground
    /**
     * Starts true, so the very first resume counts as still foreground and notifies no listener.
     */
    private var foreground = true
    private var paused = true

    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Copy-on-write lets listeners add or remove themselves during dispatch without a
     * ConcurrentModificationException.
     */
    private val mLists: MutableList<Listener> = CopyOnWriteArrayList()


    fun addListener(listener: Listener) {
        mLists.add(listener)
    }

    fun removeListener(listener: Listener) {
        mLists.remove(listener)
    }

    override fun onActivityResumed(activity: Activity) {
        paused = false
        val wasBackground = !foreground
        foreground = true
        // Cancelling the pending check keeps a quick pause followed by a resume from reporting
        // background.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable!!)
        }
        if (wasBackground) {
            Log.i(TAG, "went foreground")
            for (l in mLists) {
                l.onBecameForeground()
            }
        } else {
            Log.i(TAG, "still foreground")
        }
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable!!)
        }
        mHandler.postDelayed(Runnable {
            // Runs DELAY ms after the latest pause unless a resume cancelled it. For example, a
            // pause at 0 ms with no resume fires this at 600 ms, sets foreground false and
            // notifies listeners once, and the foreground check blocks repeats.
            if (foreground && paused) {
                foreground = false
                Log.i(TAG, "移动到 不可视状态")
                for (l in mLists) {
                    l.onBecameBackground()
                }
            } else {
                Log.i(TAG, "可视状态")
            }
        }.also { mRunnable = it }, DELAY)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    interface Listener {
        fun onBecameForeground()
        fun onBecameBackground()
    }

    companion object {
        private const val DELAY: Long = 600
        private val TAG = Foreground::class.java.name
        var instance: Foreground? = null

        /**
         * 创建实例并注册到Application的生命周期回调中
         *
         * @param application  ActivityLifecycleCallbacks的App
         * @return an initialised Foreground instance
         */
        fun init(application: Application): Foreground? {
            if (instance == null) {
                instance = Foreground()
                application.registerActivityLifecycleCallbacks(instance)
            }
            return instance
        }

        operator fun get(ctx: Context): Foreground? {
            if (instance == null) {
                val appContext = ctx.applicationContext
                if (appContext is Application) {
                    init(appContext)
                } else {
                    throw IllegalStateException("Foreground is not initialised and cannot obtain the Application object")
                }
            }
            return instance
        }
    }
}
