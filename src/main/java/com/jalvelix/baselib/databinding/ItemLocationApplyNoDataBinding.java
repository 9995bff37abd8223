/*
 * Binding for the no-data item: inflate loads the layout detached, adds it to the parent if asked,
 * and bind wraps the root LinearLayout without looking up any child.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvelix.baselib.R;

/**
 * View binding for item_location_apply_no_data. The layout has no view with an id, so only the
 * root is kept.
 */
public final class ItemLocationApplyNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLocationApplyNoDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationApplyNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationApplyNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_location_apply_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationApplyNoDataBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this null check and the cast below, which fails if the root is not
    // a LinearLayout, are the only ways bind throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemLocationApplyNoDataBinding((LinearLayout) rootView);
  }
}
