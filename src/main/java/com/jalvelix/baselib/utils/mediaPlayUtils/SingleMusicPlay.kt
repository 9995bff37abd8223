/*
 * Wraps one shared MediaPlayer behind a lazily created singleton and reports playback changes to
 * listeners as integer event codes with an optional Bundle. Callers set a source with
 * setDataSource and then call start, which prepares asynchronously. The prepared callback begins
 * playback and a timer that posts the position while playStatus is the start code. pause, resume,
 * replay, stop, completion and errors each update playStatus and notify listeners. playStatus and
 * isPause are shared between the caller, the player callbacks and the timer thread.
 */
package com.jalvelix.baselib.utils.mediaPlayUtils

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import com.jalvelix.baselib.base.BaseApplication
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.MediaUtil
import com.jalvelix.baselib.utils.StringUtils
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 是用单例的MediaPlayer
 *
 */

class SingleMusicPlay {
    /**
     * Null before initMedia and after release; initMedia checks it so the player listeners are
     * attached once per new instance.
     */
    var mMediaPlayer: MediaPlayer? = null
    private var onPlayListener: OnPlayListener? = null
    var onSinglePlayEventListener: OnSinglePlayEventListener? = null
    var timer: Timer? = null
    var task: TimerTask? = null
    var playUrl: String? = ""
    val TAG = "SingleMusicPlay"
    var mAppContext: Context = BaseApplication.instance().applicationContext
    /**
     * Read on the timer thread: while true, the progress task sends nothing. It starts true, so
     * nothing is sent before preparation.
     */
    var isPause = true

    /**
     * Copy-on-write, so callBackPlayListener can iterate while listeners are added or removed,
     * even from inside a callback.
     */
    val onSinglePlayEventListeners: MutableList<OnSinglePlayEventListener> = CopyOnWriteArrayList()

    companion object {
        /**
         * 单例
         */
        val intance: SingleMusicPlay by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SingleMusicPlay()
        }

