/*
 * Shows a voice clip as a play/pause icon, a seek bar and a remaining-time label, but plays
 * nothing itself. Callers set guideDuration and seekBarWidth, call initUI, then drive the state
 * through play, pause and stop and feed the playback position to updatePlayTime. A finished drag
 * is reported to UIListener.seekTo, and while a drag is in progress updatePlayTime leaves the bar
 * where the finger is.
 */
package com.jalvelix.baselib.widght

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.jalvelix.baselib.R
import com.jalvelix.baselib.databinding.AudioVoicePlayUiBinding
import com.jalvelix.baselib.extend.dp
import com.jalvelix.baselib.extend.setColor
import com.jalvelix.baselib.utils.MusicPlayer
import com.jalvelix.baselib.utils.Utils
import com.jalvelix.baselib.utils.mediaPlayUtils.SingleMusicPlay

/**
 * 语音播放ui
 */
class AudioPlayUIView : FrameLayout {
    //播放时间
    var guideDuration: Int = 0
    //播放地址
    var playUrl: String? = null
    var UIListener: AudioPlayUIPlayPlayListener? = null
    /**
     * False between touch start and release; updatePlayTime does not move the bar meanwhile.
     */
    var seekbarTouchIsStop: Boolean = true
    //是否可以显示进度
    var canShowSeekBar: Boolean = true
    //进度条宽度
    var seekBarWidth: Int = 120.dp
    var bgRound:Int  =R.drawable.shape_bg_white30_round30dp
    //播放状态
    var guidePlayStatus: Int = SingleMusicPlay.PLAY_STATUS_STOP
    var pauseSrc:Int = R.drawable.ic_voice_box_play
    get() = field
        set(value) {
            // Setting it redraws the icon at once, whatever the current play state.
            field = value
            mBind!!.ivPlay.setImageResource(field)
        }
    var mBind: AudioVoicePlayUiBinding
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBind = AudioVoicePlayUiBinding.inflate(LayoutInflater.from(context), this,true)
        mBind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekbarTouchIsStop = false
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekbarTouchIsStop = true
                if(seekbarTouchIsStop) {
                    // Progress is on the seek bar's scale of guideDuration × 1000.
                    UIListener?.seekTo(seekBar.progress)
                }
            }
        })
        mBind.tvAudioTime.setColor(R.color.transparent_dark_30)
        try {

            // The cast throws when the parent is not a ConstraintLayout; tvTimeParams then stays
            // null and setTvTimeMarginEnd does nothing.
            tvTimeParams = mBind.tvAudioTime.layoutParams as ConstraintLayout.LayoutParams
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 初始化UI 适当默认值
     */
    fun initUI(){
        val duration: Int = this.guideDuration
        // The max is duration × 1000, so bar progress and guideDuration differ in units by 1000;
        // for example, 60 gives a max of 60000.
        mBind!!.seekBar.setMax(duration * 1000)
        mBind!!.tvAudioTime.text=Utils.secondToMinute(duration)
        val layoutParams = mBind!!.seekBar.layoutParams
        // seekBarWidth takes effect only here, so set it before calling initUI.
        layoutParams.width = seekBarWidth
        mBind!!.seekBar.layoutParams = layoutParams
    }

    /**
     * 根据播放状态设置UI显示
     */
    fun bindGuideStatus() {
        // START shows the bar only if canShowSeekBar is true; PAUSE leaves the bar's visibility as
        // it was; any other value hides it.
        if (guidePlayStatus == MusicPlayer.PLAY_STATUS_START) {
            mBind!!.ivPlay.setImageResource(R.drawable.ic_voice_box_pause)
            if(canShowSeekBar){
                mBind!!.seekBar.setVisibility(VISIBLE)
            }
        } else if(guidePlayStatus == MusicPlayer.PLAY_STATUS_PASUE){
            mBind!!.ivPlay.setImageResource(pauseSrc)
            guidePlayStatus = MusicPlayer.PLAY_STATUS_PASUE
        }else {
            mBind!!.ivPlay.setImageResource(pauseSrc)
            mBind!!.seekBar.setVisibility(View.GONE)
        }
    }

    fun  play(){
        guidePlayStatus=MusicPlayer.PLAY_STATUS_START
        bindGuideStatus()

    }
    fun  stop(){
        guidePlayStatus=MusicPlayer.PLAY_STATUS_STOP
        bindGuideStatus()
    }
    fun  pause(){
        guidePlayStatus=MusicPlayer.PLAY_STATUS_PASUE
        bindGuideStatus()
    }

    fun setTimeColor(color:Int){
        mBind.tvAudioTime.setTextColor(color)
    }


    //进度监听
    fun updatePlayTime(progress: Int) {
        // Remaining time: guideDuration 60 and progress 15500 give 60 - 15 = 45, because integer
        // division drops the 500; past the end the value clamps to 0.
        var time = (guideDuration - (progress / 1000))
        if (time < 0) {
            time = 0
        }
        mBind.tvAudioTime.text =Utils.secondToMinute(time)
        if (seekbarTouchIsStop) {
            mBind!!.seekBar.setProgress(progress)
        }

    }

    fun release() {
    }
    /**
     * Its null initializer runs before the constructor body, which then assigns it, even though it
     * is declared below the constructor.
     */
    var tvTimeParams: ConstraintLayout.LayoutParams? = null
    fun setTvTimeMarginEnd(value:Int) {
        // value is taken as dp and converted here.
        if (tvTimeParams != null) {
            tvTimeParams!!.setMarginEnd(value.dp)
            mBind.tvAudioTime.layoutParams=tvTimeParams!!
            mBind.tvAudioTime.invalidate()
        }
    }
}
