/*
 * Declares the typed view holder for the code-login fragment layout under data binding. A subclass
 * constructor fills its fields. The static inflate and bind methods all pass the layout id
 * login_code_fragment to ViewDataBinding, which creates the concrete binding for that layout. The
 * non-deprecated overloads pass DataBindingUtil's default component, so callers need only an
 * inflater with an optional parent and attach flag, or an existing view.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;
import com.jalvelix.baselib.widght.MyTitleBar;

public abstract class LoginCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LineNextView btnLogin;

  @NonNull
  public final FrameLayout flPsw;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final EditText password;

  @NonNull
  public final AutoCompleteTextView phoneNumber;

  /**
   * This is the layout's root view; the subclass fills it from the root slot of its bindings
   * array.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvLoginWx;

  @NonNull
  public final View viewBottomHeight;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is forwarded
   * unchanged to ViewDataBinding.
   */
  protected LoginCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineNextView btnLogin, FrameLayout flPsw, TextView forgetPassword, LinearLayout loginContainer,
      EditText password, AutoCompleteTextView phoneNumber, ConstraintLayout rlContent,
      MyTitleBar titleBar, TextView tvCode, TextView tvLoginType, TextView tvLoginWx,
      View viewBottomHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.flPsw = flPsw;
    this.forgetPassword = forgetPassword;
    this.loginContainer = loginContainer;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.rlContent = rlContent;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
    this.tvLoginType = tvLoginType;
    this.tvLoginWx = tvLoginWx;
    this.viewBottomHeight = viewBottomHeight;
  }

  @NonNull
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component, which stays null unless the app
    // set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginCodeFragmentBinding>inflateInternal(inflater, R.layout.login_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, nothing supplies layout params and the root is returned detached.
    return ViewDataBinding.<LoginCodeFragmentBinding>inflateInternal(inflater, R.layout.login_code_fragment, null, false, component);
  }

  public static LoginCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the cast narrows
    // the result to this abstract type.
    return (LoginCodeFragmentBinding)bind(component, view, R.layout.login_code_fragment);
  }
}
