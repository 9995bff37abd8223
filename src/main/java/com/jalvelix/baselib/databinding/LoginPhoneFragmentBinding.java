/*
 * Declares the typed view holder for the phone-login fragment layout, with seven public view
 * fields that a subclass constructor sets once. Each static inflate or bind method passes the
 * layout id login_phone_fragment to ViewDataBinding, which creates the concrete binding. The
 * shorter overloads supply DataBindingUtil's default component.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;

public abstract class LoginPhoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LineNextView btnLogin;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final EditText phoneNumber;

  /**
   * This is the root of the layout, which the subclass fills from slot 0.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvLoginWx;

  @NonNull
  public final View viewBottomHeight;

  /**
   * The subclass call fixes the argument order; swapping two views of the same type, such as
   * tvLoginType and tvLoginWx, would still compile but bind the wrong views.
   */
  protected LoginPhoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineNextView btnLogin, LinearLayout loginContainer, EditText phoneNumber,
      ConstraintLayout rlContent, TextView tvLoginType, TextView tvLoginWx, View viewBottomHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.loginContainer = loginContainer;
    this.phoneNumber = phoneNumber;
    this.rlContent = rlContent;
    this.tvLoginType = tvLoginType;
    this.tvLoginWx = tvLoginWx;
    this.viewBottomHeight = viewBottomHeight;
  }

  @NonNull
  public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginPhoneFragmentBinding>inflateInternal(inflater, R.layout.login_phone_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates the root without a container's layout params and
    // leaves it detached.
    return ViewDataBinding.<LoginPhoneFragmentBinding>inflateInternal(inflater, R.layout.login_phone_fragment, null, false, component);
  }

  public static LoginPhoneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPhoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for view from the layout id, and the cast narrows
    // its result to this type.
    return (LoginPhoneFragmentBinding)bind(component, view, R.layout.login_phone_fragment);
  }
}
