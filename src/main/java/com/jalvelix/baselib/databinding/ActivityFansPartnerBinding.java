/*
 * Declares the data-binding view holder for the activity_fans_partner layout, with a public final
 * field for each view that has an id. A concrete subclass fills these fields once through the
 * protected constructor, passing the views it mapped. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The root view is held by the ViewDataBinding base class,
 * not by a field here.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;
import com.jalvelix.baselib.widght.MyTitleBar;

public abstract class ActivityFansPartnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelExample;

  @NonNull
  public final LineNextView nextTo;

  @NonNull
  public final Space spaceGreen;

  @NonNull
  public final Space spaceGreenAdd;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvExpectBottom;

  @NonNull
  public final TextView tvLabelAdd;

  @NonNull
  public final TextView tvLabelBottom;

  @NonNull
  public final TextView tvLabelTop;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottomAdd;

  @NonNull
  public final View viewGreen;

  @NonNull
  public final View viewGreenAdd;

  @NonNull
  public final View viewOrange;

  @NonNull
  public final View viewTopOne;

  /**
   * _localFieldCount sizes the base class's table of observed local fields;
   * ActivityFansPartnerBindingImpl passes 0. The view arguments arrive in field order.
   */
  protected ActivityFansPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelExample, LineNextView nextTo, Space spaceGreen, Space spaceGreenAdd,
      Space spaceLeft, MyTitleBar titleBar, TextView tvExam, TextView tvExpectBottom,
      TextView tvLabelAdd, TextView tvLabelBottom, TextView tvLabelTop, TextView tvTop,
      View viewBottom, View viewBottomAdd, View viewGreen, View viewGreenAdd, View viewOrange,
      View viewTopOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelExample = labelExample;
    this.nextTo = nextTo;
    this.spaceGreen = spaceGreen;
    this.spaceGreenAdd = spaceGreenAdd;
    this.spaceLeft = spaceLeft;
    this.titleBar = titleBar;
    this.tvExam = tvExam;
    this.tvExpectBottom = tvExpectBottom;
    this.tvLabelAdd = tvLabelAdd;
    this.tvLabelBottom = tvLabelBottom;
    this.tvLabelTop = tvLabelTop;
    this.tvTop = tvTop;
    this.viewBottom = viewBottom;
    this.viewBottomAdd = viewBottomAdd;
    this.viewGreen = viewGreen;
    this.viewGreenAdd = viewGreenAdd;
    this.viewOrange = viewOrange;
    this.viewTopOne = viewTopOne;
  }

  @NonNull
  public static ActivityFansPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which the app can set through setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFansPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityFansPartnerBinding>inflateInternal(inflater, R.layout.activity_fans_partner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFansPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFansPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned binding's root is detached.
    return ViewDataBinding.<ActivityFansPartnerBinding>inflateInternal(inflater, R.layout.activity_fans_partner, null, false, component);
  }

  public static ActivityFansPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFansPartnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id on view; the cast assumes the
    // result belongs to activity_fans_partner.
    return (ActivityFansPartnerBinding)bind(component, view, R.layout.activity_fans_partner);
  }
}
