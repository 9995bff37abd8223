/*
 * Requests or gives up transient audio focus on the music stream. The AudioManager and a single
 * focus listener are cached in static fields, so the abandon call passes the same listener object
 * that was used for the request.
 */
package com.jalvelix.baselib.utils;

import android.content.Context;
import android.media.AudioManager;

public class MediaUtil {
    static AudioManager am;
    static AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;

    /**
     * The first context passed in supplies the cached AudioManager. The listener takes no action
     * on focus changes beyond a log call. Each true call makes a new focus request; each false
     * call abandons it.
     */
    public static void  pauseMusic(Context context,boolean isFouce){
        if (am==null) {
            am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (mAudioFocusChangeListener==null){
            mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    LOG.i("HW","onAudioFocusChange focusChange = " + focusChange);
                }
            };
        }
        if (isFouce) {
            int audioFocus = am.requestAudioFocus(mAudioFocusChangeListener,
                    // 申请音频播放焦点
                    AudioManager.STREAM_MUSIC,
                    // 对于音频焦点的类型，这是短暂占用焦点
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            LOG.i("HGw","抢资源"+audioFocus);
        }else {
            LOG.i("HGw","释放资源");
            am.abandonAudioFocus(mAudioFocusChangeListener); // 放弃焦点
        }
    }
}
