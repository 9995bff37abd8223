/*
 * Shows the first page of the birthday dialog: the user's age, capped at 18 with any extra years
 * given as months, and a round avatar that spins while the play button is in its started state.
 * The host BirthdayPopup sets backListener, and the buttons call its next() and exit(). play() and
 * pause() both go through setPlayStatus, which swaps the icon and starts or stops rotateAnimation.
 * init() builds rotateAnimation, so play, pause and setPlayStatus must not run before it.
 */
package com.jalvelix.baselib.ui.user.popup

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.jalvelix.baselib.R
import com.jalvelix.baselib.base.BaseFragment
import com.jalvelix.baselib.databinding.DialogBirthdayCouponBinding
import com.jalvelix.baselib.extend.getDp
import com.jalvelix.baselib.utils.DateUtils
import com.jalvelix.baselib.utils.ImageLoaderUtil
import com.jalvelix.baselib.utils.MusicPlayer
import com.jalvelix.baselib.utils.UserSession
import com.jalvelix.baselib.utils.Utils

class BirthdayCouponFragment : BaseFragment() {

    var rotateAnimation: ObjectAnimator? = null
    /**
     * Play position saved when the spin stops and restored when it starts again, so the avatar
     * resumes from the same angle instead of jumping back to 0.
     */
    var mCurrentPlayTime: Long = 0
    lateinit var mBind: DialogBirthdayCouponBinding
    var backListener: BirthdayPopup.OnBackClickListener? = null
    /**
     * Starts paused, so the first play() switches to started.
     */
    var playType = MusicPlayer.PLAY_STATUS_PASUE
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBind = DialogBirthdayCouponBinding.inflate(inflater, container, false)
        return mBind.root;
    }

    override fun initData() {
    }

    override fun init() {
        // The shown age is capped at 18; the years beyond it are shown as months.
        var age = 0
        var year = UserSession.getUser().age;
        if (year > 18) {
            age = year - 18;
            year = 18;
            mBind.btnCancel.visibility = View.VISIBLE;
        }
        if (DateUtils.isBirthday(UserSession.getUser().birthday)) {
            mBind.tvDay.text = "今天是你"
            mBind.tvAgeSmall.text = " ${year}岁 "
        } else {
            // This branch covers the day before the birthday, so the age shown is next year's. For
            // example, age 20 gives y = 21, which is shown as 18 with age = 3. When y is over 18
            // this overwrites the age set above.
            var y = UserSession.getUser().age + 1;
            if (y > 18) {
                age = y - 18;
                y = 18;
            }
            mBind.tvDay.text = "明天天是你"
            mBind.tvAgeSmall.text = " ${y}岁 "
            year = y;
        }

        // Example: shown age 20 becomes year 18 and age 2, giving "零24个月". Age stays 0 at 18 or
        // under, so the month labels keep the visibility they were given in the layout.
        if (age > 0) {
            mBind.btnCancel.visibility = View.VISIBLE
            val month = "零${age * 12}个月"
            mBind.tvRemainAge.text = month
            mBind.tvRemainAgeSmall.text = month
            mBind.tvRemainAge.visibility = View.VISIBLE;
            mBind.tvRemainAgeSmall.visibility = View.VISIBLE;
        }
        mBind.tvAge.text = year.toString();
        ImageLoaderUtil.loadCircle(mActivity, UserSession.getUser().headImgUrl, mBind.ivAvatar)
        // One full turn every 10 s, repeated without end at a linear speed. It is only created
        // here, so the !! in start and stop depends on init() having run.
        rotateAnimation = ObjectAnimator.ofFloat(mBind.ivAvatar, "rotation", 0f, 360f)
        rotateAnimation?.repeatCount = ObjectAnimator.INFINITE
        rotateAnimation?.duration = 10000L;
        rotateAnimation?.interpolator = LinearInterpolator();
        mBind.tvRemainAge.background = Utils.getBackgroundDrawable(
            ContextCompat.getColor(
                mActivity,
                R.color.color_421800
            ), 0, 0, getDp(10f)
        )
        mBind.tvRemainAgeSmall.background = Utils.getBackgroundDrawable(
            ContextCompat.getColor(
                mActivity,
                R.color.color_ffed8b
            ), 0, 0, getDp(10f)
        )

        mBind.btnCancel.setOnClickListener {
            backListener?.next()
        }
        mBind.ivPlay.setOnClickListener {
            play()
        }
        mBind.btnThank.setOnClickListener {
            backListener?.exit()
        }
    }

    /**
     * Switches between started and paused.
     */
    fun play() {
        val i =
            if (playType == MusicPlayer.PLAY_STATUS_PASUE) MusicPlayer.PLAY_STATUS_START else MusicPlayer.PLAY_STATUS_PASUE
        playType = i;
        setPlayStatus(i)
    }


    /**
     * Both playType and the view follow status. Any value other than PLAY_STATUS_START counts as
     * paused.
     */
    fun setPlayStatus(status: Int) {
        playType = status;
        if (status == MusicPlayer.PLAY_STATUS_START) {
            mBind.ivPlay.setImageResource(R.drawable.ic_cp_guide_pause)
            startAnimation()
        } else {
            mBind.ivPlay.setImageResource(R.drawable.ic_cp_guide_play)
            stopAnimation()
        }
    }

    private fun stopAnimation() {
        mCurrentPlayTime = rotateAnimation!!.currentPlayTime
        rotateAnimation!!.cancel()
    }


    private fun startAnimation() {
        // currentPlayTime is set after start(), so the animation resumes from the saved point
        // rather than from 0.
        rotateAnimation!!.start()
        rotateAnimation!!.currentPlayTime = mCurrentPlayTime
    }

    override fun onDestroyView() {
        rotateAnimation?.cancel()
        super.onDestroyView()

    }

    /**
     * Does nothing if the state is already paused. BirthdayPopup calls this when the second page
     * asks the others to pause.
     */
    fun pause() {
        if (playType != MusicPlayer.PLAY_STATUS_PASUE) {
            playType = MusicPlayer.PLAY_STATUS_PASUE;
            setPlayStatus(playType);
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Unbind()
    }

    fun Unbind() {
    }
}
