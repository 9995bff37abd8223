/*
 * Plays one video from the HopeImage passed in the arguments inside the host HopePhotoActivity,
 * and shows a loading overlay until the player reports it is prepared. initData reads the item and
 * sets up the picture-time label. When the shared VM type is 0 and the path is not empty, it also
 * starts the player and registers callbacks for prepare, completion and orientation. Tapping the
 * video toggles the control bar together with the activity's back and delete buttons, and showing
 * them queues a HIDE_BAR message that hides them later. Resume plays, pause pauses, and destroy
 * releases the player and drops pending messages.
 */
package com.jalvelix.baselib.ui.hopephoto.fragment

import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.jalvelix.baselib.Config
import com.jalvelix.baselib.base.BaseActivity
import com.jalvelix.baselib.base.BaseFragment
import com.jalvelix.baselib.databinding.FragmentHopePhotoVideoBinding
import com.jalvelix.baselib.model.HopeImage
import com.jalvelix.baselib.ui.hopephoto.HopePhotoActivity
import com.jalvelix.baselib.ui.hopephoto.viewmodel.HopePhotoVM
import com.jalvelix.baselib.utils.DimenUtils
import com.jalvelix.baselib.utils.LOG
import com.jalvelix.baselib.utils.MediaUtil
import com.jalvelix.baselib.utils.StringUtils
import com.jalvelix.baselib.utils.VideoFrameUtils
import com.jalvelix.baselib.widght.VideoPlayView

class HopePhotoVideoFragment : BaseFragment() {
    companion object {
        fun newInstance(data: Bundle): HopePhotoVideoFragment {
            val fragment = HopePhotoVideoFragment()
            fragment.arguments = data
            return fragment
        }
    }

    var imageData: HopeImage? = null

    lateinit var mBind: FragmentHopePhotoVideoBinding

