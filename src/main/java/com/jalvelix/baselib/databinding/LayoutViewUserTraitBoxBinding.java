/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, so the
 * parent itself serves as the binding root. inflate adds the layout's children to that parent, and
 * bind then searches the parent for four text views and wraps them.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class LayoutViewUserTraitBoxBinding implements ViewBinding {
  /**
   * This is a plain View because it is whatever view bind received, which after inflate is the
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvUnknown;

  private LayoutViewUserTraitBoxBinding(@NonNull View rootView, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvType,
      @NonNull AppCompatTextView tvUnknown) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvUnknown = tvUnknown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewUserTraitBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views have nowhere else to go; this check turns a
    // null into an immediate error named parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent and returns it, so the return value is ignored and bind is
    // handed parent directly.
    inflater.inflate(R.layout.layout_view_user_trait_box, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutViewUserTraitBoxBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    // The four lookups run in the order info, title, type, unknown, and the first one missing ends
    // the block with id naming it.
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unknown;
      AppCompatTextView tvUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknown == null) {
        break missingId;
      }

      return new LayoutViewUserTraitBoxBinding(rootView, tvInfo, tvTitle, tvType, tvUnknown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
