package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.MyTitleBar;

/**
 * Declares the views of R.layout.dialog_bithday_coupon_error; the Impl subclass supplies them from
 * the inflated hierarchy. Each field is set once in the constructor and never reassigned.
 */
public abstract class DialogBithdayCouponErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView nextView;

  @NonNull
  public final TextView spaceLeft;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentZh;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final LinearLayout viewProgress;

  @NonNull
  public final SeekBar voiceSeekBar;

  /**
   * _localFieldCount is how many observable fields are tracked for changes; the Impl passes 0.
   */
  protected DialogBithdayCouponErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, ImageView ivPlay, ImageView nextView, TextView spaceLeft,
      MyTitleBar titleBar, TextView tvAllTime, TextView tvContent, TextView tvContentZh,
      TextView tvPlayTime, LinearLayout viewProgress, SeekBar voiceSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.nextView = nextView;
    this.spaceLeft = spaceLeft;
    this.titleBar = titleBar;
    this.tvAllTime = tvAllTime;
    this.tvContent = tvContent;
    this.tvContentZh = tvContentZh;
    this.tvPlayTime = tvPlayTime;
    this.viewProgress = viewProgress;
    this.voiceSeekBar = voiceSeekBar;
  }

  /**
   * Same as the four-argument form, using DataBindingUtil's default binding component.
   */
  @NonNull
  public static DialogBithdayCouponErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the overloads without one pass the default component here.
   */
  @NonNull
  @Deprecated
  public static DialogBithdayCouponErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBithdayCouponErrorBinding>inflateInternal(inflater, R.layout.dialog_bithday_coupon_error, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static DialogBithdayCouponErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBithdayCouponErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBithdayCouponErrorBinding>inflateInternal(inflater, R.layout.dialog_bithday_coupon_error, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from dialog_bithday_coupon_error; the result is
   * cast to this type.
   */
  public static DialogBithdayCouponErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBithdayCouponErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBithdayCouponErrorBinding)bind(component, view, R.layout.dialog_bithday_coupon_error);
  }
}
