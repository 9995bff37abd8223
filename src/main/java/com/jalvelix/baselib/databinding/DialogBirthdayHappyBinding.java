/*
 * Binds a birthday dialog layout whose ConstraintLayout root holds a single ViewPager2. inflate
 * builds the view detached, adds it to the parent only when asked, and calls bind, which finds the
 * pager by ID and throws a NullPointerException naming the ID if it is missing.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvelix.baselib.R;

public final class DialogBirthdayHappyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child that is looked up, so it is the only possible cause of the missing-view error.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private DialogBirthdayHappyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayHappyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayHappyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only shapes the layout params; attaching happens once, in addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_birthday_happy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayHappyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Although there is just one lookup, the same labeled-block pattern is used, with id set
      // first so that the error can name it.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogBirthdayHappyBinding((ConstraintLayout) rootView, viewPager);
    }
    // The only ID that can reach this line is R.id.viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
