/*
 * Declares the typed handle for the dialog_tip_remind layout: one final field per view with an id,
 * each set once by the constructor, plus static factories that either inflate the layout or attach
 * to a view tree that already exists. Every factory ends in a ViewDataBinding helper
 * (inflateInternal or bind) given R.layout.dialog_tip_remind. The shorter overloads only add
 * DataBindingUtil's default component. The class is abstract, so a concrete subclass creates the
 * instance and supplies the views it found.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.R;

@SuppressWarnings("unused")
public abstract class DialogTipRemindBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivElf;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  /**
   * Receives views a subclass has already located, in the same order as the fields. It passes the
   * binding component, the root and the observed-field count up to ViewDataBinding before storing
   * the views.
   */
  protected DialogTipRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContent, TextView btnCancel, ConstraintLayout btnNext,
      TextView btnSure, ImageView ivArrow, ImageView ivClose, ImageView ivElf, Space space,
      TextView tvInfo, TextView tvTitle, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContent = bottomContent;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.btnSure = btnSure;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivElf = ivElf;
    this.space = space;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @NonNull
  public static DialogTipRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches what DataBindingUtil itself
    // would produce for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTipRemindBinding>inflateInternal(inflater, R.layout.dialog_tip_remind, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree has no parent and the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<DialogTipRemindBinding>inflateInternal(inflater, R.layout.dialog_tip_remind, null, false, component);
  }

  @NonNull
  public static DialogTipRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is keyed by R.layout.dialog_tip_remind and returns a ViewDataBinding,
    // which is narrowed here to this type.
    return (DialogTipRemindBinding)bind(component, view, R.layout.dialog_tip_remind);
  }
}
