/*
 * Plays one audio source at a time through a single MediaPlayer that each play call replaces:
 * playMicFile takes a local file, playAssets an asset path, and playMicURL a path or URL given to
 * setDataSource. Preparation is asynchronous, and once it finishes MediaUtil.pauseMusic is called
 * with true and playback starts; stopPlayer releases the player and calls it with false. The
 * isPause flag is shared by the player callbacks, the public controls and the progress timer,
 * which for asset and URL playback reports the position to
 * OnCompletionListener.onPlayProgressTime. The listener fields are read only when a callback
 * fires, so they can be set before or after playback starts.
 */
package com.jalvelix.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.WindowManager;

import com.jalvelix.baselib.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MusicPlayer {
    /**
     * The current player, or null before the first play call and after stopPlayer; the getters
     * return 0 while it is null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * The progress task and the Timer that runs it, both created by seekPlayProgress and cancelled
     * and cleared by stopTimer.
     */
    TimerTask task;
    Timer timer;
    private Context mContext;
    private static final String TAG = "MusicPlayer";
    /**
     * Starts true, so isPause() reports paused before anything has played; play calls set it
     * false, and pause, stopPlayer, completion and errors set it true. Progress ticks report
     * nothing while it is true.
     */
    boolean isPause = true;
    /**
     * Holds the last value passed to playMicURL, stored even when that value is null.
     */
    private String URL = "";
    public static int PLAY_STATUS_START = 0;
    public static int PLAY_STATUS_PASUE = 1;
    public static int PLAY_STATUS_STOP = 2;
    public static int PLAY_STATUS_RESTART = 3;
    public static int PLAY_STATUS_COMPLETE = 4;

    public MusicPlayer(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 保持屏幕常亮
     *
     * @param keepScreenOn
     */
    public static void setKeepScreenOn(boolean keepScreenOn, Activity activity) {
        // A null activity is ignored; otherwise the flag is added to or cleared from that
        // activity's window only, independent of any playback.
        if (activity == null) {
            return;
        }
        if (keepScreenOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Plays a local file and does nothing more once it finds the file null or missing. It starts
     * no progress timer and sets no error listener, and its completion is forwarded only while
     * isPause is still false.
     */
    public void playMicFile(File file) {
        isPause = false;
        if (file == null || !file.exists()) {
            return;
        }
        Uri uri = Uri.fromFile(file);
        // A playing player goes through stopPlayer so listeners get onStop and the timer stops; an
        // idle one is only released. Either way it is replaced below.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            stopPlayer();
        } else if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        // Cancels any progress timer left from an earlier asset or URL play, because this path
        // never starts a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task.cancel();
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(file.getAbsolutePath());
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // MediaPlayer may only start after the asynchronous prepare has finished, so start is
            // called from here.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPause = false;
                    MediaUtil.pauseMusic(BaseApplication.instance().getApplicationContext(), true);
                    mMediaPlayer.start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.i(TAG, "Finish");
                    if (onCompletionListener != null && !isPause) {
                        onCompletionListener.onCompletion(mp);
                    }
                    isPause = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays a file from the app's assets by its path inside the assets folder. If openFd throws,
     * for example for a missing or compressed asset, it returns before touching the current
     * player, so audio that is already playing keeps going.
     */
    public void playAssets(String s) {
        if (s == null) {
            return;
        }
        AssetManager am = BaseApplication.instance().getAssets();
        AssetFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = am.openFd(s);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        isPause = false;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            stopPlayer();
        } else if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Assets are packed inside the APK, so the descriptor, start offset and length
            // together select this asset's bytes.
            mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    MediaUtil.pauseMusic(BaseApplication.instance().getApplicationContext(), true);
                    mMediaPlayer.start();
                    // The prepared listener is told only after start, and seekPlayProgress then
                    // begins the position reports.
                    if (null != onPreparedListener) {
                        onPreparedListener.onPrepared(mp);
                    }
                    seekPlayProgress();
                    isPause = false;
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPause = true;
                    Log.i(TAG, "Finish");
                    stopTimer();
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(mp);
                    }
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not follow it with an
            // OnCompletionListener call; the timer stops and only onErrorListener hears of it.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    isPause = true;
                    LOG.e("HW","报错了 what:"+what+"  extra:"+extra);
                    stopTimer();
                    if (onErrorListener != null) {
                        onErrorListener.onError(mp, what, extra);
                    }
                    return true;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as playAssets, but the source is a path or network URL. Volume is set to full on
     * start, and the prepared callback works on the player it is given.
     */
    public void playMicURL(String url) {
        this.setURL(url);
        if (url == null) {
            return;
        }
        isPause = false;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            stopPlayer();
        } else if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    MediaUtil.pauseMusic(BaseApplication.instance().getApplicationContext(), true);
                    if (mp != null) {
                        mp.start();//启动
                        mp.setVolume(1f, 1f);
                        if (null != onPreparedListener) {
                            onPreparedListener.onPrepared(mp);
                        }
                        seekPlayProgress();
                    }
                    isPause = false;
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPause = true;
                    Log.i(TAG, "Finish");
                    stopTimer();
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(mp);
                    }
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    isPause = true;
                    LOG.e("HW","报错了 what:"+what+"  extra:"+extra);
                    stopTimer();
                    if (onErrorListener != null) {
                        onErrorListener.onError(mp, what, extra);
                    }
                    return true;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * After this the player is null, so reStart, pause and seekTo do nothing until the next play
     * call. onStop is sent only if audio was actually playing, and pauseMusic(false) runs even
     * when there was no player.
     */
    public void stopPlayer() {
        isPause = true;
        stopTimer();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying() && onCompletionListener != null) {
                onCompletionListener.onStop(mMediaPlayer);
            }
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        MediaUtil.pauseMusic(BaseApplication.instance().getApplicationContext(), false);
    }

    /**
     * Resumes a player stopped by pause(); after stopPlayer there is no player left to resume.
     */
    public void reStart() {
        if (mMediaPlayer != null) {
            isPause = false;
            mMediaPlayer.start();
            mMediaPlayer.setVolume(1f, 1f);
        }
    }

    public void pause() {
        if (mMediaPlayer != null) {
            isPause = true;
            mMediaPlayer.pause();
        }
    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * The position is in milliseconds, as MediaPlayer.seekTo expects, and is ignored when there is
     * no player.
     */
    public void seekTo(int seekTo) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(seekTo);
        }
    }

    /**
     * Besides natural completion, this listener also gets onStop from stopPlayer and the periodic
     * progress ticks.
     */
    OnCompletionListener onCompletionListener;

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    OnErrorListener onErrorListener;

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    OnPreparedListener onPreparedListener;

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    /**
     * onCompletion fires when playback reaches its end, onStop when stopPlayer halts audio that is
     * playing, and onPlayProgressTime gives the position in milliseconds every 500 ms on the
     * Timer's thread, not the main thread.
     */
    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mediaPlayer);

        void onStop(MediaPlayer mediaPlayer);

        void onPlayProgressTime(MediaPlayer mediaPlayer, long time);
    }

    public interface OnErrorListener {
        void onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mediaPlayer);
    }

    /**
     * The returned player is released, and can no longer be used, once stopPlayer or a new play
     * call replaces it.
     */
    public MediaPlayer getPlayer() {
        return mMediaPlayer;
    }

    public int getCurrentPosition() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Can be called when no timer exists; both references are cleared so seekPlayProgress always
     * starts from nothing.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * Replaces any running timer with one whose first tick comes after 300 ms and then every 500
     * ms. Ticks skip reporting while paused or with no player, and a position read that throws is
     * reported as 0.
     */
    public void seekPlayProgress() {
        stopTimer();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                if (mMediaPlayer == null) {
                    LOG.e("error", "seekPlayProgress mMediaPlayer == null");
                    return;
                }
                if (!isPause()) {
                    long index = 0;
                    try {
                        index = mMediaPlayer.getCurrentPosition();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (onCompletionListener != null) {
                        onCompletionListener.onPlayProgressTime(mMediaPlayer, index);
                    }
                }
            }
        };
        timer.schedule(task, 300, 500);
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
