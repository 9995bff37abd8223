/*
 * Declares the typed view fields and the viewModel variable for the activity_user_info2 layout,
 * and leaves setViewModel abstract for the concrete subclass that observes the model. Every
 * inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind with this
 * layout id. DataBindingUtil then supplies the binding object registered for the layout, and it is
 * returned as this type. Field values arrive only through the protected constructor, which
 * subclasses call with views already located in the inflated tree. mViewModel is written by
 * subclasses and read back through getViewModel.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.ui.user.customView.UserTraitBoxView;
import com.jalvelix.baselib.ui.user.viewModel.UserViewModel;
import com.jalvelix.baselib.widght.MyTitleBar;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityUserInfo2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final UserTraitBoxView boxMbti;

  @NonNull
  public final UserTraitBoxView boxNine;

  @NonNull
  public final UserTraitBoxView boxUser;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivFullUserInfo;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView labelBirthday;

  @NonNull
  public final TextView labelFullRemind;

  @NonNull
  public final TextView labelJob;

  @NonNull
  public final TextView labelSex;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final ConstraintLayout llTest;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llVirtualAvatar;

  @NonNull
  public final LinearLayout menuJobs;

  @NonNull
  public final LinearLayout menuNickName;

  @NonNull
  public final LinearLayout menuSexBirth;

  @NonNull
  public final LinearLayout menuSign;

  @NonNull
  public final FrameLayout menuUpdateMobile;

  @NonNull
  public final FrameLayout menuUpdatePwd;

  @NonNull
  public final FrameLayout menuVirtual;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView nickNameLength;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView signLength;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvAvatarNoNull;

  @NonNull
  public final TextView tvDateCount;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvHoperId;

  @NonNull
  public final TextView tvJobs;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View viewAvatar;

  @Bindable
  protected UserViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources this binding may watch; the
   * concrete subclass passes 1, for the user LiveData. _bindingComponent is handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityUserInfo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout avatarContainer, UserTraitBoxView boxMbti, UserTraitBoxView boxNine,
      UserTraitBoxView boxUser, RadioGroup genderGroup, ShapeableImageView ivAvatar,
      ImageView ivFullUserInfo, ImageView ivSex, TextView labelBirthday, TextView labelFullRemind,
      TextView labelJob, TextView labelSex, LinearLayout llBirthday, LinearLayout llSex,
      ConstraintLayout llTest, LinearLayout llTime, LinearLayout llVirtualAvatar,
      LinearLayout menuJobs, LinearLayout menuNickName, LinearLayout menuSexBirth,
      LinearLayout menuSign, FrameLayout menuUpdateMobile, FrameLayout menuUpdatePwd,
      FrameLayout menuVirtual, TextView nickName, TextView nickNameLength, TextView phoneNumber,
      TextView signLength, MyTitleBar titleBar, TextView tvAvatarNoNull, TextView tvDateCount,
      TextView tvDay, TextView tvExit, TextView tvHoperId, TextView tvJobs, TextView tvMonth,
      TextView tvSex, TextView tvSign, TextView tvSuccess, TextView tvYear, View viewAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarContainer = avatarContainer;
    this.boxMbti = boxMbti;
    this.boxNine = boxNine;
    this.boxUser = boxUser;
    this.genderGroup = genderGroup;
    this.ivAvatar = ivAvatar;
    this.ivFullUserInfo = ivFullUserInfo;
    this.ivSex = ivSex;
    this.labelBirthday = labelBirthday;
    this.labelFullRemind = labelFullRemind;
    this.labelJob = labelJob;
    this.labelSex = labelSex;
    this.llBirthday = llBirthday;
    this.llSex = llSex;
    this.llTest = llTest;
    this.llTime = llTime;
    this.llVirtualAvatar = llVirtualAvatar;
    this.menuJobs = menuJobs;
    this.menuNickName = menuNickName;
    this.menuSexBirth = menuSexBirth;
    this.menuSign = menuSign;
    this.menuUpdateMobile = menuUpdateMobile;
    this.menuUpdatePwd = menuUpdatePwd;
    this.menuVirtual = menuVirtual;
    this.nickName = nickName;
    this.nickNameLength = nickNameLength;
    this.phoneNumber = phoneNumber;
    this.signLength = signLength;
    this.titleBar = titleBar;
    this.tvAvatarNoNull = tvAvatarNoNull;
    this.tvDateCount = tvDateCount;
    this.tvDay = tvDay;
    this.tvExit = tvExit;
    this.tvHoperId = tvHoperId;
    this.tvJobs = tvJobs;
    this.tvMonth = tvMonth;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.tvSuccess = tvSuccess;
    this.tvYear = tvYear;
    this.viewAvatar = viewAvatar;
  }

  /**
   * Abstract so the concrete binding can record the model, mark it dirty and schedule a rebind; in
   * that implementation a null model leaves the bound texts cleared on the next pass.
   */
  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root when attachToRoot is true, binds it
    // through DataBindingUtil, and casts the result to this type.
    return ViewDataBinding.<ActivityUserInfo2Binding>inflateInternal(inflater, R.layout.activity_user_info2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component; the resulting view has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityUserInfo2Binding>inflateInternal(inflater, R.layout.activity_user_info2, null, false, component);
  }

  public static ActivityUserInfo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfo2Binding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind asks DataBindingUtil for the binding of activity_user_info2 over
    // this view, and the result is cast to this type.
    return (ActivityUserInfo2Binding)bind(component, view, R.layout.activity_user_info2);
  }
}
