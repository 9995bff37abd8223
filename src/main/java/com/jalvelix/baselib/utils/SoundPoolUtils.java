package com.jalvelix.baselib.utils;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.jalvelix.baselib.base.BaseApplication;

/**
 * Plays short sound effects from res/raw. A sound is loaded on its first play and played as soon
 * as it is loaded; later plays start at once.
 */
public class SoundPoolUtils {

    private static SoundPoolUtils instance;

    private final SoundPool soundPool;
    /**
     * raw resource id -> SoundPool sound id
     */
    private final SparseIntArray sounds = new SparseIntArray();

    private SoundPoolUtils() {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            if (status == 0) {
                pool.play(sampleId, 1f, 1f, 1, 0, 1f);
            }
        });
    }

    public static SoundPoolUtils getInstance() {
        if (instance == null) {
            instance = new SoundPoolUtils();
        }
        return instance;
    }

    public void playAudio(int rawRes) {
        int soundId = sounds.get(rawRes);
        if (soundId == 0) {
            sounds.put(rawRes, soundPool.load(BaseApplication.context, rawRes, 1));
        } else {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
