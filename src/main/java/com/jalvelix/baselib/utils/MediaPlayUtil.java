/*
 * Wraps one MediaPlayer per instance. playUrl and playAssets reset the player, set its source and
 * call prepareAsync. onPrepared then requests transient audio focus through MediaUtil and starts
 * playback. stop and onCompletion give that focus back, and onCompletion also tells the registered
 * listener. The isPause flag mirrors these transitions for callers.
 */
package com.jalvelix.baselib.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.jalvelix.baselib.base.BaseApplication;

import java.io.IOException;

public class MediaPlayUtil implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Starts true. Play calls, onPrepared and reStart set it false; stop, release and onError set
     * it true. pause() leaves it as it is.
     */
    boolean isPause=true;
    private MediaPlayer mediaPlayer;
    onCompletionListener onCompletionListener;
    private static MediaPlayUtil mInstance;

    public MediaPlayUtil() {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
    }

    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer!=null){
            return mediaPlayer;
        }
        return null;
    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * reset() returns the player to the idle state, the only state in which setDataSource is
     * accepted. Playback starts later in onPrepared. Exceptions from a bad argument, a wrong state
     * or an unreadable source are printed, and the player stays unstarted.
     */
    public void playUrl(String VideoUrl) {
        isPause=false;
        if (StringUtils.isEmpty(VideoUrl)) {
            return;
        }
        try{
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(VideoUrl);
                mediaPlayer.prepareAsync();
                LOG.i("HW", "playUrl: "+VideoUrl);
            } else
                LOG .i("HW", "播放器未初始化");

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playAssets(Context context,String fileName) {
        isPause=false;
        if (StringUtils.isEmpty(fileName)) {
            return;
        }
        try{
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                AssetFileDescriptor afd = context.getAssets().openFd(fileName);
                // The offset and length select the asset's bytes inside the packed APK file. The
                // descriptor can be closed once setDataSource has returned.
                mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(), afd.getLength());
                afd.close();
                mediaPlayer.prepareAsync();
            } else
                LOG .i("HW", "播放器未初始化");

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void pause(){
        mediaPlayer.pause();
    }
    public void play(){
        mediaPlayer.start();
    }

    /**
     * Gives up audio focus on every call, but pauses and stops the player only while it is
     * playing. After stop the player must be prepared again, which playUrl or playAssets does,
     * before it can start.
     */
    public void stop() {
        isPause=true;
        MediaUtil.pauseMusic(BaseApplication.instance().getApplicationContext(),false);
        if (mediaPlayer!=null&&mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            LOG.i("Hw", " stop      medieaPlayUtil.getMediaPlayer()");
        }
    }

    public void reStart() {
        if (mediaPlayer!=null){
            isPause=false;
            mediaPlayer.start();
        }
    }

    public void release() {
        isPause=true;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Focus is requested before start so that other audio can yield while this short clip plays.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        isPause=false;
        MediaUtil.pauseMusic(BaseApplication.instance().getApplicationContext(),true);
        mp.start();
        LOG.e("mediaPlayer","onPrepared");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        MediaUtil.pauseMusic(BaseApplication.instance().getApplicationContext(),false);
        LOG.e("mediaPlayer","onCompletion");
        if (onCompletionListener!=null)
            onCompletionListener.onCompletion(mp);
    }
    public void setOnCompletionListener(onCompletionListener onCompletionListener){
        this.onCompletionListener=onCompletionListener;
    }
    /**
     * Returning true marks the error as handled, so MediaPlayer does not call onCompletion
     * afterwards.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        isPause=true;
        Log.e("onError", "what"+ what+"   extra"+extra);
        return true;
    }

    public  interface onCompletionListener {
        void onCompletion(MediaPlayer mp);
    }
}
