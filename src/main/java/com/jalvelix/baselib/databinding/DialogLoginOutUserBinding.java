/*
 * Wraps the view tree of the dialog_login_out_user layout and exposes eleven named descendant
 * views as final fields, so callers can reach them without repeated findViewById calls. Either
 * inflate overload builds the tree and hands it to bind. bind can also be called directly on a
 * tree inflated elsewhere; it resolves every id and then calls the private constructor. An
 * instance only stores these references and keeps no other state.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LeafButton;

public final class DialogLoginOutUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icFirst;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCapsuleCount;

  @NonNull
  public final TextView tvDiaryCount;

  @NonNull
  public final TextView tvFootPrintCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTargetCount;

  /**
   * Typed as the custom LeafButton, so the element with id tv_think must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException instead of the missing-id
   * error.
   */
  @NonNull
  public final LeafButton tvThink;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private DialogLoginOutUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icFirst,
      @NonNull LinearLayout llBottom, @NonNull TextView tvCapsuleCount,
      @NonNull TextView tvDiaryCount, @NonNull TextView tvFootPrintCount,
      @NonNull TextView tvInfo, @NonNull TextView tvSure, @NonNull TextView tvTargetCount,
      @NonNull LeafButton tvThink, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icFirst = icFirst;
    this.llBottom = llBottom;
    this.tvCapsuleCount = tvCapsuleCount;
    this.tvDiaryCount = tvDiaryCount;
    this.tvFootPrintCount = tvFootPrintCount;
    this.tvInfo = tvInfo;
    this.tvSure = tvSure;
    this.tvTargetCount = tvTargetCount;
    this.tvThink = tvThink;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginOutUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginOutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left to the next step; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_login_out_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginOutUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Each lookup sets id before searching, and the return inside the block is the only way out on
    // success, so the code after the block runs only when a view was not found. For example, with
    // tv_info and tv_sure both absent, the break at tv_info fires first and the message names only
    // tv_info.
    missingId: {
      id = R.id.ic_first;
      // ViewBindings.findChildViewById searches rootView's descendants rather than rootView
      // itself, and its result is cast to the variable's type at this assignment.
      ImageView icFirst = ViewBindings.findChildViewById(rootView, id);
      if (icFirst == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_capsule_count;
      TextView tvCapsuleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCapsuleCount == null) {
        break missingId;
      }

      id = R.id.tv_diary_count;
      TextView tvDiaryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryCount == null) {
        break missingId;
      }

      id = R.id.tv_foot_print_count;
      TextView tvFootPrintCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFootPrintCount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_target_count;
      TextView tvTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCount == null) {
        break missingId;
      }

      id = R.id.tv_think;
      LeafButton tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogLoginOutUserBinding((ConstraintLayout) rootView, icFirst, llBottom,
          tvCapsuleCount, tvDiaryCount, tvFootPrintCount, tvInfo, tvSure, tvTargetCount, tvThink,
          tvTime, tvTitle);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, which is appended
    // to the fixed message; the label and this local share a name but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
