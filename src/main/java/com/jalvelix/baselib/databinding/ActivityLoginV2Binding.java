/*
 * Holds typed references to the views of the activity_login_v2 layout and offers static factories
 * that either inflate that layout or wrap a view that was already inflated. The inflate and bind
 * overloads without a component forward to their component-taking forms with DataBindingUtil's
 * default component. Those forms hand off to ViewDataBinding, which creates the concrete subclass
 * for the layout id. Each field is final and set once through the protected constructor, so one
 * binding object stays tied to one view tree.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.jalvelix.baselib.R;

public abstract class ActivityLoginV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIamge;

  @NonNull
  public final CheckedTextView cbAgreement;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final View myTitleBar;

  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvServe;

  /**
   * Subclasses pass the views they resolved from the tree. Each argument is stored in the field of
   * the same name, so the argument order must follow this parameter list exactly.
   */
  protected ActivityLoginV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgIamge, CheckedTextView cbAgreement, FragmentContainerView fragment,
      View myTitleBar, ConstraintLayout rlContent, TextView tvPrivacy, TextView tvServe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIamge = bgIamge;
    this.cbAgreement = cbAgreement;
    this.fragment = fragment;
    this.myTitleBar = myTitleBar;
    this.rlContent = rlContent;
    this.tvPrivacy = tvPrivacy;
    this.tvServe = tvServe;
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding inflates activity_login_v2 under root. It attaches
    // the result only when attachToRoot is true, and returns the binding that matches the layout.
    return ViewDataBinding.<ActivityLoginV2Binding>inflateInternal(inflater, R.layout.activity_login_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached: root is null and attachToRoot is false, so
    // the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityLoginV2Binding>inflateInternal(inflater, R.layout.activity_login_v2, null, false, component);
  }

  public static ActivityLoginV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns the general binding type. It relies
    // on the view having been inflated from activity_login_v2.
    return (ActivityLoginV2Binding)bind(component, view, R.layout.activity_login_v2);
  }
}
