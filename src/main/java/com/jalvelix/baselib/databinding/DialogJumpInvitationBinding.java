/*
 * Wraps the dialog_jump_invitation layout, rooted at a ConstraintLayout, and exposes nine view
 * fields. One of them, content, is the root itself, and the other eight are found by id. Callers
 * inflate through one of the two inflate methods, or call bind on a tree they already have. bind
 * checks the ids in constructor order and throws a NullPointerException naming the first one
 * missing. It constructs the binding only after all of them are found.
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

public final class DialogJumpInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout. The invitation-code binding reads the same R.id.bottom_content as a
   * RelativeLayout, so the type comes from each layout, not from the id.
   */
  @NonNull
  public final ConstraintLayout bottomContent;

  /**
   * Set from the root by a cast in bind, not by lookup, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivElf;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvInit;

  @NonNull
  public final TextView tvWrite;

  @NonNull
  public final View viewTop;

  /**
   * Parameter order must match the call at the end of bind. ivClose and ivElf share the ImageView
   * type, and tvHi, tvInit and tvWrite share TextView, so swapping any of them would compile but
   * bind the wrong views.
   */
  private DialogJumpInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContent, @NonNull ConstraintLayout content,
      @NonNull ImageView ivClose, @NonNull ImageView ivElf, @NonNull Space space,
      @NonNull TextView tvHi, @NonNull TextView tvInit, @NonNull TextView tvWrite,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.content = content;
    this.ivClose = ivClose;
    this.ivElf = ivElf;
    this.space = space;
    this.tvHi = tvHi;
    this.tvInit = tvInit;
    this.tvWrite = tvWrite;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJumpInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJumpInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can still provide layout params. Attaching happens only when
    // asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_jump_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJumpInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_content;
      ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      // The root needs no lookup, so id keeps R.id.bottom_content until the next assignment. A
      // non-ConstraintLayout root throws a ClassCastException here.
      ConstraintLayout content = (ConstraintLayout) rootView;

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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_hi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tv_init;
      TextView tvInit = ViewBindings.findChildViewById(rootView, id);
      if (tvInit == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvWrite == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views. The root appears twice, as rootView
      // and as content.
      return new DialogJumpInvitationBinding((ConstraintLayout) rootView, bottomContent, content,
          ivClose, ivElf, space, tvHi, tvInit, tvWrite, viewTop);
    }
    // Example: if tv_init is absent, the lookups up to tv_hi have passed and id is R.id.tv_init,
    // so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
