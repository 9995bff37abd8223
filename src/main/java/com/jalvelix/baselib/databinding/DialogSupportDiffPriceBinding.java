/*
 * Binds the dialog_support_diff_price layout: a ConstraintLayout root with a LineNextView under
 * btn_next, a LinearLayout under cl_content, two AppCompatTextView price fields, date, remind and
 * title text views, and a top view. inflate always leaves the attach to an explicit addView and
 * then calls bind. bind resolves eight children in field order and throws on the first absent id
 * before any instance is built.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;

public final class DialogSupportDiffPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineNextView btnNext;

  @NonNull
  public final LinearLayout clContent;

  /**
   * Declared as AppCompatTextView, so the layout must place that class, or a subclass, under
   * tv_older_price.
   */
  @NonNull
  public final AppCompatTextView tvOlderPrice;

  @NonNull
  public final TextView tvPassDate;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  private DialogSupportDiffPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineNextView btnNext, @NonNull LinearLayout clContent,
      @NonNull AppCompatTextView tvOlderPrice, @NonNull TextView tvPassDate,
      @NonNull AppCompatTextView tvPrice, @NonNull TextView tvRemind, @NonNull TextView tvTitle,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clContent = clContent;
    this.tvOlderPrice = tvOlderPrice;
    this.tvPassDate = tvPassDate;
    this.tvPrice = tvPrice;
    this.tvRemind = tvRemind;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportDiffPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which returns a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportDiffPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout params here; the attach step below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_support_diff_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportDiffPriceBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      LineNextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_older_price;
      AppCompatTextView tvOlderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOlderPrice == null) {
        break missingId;
      }

      id = R.id.tv_pass_date;
      TextView tvPassDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPassDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // tv_price is the second AppCompatTextView lookup; a plain TextView here fails with
      // ClassCastException, not with the missing-view exception.
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The constructor runs only after every check, and the cast requires a ConstraintLayout
      // root.
      return new DialogSupportDiffPriceBinding((ConstraintLayout) rootView, btnNext, clContent,
          tvOlderPrice, tvPassDate, tvPrice, tvRemind, tvTitle, viewTop);
    }
    // For example, if only view_top is absent, all seven earlier lookups pass, id holds
    // R.id.view_top, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
