/*
 * Shows the user's head image in a circle that spins while audio plays, with a play/pause button
 * over it. A MusicPlayer and an ObjectAnimator are kept in step through the playStatus field, and
 * bindView maps that status to the button icon and to starting or pausing the rotation. start(url)
 * begins playback and loops the track. The button toggles between playing and paused, and onPause,
 * onResume and onRelease are for the host to call from its own lifecycle. The rotation picks up
 * from the angle where it was paused, using mCurrentPlayTime.
 */
package com.jalvelix.baselib.ui.presenter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.utils.ImageLoaderUtil;
import com.jalvelix.baselib.utils.MusicPlayer;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 头像旋转界面
 */

public class CircleMusicView extends FrameLayout {

    MusicPlayer musicPlayer;
    CircleImageView ivMusic;
    ImageView ivPlay;
    ObjectAnimator rotateAnimation;
    /**
     * Saved by pauseAnimation and applied by startAnimation. For example, pausing at 1500 ms into
     * the 6000 ms turn saves 1500, which is 90 degrees, and the next start resumes there.
     */
    long mCurrentPlayTime;

    public CircleMusicView(Context context) {
        this(context, null);
    }

    public CircleMusicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        inflate(getContext(), R.layout.view_time_line_play, this);
        ivMusic = findViewById(R.id.iv_music);
        ivPlay = findViewById(R.id.iv_play);
        // A signed-in user is needed when the view is constructed, because getUser() is
        // dereferenced directly.
        ImageLoaderUtil.loadCircle(getContext(), UserSession.getUser().getHeadImgUrl(), ivMusic);
        ivPlay.setBackground(Utils.getCircleDrawable(ContextCompat.getColor(getContext().getApplicationContext(), R.color.transparent_dark_30)));
        initAnimation();
        musicPlayer = new MusicPlayer(getContext());
        initListener();
    }

    /**
     * Holds one of STOP, START or PASUE; it starts at STOP so the first click begins fresh
     * playback.
     */
    int playStatus = MusicPlayer.PLAY_STATUS_STOP;

    public void start(String url) {
        musicPlayer.playMicURL(url);
        // The status changes to START only once the player is prepared, so the icon and rotation
        // wait for the audio to be ready.
        musicPlayer.setOnPreparedListener(new MusicPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                playStatus = MusicPlayer.PLAY_STATUS_START;
                bindView();
            }
        });
        musicPlayer.setOnCompletionListener(new MusicPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Playback loops by seeking to 0 and starting again, so playStatus stays START and
                // the rotation keeps going.
                mp.seekTo(0);
                mp.start();
            }

            @Override
            public void onPlayProgressTime(MediaPlayer mp, long progressTime) {

            }

            @Override
            public void onStop(MediaPlayer mp) {

            }
        });
    }

    public void bindView() {
        if (playStatus == MusicPlayer.PLAY_STATUS_START) {
            ivPlay.setImageResource(R.drawable.ic_asmr_pause);
            startAnimation();
        } else {
            ivPlay.setImageResource(R.drawable.ic_asmr_play_video);
            pauseAnimation();
        }
    }

    public void initListener() {
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // START pauses, STOP plays the built-in track from the start, and PASUE resumes.
                // Unlike start(url), the status becomes START immediately here, without waiting
                // for preparation.
                if (playStatus == MusicPlayer.PLAY_STATUS_START) {
                    playStatus = MusicPlayer.PLAY_STATUS_PASUE;
                    musicPlayer.pause();
                } else {
                    if (playStatus == MusicPlayer.PLAY_STATUS_STOP) {
                        musicPlayer.playMicURL("http://media.example/static/timeline.mp3");
                    } else {
                        musicPlayer.reStart();
                    }
                    playStatus = MusicPlayer.PLAY_STATUS_START;
                }
                bindView();
            }
        });
    }

    public void initAnimation() {
        // One full turn every 6000 ms, repeated forever. The linear interpolator keeps the speed
        // constant across the 0 to 360 wrap.
        rotateAnimation = ObjectAnimator.ofFloat(ivMusic, "rotation", 0, 360);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    public void startAnimation() {
        if (rotateAnimation == null) {
            // onRelease sets the animator to null, so it is rebuilt on demand here.
            initAnimation();
        }
        rotateAnimation.start();
        // The saved time is set after start so the animator jumps to the saved angle instead of
        // restarting at 0 degrees.
        rotateAnimation.setCurrentPlayTime(mCurrentPlayTime);
    }

    public void pauseAnimation() {
        if (rotateAnimation != null) {
            // The play time is read before cancel so the current angle is kept for the next start.
            mCurrentPlayTime = rotateAnimation.getCurrentPlayTime();
            rotateAnimation.cancel();
        }
    }

    public void onRelease() {
        musicPlayer.stopPlayer();
        if (rotateAnimation != null) {
            // mCurrentPlayTime is kept, so a rebuilt animator still resumes from the last paused
            // angle.
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
    }

    public void onPause() {
        if (musicPlayer != null && playStatus == MusicPlayer.PLAY_STATUS_START) {
            // Marks the state as paused when it was playing, so a later onResume calls reStart.
            playStatus = MusicPlayer.PLAY_STATUS_PASUE;
            musicPlayer.pause();
            pauseAnimation();
        }
    }

    public void onResume() {
        // Only a paused player is resumed; a view left at STOP stays silent after the host
        // resumes.
        if (musicPlayer != null && playStatus == MusicPlayer.PLAY_STATUS_PASUE) {
            musicPlayer.reStart();
            playStatus = MusicPlayer.PLAY_STATUS_START;
            bindView();
        }
    }
}
