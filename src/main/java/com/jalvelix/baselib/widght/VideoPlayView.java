/*
 * Connects a MediaPlayer to the TextureView's surface, whichever of the two appears first, and
 * keeps the control bar in step with the player. mPrepared is set by the prepared callback and
 * gates play, pause, seeking and the progress loop. mProgress reposts itself on the main-thread
 * handler every 500 ms while the player is prepared, moving the seek bar and elapsed time and
 * reporting to the listener. play and pause keep the icon and that loop together, completion stops
 * the loop, and onRelealse clears every handler post before it releases the player.
 */
package com.jalvelix.baselib.widght;

import static com.jalvelix.baselib.extend.IntExtendKt.dpToPx;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.MusicPlayer;
import com.jalvelix.baselib.utils.Utils;

import java.io.IOException;

/**
 * Plays one video with MediaPlayer on a TextureView, with a control bar at the bottom: play and
 * pause, elapsed time, a seek bar, total time and a button that turns the activity between
 * portrait and landscape. Call createMedia() and initVideo(path); play() works once the video is
 * prepared, and onRelealse() frees the player.
 */
public class VideoPlayView extends FrameLayout {
    /**
     * Interval of the progress loop, so onPlayProgressTime fires at this rate while the video
     * plays.
     */
    private static final long PROGRESS_MS = 500;

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    /**
     * True only from the prepared callback until the next createMedia or onRelealse;
     * getCurrentPosition, seekTo and start are not valid before then, so play, pause, seeking and
     * the progress loop check this first.
     */
    private boolean mPrepared;
    private AppCompatActivity mOrientationActivity;
    private VideoOnPreparedListener mListener;

    private final TextureView mTextureView;
    private final LinearLayout mBar;
    private final ImageView mIvPlay;
    private final TextView mTvCurrent;
    private final TextView mTvTotal;
    private final SeekBar mSeekBar;

    /**
     * Bound to the main looper so mProgress runs on the UI thread, where the views it updates
     * live.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            // Once the player is released or not prepared, the run ends without reposting, which
            // stops the loop.
            if (mMediaPlayer != null && mPrepared) {
                int position = mMediaPlayer.getCurrentPosition();
                // The seek bar's max is the duration in ms, so the position in ms maps straight
                // onto progress.
                mSeekBar.setProgress(position);
                mTvCurrent.setText(formatTime(position));
                if (mListener != null) {
                    mListener.onPlayProgressTime(mMediaPlayer, position);
                }
                // The repost sits inside the check, so a run left over after release ends the
                // chain.
                mHandler.postDelayed(this, PROGRESS_MS);
            }
        }
    };

    public interface VideoOnPreparedListener {
        /**
         * Called after the seek bar max and total time are set, so the listener can call play()
         * from here.
         */
        void OnPrepared(MediaPlayer mp);

        /**
         * Called after the progress loop has stopped and before setPlayStatus(COMPLETE).
         */
        void onCompletion(MediaPlayer mp);

        /**
         * @param orientation Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE
         */
        void chageOrientation(int orientation);

        /**
         * @param time elapsed milliseconds, every half second while playing
         */
        void onPlayProgressTime(MediaPlayer mp, long time);

