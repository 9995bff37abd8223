/*
 * Binds the dialog_support_buy_diamond_vip layout, a ConstraintLayout root holding a btn_cancel
 * text view, a LineNextView under btn_next, the cl_content, ll_coupon and view_coupon layouts, the
 * tv_coupon, tv_coupon_time, tv_remind and tv_title text views, and view_top. The inflate
 * overloads create the tree and hand it to bind, which checks ten children in declaration order
 * and constructs the binding only when every one is present. The fields are final and set once in
 * the constructor, so a caller keeps the same view objects for the binding's lifetime.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;

public final class DialogSupportBuyDiamondVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LineNextView btnNext;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewCoupon;

  /**
   * Typed as plain View, so any view class carrying the view_top id satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  private DialogSupportBuyDiamondVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull LineNextView btnNext, @NonNull LinearLayout clContent,
      @NonNull LinearLayout llCoupon, @NonNull AppCompatTextView tvCoupon,
      @NonNull TextView tvCouponTime, @NonNull TextView tvRemind, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewCoupon, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.clContent = clContent;
    this.llCoupon = llCoupon;
    this.tvCoupon = tvCoupon;
    this.tvCouponTime = tvCouponTime;
    this.tvRemind = tvRemind;
    this.tvTitle = tvTitle;
    this.viewCoupon = viewCoupon;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportBuyDiamondVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportBuyDiamondVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true the root is added
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_support_buy_diamond_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportBuyDiamondVipBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Each lookup assigns to a typed local, so a child with this id but an unrelated class fails
      // with ClassCastException rather than with the missing-view error.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      LineNextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      // tv_coupon must be an AppCompatTextView; a plain TextView under that id would fail the cast
      // on this assignment.
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_coupon;
      LinearLayout viewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewCoupon == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws if the layout root is
      // not a ConstraintLayout.
      return new DialogSupportBuyDiamondVipBinding((ConstraintLayout) rootView, btnCancel, btnNext,
          clContent, llCoupon, tvCoupon, tvCouponTime, tvRemind, tvTitle, viewCoupon, viewTop);
    }
    // For example, with btn_cancel through tv_coupon_time found and tv_remind absent, id was last
    // set to R.id.tv_remind, so that name appears in the message and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
