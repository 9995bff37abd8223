/*
 * Inflates the footer layout for a conversation list and exposes its two text views and one plain
 * view as fields. Both inflate overloads create the view without attaching it, optionally add it
 * to the parent, and then call bind, which finds each child by ID and wraps them together with the
 * root. The layout's root must be a ConstraintLayout, because bind casts it to one.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class ConvFootViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot gives callers constraint-specific access without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNotificationRemind;

  @NonNull
  public final TextView tvRemind;

  /**
   * Declared as plain View, so any widget type carrying view_set_notification satisfies the
   * lookup.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the inflater can build layout params that match it, but false
    // keeps it from attaching the view, so the view is added only once, by the addView below.
    View root = inflater.inflate(R.layout.conv_foot_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvFootViewBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order, and the first missing ID ends the block, so only that one is
    // reported even if later ones are also absent.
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
      View viewSetNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewSetNotification == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ConvFootViewBinding((ConstraintLayout) rootView, tvNotificationRemind, tvRemind,
          viewSetNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
