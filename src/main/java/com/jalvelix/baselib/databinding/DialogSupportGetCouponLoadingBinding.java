/*
 * Binds the dialog_support_get_coupon_loading layout, whose one bound child is a RealtimeBlurView
 * under blur_view inside a ConstraintLayout root. inflate creates the tree and passes it to bind,
 * which resolves that single child and throws a NullPointerException naming blur_view if it is
 * absent.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class DialogSupportGetCouponLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  private DialogSupportGetCouponLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealtimeBlurView blurView) {
    this.rootView = rootView;
    this.blurView = blurView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportGetCouponLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportGetCouponLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the explicit addView below is the only attach and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_support_get_coupon_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportGetCouponLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogSupportGetCouponLoadingBinding((ConstraintLayout) rootView, blurView);
    }
    // With one lookup, id can only be R.id.blur_view when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
