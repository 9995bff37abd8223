/*
 * Holds typed references to the views of the fragment_left_user layout for data binding, with one
 * final field per view that has an id, plus a single bindable UserViewModel variable. Callers get
 * instances through the static inflate and bind factories. These pass the layout resource to
 * ViewDataBinding and get back the concrete subclass, which implements setUserViewModel and the
 * rebinding logic. The constructor only stores the views it is given. Callers then set the view
 * model and, for LiveData inside it to be observed, a lifecycle owner on the binding.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.ui.user.customView.VipTimeTextView;
import com.jalvelix.baselib.ui.user.viewModel.UserViewModel;
import com.jalvelix.baselib.ui.user.widget.UserCouponView;
import com.jalvelix.baselib.widght.BlurringView;
import com.jalvelix.baselib.widght.layoutView.PartnerMoneyView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Leaves setUserViewModel and all change tracking to FragmentLeftUserBindingImpl; the public final
 * view fields let callers reach each view directly without findViewById.
 */
public abstract class FragmentLeftUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgShopCoupon;

  @NonNull
  public final BlurringView blurView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final View clickPartnerMoney;

  @NonNull
  public final ConstraintLayout flTopBar;

  /**
   * Receives slot 0 of the mapped view array in the implementation, the same slot as the inflated
   * root, so this field is the top-level container of the layout rather than a nested view.
   */
  @NonNull
  public final FrameLayout flUserContent;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView ivActivitySet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBindQq;

  @NonNull
  public final ImageView ivBindWx;

  @NonNull
  public final ImageView ivCatMedal;

  @NonNull
  public final ImageView ivCooperation;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivIsVip;

  @NonNull
  public final ImageView ivMbti;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivNineType;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llUserMenu;

  @NonNull
  public final LinearLayout llVipType;

  @NonNull
  public final LinearLayout llWealth;

  @NonNull
  public final LinearLayout menuBindOther;

  @NonNull
  public final LinearLayout menuCooperation;

  @NonNull
  public final LinearLayout menuFaq;

  @NonNull
  public final LinearLayout menuFeedBack;

  @NonNull
  public final LinearLayout menuHopeStory;

  @NonNull
  public final LinearLayout menuLink;

  @NonNull
  public final LinearLayout menuShop;

  @NonNull
  public final PartnerMoneyView partnerMoney;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceIsVip;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceVip;

  @NonNull
  public final TextView tvAgeJob;

  @NonNull
  public final TextView tvCooperation;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final AppCompatTextView tvCouponMoney;

  @NonNull
  public final TextView tvHopeClub;

  @NonNull
  public final TextView tvJoinVip;

  @NonNull
  public final AppCompatTextView tvMbti;

  @NonNull
  public final AppCompatTextView tvMbtiTest;

  /**
   * The one view in this layout that the binding fills from data: executeBindings in the
   * implementation writes the user's nick name here whenever the view model or its user value
   * changes.
   */
  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final AppCompatTextView tvNine;

  @NonNull
  public final AppCompatTextView tvNineTest;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvServe;

  @NonNull
  public final VipTimeTextView tvVipTime;

  @NonNull
  public final TextView tvVipType;

  @NonNull
  public final UserCouponView ucCoupon;

  @NonNull
  public final UserCouponView ucHopeCoin;

  @NonNull
  public final UserCouponView ucJuju;

  @NonNull
  public final UserCouponView ucLeaf;

  @NonNull
  public final UserCouponView ucLocation;

  @NonNull
  public final View viewClickUser;

  @NonNull
  public final View viewMask;

  @NonNull
  public final LinearLayout viewMenuBottom;

  @NonNull
  public final View viewMessage;

  @NonNull
  public final ConstraintLayout viewNine;

  @NonNull
  public final ConstraintLayout viewShopCoupon;

  @NonNull
  public final View viewUserLine;

  @Bindable
  protected UserViewModel mUserViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks (the implementation
   * passes 1, for the user LiveData); the other arguments arrive already cast from the mapped view
   * array, in the same order as the fields.
   */
  protected FragmentLeftUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgShopCoupon, BlurringView blurView, ConstraintLayout clContent,
      ConstraintLayout clVip, View clickPartnerMoney, ConstraintLayout flTopBar,
      FrameLayout flUserContent, ImageView icArrow, ImageView ivActivitySet, ImageView ivBack,
      ImageView ivBindQq, ImageView ivBindWx, ImageView ivCatMedal, ImageView ivCooperation,
      ImageView ivCrown, ImageView ivIsVip, ImageView ivMbti, ImageView ivMessage,
      ImageView ivNineType, ImageView ivSex, ImageView ivShare, CircleImageView ivUserAvatar,
      LinearLayout llUserMenu, LinearLayout llVipType, LinearLayout llWealth,
      LinearLayout menuBindOther, LinearLayout menuCooperation, LinearLayout menuFaq,
      LinearLayout menuFeedBack, LinearLayout menuHopeStory, LinearLayout menuLink,
      LinearLayout menuShop, PartnerMoneyView partnerMoney, NestedScrollView scrollView,
      Space spaceIsVip, Space spaceTop, Space spaceVip, TextView tvAgeJob, TextView tvCooperation,
      TextView tvCouponDate, AppCompatTextView tvCouponMoney, TextView tvHopeClub,
      TextView tvJoinVip, AppCompatTextView tvMbti, AppCompatTextView tvMbtiTest,
      TextView tvNickName, AppCompatTextView tvNine, AppCompatTextView tvNineTest,
      TextView tvPartner, TextView tvPrivacy, TextView tvServe, VipTimeTextView tvVipTime,
      TextView tvVipType, UserCouponView ucCoupon, UserCouponView ucHopeCoin,
      UserCouponView ucJuju, UserCouponView ucLeaf, UserCouponView ucLocation, View viewClickUser,
      View viewMask, LinearLayout viewMenuBottom, View viewMessage, ConstraintLayout viewNine,
      ConstraintLayout viewShopCoupon, View viewUserLine) {
    // The superclass keeps the root, the binding component and one listener slot per tracked
    // field; the assignments below only store references.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgShopCoupon = bgShopCoupon;
    this.blurView = blurView;
    this.clContent = clContent;
    this.clVip = clVip;
    this.clickPartnerMoney = clickPartnerMoney;
    this.flTopBar = flTopBar;
    this.flUserContent = flUserContent;
    this.icArrow = icArrow;
    this.ivActivitySet = ivActivitySet;
    this.ivBack = ivBack;
    this.ivBindQq = ivBindQq;
    this.ivBindWx = ivBindWx;
    this.ivCatMedal = ivCatMedal;
    this.ivCooperation = ivCooperation;
    this.ivCrown = ivCrown;
    this.ivIsVip = ivIsVip;
    this.ivMbti = ivMbti;
    this.ivMessage = ivMessage;
    this.ivNineType = ivNineType;
    this.ivSex = ivSex;
    this.ivShare = ivShare;
    this.ivUserAvatar = ivUserAvatar;
    this.llUserMenu = llUserMenu;
    this.llVipType = llVipType;
    this.llWealth = llWealth;
    this.menuBindOther = menuBindOther;
    this.menuCooperation = menuCooperation;
    this.menuFaq = menuFaq;
    this.menuFeedBack = menuFeedBack;
    this.menuHopeStory = menuHopeStory;
    this.menuLink = menuLink;
    this.menuShop = menuShop;
    this.partnerMoney = partnerMoney;
    this.scrollView = scrollView;
    this.spaceIsVip = spaceIsVip;
    this.spaceTop = spaceTop;
    this.spaceVip = spaceVip;
    this.tvAgeJob = tvAgeJob;
    this.tvCooperation = tvCooperation;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponMoney = tvCouponMoney;
    this.tvHopeClub = tvHopeClub;
    this.tvJoinVip = tvJoinVip;
    this.tvMbti = tvMbti;
    this.tvMbtiTest = tvMbtiTest;
    this.tvNickName = tvNickName;
    this.tvNine = tvNine;
    this.tvNineTest = tvNineTest;
    this.tvPartner = tvPartner;
    this.tvPrivacy = tvPrivacy;
    this.tvServe = tvServe;
    this.tvVipTime = tvVipTime;
    this.tvVipType = tvVipType;
    this.ucCoupon = ucCoupon;
    this.ucHopeCoin = ucHopeCoin;
    this.ucJuju = ucJuju;
    this.ucLeaf = ucLeaf;
    this.ucLocation = ucLocation;
    this.viewClickUser = viewClickUser;
    this.viewMask = viewMask;
    this.viewMenuBottom = viewMenuBottom;
    this.viewMessage = viewMessage;
    this.viewNine = viewNine;
    this.viewShopCoupon = viewShopCoupon;
    this.viewUserLine = viewUserLine;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind; null
   * is accepted and clears the nick name text on the next pass.
   */
  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

  /**
   * Returns whatever was last passed to setUserViewModel or setVariable, or null if neither has
   * run yet.
   */
  @Nullable
  public UserViewModel getUserViewModel() {
    return mUserViewModel;
  }

  @NonNull
  public static FragmentLeftUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeftUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_left_user through the data binding library, which builds
    // the concrete binding for this layout; with attachToRoot true the inflated view is added to
    // root, and with a null root the layout parameters declared on the root element are dropped.
    return ViewDataBinding.<FragmentLeftUserBinding>inflateInternal(inflater, R.layout.fragment_left_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeftUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeftUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false, but with an
    // explicit binding component.
    return ViewDataBinding.<FragmentLeftUserBinding>inflateInternal(inflater, R.layout.fragment_left_user, null, false, component);
  }

  public static FragmentLeftUserBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_left_user, for example by a fragment's own inflate
    // call; binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeftUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind resolves the binding for the given layout id; the cast relies on that
    // layout producing this binding type.
    return (FragmentLeftUserBinding)bind(component, view, R.layout.fragment_left_user);
  }
}
