/*
 * Binds the item_support_pay_type layout, a ConstraintLayout root with twenty-four required child
 * views, to typed public fields. The inflate overloads create the tree and pass the root to bind.
 * bind looks up each child in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. After construction the fields only hold references, so reading them
 * never searches the tree again.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * There is no public constructor, so a binding exists only after bind found all twenty-four
 * children; every field is then non-null.
 */
public final class ItemSupportPayTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; its static type is ConstraintLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View clickQa;

  /**
   * A ConstraintLayout Group draws nothing itself; it holds the ids of other views in the same
   * layout and applies its visibility and elevation to them, so it must be looked up like any
   * other child.
   */
  @NonNull
  public final Group groupPartnerQa;

  /**
   * Uses CircleImageView from the de.hdodenhof library. Another binding in this package types its
   * own iv_avatar as ShapeableImageView, so the view type is set by each layout, not by the shared
   * R.id entry.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCampDiamond;

  @NonNull
  public final ImageView ivLabelType;

  @NonNull
  public final ImageView ivPartnerQa;

  @NonNull
  public final View lineSupportType;

  @NonNull
  public final LinearLayout llFansExplain;

  @NonNull
  public final LinearLayout llLessen;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final AppCompatTextView realMoney;

  @NonNull
  public final TextView tvCampPrivilege;

  @NonNull
  public final TextView tvClubTime;

  @NonNull
  public final TextView tvFansInfo;

  @NonNull
  public final TextView tvFlashSale;

  @NonNull
  public final AppCompatTextView tvJoinNow;

  @NonNull
  public final AppCompatTextView tvLessen;

  @NonNull
  public final TextView tvLessenTime;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final TextView tvPartnerDeduction;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvTypeInfo;

  @NonNull
  public final TextView tvVipPrivilege;

  @NonNull
  public final LinearLayout viewRealPay;

  /**
   * The arguments are positional and many share a type, so the order in the call at the end of
   * bind must match this list exactly. Swapping two TextView arguments would still compile but
   * would wire the wrong views to the fields.
   */
  private ItemSupportPayTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View clickQa,
      @NonNull Group groupPartnerQa, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCampDiamond, @NonNull ImageView ivLabelType,
      @NonNull ImageView ivPartnerQa, @NonNull View lineSupportType,
      @NonNull LinearLayout llFansExplain, @NonNull LinearLayout llLessen,
      @NonNull LinearLayout llPrice, @NonNull AppCompatTextView realMoney,
      @NonNull TextView tvCampPrivilege, @NonNull TextView tvClubTime,
      @NonNull TextView tvFansInfo, @NonNull TextView tvFlashSale,
      @NonNull AppCompatTextView tvJoinNow, @NonNull AppCompatTextView tvLessen,
      @NonNull TextView tvLessenTime, @NonNull AppCompatTextView tvOriginalPrice,
      @NonNull TextView tvPartnerDeduction, @NonNull AppCompatTextView tvPrice,
      @NonNull TextView tvTypeInfo, @NonNull TextView tvVipPrivilege,
      @NonNull LinearLayout viewRealPay) {
    this.rootView = rootView;
    this.clickQa = clickQa;
    this.groupPartnerQa = groupPartnerQa;
    this.ivAvatar = ivAvatar;
    this.ivCampDiamond = ivCampDiamond;
    this.ivLabelType = ivLabelType;
    this.ivPartnerQa = ivPartnerQa;
    this.lineSupportType = lineSupportType;
    this.llFansExplain = llFansExplain;
    this.llLessen = llLessen;
    this.llPrice = llPrice;
    this.realMoney = realMoney;
    this.tvCampPrivilege = tvCampPrivilege;
    this.tvClubTime = tvClubTime;
    this.tvFansInfo = tvFansInfo;
    this.tvFlashSale = tvFlashSale;
    this.tvJoinNow = tvJoinNow;
    this.tvLessen = tvLessen;
    this.tvLessenTime = tvLessenTime;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPartnerDeduction = tvPartnerDeduction;
    this.tvPrice = tvPrice;
    this.tvTypeInfo = tvTypeInfo;
    this.tvVipPrivilege = tvVipPrivilege;
    this.viewRealPay = viewRealPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root rather than parent, while
    // parent, when given, still sets its LayoutParams.
    View root = inflater.inflate(R.layout.item_support_pay_type, parent, false);
    // Attaching is done here so the returned binding always wraps the item root. A true flag with
    // a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportPayTypeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its id.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the return and
    // leaving id set to the id that was missing.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one in this
      // sequence is reported. For example, if both click_qa and tv_price are missing, the message
      // names click_qa.
      id = R.id.click_qa;
      // findChildViewById is generic, so the return value is cast to the declared local type on
      // assignment. A view of a different class under this id throws ClassCastException here
      // rather than giving null.
      View clickQa = ViewBindings.findChildViewById(rootView, id);
      if (clickQa == null) {
        break missingId;
      }

      id = R.id.group_partner_qa;
      // The Group is found by id like any other view, so it must be present in the tree for bind
      // to succeed.
      Group groupPartnerQa = ViewBindings.findChildViewById(rootView, id);
      if (groupPartnerQa == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_camp_diamond;
      ImageView ivCampDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivCampDiamond == null) {
        break missingId;
      }

      id = R.id.iv_label_type;
      ImageView ivLabelType = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelType == null) {
        break missingId;
      }

      id = R.id.iv_partner_qa;
      ImageView ivPartnerQa = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerQa == null) {
        break missingId;
      }

      id = R.id.line_support_type;
      View lineSupportType = ViewBindings.findChildViewById(rootView, id);
      if (lineSupportType == null) {
        break missingId;
      }

      id = R.id.ll_fans_explain;
      LinearLayout llFansExplain = ViewBindings.findChildViewById(rootView, id);
      if (llFansExplain == null) {
        break missingId;
      }

      id = R.id.ll_lessen;
      LinearLayout llLessen = ViewBindings.findChildViewById(rootView, id);
      if (llLessen == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.real_money;
      AppCompatTextView realMoney = ViewBindings.findChildViewById(rootView, id);
      if (realMoney == null) {
        break missingId;
      }

      id = R.id.tv_camp_privilege;
      TextView tvCampPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvCampPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_club_time;
      TextView tvClubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClubTime == null) {
        break missingId;
      }

      id = R.id.tv_fans_info;
      TextView tvFansInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFansInfo == null) {
        break missingId;
      }

      id = R.id.tv_flash_sale;
      TextView tvFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSale == null) {
        break missingId;
      }

      id = R.id.tv_join_now;
      AppCompatTextView tvJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNow == null) {
        break missingId;
      }

      id = R.id.tv_lessen;
      AppCompatTextView tvLessen = ViewBindings.findChildViewById(rootView, id);
      if (tvLessen == null) {
        break missingId;
      }

      id = R.id.tv_lessen_time;
      TextView tvLessenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLessenTime == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_partner_deduction;
      TextView tvPartnerDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerDeduction == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type_info;
      TextView tvTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_privilege;
      TextView tvVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivilege == null) {
        break missingId;
      }

      id = R.id.view_real_pay;
      LinearLayout viewRealPay = ViewBindings.findChildViewById(rootView, id);
      if (viewRealPay == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemSupportPayTypeBinding((ConstraintLayout) rootView, clickQa, groupPartnerQa,
          ivAvatar, ivCampDiamond, ivLabelType, ivPartnerQa, lineSupportType, llFansExplain,
          llLessen, llPrice, realMoney, tvCampPrivilege, tvClubTime, tvFansInfo, tvFlashSale,
          tvJoinNow, tvLessen, tvLessenTime, tvOriginalPrice, tvPartnerDeduction, tvPrice,
          tvTypeInfo, tvVipPrivilege, viewRealPay);
    }
    // Turns the id left by the failed lookup into its package:type/entry name, for example
    // <package>:id/tv_price, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
