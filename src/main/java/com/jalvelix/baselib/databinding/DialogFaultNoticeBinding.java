/*
 * Wraps the dialog_fault_notice layout, whose root is a ConstraintLayout, and exposes three
 * children found by id plus the root itself under a second name. Both inflate overloads inflate
 * the layout detached and hand it to bind. bind resolves cl_content, iv_elf, next_view and
 * tv_content in that order and stops at the first one missing. The binding is constructed only
 * after every lookup succeeds, so each field is non-null.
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
import com.jalvelix.baselib.widght.LineNextView;

public final class DialogFaultNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivElf;

  @NonNull
  public final LineNextView nextView;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup, so getRoot() and rootContent refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final TextView tvContent;

  private DialogFaultNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivElf,
      @NonNull LineNextView nextView, @NonNull ConstraintLayout rootContent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivElf = ivElf;
    this.nextView = nextView;
    this.rootContent = rootContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaultNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaultNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only supplies layout params. With
    // attachToParent true, the parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.dialog_fault_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaultNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_elf;
      ImageView ivElf = ViewBindings.findChildViewById(rootView, id);
      if (ivElf == null) {
        break missingId;
      }

      id = R.id.next_view;
      LineNextView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is left as it was. A root that is
      // not a ConstraintLayout throws a ClassCastException here rather than the missing-view
      // error.
      ConstraintLayout rootContent2 = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogFaultNoticeBinding((ConstraintLayout) rootView, clContent, ivElf, nextView,
          rootContent2, tvContent);
    }
    // Example: if iv_elf is absent, the block is left with id set to R.id.iv_elf, and
    // getResourceName turns it into the text at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
