/*
 * Gives typed access to the views of the activity_splash_screen layout. Each inflate overload
 * inflates the layout, attaches it to a parent if asked, and passes the root to bind. bind looks
 * up each required child by id and throws if one is absent. The root ConstraintLayout is exposed
 * both by getRoot and by the activityLauncher field.
 */
package com.jalvelix.hopetest.databinding;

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

import com.jalvelix.hopetest.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityLauncher;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBottom;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityLauncher, @NonNull ImageView bgImage,
      @NonNull ImageView ivLogo, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.activityLauncher = activityLauncher;
    this.bgImage = bgImage;
    this.ivLogo = ivLogo;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself afterwards, so bind receives the
    // layout root rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the first absent view in lookup order is the one reported.
    missingId: {
      // The root itself serves as activityLauncher with no lookup; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout activityLauncher = (ConstraintLayout) rootView;

      id = R.id.bg_image;
      // findChildViewById searches below the root, not the root itself.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, activityLauncher, bgImage,
          ivLogo, tvBottom);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, such as
    // com.jalvelix.hopetest:id/iv_logo, to make the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
