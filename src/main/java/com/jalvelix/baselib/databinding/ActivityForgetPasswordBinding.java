/*
 * Declares the typed view holder for activity_forget_password on top of ViewDataBinding. A
 * subclass passes the views it mapped to the protected constructor, which stores each one in a
 * final public field. The static inflate overloads hand the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads hand it to ViewDataBinding.bind.
 * Overloads without a component argument use DataBindingUtil's default component. The root view
 * lives in the base class and is set by the super call.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIamge;

  @NonNull
  public final LineNextView btnNext;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final FrameLayout flPsw;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Declared as a plain View, so callers must cast it before using any subclass methods.
   */
  @NonNull
  public final View myTitleBar;

  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBindType;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final View viewBottomHeight;

  @NonNull
  public final ConstraintLayout viewFind;

  @NonNull
  public final LinearLayout viewInput;

  @NonNull
  public final LinearLayout viewSuccess;

  /**
   * _root becomes the binding's root in the base class; _localFieldCount sizes the base class's
   * tracking of observable fields.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgIamge, LineNextView btnNext, EditText etEmail,
      FrameLayout flPsw, TextView forgetPassword, FrameLayout fragment, ImageView ivSuccess,
      View myTitleBar, ConstraintLayout rlContent, TextView tvBack, TextView tvBindType,
      TextView tvRemind, TextView tvSuccess, View viewBottomHeight, ConstraintLayout viewFind,
      LinearLayout viewInput, LinearLayout viewSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIamge = bgIamge;
    this.btnNext = btnNext;
    this.etEmail = etEmail;
    this.flPsw = flPsw;
    this.forgetPassword = forgetPassword;
    this.fragment = fragment;
    this.ivSuccess = ivSuccess;
    this.myTitleBar = myTitleBar;
    this.rlContent = rlContent;
    this.tvBack = tvBack;
    this.tvBindType = tvBindType;
    this.tvRemind = tvRemind;
    this.tvSuccess = tvSuccess;
    this.viewBottomHeight = viewBottomHeight;
    this.viewFind = viewFind;
    this.viewInput = viewInput;
    this.viewSuccess = viewSuccess;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with DataBindingUtil.getDefaultComponent(),
    // so there is a single inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with a non-null root and true the layout is added to root
    // during inflation.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    // Routes through the default component, the same way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout id on view.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
