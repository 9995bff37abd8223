/*
 * Inflates or wraps the view_random_button layout, a FrameLayout holding a Button, an ImageView
 * and a ReplayRandomView, and exposes those three as typed fields. inflate creates the tree and
 * calls bind. bind checks btn_random, iv_btn_leaf and view_random in that order and throws on the
 * first one absent.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.ReplayRandomView;

public final class ViewRandomButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRandom;

  @NonNull
  public final ImageView ivBtnLeaf;

  @NonNull
  public final ReplayRandomView viewRandom;

  private ViewRandomButtonBinding(@NonNull FrameLayout rootView, @NonNull Button btnRandom,
      @NonNull ImageView ivBtnLeaf, @NonNull ReplayRandomView viewRandom) {
    this.rootView = rootView;
    this.btnRandom = btnRandom;
    this.ivBtnLeaf = ivBtnLeaf;
    this.viewRandom = viewRandom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRandomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRandomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own FrameLayout; a given
    // parent lends layout params and is attached to below only when asked.
    View root = inflater.inflate(R.layout.view_random_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRandomButtonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_random;
      Button btnRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.iv_btn_leaf;
      ImageView ivBtnLeaf = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLeaf == null) {
        break missingId;
      }

      id = R.id.view_random;
      // The lookup's result type comes from this variable, so a view with this id that is not a
      // ReplayRandomView fails with ClassCastException at this assignment instead of yielding
      // null.
      ReplayRandomView viewRandom = ViewBindings.findChildViewById(rootView, id);
      if (viewRandom == null) {
        break missingId;
      }

      // Only reached once all three children exist; the root cast assumes the layout's top view is
      // a FrameLayout.
      return new ViewRandomButtonBinding((FrameLayout) rootView, btnRandom, ivBtnLeaf, viewRandom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
