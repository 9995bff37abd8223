/*
 * Declares the data-binding class for the activity_main layout, holding final references to its
 * views, a nested LayoutMainRightBinding for the included right-hand layout, and a bindable
 * MainViewModel. Instances come only from the static inflate and bind factories, which pass
 * R.layout.activity_main to ViewDataBinding's inflateInternal or bind. A concrete subclass
 * supplies every view reference through the protected constructor and implements setModel. The
 * factories without a component argument forward to the overloads that take one, filling in
 * DataBindingUtil's default component.
 */
package com.jalvelix.hopetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.jalvelix.baselib.databinding.LayoutMainRightBinding;
import com.jalvelix.baselib.widght.main.HomeBarLayout;
import com.jalvelix.baselib.widght.main.HomeBottomBar;
import com.jalvelix.baselib.widght.main.HomeCircleBar;
import com.jalvelix.hopetest.R;
import com.jalvelix.hopetest.ui.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final HomeCircleBar circleBarActivity;

  @NonNull
  public final HomeCircleBar circleBarHope;

  @NonNull
  public final HomeCircleBar circleBarMessage;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout dlStart;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final HomeBottomBar flActivity;

  @NonNull
  public final HomeBottomBar flHope;

  @NonNull
  public final HomeBottomBar flMessage;

  @NonNull
  public final HomeBarLayout homeBar;

  /**
   * Holds a binding object rather than a View, so the included layout's own children are reached
   * through its fields.
   */
  @NonNull
  public final LayoutMainRightBinding layoutMainRight;

  @NonNull
  public final LinearLayout llCircleBar;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final View topBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only by the subclass's setModel and returned unchanged by getModel; it stays null
   * until a model is set.
   */
  @Bindable
  protected MainViewModel mModel;

  /**
   * The subclass passes the views already cast to these types in this order, and _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeCircleBar circleBarActivity, HomeCircleBar circleBarHope, HomeCircleBar circleBarMessage,
      ConstraintLayout clBottom, FrameLayout dlStart, DrawerLayout drawerLayout,
      HomeBottomBar flActivity, HomeBottomBar flHope, HomeBottomBar flMessage,
      HomeBarLayout homeBar, LayoutMainRightBinding layoutMainRight, LinearLayout llCircleBar,
      ConstraintLayout mainContent, View topBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleBarActivity = circleBarActivity;
    this.circleBarHope = circleBarHope;
    this.circleBarMessage = circleBarMessage;
    this.clBottom = clBottom;
    this.dlStart = dlStart;
    this.drawerLayout = drawerLayout;
    this.flActivity = flActivity;
    this.flHope = flHope;
    this.flMessage = flMessage;
    this.homeBar = homeBar;
    this.layoutMainRight = layoutMainRight;
    this.llCircleBar = llCircleBar;
    this.mainContent = mainContent;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable MainViewModel model);

  @Nullable
  public MainViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so the result always describes activity_main whatever
    // inflater is passed.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a detached view tree without parent layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_main layout for the cast in the overload
   * below to succeed.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
