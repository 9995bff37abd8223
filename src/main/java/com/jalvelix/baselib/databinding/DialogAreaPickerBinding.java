/*
 * Binds a picker dialog layout with three WheelView wheels, text views, spacer views, a bottom
 * ConstraintLayout and a ResizableImageView background, under a RelativeLayout root. The inflate
 * overloads create the view unattached, optionally add it to the parent, and call bind. bind
 * resolves nine children by ID in a fixed order, takes the root itself as the content field, and
 * throws on the first ID it cannot find.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.ResizableImageView;
import com.zyyoona7.wheel.WheelView;

public final class DialogAreaPickerBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout, because bind casts to that type twice.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ResizableImageView is a class from this library's widght package, so the view with bg_image
   * must be of that type.
   */
  @NonNull
  public final ResizableImageView bgImage;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * This holds the same object as rootView, because the root is bound directly under the content
   * ID.
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * WheelView comes from the com.zyyoona7.wheel library, and day, month and year are three
   * separate instances, each found by its own ID.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView top;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelView year;

  private DialogAreaPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ResizableImageView bgImage, @NonNull View bottomView,
      @NonNull ConstraintLayout clBottom, @NonNull RelativeLayout content,
      @NonNull WheelView day, @NonNull WheelView month, @NonNull TextView top,
      @NonNull View topView, @NonNull TextView tvSure, @NonNull WheelView year) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.bottomView = bottomView;
    this.clBottom = clBottom;
    this.content = content;
    this.day = day;
    this.month = month;
    this.top = top;
    this.topView = topView;
    this.tvSure = tvSure;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the layout params the parent's type, while false defers attaching
    // to the addView call below.
    View root = inflater.inflate(R.layout.dialog_area_picker, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the field order shown, and the first missing one breaks out, so a layout
    // missing both day and year reports only day.
    missingId: {
      id = R.id.bg_image;
      ResizableImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // No lookup happens and id keeps cl_bottom's value, so content never triggers the
      // missing-view error; a root of the wrong type throws ClassCastException instead.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.day;
      // Because the lookup is generic, a view with ID day that is not a WheelView throws
      // ClassCastException at this assignment instead of returning null.
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // rootView and content are passed the same object, cast once each.
      return new DialogAreaPickerBinding((RelativeLayout) rootView, bgImage, bottomView, clBottom,
          content, day, month, top, topView, tvSure, year);
    }
    // For example, if every ID up to top_view is found but tv_sure is not, id is R.id.tv_sure and
    // its resource name appears after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
