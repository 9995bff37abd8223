/*
 * Gives typed access to the conv_list_head_view layout, whose root LinearLayout is also exposed as
 * convListHeader. The inflate overloads inflate the layout, optionally attach it, and call bind.
 * bind resolves the two child views by id and throws if either is absent, naming the missing
 * resource.
 */
package com.jalvelix.hopetest.databinding;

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

import com.jalvelix.hopetest.R;

public final class ConvListHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkNetworkHit;

  @NonNull
  public final LinearLayout convListHeader;

  @NonNull
  public final ImageView networkDisconnectedIv;

  private ConvListHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkNetworkHit, @NonNull LinearLayout convListHeader,
      @NonNull ImageView networkDisconnectedIv) {
    this.rootView = rootView;
    this.checkNetworkHit = checkNetworkHit;
    this.convListHeader = convListHeader;
    this.networkDisconnectedIv = networkDisconnectedIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvListHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so parent layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvListHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.conv_list_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvListHeadViewBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, execution breaks out with id set to that view's id, which the code after
    // the block names in the exception.
    missingId: {
      id = R.id.check_network_hit;
      TextView checkNetworkHit = ViewBindings.findChildViewById(rootView, id);
      if (checkNetworkHit == null) {
        break missingId;
      }

      // Taken from the root without any lookup, so this step cannot trigger the missing-id path,
      // though a non-LinearLayout root throws ClassCastException.
      LinearLayout convListHeader = (LinearLayout) rootView;

      id = R.id.network_disconnected_iv;
      ImageView networkDisconnectedIv = ViewBindings.findChildViewById(rootView, id);
      if (networkDisconnectedIv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as convListHeader.
      return new ConvListHeadViewBinding((LinearLayout) rootView, checkNetworkHit, convListHeader,
          networkDisconnectedIv);
    }
    // For example, without the image view the message ends in
    // com.jalvelix.hopetest:id/network_disconnected_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
