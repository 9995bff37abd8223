/*
 * Holds typed references to the views of the dialog_choose_pay layout so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up ten
 * child views by ID in a fixed order and builds an instance only when every one is found;
 * otherwise it throws, naming the first missing ID. The fields are final and set once, so a
 * binding stays tied to the tree it was built from.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;

public final class DialogChoosePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LineNextView flNext;

  @NonNull
  public final LinearLayout groupPayment;

  @NonNull
  public final View lineInput;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvTank;

  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewTop;

  private DialogChoosePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clList,
      @NonNull EditText etInput, @NonNull LineNextView flNext,
      @NonNull LinearLayout groupPayment, @NonNull View lineInput, @NonNull TextView tvCustom,
      @NonNull TextView tvTank, @NonNull View viewMask, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.clList = clList;
    this.etInput = etInput;
    this.flNext = flNext;
    this.groupPayment = groupPayment;
    this.lineInput = lineInput;
    this.tvCustom = tvCustom;
    this.tvTank = tvTank;
    this.viewMask = viewMask;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies matching layout params for
    // the root; attaching, when asked, happens separately through addView before binding.
    View root = inflater.inflate(R.layout.dialog_choose_pay, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a view is null the break leaves id
    // naming that view; only the first missing one in this order is reported.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_next;
      LineNextView flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.group_payment;
      LinearLayout groupPayment = ViewBindings.findChildViewById(rootView, id);
      if (groupPayment == null) {
        break missingId;
      }

      id = R.id.line_input;
      View lineInput = ViewBindings.findChildViewById(rootView, id);
      if (lineInput == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_tank;
      TextView tvTank = ViewBindings.findChildViewById(rootView, id);
      if (tvTank == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails at this cast with ClassCastException,
      // even though every child was found.
      return new DialogChoosePayBinding((ConstraintLayout) rootView, clInput, clList, etInput,
          flNext, groupPayment, lineInput, tvCustom, tvTank, viewMask, viewTop);
    }
    // Reached only through a break. For example, if view_mask is absent, the first eight lookups
    // succeed, id holds R.id.view_mask, and the message ends with its resource name in
    // package:id/view_mask form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
