/*
 * Binds the dialog_cp_status_remind layout to typed fields. inflate creates the tree, and bind
 * resolves sixteen child views by ID, reusing the root itself for rootContent, before the private
 * constructor stores them. bind runs the lookups in a fixed order and stops at the first ID it
 * cannot find, turning it into a NullPointerException whose message carries the resource name.
 * Callers reach the views only through this object, whose references never change after
 * construction.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogCpStatusRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final LineNextView btnTop;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flSecond;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivElf;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Refers to the same object as rootView and getRoot(); bind performs no ID lookup for it.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View viewTop;

  /**
   * Receives the root twice, as rootView and as rootContent; bind passes the same reference for
   * both.
   */
  private DialogCpStatusRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBottom, @NonNull LineNextView btnTop,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flSecond, @NonNull ImageView ivAdd,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivElf,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout rootContent, @NonNull TextView tvBottom,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnTop = btnTop;
    this.clContent = clContent;
    this.flSecond = flSecond;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivElf = ivElf;
    this.llBtn = llBtn;
    this.llContent = llContent;
    this.rootContent = rootContent;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpStatusRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpStatusRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, because attachment is always
    // passed as false here.
    View root = inflater.inflate(R.layout.dialog_cp_status_remind, parent, false);
    // parent must be non-null on this branch; addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpStatusRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label and the String declared after the block share the name missingId; Java keeps
    // labels and local variables in separate namespaces, so they do not clash.
    missingId: {
      id = R.id.btn_bottom;
      // findChildViewById searches the root's descendants only, so the root's own ID cannot be
      // matched this way; rootContent is taken directly from rootView further down.
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_top;
      LineNextView btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_second;
      FrameLayout flSecond = ViewBindings.findChildViewById(rootView, id);
      if (flSecond == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_elf;
      ImageView ivElf = ViewBindings.findChildViewById(rootView, id);
      if (ivElf == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. If the root is not a ConstraintLayout, it
      // throws ClassCastException here instead of the missing-view error, even when tv_bottom or
      // later views are absent.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups returned non-null, so every field of the new
      // instance is set.
      return new DialogCpStatusRemindBinding((ConstraintLayout) rootView, btnBottom, btnTop,
          clContent, flSecond, ivAdd, ivAvatar, ivClose, ivElf, llBtn, llContent, rootContent,
          tvBottom, tvContent, tvName, tvTitle, tvTop, viewTop);
    }
    // Example: if iv_elf is missing, the first seven lookups succeed and id holds R.id.iv_elf, so
    // the message names iv_elf even if later views such as tv_top are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
