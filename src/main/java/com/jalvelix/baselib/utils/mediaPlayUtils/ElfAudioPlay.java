/*
 * Process-wide singleton that wraps one playerbase AVPlayer for audio playback, forwarding each
 * playback call (data source, start, pause, resume, seek, stop, reset, volume) straight to that
 * player. The player's event and error callbacks go to internal listeners, which pass each event
 * on to every caller listener added through the add methods, in the order they were added. A plain
 * counter that callers raise and lower is kept alongside the player but never read by it. destroy
 * releases the player and clears the singleton, so the next get() builds a new player with empty
 * listener lists.
 */
package com.jalvelix.baselib.utils.mediaPlayUtils;

import android.content.Context;
import android.os.Bundle;

import com.jalvelix.baselib.base.BaseApplication;
import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.assist.AssistPlay;
import com.kk.taurus.playerbase.assist.OnAssistPlayEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 精灵时间轴播放工具
 */

public class ElfAudioPlay {

    /**
     * Created by the first get() call and set back to null by destroy().
     */
    private static ElfAudioPlay instance = null;

    private DataSource mDataSource;

    private AVPlayer avPlayer;

    private Context mAppContext;

    /**
     * Caller listener lists; the add methods skip a listener already present, so each one is
     * called once per event.
     */
    private List<OnPlayerEventListener> mOnPlayerEventListeners;
    private List<OnErrorEventListener> mOnErrorEventListeners;
    private List<OnReceiverEventListener> mOnReceiverEventListeners;

    /**
     * Starts at 0 and changes only through addCount and removeCount; it is not tied to the
     * player's state.
     */
    private int timeLineCount;

    private ElfAudioPlay() {
        // Needs BaseApplication.instance() to be ready before the first get() call.
        mAppContext = BaseApplication.instance().getApplicationContext();
        avPlayer = new AVPlayer();
        mOnPlayerEventListeners = new ArrayList<>();
        mOnErrorEventListeners = new ArrayList<>();
        mOnReceiverEventListeners = new ArrayList<>();
        // Field initializers, including the internal listeners declared further down, run before
        // this body, so the references passed here are not null.
        avPlayer.setOnPlayerEventListener(mInternalPlayerEventListener);
        avPlayer.setOnErrorEventListener(mInternalErrorEventListener);
    }

    /**
     * Checks, locks on the class and checks again, so only one thread creates the instance; later
     * calls return it until destroy() clears it.
     */
    public static ElfAudioPlay get() {
        if (instance == null) {
            synchronized (ElfAudioPlay.class) {
                if (instance == null) {
                    instance = new ElfAudioPlay();
                }
            }
        }
        return instance;
    }

    /**
     * Gives direct access to the shared player, so calls made on it act on the same playback as
     * this class's methods.
     */
    public AVPlayer getPlay() {
        return avPlayer;
    }

    /**
     * Has the same effect as setDataSource with a DataSource built from the given URL.
     */
    public void setPlayURL(String url) {
        avPlayer.setDataSource(new DataSource(url));
    }

    public void setVolume(float volume) {
        if (avPlayer != null) {
            // Applies one value to both the left and right channels.
            avPlayer.setVolume(volume, volume);
        }
    }


    public void setDataSource(DataSource dataSource) {
        avPlayer.setDataSource(dataSource);
    }

    public boolean isPlaying() {
        return avPlayer.isPlaying();
    }

    public int getState() {
        return avPlayer.getState();
    }

    public void pause() {
        avPlayer.pause();
    }

    public void resume() {
        avPlayer.resume();
    }

    public void stop() {
        avPlayer.stop();
    }

    public void reset() {
        avPlayer.reset();
    }

    public void start() {
        avPlayer.start();
    }

    public void seekTo(int time) {
        avPlayer.seekTo(time);
    }

    public int getTimeLineCount() {
        return timeLineCount;
    }

    public void addCount() {
        timeLineCount++;
    }

    public void removeCount() {
        timeLineCount--;
    }

    public AVPlayer getAvPlayer() {
        return avPlayer;
    }


    /**
     * After this, get() returns a new instance with a new player and empty lists; an old reference
     * still points at the destroyed player and its listeners.
     */
    public void destroy() {
        avPlayer.destroy();
        instance = null;
    }

    public void addOnPlayerEventListener(OnPlayerEventListener listener) {
        // Adding the same listener twice has no effect; the remove methods return false when the
        // listener is not there.
        if (mOnPlayerEventListeners.contains(listener)) return;
        mOnPlayerEventListeners.add(listener);
    }

    public boolean removePlayerEventListener(OnPlayerEventListener listener) {
        return mOnPlayerEventListeners.remove(listener);
    }

    public void addOnErrorEventListener(OnErrorEventListener listener) {
        if (mOnErrorEventListeners.contains(listener)) return;
        mOnErrorEventListeners.add(listener);
    }

    public boolean removeErrorEventListener(OnErrorEventListener listener) {
        return mOnErrorEventListeners.remove(listener);
    }

    public void addOnReceiverEventListener(OnReceiverEventListener listener) {
        if (mOnReceiverEventListeners.contains(listener)) return;
        mOnReceiverEventListeners.add(listener);
    }

    public boolean removeReceiverEventListener(OnReceiverEventListener listener) {
        return mOnReceiverEventListeners.remove(listener);
    }

    private OnPlayerEventListener mInternalPlayerEventListener = new OnPlayerEventListener() {
        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            callBackPlayerEventListeners(eventCode, bundle);
        }
    };

    private void callBackPlayerEventListeners(int eventCode, Bundle bundle) {
        // Each event goes to the listeners in the order they were added.
        for (OnPlayerEventListener onPlayerEventListener : this.mOnPlayerEventListeners) {
            onPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    private OnErrorEventListener mInternalErrorEventListener = new OnErrorEventListener() {
        @Override
        public void onErrorEvent(int eventCode, Bundle bundle) {
            callBackErrorEventListeners(eventCode, bundle);
        }
    };

    private void callBackErrorEventListeners(int eventCode, Bundle bundle) {
        for (OnErrorEventListener onErrorEventListener : this.mOnErrorEventListeners) {
            onErrorEventListener.onErrorEvent(eventCode, bundle);
        }
    }

    private OnReceiverEventListener mInternalReceiverEventListener = new OnReceiverEventListener() {
        @Override
        public void onReceiverEvent(int eventCode, Bundle bundle) {
            callBackReceiverEventListeners(eventCode, bundle);
        }
    };

    private void callBackReceiverEventListeners(int eventCode, Bundle bundle) {
        for (OnReceiverEventListener onReceiverEventListener : this.mOnReceiverEventListeners) {
            onReceiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    private OnAssistPlayEventHandler mInternalEventAssistHandler = new OnAssistPlayEventHandler() {
        @Override
        public void onAssistHandle(AssistPlay assist, int eventCode, Bundle bundle) {
            super.onAssistHandle(assist, eventCode, bundle);
            // Runs the default handling first, then resets the player when the event code is -111.
            switch (eventCode) {
                case -111:
                    reset();
                    break;
            }

        }
    };

}
