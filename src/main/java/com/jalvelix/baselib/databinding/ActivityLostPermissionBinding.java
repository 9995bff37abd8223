/*
 * Gives typed access to the four required views of the activity_lost_permission layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind. bind looks up each view by id and
 * either returns a binding with every field filled or throws, so no partly filled binding is ever
 * built.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class ActivityLostPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnJump;

  @NonNull
  public final ImageView cloud;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvLostPermission;

  private ActivityLostPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnJump, @NonNull ImageView cloud, @NonNull TextView textView4,
      @NonNull TextView tvLostPermission) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.cloud = cloud;
    this.textView4 = textView4;
    this.tvLostPermission = tvLostPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so the parent only supplies layout parameters.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_lost_permission, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this labeled block therefore
    // leaves id naming the first view that was not found. Lookups run in field order and stop at
    // the first miss.
    missingId: {
      id = R.id.btn_jump;
      TextView btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.cloud;
      ImageView cloud = ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_lost_permission;
      TextView tvLostPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLostPermission == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLostPermissionBinding((ConstraintLayout) rootView, btnJump, cloud,
          textView4, tvLostPermission);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
