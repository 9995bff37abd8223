/*
 * Binds view_anniversary_balloon, a ConstraintLayout root holding fourteen views, among them
 * buttons, images, a coupon RecyclerView and nested containers. The three-argument inflate always
 * inflates detached so the layout root comes back. It adds that root to parent only when
 * attachToParent is true, and in every case passes it to bind. bind resolves each required id
 * beneath the root in the same order as the fields, stopping at the first missing one. The
 * constructor only stores the located views, so a binding exists only when all fourteen were
 * found.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.roundedview.RoundAngleFrameLayout;

public final class ViewAnniversaryBalloonBinding implements ViewBinding {
  /**
   * Same object getRoot returns, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGet;

  @NonNull
  public final ImageView ivBalloon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ImageView ivWeal;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYear;

  @NonNull
  public final FrameLayout viewBalloon;

  @NonNull
  public final RoundAngleFrameLayout viewCoupon;

  /**
   * A ConstraintLayout found beneath the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout viewCouponList;

  @NonNull
  public final LinearLayout viewGet;

  private ViewAnniversaryBalloonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGet, @NonNull ImageView ivBalloon, @NonNull ImageView ivClose,
      @NonNull ImageView ivSuccess, @NonNull ImageView ivWeal, @NonNull RecyclerView rvCoupon,
      @NonNull AppCompatTextView tvCount, @NonNull TextView tvSuccess, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvYear, @NonNull FrameLayout viewBalloon,
      @NonNull RoundAngleFrameLayout viewCoupon, @NonNull ConstraintLayout viewCouponList,
      @NonNull LinearLayout viewGet) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.ivBalloon = ivBalloon;
    this.ivClose = ivClose;
    this.ivSuccess = ivSuccess;
    this.ivWeal = ivWeal;
    this.rvCoupon = rvCoupon;
    this.tvCount = tvCount;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.viewBalloon = viewBalloon;
    this.viewCoupon = viewCoupon;
    this.viewCouponList = viewCouponList;
    this.viewGet = viewGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnniversaryBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnniversaryBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.view_anniversary_balloon, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnniversaryBalloonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step below assigns id before its lookup, so when the block is left early id names
      // exactly the view that was not found.
      id = R.id.btn_get;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.iv_balloon;
      ImageView ivBalloon = ViewBindings.findChildViewById(rootView, id);
      if (ivBalloon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.iv_weal;
      ImageView ivWeal = ViewBindings.findChildViewById(rootView, id);
      if (ivWeal == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      // The lookup result is cast to RecyclerView on assignment; a view with this id of another
      // class throws ClassCastException rather than reaching the null check.
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // tvCount and tvYear are typed AppCompatTextView while other text views are plain TextView,
      // so the layout must supply views of those classes for the casts to succeed.
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_balloon;
      FrameLayout viewBalloon = ViewBindings.findChildViewById(rootView, id);
      if (viewBalloon == null) {
        break missingId;
      }

      id = R.id.view_coupon;
      // Cast to RoundAngleFrameLayout on assignment; a different class under view_coupon throws
      // ClassCastException.
      RoundAngleFrameLayout viewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewCoupon == null) {
        break missingId;
      }

      id = R.id.view_coupon_list;
      // Searched beneath the root like every other id, so the root itself is not returned even
      // though it is also a ConstraintLayout.
      ConstraintLayout viewCouponList = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponList == null) {
        break missingId;
      }

      id = R.id.view_get;
      LinearLayout viewGet = ViewBindings.findChildViewById(rootView, id);
      if (viewGet == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen lookups succeed; a root of
      // another type throws ClassCastException here.
      return new ViewAnniversaryBalloonBinding((ConstraintLayout) rootView, btnGet, ivBalloon,
          ivClose, ivSuccess, ivWeal, rvCoupon, tvCount, tvSuccess, tvTitle, tvYear, viewBalloon,
          viewCoupon, viewCouponList, viewGet);
    }
    // Example: if every view up to tv_success exists but tv_title is missing, id holds
    // R.id.tv_title on leaving the block and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
