/*
 * Binds the dialog_produ_pay_success layout, holding six looked-up descendants, among them the
 * custom LineNextView and an untyped View. It also holds rootContent, which is the root
 * ConstraintLayout itself. inflate creates the tree and passes it to bind. bind checks the ids in
 * field order, fills the private constructor, and throws NullPointerException naming the first
 * absent id.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;

public final class DialogProduPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LineNextView nextView;

  /**
   * Aliases rootView; bind does no lookup for it, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  /**
   * Kept as a plain View, so any view class with id top_view satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogProduPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout llContent,
      @NonNull LineNextView nextView, @NonNull ConstraintLayout rootContent,
      @NonNull View topView, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llContent = llContent;
    this.nextView = nextView;
    this.rootContent = rootContent;
    this.topView = topView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProduPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProduPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_produ_pay_success, parent, false);
    // The inflater never attaches; this addView does, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProduPaySuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.next_view;
      // The assignment casts to LineNextView, so the element with id next_view must be that class
      // or a subclass, or ClassCastException is thrown.
      LineNextView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      // Placed between next_view and top_view in field order. Because it cannot be missing, id
      // still holds R.id.next_view here and is overwritten by the next lookup.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogProduPaySuccessBinding((ConstraintLayout) rootView, clContent, llContent,
          nextView, rootContent, topView, tvContent, tvTitle);
    }
    // Reached only through a break; with top_view absent, for example, the message ends with the
    // package:id/top_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
