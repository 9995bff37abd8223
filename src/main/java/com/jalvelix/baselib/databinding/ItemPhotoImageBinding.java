/*
 * Binds an inflated item_photo_image page: bind looks up the image view, then the date view, and
 * wraps them with the RelativeLayout root. If either is absent it throws with that view's resource
 * name, so a returned binding always holds both.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.PhotoView.PhotoView;
import com.jalvelix.baselib.widght.PictureTimeView;

/**
 * View binding for item_photo_image, one zoomable picture page with its date label.
 */
public final class ItemPhotoImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final PictureTimeView pictureTimeView;

  private ItemPhotoImageBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView image,
      @NonNull PictureTimeView pictureTimeView) {
    this.rootView = rootView;
    this.image = image;
    this.pictureTimeView = pictureTimeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.item_photo_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      // Cast to PhotoView by the assignment, so a view of another class with this id fails here
      // with ClassCastException.
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.picture_time_view;
      PictureTimeView pictureTimeView = ViewBindings.findChildViewById(rootView, id);
      // Searched after image, so when both are missing the error names R.id.image.
      if (pictureTimeView == null) {
        break missingId;
      }

      // The root is cast without a lookup; a layout whose root is not a RelativeLayout fails here.
      return new ItemPhotoImageBinding((RelativeLayout) rootView, image, pictureTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
