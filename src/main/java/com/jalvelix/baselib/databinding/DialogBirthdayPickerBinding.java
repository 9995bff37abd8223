package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.wheelview.LoopView;

/**
 * Holds the views of R.layout.dialog_birthday_picker, each looked up once in bind; after a
 * successful bind every public field is non-null.
 */
public final class DialogBirthdayPickerBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; getRoot hands it back typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LoopView day;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final LoopView month;

  @NonNull
  public final LoopView year;

  private DialogBirthdayPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull LoopView day, @NonNull FrameLayout flContent,
      @NonNull ImageView ivCancel, @NonNull ImageView ivSure, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout llTop, @NonNull LoopView month, @NonNull LoopView year) {
    this.rootView = rootView;
    this.content = content;
    this.day = day;
    this.flContent = flContent;
    this.ivCancel = ivCancel;
    this.ivSure = ivSure;
    this.llContent = llContent;
    this.llTop = llTop;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the returned view is the layout's own root and not parent.
   * parent only supplies layout parameters, and it must be non-null when attachToParent is true or
   * addView throws NullPointerException.
   */
  @NonNull
  public static DialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_birthday_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayPickerBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup, so when one fails the exception below names
    // exactly that view.
    int id;
    // Lookups run in field order. The first missing view ends the block, and later ones are never
    // checked.
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.day;
      LoopView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.month;
      LoopView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.year;
      LoopView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new DialogBirthdayPickerBinding((RelativeLayout) rootView, content, day, flContent,
          ivCancel, ivSure, llContent, llTop, month, year);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
