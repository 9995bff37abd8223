/*
 * Binds the dialog_time_picker layout: a RelativeLayout root, three LoopView wheels under the
 * year, month and day ids, a ResizableImageView, a top text view and a tv_sure text view. The
 * inflate overloads funnel into bind, which takes content straight from the root and then resolves
 * the six children by id. It builds the binding only when none of them is missing.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.ResizableImageView;
import com.jalvelix.baselib.widght.wheelview.LoopView;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, so both getRoot() and content return one
   * object.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LoopView day;

  @NonNull
  public final ResizableImageView image;

  @NonNull
  public final LoopView month;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final LoopView year;

  private DialogTimePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull LoopView day,
      @NonNull ResizableImageView image, @NonNull LoopView month, @NonNull TextView top,
      @NonNull TextView tvSure, @NonNull LoopView year) {
    this.rootView = rootView;
    this.content = content;
    this.day = day;
    this.image = image;
    this.month = month;
    this.top = top;
    this.tvSure = tvSure;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only feeds layout params here; the explicit addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if every child is present.
      RelativeLayout content = (RelativeLayout) rootView;

      // Lookups run in the order day, image, month, top, tv_sure, year, which is field order
      // rather than year-month-day order, and the first absent one in this sequence is the one
      // reported.
      id = R.id.day;
      LoopView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.image;
      ResizableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.month;
      LoopView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.year;
      LoopView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new DialogTimePickerBinding((RelativeLayout) rootView, content, day, image, month, top,
          tvSure, year);
    }
    // For example, with day and image found but month absent, id holds R.id.month and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
