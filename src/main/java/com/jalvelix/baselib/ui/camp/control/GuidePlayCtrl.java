/*
 * Drives one MusicPlayer from the controls of a guide audio view and keeps the view in step with
 * the player's callbacks. Callers set the URL and duration and then call init once to wire up the
 * play button and seek bar; nothing plays until the first tap. The started flag is the shared
 * state: the first tap sets it, and stop or a player error clears it. It decides whether a tap
 * starts, resumes or pauses playback, and whether a seek reaches the player.
 */
package com.jalvelix.baselib.ui.camp.control;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.GuideVoicePlayViewBinding;
import com.jalvelix.baselib.utils.MusicPlayer;
import com.jalvelix.baselib.utils.Utils;


/**
 * Plays a guide audio on a guide_voice_play_view: ivPlay toggles play/pause, seekBar and
 * tvAudioTime show the progress in seconds. The player is released when the activity is destroyed.
 */
public class GuidePlayCtrl {
    private final GuideVoicePlayViewBinding mBind;
    private final BaseActivity mActivity;
    private final MusicPlayer musicPlayer;
    private String playUrl;
    private int guideDuration;
    /**
     * True once the URL has been handed to the player; later taps pause and resume it.
     */
    private boolean started;

    public GuidePlayCtrl(GuideVoicePlayViewBinding bind, BaseActivity activity) {
        mBind = bind;
        mActivity = activity;
        musicPlayer = new MusicPlayer(activity);
        musicPlayer.setOnCompletionListener(new MusicPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // started is left as it is here, unlike in stop and in the error listener.
                showPlay(false);
                showProgress(0);
            }

            @Override
            public void onStop(MediaPlayer mediaPlayer) {
            }

            @Override
            public void onPlayProgressTime(MediaPlayer mediaPlayer, long time) {
                // Called from the player's timer thread.
                mActivity.runOnUiThread(() -> showProgress((int) (time / 1000)));
            }
        });
        musicPlayer.setOnErrorListener((mp, what, extra) -> {
            // Clearing started makes the next tap hand the URL to the player again instead of
            // trying to resume.
            started = false;
            showPlay(false);
        });
        // Each ON_DESTROY calls stop, which also resets the icon and the progress.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                stop();
            }
        });
    }

    public void setCanShowSeekBar(boolean canShowSeekBar) {
        mBind.seekBar.setVisibility(canShowSeekBar ? View.VISIBLE : View.GONE);
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    /**
     * Length of the audio in seconds.
     */
    public void setGuideDuration(int guideDuration) {
        this.guideDuration = guideDuration;
        // The bar works in seconds, so its progress is multiplied by 1000 before any seekTo.
        mBind.seekBar.setMax(guideDuration);
        showProgress(0);
    }

    /**
     * playUrl is read at the moment of the first tap, so it only needs to be set before that tap.
     */
    public void init() {
        showPlay(false);
        mBind.ivPlay.setOnClickListener(v -> {
            if (!started) {
                started = true;
                musicPlayer.playMicURL(playUrl);
                showPlay(true);
            } else if (musicPlayer.isPause()) {
                musicPlayer.reStart();
                musicPlayer.seekPlayProgress();
                showPlay(true);
            } else {
                pause();
            }
        });
        mBind.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Before the first tap a drag only moves the bar and the label; afterwards 90
                // seconds becomes seekTo(90000).
                if (started) {
                    musicPlayer.seekTo(seekBar.getProgress() * 1000);
                }
                showProgress(seekBar.getProgress());
            }
        });
    }

    public void pause() {
        // The guard skips the player when it was never started or is already paused; the icon is
        // reset in either case.
        if (started && !musicPlayer.isPause()) {
            musicPlayer.pause();
        }
        showPlay(false);
    }

    public void stop() {
        started = false;
        musicPlayer.stopPlayer();
        showPlay(false);
        showProgress(0);
    }

    private void showPlay(boolean playing) {
        mBind.ivPlay.setImageResource(playing ? R.drawable.ic_cp_guide_pause : R.drawable.ic_cp_guide_play);
    }

    private void showProgress(int second) {
        mBind.seekBar.setProgress(second);
        // guideDuration stays 0 until setGuideDuration runs, so the total part of the label
        // depends on that call.
        mBind.tvAudioTime.setText(Utils.secondToMinuteColon(second, false) + "/" + Utils.secondToMinuteColon(guideDuration, false));
    }
}
