/*
 * Wraps an inflated activity_support_hope tree: bind finds three included layouts and one image by
 * id, wraps each include in its own binding class, and returns them with the root. A missing id
 * throws instead. The root serves both as rootView and as the drawerLayout field.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

/**
 * View binding for activity_support_hope. The root DrawerLayout holds the pay page and the pay
 * success page as includes, with layout_main_right as the end drawer (ll_right).
 */
public final class ActivitySupportHopeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Nested binding built from the view whose id is cl_pay_success.
   */
  @NonNull
  public final ViewCpPaySuccessBinding clPaySuccess;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivNoDecision;

  @NonNull
  public final LayoutMainRightBinding llRight;

  @NonNull
  public final ViewSupportPayBinding rlNeedPay;

  private ActivitySupportHopeBinding(@NonNull DrawerLayout rootView,
      @NonNull ViewCpPaySuccessBinding clPaySuccess, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivNoDecision, @NonNull LayoutMainRightBinding llRight,
      @NonNull ViewSupportPayBinding rlNeedPay) {
    this.rootView = rootView;
    this.clPaySuccess = clPaySuccess;
    this.drawerLayout = drawerLayout;
    this.ivNoDecision = ivNoDecision;
    this.llRight = llRight;
    this.rlNeedPay = rlNeedPay;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportHopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportHopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, the root is added
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_support_hope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportHopeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_pay_success;
      // Looked up as a plain View, since only the include's root is needed to build its nested
      // binding.
      View clPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (clPaySuccess == null) {
        break missingId;
      }
      ViewCpPaySuccessBinding binding_clPaySuccess = ViewCpPaySuccessBinding.bind(clPaySuccess);

      // drawerLayout is the root view itself, so it needs no lookup.

      id = R.id.iv_no_decision;
      ImageView ivNoDecision = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDecision == null) {
        break missingId;
      }

      id = R.id.ll_right;
      View llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }
      LayoutMainRightBinding binding_llRight = LayoutMainRightBinding.bind(llRight);

      id = R.id.rl_need_pay;
      View rlNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (rlNeedPay == null) {
        break missingId;
      }
      ViewSupportPayBinding binding_rlNeedPay = ViewSupportPayBinding.bind(rlNeedPay);

      // rootView is cast twice, for getRoot and for drawerLayout, so both fields hold the same
      // DrawerLayout; a root of another type fails with ClassCastException.
      return new ActivitySupportHopeBinding((DrawerLayout) rootView, binding_clPaySuccess,
          (DrawerLayout) rootView, ivNoDecision, binding_llRight, binding_rlNeedPay);
    }
    // id holds the last id set before the break, e.g. R.id.ll_right when the drawer include is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
