/*
 * Binds rich_edit_image, whose four views are inflated directly into a caller's parent, which then
 * serves as the binding's root. bind checks iv_close, iv_image, iv_video and view_mask in that
 * order. It keeps the id being looked up in id, so the first one not found is the one reported by
 * resource name in the NullPointerException. Views found earlier in the sequence are dropped when
 * a later one is missing.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RichEditImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View viewMask;

  private RichEditImageBinding(@NonNull View rootView, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivVideo, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RichEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the views are added straight into it and it is what bind searches and
    // stores as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload always attaches to parent, so repeated calls on one parent add duplicate ids
    // and each lookup returns the first match.
    inflater.inflate(R.layout.rich_edit_image, parent);
    return bind(parent);
  }

  @NonNull
  public static RichEditImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // findChildViewById is generic, so the result is cast to ShapeableImageView on assignment; a
      // view with this id of another class throws ClassCastException.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new RichEditImageBinding(rootView, ivClose, ivImage, ivVideo, viewMask);
    }
    // Example: if iv_close and iv_image exist but iv_video does not, id still holds R.id.iv_video
    // here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
