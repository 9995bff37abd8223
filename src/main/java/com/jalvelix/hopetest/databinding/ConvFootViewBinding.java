/*
 * Gives typed access to the three views of the conv_foot_view layout, which has a ConstraintLayout
 * root. The inflate overloads inflate the layout, optionally add it to a parent, and delegate to
 * bind. bind looks up each child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.jalvelix.hopetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.hopetest.R;

public final class ConvFootViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNotificationRemind;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final View viewSetNotification;

  private ConvFootViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNotificationRemind, @NonNull TextView tvRemind,
      @NonNull View viewSetNotification) {
    this.rootView = rootView;
    this.tvNotificationRemind = tvNotificationRemind;
    this.tvRemind = tvRemind;
    this.viewSetNotification = viewSetNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView manually keeps root pointing at the layout
    // root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.conv_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvFootViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labeled block with id left on the failing view; only a full
    // run reaches the return.
    missingId: {
      id = R.id.tv_notification_remind;
      TextView tvNotificationRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.view_set_notification;
      // Typed as plain View, so any widget carrying this id is accepted without a narrower cast.
      View viewSetNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewSetNotification == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so binding a view of another class
      // throws ClassCastException.
      return new ConvFootViewBinding((ConstraintLayout) rootView, tvNotificationRemind, tvRemind,
          viewSetNotification);
    }
    // Reports the resource name instead of the bare integer, for example
    // com.jalvelix.hopetest:id/tv_remind when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
