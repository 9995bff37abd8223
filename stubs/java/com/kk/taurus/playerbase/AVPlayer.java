// Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served): a player over
// android.media.MediaPlayer. setDataSource prepares asynchronously; start() before the source is
// prepared plays as soon as it is. Each state change and step is sent to the OnPlayerEventListener,
// a failed source or playback to the OnErrorEventListener.
package com.kk.taurus.playerbase;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.kk.taurus.playerbase.assist.AssistPlay;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

/**
 * Every state change goes through setState, which skips repeats and sends a status-change event
 * ahead of the step's own event, so a listener sees the PREPARED status and then ON_PREPARED.
 * mStartWhenPrepared keeps a start() made while a source is preparing, or after stop(), which
 * prepares again; pause, stop, reset, destroy, a new source and errors clear it. start() in IDLE,
 * ERROR, STARTED or END does nothing. Volume and isPlaying are ignored after destroy or an error,
 * seeks need a prepared state, and reset and destroy do nothing once destroyed.
 */
public class AVPlayer implements AssistPlay {

    public static final int STATE_END = -2;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    /** A source is set and being prepared. */
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;

    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnErrorEventListener mOnErrorEventListener;
    private int mState = STATE_IDLE;
    private boolean mStartWhenPrepared;

    public AVPlayer() {
        mMediaPlayer.setOnPreparedListener(mp -> {
            setState(STATE_PREPARED);
            send(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
            if (mStartWhenPrepared) {
                start();
            }
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            setState(STATE_PLAYBACK_COMPLETE);
            send(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
        });
        mMediaPlayer.setOnSeekCompleteListener(mp -> send(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null));
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mStartWhenPrepared = false;
            setState(STATE_ERROR);
            sendError(what);
            return true;
        });
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        mOnErrorEventListener = listener;
    }

    /** The event code is MediaPlayer's error kind ("what"), or MEDIA_ERROR_UNKNOWN for a source it can't read. */
    private void sendError(int what) {
        if (mOnErrorEventListener != null) {
            mOnErrorEventListener.onErrorEvent(what, null);
        }
    }

    public void setDataSource(DataSource dataSource) {
        mMediaPlayer.reset();
        mStartWhenPrepared = false;
        setState(STATE_IDLE);
        try {
            mMediaPlayer.setDataSource(dataSource.getData());
        } catch (Exception e) {
            setState(STATE_ERROR);
            sendError(MediaPlayer.MEDIA_ERROR_UNKNOWN);
            return;
        }
        setState(STATE_INITIALIZED);
        Bundle bundle = BundlePool.obtain();
        bundle.putSerializable("serializable_data", dataSource);
        send(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
        mMediaPlayer.prepareAsync();
    }

    public void setVolume(float left, float right) {
        if (mState != STATE_END && mState != STATE_ERROR) {
            mMediaPlayer.setVolume(left, right);
        }
    }

    public boolean isPlaying() {
        return mState != STATE_END && mState != STATE_ERROR && mMediaPlayer.isPlaying();
    }

    public int getState() {
        return mState;
    }

    public void start() {
        switch (mState) {
            case STATE_PREPARED:
            case STATE_PAUSED:
            case STATE_PLAYBACK_COMPLETE:
                mStartWhenPrepared = false;
                mMediaPlayer.start();
                setState(STATE_STARTED);
                send(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
                break;
            case STATE_INITIALIZED:
                mStartWhenPrepared = true;
                break;
            case STATE_STOPPED:
                // A stopped MediaPlayer must be prepared again before it can play.
                mStartWhenPrepared = true;
                setState(STATE_INITIALIZED);
                mMediaPlayer.prepareAsync();
                break;
        }
    }

    @Override
    public void pause() {
        mStartWhenPrepared = false;
        if (mState == STATE_STARTED) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
            send(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    @Override
    public void resume() {
        if (mState == STATE_PAUSED) {
            mMediaPlayer.start();
            setState(STATE_STARTED);
            send(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        }
    }

    public void stop() {
        mStartWhenPrepared = false;
        if (isPrepared()) {
            mMediaPlayer.stop();
            setState(STATE_STOPPED);
            send(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        }
    }

    public void reset() {
        if (mState == STATE_END) {
            return;
        }
        mStartWhenPrepared = false;
        mMediaPlayer.reset();
        setState(STATE_IDLE);
        send(OnPlayerEventListener.PLAYER_EVENT_ON_RESET, null);
    }

    @Override
    public void seekTo(int msc) {
        if (isPrepared()) {
            mMediaPlayer.seekTo(msc);
        }
    }

    public void destroy() {
        if (mState == STATE_END) {
            return;
        }
        mStartWhenPrepared = false;
        mMediaPlayer.release();
        setState(STATE_END);
        send(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    private boolean isPrepared() {
        return mState == STATE_PREPARED || mState == STATE_STARTED
                || mState == STATE_PAUSED || mState == STATE_PLAYBACK_COMPLETE;
    }

    private void setState(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", state);
        send(OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE, bundle);
    }

    private void send(int eventCode, Bundle bundle) {
        if (mOnPlayerEventListener != null) {
            mOnPlayerEventListener.onPlayerEvent(eventCode, bundle != null ? bundle : BundlePool.obtain());
        }
    }
}