        /**
         * @param status MusicPlayer.PLAY_STATUS_START, PLAY_STATUS_PASUE or PLAY_STATUS_COMPLETE
         */
        void setPlayStatus(int status);
    }

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // The later of surface and player links the two: here when the player already
                // exists, otherwise in createMedia.
                mSurface = new Surface(surface);
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                if (mMediaPlayer != null) {
                    // Detached before the release below so the player does not keep drawing into a
                    // released Surface.
                    mMediaPlayer.setSurface(null);
                }
                mSurface.release();
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
        // Added before the bar, so the bar draws over the video.
        addView(mTextureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mBar = new LinearLayout(context);
        mBar.setOrientation(LinearLayout.HORIZONTAL);
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        // Black at alpha 0x66, about 40% opaque, so the video shows through the bar.
        mBar.setBackgroundColor(Color.parseColor("#66000000"));
        // The bar's height, and also the side of both square buttons.
        int barHeight = dpToPx(48);

        mIvPlay = new ImageView(context);
        mIvPlay.setImageResource(android.R.drawable.ic_media_play);
        mIvPlay.setOnClickListener(v -> {
            // Chooses by the player's real state, not by the icon; before prepare, play() returns
            // without effect.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                pause();
            } else {
                play();
            }
        });
        mBar.addView(mIvPlay, new LinearLayout.LayoutParams(barHeight, barHeight));

        mTvCurrent = createTimeText(context);
        mBar.addView(mTvCurrent);

        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser keeps the progress loop's own setProgress calls from seeking the player
                // to where it already is.
                if (fromUser && mMediaPlayer != null && mPrepared) {
                    mMediaPlayer.seekTo(progress);
                    mTvCurrent.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Zero width with weight 1 gives the seek bar whatever room the buttons and times leave.
        mBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        mTvTotal = createTimeText(context);
        mBar.addView(mTvTotal);

        ImageView ivRotate = new ImageView(context);
        ivRotate.setImageResource(android.R.drawable.ic_menu_always_landscape_portrait);
        ivRotate.setOnClickListener(v -> changeOrientation());
        mBar.addView(ivRotate, new LinearLayout.LayoutParams(barHeight, barHeight));

        // Gravity.BOTTOM puts the bar over the lower edge of the video inside this FrameLayout.
        addView(mBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
    }

    private TextView createTimeText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(dpToPx(4), 0, dpToPx(4), 0);
        textView.setText(formatTime(0));
        return textView;
    }

    public void createMedia() {
        // Any earlier player reference is replaced, and mPrepared stays false until the new player
        // prepares.
        mMediaPlayer = new MediaPlayer();
        mPrepared = false;
        // Links now if the texture already exists; otherwise onSurfaceTextureAvailable does it
        // later.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            // For example, an 83000 ms video gives the seek bar a range of 0 to 83000 and shows a
            // total of 01:23.
            mSeekBar.setMax(mp.getDuration());
            mTvTotal.setText(formatTime(mp.getDuration()));
            if (mListener != null) {
                mListener.OnPrepared(mp);
            }
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            // The loop stops so the seek bar keeps its last position; the next click goes through
            // play(), and start() from the completed state plays from the beginning.
            mHandler.removeCallbacks(mProgress);
            mIvPlay.setImageResource(android.R.drawable.ic_media_play);
            if (mListener != null) {
                mListener.onCompletion(mp);
                mListener.setPlayStatus(MusicPlayer.PLAY_STATUS_COMPLETE);
            }
        });
    }

    /**
     * Needed for the orientation button.
     */
    public void setActivity(AppCompatActivity activity) {
        mOrientationActivity = activity;
    }

    /**
     * Starts preparing the video at path (a file path or a URL); the listener's OnPrepared follows.
     */
    public void initVideo(String path) {
        try {
            // setDataSource is valid only on a player that has not been given a source yet, so
            // each video needs its own createMedia first.
            mMediaPlayer.setDataSource(path);
            // Returns at once; mPrepared and the total time are set later in the
            // OnPreparedListener.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A path that cannot be opened is only logged; mPrepared stays false, so play() does
            // nothing.
            LOG.i("HW", "视频无法打开 " + path);
        }
    }

    public void setVideoOnPreparedListener(VideoOnPreparedListener listener) {
        mListener = listener;
    }

    /**
     * Does nothing until the video is prepared.
     */
    public void play() {
        // Also returns when the video is already playing, so a second call neither starts a second
        // loop nor reports START again.
        if (mMediaPlayer == null || !mPrepared || mMediaPlayer.isPlaying()) {
            return;
        }
        mMediaPlayer.start();
        mIvPlay.setImageResource(android.R.drawable.ic_media_pause);
        // Removed before posting so that only one progress chain runs.
        mHandler.removeCallbacks(mProgress);
        mHandler.post(mProgress);
        if (mListener != null) {
            mListener.setPlayStatus(MusicPlayer.PLAY_STATUS_START);
        }
    }

    public void pause() {
        // Returns unless the video is playing, so PAUSE is reported only for a real pause.
        if (mMediaPlayer == null || !mPrepared || !mMediaPlayer.isPlaying()) {
            return;
        }
        mMediaPlayer.pause();
        mIvPlay.setImageResource(android.R.drawable.ic_media_play);
        mHandler.removeCallbacks(mProgress);
        if (mListener != null) {
            mListener.setPlayStatus(MusicPlayer.PLAY_STATUS_PASUE);
        }
    }

    /**
     * Frees the player; createMedia() is needed before the view plays again.
     */
    public void onRelealse() {
        // The null token clears every pending post, so the progress loop ends before the player it
        // reads is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // play and seeking ignore input from here until a new player prepares.
        mPrepared = false;
    }

    public void showBar() {
        mBar.setVisibility(VISIBLE);
    }

    public void hideBar() {
        mBar.setVisibility(GONE);
    }

    public boolean isShowBar() {
        return mBar.getVisibility() == VISIBLE;
    }

    private void changeOrientation() {
        if (mOrientationActivity == null) {
            return;
        }
        // Reads the orientation now on screen, not the last one requested, so each tap flips what
        // the user sees.
        boolean portrait = mOrientationActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        mOrientationActivity.setRequestedOrientation(portrait
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (mListener != null) {
            // The listener gets the orientation just requested, before the configuration change
            // arrives.
            mListener.chageOrientation(portrait ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Milliseconds as mm:ss, e.g. 83000 gives 01:23.
     */
    private static String formatTime(int millis) {
        // Only whole seconds count: 83999 ms becomes 83 s.
        return Utils.secondToMinuteColon(millis / 1000, false);
    }

}
