/*
 * Binds the app update dialog's ConstraintLayout layout, exposing its title, info text, jump text,
 * image, spacer, bottom container and LineNextView button. inflate creates the view detached, adds
 * it to the parent only when asked, and calls bind. bind looks up all seven children in a fixed
 * order and stops at the first one that is missing, naming it in a NullPointerException. The
 * constructor is private, so instances come only from bind, after every field has been checked
 * non-null.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by ID, separate from the root, which is held privately in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout bottomContent;

  /**
   * LineNextView comes from this library's widght package, so the view with btn_update must be
   * that class or a subclass.
   */
  @NonNull
  public final LineNextView btnUpdate;

  @NonNull
  public final ImageView ivElf;

  /**
   * An android.widget.Space, which takes up layout room but draws nothing; it is bound like the
   * other children, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTitle;

  private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContent, @NonNull LineNextView btnUpdate,
      @NonNull ImageView ivElf, @NonNull Space space, @NonNull TextView tvInfo,
      @NonNull TextView tvJump, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.btnUpdate = btnUpdate;
    this.ivElf = ivElf;
    this.space = space;
    this.tvInfo = tvInfo;
    this.tvJump = tvJump;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; false is passed even when attachToParent is true, and the
    // step below adds it instead.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then looks it up, so a break always leaves id on the failing view;
    // with seven lookups, the first absent ID in the order bottom_content through tv_title is
    // reported.
    missingId: {
      id = R.id.bottom_content;
      ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.btn_update;
      // findChildViewById is generic and returns whatever type the assignment expects, so a view
      // with this ID that is not a LineNextView causes a ClassCastException here rather than a
      // null result.
      LineNextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_elf;
      ImageView ivElf = ViewBindings.findChildViewById(rootView, id);
      if (ivElf == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null, which makes the NonNull
      // field annotations hold.
      return new DialogAppUpdateBinding((ConstraintLayout) rootView, bottomContent, btnUpdate,
          ivElf, space, tvInfo, tvJump, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException, not an inflation error, so callers catching layout problems
    // need to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