        /**
         * 状态 进度条宣告状态
         */
        var PLAY_STATUS_START = 0
        var PLAY_STATUS_PAUSE = 1
        var PLAY_STATUS_STOP = 2
        var PLAY_STATUS_RESTART = 3
        var PLAY_STATUS_COMPLETE = 4 //播放完毕
        var PLAY_STATUS_ERROR = 5  //播放路径有错误
        // Sent only by the progress timer, with the position in milliseconds in the bundle under
        // the key CURRENT_POSITION.
        var PLAY_STATUS_PROGRESS = 10 //进度
        var CURRENT_POSITION = "CURRENT_POSITION"
    }

    /**
     * 状态  图标宣告状态
     */
    var playStatus = PLAY_STATUS_STOP

    /**
     * Building the singleton creates the player at once, so first access needs
     * BaseApplication.instance() to be usable.
     */
    init {
        initMedia()
    }

    fun initMedia() {
        if (mMediaPlayer == null) {
            var play = this
            mMediaPlayer = MediaPlayer()
            //准备完毕，开始播放
            mMediaPlayer!!.setOnPreparedListener {
                MediaUtil.pauseMusic(BaseApplication.instance().applicationContext, true)
                mMediaPlayer!!.start()
                this.isPause = false
                this.stopTimer()
                seekPlayProgress() // 进度条-单独管理
                onPlayListener?.onCompletion(it) // 暂无开始监听
                callBackPlayListener(PLAY_STATUS_START, null)
            }
            // 播放结束-bundle
            mMediaPlayer?.setOnCompletionListener {
                play.isPause = true
                Log.i("HW", "播完了Finish")
                play.playStatus = PLAY_STATUS_COMPLETE
                callBackPlayListener(playStatus, null)
                it.seekTo(0)
            }
            // 错误处理
            mMediaPlayer!!.setOnErrorListener { mp: MediaPlayer, what: Int, extra: Int ->
                LOG.e("HW", "报错了 what:" + what + "  extra:" + extra)
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                play.stopTimer()
                play.isPause = true
                play.playStatus = PLAY_STATUS_ERROR
                callBackPlayListener(PLAY_STATUS_ERROR, null)
                true
            }
        }
    }

    /**
     * 获知播放时间
     */
    fun seekPlayProgress() {
        // The task runs on the Timer's own thread, first after 300 ms and then every 500 ms, so
        // progress events arrive off the main thread, for example near 300, 800 and 1300 ms after
        // preparation.
        this.timer = Timer()
        this.task = object : TimerTask() {
            override fun run() {
                if (null == mMediaPlayer) {
                    LOG.e("error", "seekPlayProgress mMediaPlayer == null")
                    return
                }
                if (this@SingleMusicPlay.isPause) {
                } else {
                    var pos = 0

                    try {
                        // If reading the position throws, pos stays 0 and is still sent.
                        pos = mMediaPlayer!!.currentPosition
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // pause and stop do not set isPause, so this check is what silences progress
                    // in those states.
                    if (playStatus == PLAY_STATUS_START) {
                        val bundle = Bundle()
                        bundle.putInt("CURRENT_POSITION", pos)
                        callBackPlayListener(PLAY_STATUS_PROGRESS, bundle)
                    }
                }

            }
        }
        timer!!.schedule(task, 300, 500)
    }

    fun seekTo(time: Int) {
        mMediaPlayer?.seekTo(time)
    }

    fun getCurrentPosition(): Int {
        return if (mMediaPlayer != null) {
            mMediaPlayer!!.currentPosition
        } else 0
    }

    fun getDuration(): Int {
        return if (mMediaPlayer != null) {
            mMediaPlayer!!.duration
        } else 0
    }


    /**
     * 停止播放进度定时器
     */
    fun stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so the fields are nulled and
            // seekPlayProgress makes fresh ones.
            timer!!.cancel()
            timer = null
        }
        if (task != null) {
            task!!.cancel()
            task = null
        }

    }

    /**
     * 检查path 资源文件是不是和当前播放的一致，不一致则停止
     */
    fun checkedPath(url: String) {
        // A null playUrl never causes a stop.
        if (null != playUrl && playUrl != url) {
            stop()
        }
    }

    /**
     * 播放地址
     */
    fun setDataSource(path: String?) {
        // initMedia recreates the player if release dropped it. reset returns it to the idle state
        // that setDataSource requires.
        initMedia()
        mMediaPlayer?.reset()
        mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        LOG.i("HW", "新pause" + path + "\n老的path" + playUrl)
        // Listeners get a stop event only when the path changes.
        if (path != playUrl) {
            stop()
        }
        this.playUrl = path
        try {
            // A null or empty path leaves no source, so the later prepareAsync throws and start
            // reports an error.
            if (StringUtils.isNotEmpty(path)) {
                mMediaPlayer?.setDataSource(path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            playStatus = PLAY_STATUS_ERROR
            callBackPlayListener(PLAY_STATUS_ERROR, null)
        }
    }

    fun start() {
        try {
            // Set before preparing, so progress flows as soon as onPrepared starts the timer.
            playStatus = PLAY_STATUS_START
            mMediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            playStatus = PLAY_STATUS_ERROR
            callBackPlayListener(PLAY_STATUS_ERROR, null)
        }

    }

    fun isPlaying(): Boolean {
        return mMediaPlayer?.isPlaying ?: false
    }

    fun getState(): Int {
        return playStatus
    }

    fun pause() {
        playStatus = PLAY_STATUS_PAUSE
        mMediaPlayer?.pause()
        callBackPlayListener(playStatus, null)
    }

    fun resume() {
        this.isPause = false
        playStatus = PLAY_STATUS_START
        // Does not start a new timer, so progress resumes only if the timer from the last
        // preparation is still alive.
        mMediaPlayer?.start()
        callBackPlayListener(playStatus, null)
    }

    fun replay() {
        this.isPause = false
        playStatus = PLAY_STATUS_START
        mMediaPlayer?.seekTo(0)
        mMediaPlayer?.start()
        callBackPlayListener(playStatus, null)
    }

    fun stop() {
        LOG.i("HW", "主动调用了stop")
        playStatus = PLAY_STATUS_STOP
        stopTimer()
        mMediaPlayer?.stop()
        callBackPlayListener(playStatus, null)
    }

    /**
     * 释放播放器并清除所有监听
     */
    fun release() {
        LOG.i("HW", "释放 调用了stop")
        stopTimer()
        // stop already cancels the timer and notifies listeners before the list is cleared. The
        // separate onSinglePlayEventListener is not cleared.
        stop()
        mMediaPlayer?.release()
        mMediaPlayer = null
        onSinglePlayEventListeners.clear()
    }

    fun addListeners(listener: OnSinglePlayEventListener?) {
        // Duplicates and null are ignored, so each listener is called once per event.
        if (onSinglePlayEventListeners.contains(listener)) {
            return
        }
        if (listener != null) {
            onSinglePlayEventListeners.add(listener)
        }
    }

    fun removeListener(listener: OnSinglePlayEventListener?) {
        if (listener != null && onSinglePlayEventListeners.contains(listener)) {
            onSinglePlayEventListeners.remove(listener)
        }
    }

    fun removeAllListener() {
        onSinglePlayEventListeners.clear()
    }

    private fun callBackPlayListener(event: Int, bundle: Bundle?) {
        // Runs on whichever thread raised the event: the caller, the player's callback thread, or
        // the Timer thread for progress.
        for (onPlayEventListener in onSinglePlayEventListeners) {
            onPlayEventListener.onPlayEvent(event, bundle)
        }
        onSinglePlayEventListener?.onPlayEvent(event, bundle)
    }

    interface OnPlayListener {
        /**
         * 播放前准备好
         *
         * @param mp MediaPlayer
         */
        fun onStart(mp: MediaPlayer)

        /**
         * 播放完成后等准备的下一首
         *
         * @param mp MediaPlayer
         */
        fun onCompletion(mp: MediaPlayer)

        /**
         * 播放中触发，这个方法执行比较快（回调函数里建议不超过0.5k个字节的代码）
         *
         * @param mp   MediaPlayer
         * @param time 播放时间(ms)，注意：不是百分比progress
         */
        fun onPlayProgressTime(mp: MediaPlayer, time: Long)

        /**
         * 停止播放的时候触发
         *
         * @param mp MediaPlayer
         */
        fun onStop(mp: MediaPlayer)
    }

    interface OnPreparedListener {
        /**
         * 准备开始播放前触发
         *
         * @param mp MediaPlayer
         */
        fun onPrepared(mp: MediaPlayer)
    }

    interface OnErrorListener {
        /**
         * 播放出错时触发
         *
         * @param mp MediaPlayer
         */
        fun onError(mp: MediaPlayer, what: Int, extra: Int)
    }
}
