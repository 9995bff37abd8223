/*
 * Wraps the dialog_download_custom layout and exposes its root LinearLayout and three of its child
 * views as fields. Either inflate overload builds the view tree and passes it to bind, or a caller
 * can call bind on a tree it already has. bind finds each child by id and returns a binding only
 * when all three are present. If a child is missing, bind throws a NullPointerException naming
 * that id, so no field of a returned binding is null.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.CustomProgressBar;

public final class DialogDownloadCustomBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the passed root to LinearLayout, so a root of another type
   * fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomProgressBar customProgresbar;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView title;

  private DialogDownloadCustomBinding(@NonNull LinearLayout rootView,
      @NonNull CustomProgressBar customProgresbar, @NonNull ImageView dismiss,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.customProgresbar = customProgresbar;
    this.dismiss = dismiss;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. The view is
    // attached below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_download_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.custom_progresbar;
      CustomProgressBar customProgresbar = ViewBindings.findChildViewById(rootView, id);
      if (customProgresbar == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new DialogDownloadCustomBinding((LinearLayout) rootView, customProgresbar, dismiss,
          title);
    }
    // Example: if the dismiss lookup fails, id still holds R.id.dismiss, so the message ends with
    // the resource name for id/dismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
