/*
 * Collects the seven required children of the activity_bind_wx layout, whose root is a
 * RelativeLayout, into typed final fields. Both inflate overloads pass the inflated root to bind,
 * which can also wrap a root inflated elsewhere. bind checks each id in a fixed order and returns
 * a binding only if all are present; otherwise it throws with the name of the first missing id.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBindWxBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout rlCenter;

  /**
   * Declared as a Button, so the view with id tv_bind must be a Button or a subclass of it; bind
   * fails otherwise.
   */
  @NonNull
  public final Button tvBind;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final CircleImageView wxAvatar;

  /**
   * Private; only bind constructs a binding, and only with every view found.
   */
  private ActivityBindWxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
      @NonNull RelativeLayout rlCenter, @NonNull Button tvBind, @NonNull TextView tvBindStatus,
      @NonNull TextView tvNickName, @NonNull TextView tvRemind, @NonNull CircleImageView wxAvatar) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rlCenter = rlCenter;
    this.tvBind = tvBind;
    this.tvBindStatus = tvBindStatus;
    this.tvNickName = tvNickName;
    this.tvRemind = tvRemind;
    this.wxAvatar = wxAvatar;
  }

  /**
   * Narrows ViewBinding.getRoot to the concrete root type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; attaching happens below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_bind_wx, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first missing view ends the lookups with id set to it. If rl_center and wx_avatar are
    // both missing, only rl_center is named.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      // The lookup is generic, so a view under tv_bind that is not a Button throws
      // ClassCastException at this assignment.
      Button tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_status;
      TextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.wx_avatar;
      CircleImageView wxAvatar = ViewBindings.findChildViewById(rootView, id);
      if (wxAvatar == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a RelativeLayout.
      return new ActivityBindWxBinding((RelativeLayout) rootView, ivStatus, rlCenter, tvBind,
          tvBindStatus, tvNickName, tvRemind, wxAvatar);
    }
    // The message ends with the full resource name, for example one ending in id/iv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
