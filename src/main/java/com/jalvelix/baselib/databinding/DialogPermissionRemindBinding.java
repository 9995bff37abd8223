/*
 * Binds the dialog_permission_remind layout, exposing twelve required descendants of its
 * ConstraintLayout root as final fields. inflate creates the tree and passes it to bind. bind
 * looks each id up among the root's descendants in field order and stops at the first one that is
 * absent, throwing NullPointerException with that id's resource name. No field aliases the root
 * and no binding is nested.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class DialogPermissionRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivElf;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvAddress;

  /**
   * Declared as ImageView despite the tv prefix, so only ImageView methods are available, and the
   * element with id tv_agree must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvAgree;

  @NonNull
  public final TextView tvBottom;

  /**
   * Also an ImageView, with the same requirement on the element with id tv_ignore.
   */
  @NonNull
  public final ImageView tvIgnore;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Private: bind is the only caller, and it passes only views it has checked for null.
   */
  private DialogPermissionRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddress, @NonNull ImageView ivElf, @NonNull ImageView ivPhone,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlPhone,
      @NonNull TextView tvAddress, @NonNull ImageView tvAgree, @NonNull TextView tvBottom,
      @NonNull ImageView tvIgnore, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivElf = ivElf;
    this.ivPhone = ivPhone;
    this.llContent = llContent;
    this.rlPhone = rlPhone;
    this.tvAddress = tvAddress;
    this.tvAgree = tvAgree;
    this.tvBottom = tvBottom;
    this.tvIgnore = tvIgnore;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_remind, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so a true flag needs a non-null parent
      // or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRemindBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The order matters for the error. With iv_phone and tv_top both missing, id still holds
    // R.id.iv_phone when the block is left, so tv_top is never searched or reported.
    missingId: {
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_elf;
      ImageView ivElf = ViewBindings.findChildViewById(rootView, id);
      if (ivElf == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      // The generic lookup casts to ImageView at this assignment, so a view of another class with
      // id tv_agree throws ClassCastException rather than the missing-id error.
      ImageView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      ImageView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // All twelve lookups succeeded to get here; the root cast still throws if the layout root is
      // not a ConstraintLayout.
      return new DialogPermissionRemindBinding((ConstraintLayout) rootView, ivAddress, ivElf,
          ivPhone, llContent, rlPhone, tvAddress, tvAgree, tvBottom, tvIgnore, tvPhone, tvTitle,
          tvTop);
    }
    // getResourceName maps the numeric id back to its package:id/entry name, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