    /**
     * Scoped to the activity, so every fragment of the same activity reads the same hopeImageType
     * and showPictureTime; it resolves on first access, which needs the fragment attached.
     */
    val VM: HopePhotoVM by lazy {
        ViewModelProvider(requireActivity()).get(
            HopePhotoVM::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBind = FragmentHopePhotoVideoBinding.inflate(inflater, container, false)
        return mBind.root
    }

    override fun init() {
        setTimeMargin(100)
        mBind.videoView.setOnClickListener {
            (mActivity as HopePhotoActivity).run {
                if (mBind.videoView.isShowBar) {
                    // Cancels the queued auto-hide, so an old message cannot hide the bar early
                    // the next time it is shown.
                    handler.removeMessages(HIDE_BAR)
                    mBind.videoView.hideBar()
                    showBack(false)
                    // The label is only toggled when the flag allows it, so a label turned off by
                    // the setting stays gone.
                    if (VM.showPictureTime) {
                        mBind.pictureTimeView.visibility = View.GONE
                    }
                    showDelete(false)
                } else {
                    mBind.videoView.showBar()
                    showBack(true)
                    showDelete(true)
                    if (VM.showPictureTime) {
                        mBind.pictureTimeView.visibility = View.VISIBLE
                    }

                    // After 5000 ms the handler hides everything again unless another tap removed
                    // the message first.
                    handler.sendEmptyMessageDelayed(HIDE_BAR, 5000)
                }
            }
        }

    }

    /**
     * Converts the bottom value from dp to px and sets it only on all-screen devices with
     * mScreenHeight above 1920; on other devices the margin is left as it was. Portrait passes 100
     * and landscape passes 50.
     */
    fun setTimeMargin(bottom: Int) {
        val layoutParams = mBind.pictureTimeView.layoutParams as FrameLayout.LayoutParams
        if (DimenUtils.isAllScreen() && BaseActivity.mScreenHeight > 1920) {
            layoutParams.bottomMargin =
                DimenUtils.dip2px(mActivity.applicationContext, bottom)
        }
    }

    override fun initData() {
        // The safe cast yields null if the argument is missing or is not a HopeImage; the run
        // block is then skipped and nothing is set up.
        imageData = arguments?.getSerializable(Config.KEY.URL) as? HopeImage
        LOG.i("HW","绑定的数据"+imageData?.path)
        imageData?.run {
            // The label needs both a createDate on the item and the VM flag; missing either one
            // hides it.
            if (createDate != null && VM.showPictureTime) {
                mBind.pictureTimeView.visibility = View.VISIBLE
                mBind.pictureTimeView.setTime(createDate)
            } else {
                mBind.pictureTimeView.visibility = View.GONE
            }

            // The player is only built for type 0 with a non-empty path, so other items get just
            // the label.
            if (VM.hopeImageType == 0 && !StringUtils.isEmpty(path)) {
                mBind.videoView.createMedia()
                MediaUtil.pauseMusic(mActivity.applicationContext, true)
                showLoading("视频加载中...")
                mBind.videoView.run {
                    setActivity(mActivity as AppCompatActivity)
                    initVideo(path)
                    LOG.i("HW", "视频地址  " + path)
                    setVideoOnPreparedListener(object : VideoPlayView.VideoOnPreparedListener {
                        override fun OnPrepared(mp: MediaPlayer) {
                            // Keeps the screen on during playback; onCompletion clears the flag
                            // again.
                            mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            dismissLoading()
                            VideoFrameUtils.makeUpVideoPlayingSize(
                                mBind.videoView,
                                mp,
                                0
                            )
                            LOG.i("Hw", "onPrepared")
                            // Starts playback here only if the fragment is resumed at prepare
                            // time; otherwise the play call in onResume is the one that starts it.
                            if (isResumed) {
                                LOG.i("HW", "可以播放")
                                mBind.videoView.play()
                            }
                            // Controls shown at start hide after 1500 ms, which is shorter than
                            // the 5000 ms used after a tap.
                            this@HopePhotoVideoFragment.handler.sendEmptyMessageDelayed(HIDE_BAR, 1500)
                        }

                        override fun onCompletion(mp: MediaPlayer) {

                            mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        }

                        override fun chageOrientation(orientation: Int) {
                            (mActivity as HopePhotoActivity).run {
                                // Portrait shows the delete button with a 100 dp time margin, and
                                // landscape hides it with 50 dp.
                                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    showDelete(true)
                                    setTimeMargin(100)
                                } else {
                                    showDelete(false)
                                    setTimeMargin(50)
                                }
                            }

                        }

                        override fun onPlayProgressTime(mp: MediaPlayer, time: Long) {
                        }

                        override fun setPlayStatus(status: Int) {
                        }
                    })

                }
            }

        }

    }

    /**
     * Each resume restarts playback, shows the bar and delete button, and schedules the hide after
     * 5000 ms.
     */
    override fun onResume() {
        super.onResume()
        LOG.i("HW","onresume !!!!")
        (mActivity as HopePhotoActivity).showDelete(true)
        mBind.videoView.play()
        mBind.videoView.showBar()
        handler.sendEmptyMessageDelayed(HIDE_BAR, 5000)
    }

    fun showLoading(loading: String) {
        mBind.loadingView.visibility = View.VISIBLE
        mBind.loadText.text = loading

    }

    fun dismissLoading() {
        mBind.loadingView.visibility = View.GONE

    }

    /**
     * Message code that every send, remove and handleMessage check in this class uses.
     */
    val HIDE_BAR = 100

    // Hides the player controls, delete button and picture time when HIDE_BAR arrives
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Hides the label here without checking showPictureTime, unlike the tap handler.
            if (msg.what == HIDE_BAR) {
                (mActivity as HopePhotoActivity).run {
                    mBind.videoView.hideBar()
                    showBack(false)
                    showDelete(false)
                    mBind.pictureTimeView.visibility = View.GONE
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LOG.i("Hw", "销毁了一个视频播放器")
        // Releases the player before the handler is cleared; removeCallbacksAndMessages(null) then
        // drops every pending message, so none reaches the views after destroy.
        mBind.videoView.onRelealse()
        handler.removeMessages(HIDE_BAR)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Pauses on every pause, so a video leaves no sound playing while its fragment is not in
        // front.
        mBind.videoView.pause()
    }


}
