/*
 * Binds the right-side panel layout, a LinearLayout root holding a top ImageView and a
 * DrawerViewpager. bind finds the two children by id and exposes the root twice, through getRoot
 * and through llRight, so both references point at the same LinearLayout.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.DrawerViewpager;

public final class LayoutMainRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightTop;

  /**
   * This is the same object as rootView; bind fills it from the root cast, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final DrawerViewpager rightViewPager;

  private LayoutMainRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRightTop,
      @NonNull LinearLayout llRight, @NonNull DrawerViewpager rightViewPager) {
    this.rootView = rootView;
    this.ivRightTop = ivRightTop;
    this.llRight = llRight;
    this.rightViewPager = rightViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated LinearLayout rather than parent; any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_main_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainRightBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    // Lookups run in field order, and the first missing view stops the block with id set to that
    // view's id. For example, a missing pager after a found ImageView is reported as
    // right_view_pager.
    missingId: {
      id = R.id.iv_right_top;
      ImageView ivRightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTop == null) {
        break missingId;
      }

      // The root is the llRight container itself, so it needs no search and cannot be missing.
      LinearLayout llRight = (LinearLayout) rootView;

      id = R.id.right_view_pager;
      DrawerViewpager rightViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rightViewPager == null) {
        break missingId;
      }

      return new LayoutMainRightBinding((LinearLayout) rootView, ivRightTop, llRight,
          rightViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
