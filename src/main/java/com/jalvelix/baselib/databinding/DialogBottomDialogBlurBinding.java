package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.BlurringView;
import com.jalvelix.baselib.widght.LineNextView;
import com.github.mmin18.widget.RealtimeBlurView;

/**
 * Declares the views of R.layout.dialog_bottom_dialog_blur; the Impl subclass supplies them. Each
 * field is set once and never reassigned.
 */
public abstract class DialogBottomDialogBlurBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final BlurringView blurView2;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LineNextView btnSure;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout remindView;

  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewTop;

  /**
   * rootContent arrives like any other view, but the Impl passes the layout root itself for it.
   */
  protected DialogBottomDialogBlurBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurView, BlurringView blurView2, TextView btnCancel,
      LineNextView btnSure, ConstraintLayout clContent, ConstraintLayout remindView,
      ConstraintLayout rootContent, TextView tvInfo, AppCompatTextView tvTitle, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.blurView2 = blurView2;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.clContent = clContent;
    this.remindView = remindView;
    this.rootContent = rootContent;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  /**
   * Same as the four-argument form, using DataBindingUtil's default binding component.
   */
  @NonNull
  public static DialogBottomDialogBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the overloads without one pass the default component here.
   */
  @NonNull
  @Deprecated
  public static DialogBottomDialogBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomDialogBlurBinding>inflateInternal(inflater, R.layout.dialog_bottom_dialog_blur, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static DialogBottomDialogBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDialogBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomDialogBlurBinding>inflateInternal(inflater, R.layout.dialog_bottom_dialog_blur, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from dialog_bottom_dialog_blur; the result is
   * cast to this type.
   */
  public static DialogBottomDialogBlurBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomDialogBlurBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomDialogBlurBinding)bind(component, view, R.layout.dialog_bottom_dialog_blur);
  }
}
