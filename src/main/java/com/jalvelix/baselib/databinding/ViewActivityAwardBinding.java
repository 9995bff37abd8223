/*
 * Binds view_activity_award, a layout whose image, spacer and two text views are inflated straight
 * into a caller's parent. The parent then becomes the binding's root. inflate rejects a null
 * parent, attaches the views, and binds the parent. bind resolves iv_image, space_count, tv_count
 * and tv_info in sequence, leaving the labelled block at the first one absent. It then throws
 * NullPointerException carrying that id's resource name.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class ViewActivityAwardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final Space spaceCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInfo;

  private ViewActivityAwardBinding(@NonNull View rootView, @NonNull ImageView ivImage,
      @NonNull Space spaceCount, @NonNull TextView tvCount, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.spaceCount = spaceCount;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivityAwardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because the views have nowhere else to go and parent becomes the
    // root returned by getRoot.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent by default, so the views join parent's existing children instead of
    // forming a separate tree.
    inflater.inflate(R.layout.view_activity_award, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewActivityAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.space_count;
      // The lookup result is cast to Space; a view with this id of another class throws
      // ClassCastException on assignment.
      Space spaceCount = ViewBindings.findChildViewById(rootView, id);
      if (spaceCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // rootView is the parent passed to inflate, or whichever view the caller handed bind
      // directly.
      return new ViewActivityAwardBinding(rootView, ivImage, spaceCount, tvCount, tvInfo);
    }
    // Reached only when a lookup failed; id holds the first missing one, for example R.id.tv_count
    // when only iv_image and space_count were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
