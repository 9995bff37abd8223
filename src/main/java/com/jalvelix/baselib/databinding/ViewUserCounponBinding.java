package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

/**
 * Binding for the merge layout view_user_counpon. Its root is the container the layout was
 * inflated into.
 */
public final class ViewUserCounponBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCouponType;

  private ViewUserCounponBinding(@NonNull View rootView, @NonNull ImageView ivCoupon,
      @NonNull TextView tvCount, @NonNull TextView tvCouponType) {
    this.rootView = rootView;
    this.ivCoupon = ivCoupon;
    this.tvCount = tvCount;
    this.tvCouponType = tvCouponType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge, so its children go straight into parent, which then serves as the root.
   */
  @NonNull
  public static ViewUserCounponBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_user_counpon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserCounponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      return new ViewUserCounponBinding(rootView, ivCoupon, tvCount, tvCouponType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
