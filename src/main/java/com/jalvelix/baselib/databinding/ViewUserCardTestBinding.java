/*
 * Binds the five views of the view_user_card_test merge layout so callers reach them as typed,
 * non-null fields. inflate adds the layout's children straight into the given parent and then
 * calls bind on that parent. bind looks each view up by id among the parent's descendants in a
 * fixed order, stops at the first id it cannot find, and throws a NullPointerException naming that
 * id's resource name. When all five are found it builds the binding with the parent as root, so
 * getRoot returns the container and not a view of the layout's own.
 */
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
 * Binding for the merge layout view_user_card_test. Its root is the container the layout was
 * inflated into.
 */
public final class ViewUserCardTestBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultType;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ViewUserCardTestBinding(@NonNull View rootView, @NonNull ImageView ivVip,
      @NonNull TextView tvResult, @NonNull TextView tvResultType, @NonNull TextView tvTest,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.tvResult = tvResult;
    this.tvResultType = tvResultType;
    this.tvTest = tvTest;
    this.tvType = tvType;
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
  public static ViewUserCardTestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though the parameter is annotated @NonNull, because the annotation is not
    // enforced at runtime and a merge layout cannot be inflated without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the children to parent; the return
    // value is not needed because bind searches parent itself.
    inflater.inflate(R.layout.view_user_card_test, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserCardTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the missing one; e.g.
    // if tv_result_type is absent, iv_vip and tv_result were found and id is R.id.tv_result_type.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_type;
      TextView tvResultType = ViewBindings.findChildViewById(rootView, id);
      if (tvResultType == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ViewUserCardTestBinding(rootView, ivVip, tvResult, tvResultType, tvTest, tvType);
    }
    // getResourceName gives the package:type/entry form, so the message shows the readable id name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
