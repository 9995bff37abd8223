/*
 * Binds the dialog_sure_bury layout with a RelativeLayout root, exposing thirteen views: two
 * images, a Space, a line view, a ConstraintLayout under ll_content, two nested RelativeLayouts,
 * title and content text, exit and sure text views, and a tv_white_bg text view. bind resolves
 * twelve of them by id and takes content directly from the root, so content and getRoot() are the
 * same object. Callers get an instance only when every lookup succeeds, and the first missing id
 * is reported in a NullPointerException.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class DialogSureBuryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgHopeDialog;

  /**
   * Same object as rootView; bind does not find it by id but assigns it from the root.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final Space ivSpace;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWhiteBg;

  private DialogSureBuryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgHopeDialog,
      @NonNull RelativeLayout content, @NonNull Space ivSpace, @NonNull View line,
      @NonNull ConstraintLayout llContent, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlTop, @NonNull TextView title, @NonNull ImageView topLine,
      @NonNull TextView tvContent, @NonNull TextView tvExit, @NonNull TextView tvSure,
      @NonNull TextView tvWhiteBg) {
    this.rootView = rootView;
    this.bgHopeDialog = bgHopeDialog;
    this.content = content;
    this.ivSpace = ivSpace;
    this.line = line;
    this.llContent = llContent;
    this.relativeLayout = relativeLayout;
    this.rlTop = rlTop;
    this.title = title;
    this.topLine = topLine;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvSure = tvSure;
    this.tvWhiteBg = tvWhiteBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureBuryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureBuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; with attachToParent true the root is then added
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sure_bury, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSureBuryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_hope_dialog;
      ImageView bgHopeDialog = ViewBindings.findChildViewById(rootView, id);
      if (bgHopeDialog == null) {
        break missingId;
      }

      // The cast sits after the bg_hope_dialog check, so a missing bg_hope_dialog is reported
      // before a wrong root type would throw ClassCastException here.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.iv_space;
      // Typed as Space, so a different view class under iv_space fails the assignment with
      // ClassCastException.
      Space ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The id is the resource named relativeLayout, distinct from the rl_top lookup below even
      // though both are RelativeLayouts.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      ImageView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_white_bg;
      TextView tvWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBg == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; both casts refer to the same view.
      return new DialogSureBuryBinding((RelativeLayout) rootView, bgHopeDialog, content, ivSpace,
          line, llContent, relativeLayout, rlTop, title, topLine, tvContent, tvExit, tvSure,
          tvWhiteBg);
    }
    // For example, if tv_exit is the first absent id, the nine lookups before it passed, id holds
    // R.id.tv_exit, and tv_sure and tv_white_bg are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
