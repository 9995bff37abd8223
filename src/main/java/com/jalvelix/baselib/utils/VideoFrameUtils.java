package com.jalvelix.baselib.utils;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.baselib.base.BaseActivity;

/**
 * Resizes a view so the video keeps its aspect ratio while fitting inside the screen.
 */
public class VideoFrameUtils {

    // Sizes the view to the video's aspect ratio, fitted inside the screen
    public static void makeUpVideoPlayingSize(View lay, MediaPlayer mediaPlayer, int rotationDegree) {
        int screenH, screenW;
        // Any non-zero rotation swaps width and height, so the video is fitted to landscape
        // bounds.
        if (rotationDegree == 0) {
            screenW = BaseActivity.getMScreenWidth();
            screenH = BaseActivity.getMScreenHeight();
        } else {
            screenW = BaseActivity.getMScreenHeight();
            screenH = BaseActivity.getMScreenWidth();
        }
        float screenRatio = (float) screenH / screenW;
        LOG.i("makeUpVideoPlayingSize", "Screen size: " + screenW + " × " + screenH);
        int videoW = mediaPlayer.getVideoWidth();
        int videoH = mediaPlayer.getVideoHeight();
        float videoRatio = (float) videoH / videoW;
        LOG.i("makeUpVideoPlayingSize", "Video size: " + videoW + " × " + videoH);
        // A taller screen than the video keeps full width and scales the height. For example,
        // screen 1080×1920 and video 1280×720 give height 1080/1280*720 = 607.
        if (screenRatio > videoRatio) {
            screenH = (int) ((float) screenW / videoW * videoH);
        } else {
            screenW = (int) ((float) screenH / videoH * videoW);
        }
        // The view must already have layout params, so it must have been added to a parent.
        ViewGroup.LayoutParams layGroup = lay.getLayoutParams();
        layGroup.width = screenW;
        layGroup.height = screenH;
        lay.requestLayout();
    }

    /**
     * Sizes the view to the video's aspect ratio, fitted inside the given screen size.
     *
     * @param view           view to resize
     * @param videoWH        video width and height
     * @param screenWH       screen width and height
     * @param rotationDegree 0 keeps the screen orientation, otherwise width and height are swapped
     */
    public static void makeUpVideoPlayingSize(View view, int[] videoWH, int[] screenWH, int rotationDegree) {
        // Index 0 of each array is the width and index 1 the height.
        int screenH, screenW;
        if (rotationDegree == 0) {
            screenW = screenWH[0];
            screenH = screenWH[1];
        } else {
            screenW = screenWH[1];
            screenH = screenWH[0];
        }
        float screenRatio = (float) screenH / screenW;
        LOG.i("makeUpVideoPlayingSize", "Screen size: " + screenW + " × " + screenH);
        int videoW = videoWH[0];
        int videoH = videoWH[1];
        float videoRatio = (float) videoH / videoW;
        LOG.i("makeUpVideoPlayingSize", "Video size: " + videoW + " × " + videoH);
        // The same fit rule as the MediaPlayer overload: the dimension that would overflow is
        // scaled down, and the other keeps the screen size.
        if (screenRatio > videoRatio) {
            screenH = (int) ((float) screenW / videoW * videoH);
        } else {
            screenW = (int) ((float) screenH / videoH * videoW);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = screenW;
        layoutParams.height = screenH;
        view.requestLayout();
    }
}
