/*
 * Static helpers that start Glide loads into an ImageView or a bitmap target, each fixing one mix
 * of placeholder, error drawable, bitmap decoding, animation and transformations. Most return
 * early on a null Context. The video variants set a frame time so that Glide decodes one still
 * frame from a video source. setImageOrVideo chooses between the video path and the image path
 * with a substring test on the URL. The loading methods are all static and share no state; the
 * class also offers a lazily created instance and a check on whether an activity is still alive.
 */
package com.jalvelix.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvelix.baselib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageLoaderUtil {
    public static ImageLoaderUtil mInstance;

    private ImageLoaderUtil() {
    }

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static ImageLoaderUtil getInstance() {
        if (mInstance == null) {
            synchronized (ImageLoaderUtil.class) {
                if (mInstance == null) {
                    mInstance = new ImageLoaderUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Uses the same default drawable for both the loading and the failed state, and starts no load
     * when either the context or the view is null.
     */
    public static void load(Context mContext, Object o, final ImageView imageView) {
        if (mContext == null) return;
        if (imageView == null) return;
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        Glide.with(mContext)
                .load(o)
                .apply(new RequestOptions().placeholder(R.drawable.ic_default_rect).error(R.drawable.ic_default_rect))
                .into(imageView);
    }

    /**
     * Glide reads the frame time in microseconds, so 1000000 picks the frame one second into the
     * video. A value of 0 for error or placeholder leaves that drawable unset. The options are set
     * as the defaults of the RequestManager returned for this context.
     */
    public static void loadVideo(Context mContext, Object o, final ImageView imageView, int error, int placeholder) {
        RequestOptions requestOptions = new RequestOptions()
                .frame(1000000);
        if (error != 0)
            requestOptions.error(error);
        if (placeholder != 0)
            requestOptions.placeholder(placeholder);

        Glide.with(mContext)
                .setDefaultRequestOptions(requestOptions)
                .asBitmap()
                .load(o)
                .into(imageView);

    }

    /**
     * Same frame request as loadVideo, but the result goes to an anonymous SimpleTarget that puts
     * the bitmap on the view itself. That target overrides only onResourceReady, so the
     * placeholder and error drawables are handed to callbacks that do nothing with them.
     */
    public static void loadVideoBitmap(Context mContext, Object o, final ImageView imageView, int error, int placeholder) {
        RequestOptions requestOptions = new RequestOptions()
                .frame(1000000);
        if (error != 0)
            requestOptions.error(error);
        if (placeholder != 0)
            requestOptions.placeholder(placeholder);

        Glide.with(mContext)
                .setDefaultRequestOptions(requestOptions)
                .asBitmap()
                .load(o)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });

    }


    public static void loadFile(Context mContext, String uriStr, final ImageView imageView) {
        if (mContext == null) return;
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(150).setCrossFadeEnabled(true).build();
        Glide.with(mContext)
                .load(new File(uriStr))
                .apply(new RequestOptions().placeholder(R.drawable.ic_default_rect).error(R.drawable.ic_default_rect))
                .into(imageView);
    }
    /**
     * Sets no placeholder, only the error drawable passed in, and uses dontAnimate.
     */
    public static void loadFileCat(Context mContext, String uriStr, final ImageView imageView,int errorImgId) {
        Glide.with(mContext)
                .load(new File(uriStr))
                .apply(new RequestOptions().error(errorImgId))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * asBitmap decodes a single image, so an animated GIF shows only its first frame.
     */
    public static void loadAsBitmap(Context mContext, Object o, final ImageView imageView) {
        if (mContext == null) return;
        Glide.with(mContext)
                .asBitmap()
                .load(o)
                .placeholder(R.drawable.ic_default_rect)
                .error(R.drawable.ic_default_rect)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Argument order here is placeholder then error; loadVideo takes them the other way round.
     */
    public static void load(Context mContext, Object o, final ImageView imageView, int placeholder, int error) {
        if (mContext == null) return;
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(150).setCrossFadeEnabled(true).build();
        Glide.with(mContext)
                .load(o)
                .apply(new RequestOptions().placeholder(placeholder).error(error))

                .into(imageView);
    }

    /**
     * A null options object loads with Glide's defaults and no placeholder or error drawable.
     */
    public static void load(Context mContext, Object o, final ImageView imageView, RequestOptions requestOptions) {
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(mContext)
                .load(o);
        if (requestOptions != null) {
            drawableRequestBuilder.apply(requestOptions)
                    .into(imageView);
        } else {
            drawableRequestBuilder.into(imageView);
        }

    }

    /**
     * centerCrop scales the image until it fills the view and crops whatever falls outside the
     * view's bounds.
     */
    public static void loadDontAnimate(Context mContext, Object o, final ImageView imageView, int placeholder, int error) {
        if (mContext == null) return;
        Glide.with(mContext)
                .load(o)
                .dontAnimate()
                .centerCrop()
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }

    /**
     * The decoded bitmap goes to the caller's target instead of a view, so that target receives
     * the placeholder, error and result through its callbacks.
     */
    public static void load(Context mContext, Object o, int placeholder, int error, SimpleTarget<Bitmap> simpleTarget) {
        if (mContext == null) return;
        Glide.with(mContext)
                .asBitmap()
                .load(o)
                .dontAnimate()
                .placeholder(placeholder)
                .error(error)
                .into(simpleTarget);

    }

    /**
     * Builds the same request as the three-argument load, with no transformation.
     */
    public static void loadCircle(Context mContext, Object o, final ImageView imageView) {
        if (mContext == null) return;
        Glide.with(mContext)
                .load(o)
                .apply(new RequestOptions().placeholder(R.drawable.ic_default_rect).error(R.drawable.ic_default_rect))
                .into(imageView);
    }

    /**
     * imgId sets only the error drawable; the placeholder stays the default one.
     */
    public static void loadCircle(Context mContext, Object o, final ImageView imageView, int imgId) {
        if (mContext == null) return;
        Glide.with(mContext)
                .asBitmap()
                .load(o)
                .placeholder(R.drawable.ic_default_rect)
                .error(imgId)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });//方法中设置asBitmap可以设置回调类型
    }


    /**
     * The 150 ms cross-fade with crossFadeEnabled fades the old drawable out while the new one
     * fades in. No placeholder or error drawable is set.
     */
    public static void loadBlurTransformation(Context mContext, Object o, final ImageView imageView, Transformation transformation) {
        if (mContext == null) return;
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(150).setCrossFadeEnabled(true).build();
        Glide.with(mContext)
                .load(o)
                .transition(DrawableTransitionOptions.with(factory))
                .apply(new RequestOptions().transform(transformation))
                .into(imageView);
    }

    public static void loadTransformation(Context mContext, Object o, final ImageView imageView, Transformation transformation, int placeholder, int errorImgId) {
        if (mContext == null) return;
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(150).setCrossFadeEnabled(true).build();
        Glide.with(mContext)
                .load(o)
                .apply(new RequestOptions().transform(transformation).error(errorImgId).placeholder(placeholder))
                .transition(DrawableTransitionOptions.with(factory))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Several transformations passed to transform are combined and applied in the order given. A
     * value of 0 for either drawable id skips that drawable.
     */
    public static void loadTransformation(Context context, Object url, ImageView mImageView, int loadingImgId, int errorImgId, Transformation... transformations) {
        if (context == null) return;
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(url);
        requestBuilder.transform(transformations);
        if (errorImgId != 0)
            requestBuilder.error(errorImgId);
        if (loadingImgId != 0)
            requestBuilder.placeholder(loadingImgId);

        requestBuilder.into(mImageView);
    }

    /**
     * Delegates to the six-argument overload, with the default drawable as both placeholder and
     * error.
     */
    public static void loadTransformation(Context mContext, Object o, final ImageView imageView, Transformation transformation) {
        if (mContext == null) return;
        loadTransformation(mContext, o, imageView, transformation, R.drawable.ic_default_rect, R.drawable.ic_default_rect);
    }

    public static void loadBlurTransformation(Context mContext, Object o, final ImageView imageView, BlurTransformation blurTransformation, int placeHolderImgId, int errorImgId) {
        if (mContext == null) return;

        Glide.with(mContext)
                .load(o)
                .placeholder(placeHolderImgId)
                .error(errorImgId)
                .apply(new RequestOptions().transform(blurTransformation))
                .into(imageView);


    }

    /**
     * For "a/clip.mp4" the video path runs: through loadVideo's parameter order,
     * ic_default_rect_small becomes the error drawable and ic_default_rect the placeholder. For
     * "a/pic.jpg" load swaps these roles. A null url takes the image branch.
     */
    public static void setImageOrVideo(String url, Context context, ImageView imageView) {
        if (context == null) return;
        if (url != null && url.contains("mp4")) {
            loadVideo(context, url, imageView, R.drawable.ic_default_rect_small, R.drawable.ic_default_rect);
        } else {
            load(context, url, imageView, R.drawable.ic_default_rect_small, R.drawable.ic_default_rect);
        }
    }

    /**
     * contains is case-sensitive, so "clip.MP4" takes the image branch, while "mp4cover.jpg" takes
     * the video branch. Both branches show ic_default_rect while loading and ic_not_photo on
     * failure.
     */
    public static void setImageOrVideo(String url, Context context, ImageView imgImage, Transformation transformation) {
        if (context == null) return;
        if (url != null && url.contains("mp4")) {
            RequestOptions requestOptions = new RequestOptions()
                    .frame(1000000);
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(url)
                    .placeholder(R.drawable.ic_default_rect)
                    .error(R.drawable.ic_not_photo)
                    .transform(transformation)
                    .into(imgImage);
        } else
            loadTransformation(context, url, imgImage, R.drawable.ic_default_rect, R.drawable.ic_not_photo, transformation);
    }

    /**
     * The expression short-circuits, so a null activity returns true without any call being made
     * on it.
     */
    public static boolean isDestroy(AppCompatActivity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Hands a caller the request builder so that it can add options; nothing in this class calls
     * it.
     */
    public interface LoadImageFilter {
        void onFilter(RequestBuilder<Drawable> requestBuilder);
    }
}
