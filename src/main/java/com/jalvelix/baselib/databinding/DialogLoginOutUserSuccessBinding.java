/*
 * Binds the dialog_login_out_user_success layout: it looks up three required descendants of the
 * ConstraintLayout root and keeps them, with the root, in final fields. inflate creates the tree
 * and delegates to bind. bind checks the ids in declaration order and throws NullPointerException
 * naming the first one that is absent.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class DialogLoginOutUserSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBey;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvInfo;

  private DialogLoginOutUserSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBey, @NonNull ImageView ivSuccess, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivBey = ivBey;
    this.ivSuccess = ivSuccess;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginOutUserSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginOutUserSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_out_user_success, parent, false);
    // Inflation itself never attaches; attaching happens here through addView, so a true flag
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginOutUserSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookup order is iv_bey, iv_success, tv_info, so if both image views are missing the error
      // names iv_bey and the later ids are never searched.
      id = R.id.iv_bey;
      ImageView ivBey = ViewBindings.findChildViewById(rootView, id);
      if (ivBey == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast still needs a
      // ConstraintLayout root.
      return new DialogLoginOutUserSuccessBinding((ConstraintLayout) rootView, ivBey, ivSuccess,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
