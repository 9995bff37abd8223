/*
 * Gives typed access to the views of the login_pwd_fragment layout through the data binding
 * runtime, which builds a LoginPwdFragmentBindingImpl whose constructor hands each located view to
 * the final fields here. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly. Both inflate paths end in inflateInternal with the same layout id. bind passes that
 * id too, so the runtime can match the given view to this layout.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;

/**
 * Abstract so callers see only the view fields; LoginPwdFragmentBindingImpl in this package
 * supplies the views to the constructor.
 */
public abstract class LoginPwdFragmentBinding extends ViewDataBinding {
  public final LineNextView btnLogin;

  public final FrameLayout flPsw;

  public final TextView forgetPassword;

  public final LinearLayout loginContainer;

  public final EditText password;

  public final EditText phoneNumber;

  /**
   * Holds the layout root: the subclass passes slot 0 of its bindings array, the root view it was
   * built from.
   */
  public final ConstraintLayout rlContent;

  public final TextView tvLoginType;

  public final View viewBottomHeight;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * LoginPwdFragmentBindingImpl passes 0.
   */
  protected LoginPwdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineNextView btnLogin, FrameLayout flPsw, TextView forgetPassword,
      LinearLayout loginContainer, EditText password, EditText phoneNumber,
      ConstraintLayout rlContent, TextView tvLoginType, View viewBottomHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.flPsw = flPsw;
    this.forgetPassword = forgetPassword;
    this.loginContainer = loginContainer;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.rlContent = rlContent;
    this.tvLoginType = tvLoginType;
    this.viewBottomHeight = viewBottomHeight;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated tree is added to root.
   */
  public static LoginPwdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPwdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LoginPwdFragmentBinding>inflateInternal(inflater, R.layout.login_pwd_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no parent exists to build the root's layout
   * params from.
   */
  public static LoginPwdFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPwdFragmentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LoginPwdFragmentBinding>inflateInternal(inflater, R.layout.login_pwd_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated login_pwd_fragment layout, since the layout id is what
   * the runtime uses to pick the binding.
   */
  public static LoginPwdFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPwdFragmentBinding bind(View view, Object component) {
    return (LoginPwdFragmentBinding)bind(component, view, R.layout.login_pwd_fragment);
  }
}
