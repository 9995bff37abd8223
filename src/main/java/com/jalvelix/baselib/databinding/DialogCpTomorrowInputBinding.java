/*
 * Binds the dialog_cp_tomorrow_input layout to typed, final fields. The inflate overloads create
 * the tree and pass its root to bind. bind resolves twenty-one child views by ID in a fixed order
 * and only then calls the private constructor. If any ID has no matching view, bind throws a
 * NullPointerException naming the first such ID, so a caller either gets a complete binding or
 * none at all.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.roundedview.RoundRectLayout;

public final class DialogCpTomorrowInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivElf;

  @NonNull
  public final ImageView ivEveryday;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final View line;

  /**
   * Declared as ConstraintLayout, as are llBottomTip and llEvery; the ll prefix does not mean
   * LinearLayout here.
   */
  @NonNull
  public final ConstraintLayout llBottomExample;

  @NonNull
  public final ConstraintLayout llBottomTip;

  @NonNull
  public final ConstraintLayout llEvery;

  @NonNull
  public final RoundRectLayout roundChecked;

  @NonNull
  public final TextView tvAnimation;

  @NonNull
  public final TextView tvBottomExample;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEveryday;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvGuess;

  @NonNull
  public final TextView tvHappen;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewChecked;

  @NonNull
  public final View viewTop;

  /**
   * Private, so bind is the only way to create an instance; it checks each argument for null
   * before calling here.
   */
  private DialogCpTomorrowInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull EditText etContent, @NonNull ImageView ivElf,
      @NonNull ImageView ivEveryday, @NonNull ImageView ivSubmit, @NonNull View line,
      @NonNull ConstraintLayout llBottomExample, @NonNull ConstraintLayout llBottomTip,
      @NonNull ConstraintLayout llEvery, @NonNull RoundRectLayout roundChecked,
      @NonNull TextView tvAnimation, @NonNull TextView tvBottomExample,
      @NonNull TextView tvBottomTip, @NonNull TextView tvCount, @NonNull TextView tvEveryday,
      @NonNull TextView tvExample, @NonNull TextView tvGuess, @NonNull TextView tvHappen,
      @NonNull TextView tvTip, @NonNull View viewChecked, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.etContent = etContent;
    this.ivElf = ivElf;
    this.ivEveryday = ivEveryday;
    this.ivSubmit = ivSubmit;
    this.line = line;
    this.llBottomExample = llBottomExample;
    this.llBottomTip = llBottomTip;
    this.llEvery = llEvery;
    this.roundChecked = roundChecked;
    this.tvAnimation = tvAnimation;
    this.tvBottomExample = tvBottomExample;
    this.tvBottomTip = tvBottomTip;
    this.tvCount = tvCount;
    this.tvEveryday = tvEveryday;
    this.tvExample = tvExample;
    this.tvGuess = tvGuess;
    this.tvHappen = tvHappen;
    this.tvTip = tvTip;
    this.viewChecked = viewChecked;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpTomorrowInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpTomorrowInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only shapes its layout params, and
    // attachment is done separately below if requested.
    View root = inflater.inflate(R.layout.dialog_cp_tomorrow_input, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpTomorrowInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before the search, so after a break id holds the ID of the first view
    // found missing.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_elf;
      ImageView ivElf = ViewBindings.findChildViewById(rootView, id);
      if (ivElf == null) {
        break missingId;
      }

      id = R.id.iv_everyday;
      ImageView ivEveryday = ViewBindings.findChildViewById(rootView, id);
      if (ivEveryday == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom_example;
      ConstraintLayout llBottomExample = ViewBindings.findChildViewById(rootView, id);
      if (llBottomExample == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tip;
      ConstraintLayout llBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTip == null) {
        break missingId;
      }

      id = R.id.ll_every;
      ConstraintLayout llEvery = ViewBindings.findChildViewById(rootView, id);
      if (llEvery == null) {
        break missingId;
      }

      id = R.id.round_checked;
      // findChildViewById is generic and takes its return type from this declaration; if a view
      // with this ID is of another class, this assignment throws ClassCastException instead of the
      // missing-view error.
      RoundRectLayout roundChecked = ViewBindings.findChildViewById(rootView, id);
      if (roundChecked == null) {
        break missingId;
      }

      id = R.id.tv_animation;
      TextView tvAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimation == null) {
        break missingId;
      }

      id = R.id.tv_bottom_example;
      TextView tvBottomExample = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomExample == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_everyday;
      TextView tvEveryday = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryday == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_guess;
      TextView tvGuess = ViewBindings.findChildViewById(rootView, id);
      if (tvGuess == null) {
        break missingId;
      }

      id = R.id.tv_happen;
      TextView tvHappen = ViewBindings.findChildViewById(rootView, id);
      if (tvHappen == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_checked;
      View viewChecked = ViewBindings.findChildViewById(rootView, id);
      if (viewChecked == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even after all twenty-one lookups
      // succeed.
      return new DialogCpTomorrowInputBinding((ConstraintLayout) rootView, clInput, etContent,
          ivElf, ivEveryday, ivSubmit, line, llBottomExample, llBottomTip, llEvery, roundChecked,
          tvAnimation, tvBottomExample, tvBottomTip, tvCount, tvEveryday, tvExample, tvGuess,
          tvHappen, tvTip, viewChecked, viewTop);
    }
    // Example: if tv_count is missing, fourteen lookups succeed first, and the message is "Missing
    // required view with ID: " followed by the resource name for R.id.tv_count, in
    // package:id/tv_count form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on the first missing view only; bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
