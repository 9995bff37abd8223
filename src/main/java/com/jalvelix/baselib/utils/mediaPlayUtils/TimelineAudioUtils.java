/*
 * Lazily created singleton around a single playerbase AVPlayer for audio playback; its playback
 * methods pass straight through to that player. Player and error events arrive at internal
 * listeners, which forward each event to every listener registered through the matching add
 * method, in registration order. An integer counter, raised and lowered only by addCount and
 * removeCount, is kept next to the player and never affects it. destroy releases the player and
 * drops the singleton, so a later get() starts over with a new player and no listeners.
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
 * @Description 时间轴播放工具
 */

public class TimelineAudioUtils {

    /**
     * Set on the first get() call and reset to null by destroy().
     */
    private static TimelineAudioUtils instance = null;

    private DataSource mDataSource;

    private AVPlayer avPlayer;

    private Context mAppContext;

    /**
     * Listener lists filled by the add methods, which refuse a listener that is already present,
     * so no listener gets the same event twice.
     */
    private List<OnPlayerEventListener> mOnPlayerEventListeners;
    private List<OnErrorEventListener> mOnErrorEventListeners;
    private List<OnReceiverEventListener> mOnReceiverEventListeners;

    /**
     * Begins at 0 and moves by one per addCount or removeCount call; nothing in the player reads
     * or updates it.
     */
    private int timeLineCount;

    private TimelineAudioUtils() {
        // Depends on BaseApplication.instance() having been set up before get() is first called.
        mAppContext = BaseApplication.instance().getApplicationContext();
        avPlayer = new AVPlayer();
        mOnPlayerEventListeners = new ArrayList<>();
        mOnErrorEventListeners = new ArrayList<>();
        mOnReceiverEventListeners = new ArrayList<>();
        // The internal listeners are field initializers, which run before this constructor body,
        // so they are already set when handed to the player.
        avPlayer.setOnPlayerEventListener(mInternalPlayerEventListener);
        avPlayer.setOnErrorEventListener(mInternalErrorEventListener);
    }

    /**
     * Double-checked creation under the class lock means one thread builds the instance; every
     * later call gets that same object until destroy().
     */
    public static TimelineAudioUtils get() {
        if (instance == null) {
            synchronized (TimelineAudioUtils.class) {
                if (instance == null) {
                    instance = new TimelineAudioUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the wrapped player itself; calling it directly changes the same playback that this
     * class controls.
     */
    public AVPlayer getPlay() {
        return avPlayer;
    }

    /**
     * Builds a DataSource from the URL and hands it to the player, just as setDataSource does.
     */
    public void setPlayURL(String url) {
        avPlayer.setDataSource(new DataSource(url));
    }

    public void setVolume(float volume) {
        if (avPlayer != null) {
            // Sets both stereo channels to the same volume.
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
     * Destroys the player and clears the singleton; the next get() creates a fresh player with
     * empty lists, while an older reference still holds the destroyed one.
     */
    public void destroy() {
        avPlayer.destroy();
        instance = null;
    }

    public void addOnPlayerEventListener(OnPlayerEventListener listener) {
        // A duplicate registration is ignored; the matching remove methods report false when the
        // listener was never added.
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
        // Listeners receive each event in the order in which they were registered.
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
            // After the default handling, the player is reset when the event code is -111.
            switch (eventCode) {
                case -111:
                    reset();
                    break;
            }

        }
    };

}
