/*
 * Collects the fifteen required children of the activity_bind_account layout, whose root is a
 * LinearLayout, into typed final fields. The one-argument inflate calls the three-argument one,
 * which inflates the layout, optionally adds it to the parent, and passes the root to bind. bind
 * can also wrap a root inflated elsewhere. It checks each id in a fixed order and creates the
 * binding only after all fifteen are found. Otherwise it throws with the first missing id's
 * resource name.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBindAccountBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields hold the found children; none is null in a constructed binding, because
   * bind reaches the constructor only after every lookup succeeds.
   */
  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clQq;

  @NonNull
  public final ConstraintLayout clWeixin;

  @NonNull
  public final FrameLayout flUnbindEmail;

  @NonNull
  public final FrameLayout flUnbindQq;

  @NonNull
  public final FrameLayout flUnbindWx;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvQqNumber;

  @NonNull
  public final TextView tvUnbindEmail;

  @NonNull
  public final TextView tvUnbindQq;

  @NonNull
  public final TextView tvUnbindWx;

  @NonNull
  public final TextView tvWxName;

  @NonNull
  public final CircleImageView wxAvatar;

  /**
   * Private, so each binding comes from bind with a complete set of views.
   */
  private ActivityBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEmail, @NonNull ConstraintLayout clQq,
      @NonNull ConstraintLayout clWeixin, @NonNull FrameLayout flUnbindEmail,
      @NonNull FrameLayout flUnbindQq, @NonNull FrameLayout flUnbindWx, @NonNull ImageView ivEmail,
      @NonNull ImageView ivQq, @NonNull TextView tvEmail, @NonNull TextView tvQqNumber,
      @NonNull TextView tvUnbindEmail, @NonNull TextView tvUnbindQq, @NonNull TextView tvUnbindWx,
      @NonNull TextView tvWxName, @NonNull CircleImageView wxAvatar) {
    this.rootView = rootView;
    this.clEmail = clEmail;
    this.clQq = clQq;
    this.clWeixin = clWeixin;
    this.flUnbindEmail = flUnbindEmail;
    this.flUnbindQq = flUnbindQq;
    this.flUnbindWx = flUnbindWx;
    this.ivEmail = ivEmail;
    this.ivQq = ivQq;
    this.tvEmail = tvEmail;
    this.tvQqNumber = tvQqNumber;
    this.tvUnbindEmail = tvUnbindEmail;
    this.tvUnbindQq = tvUnbindQq;
    this.tvUnbindWx = tvUnbindWx;
    this.tvWxName = tvWxName;
    this.wxAvatar = wxAvatar;
  }

  /**
   * Returns the root with its concrete type, narrowing ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-generated layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params from the root's XML attributes.
    // Attaching is done by hand below so the inflater returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the listed order, and a break leaves id at the failing id. If cl_qq and
    // wx_avatar are both missing, only cl_qq is reported.
    missingId: {
      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.cl_qq;
      ConstraintLayout clQq = ViewBindings.findChildViewById(rootView, id);
      if (clQq == null) {
        break missingId;
      }

      id = R.id.cl_weixin;
      ConstraintLayout clWeixin = ViewBindings.findChildViewById(rootView, id);
      if (clWeixin == null) {
        break missingId;
      }

      id = R.id.fl_unbind_email;
      FrameLayout flUnbindEmail = ViewBindings.findChildViewById(rootView, id);
      if (flUnbindEmail == null) {
        break missingId;
      }

      id = R.id.fl_unbind_qq;
      FrameLayout flUnbindQq = ViewBindings.findChildViewById(rootView, id);
      if (flUnbindQq == null) {
        break missingId;
      }

      id = R.id.fl_unbind_wx;
      FrameLayout flUnbindWx = ViewBindings.findChildViewById(rootView, id);
      if (flUnbindWx == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_qq_number;
      TextView tvQqNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQqNumber == null) {
        break missingId;
      }

      id = R.id.tv_unbind_email;
      TextView tvUnbindEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindEmail == null) {
        break missingId;
      }

      id = R.id.tv_unbind_qq;
      TextView tvUnbindQq = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindQq == null) {
        break missingId;
      }

      id = R.id.tv_unbind_wx;
      TextView tvUnbindWx = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindWx == null) {
        break missingId;
      }

      id = R.id.tv_wx_name;
      TextView tvWxName = ViewBindings.findChildViewById(rootView, id);
      if (tvWxName == null) {
        break missingId;
      }

      id = R.id.wx_avatar;
      // The generic result is cast to CircleImageView at this assignment, so a view of an
      // unrelated class with this id throws ClassCastException instead of returning null.
      CircleImageView wxAvatar = ViewBindings.findChildViewById(rootView, id);
      if (wxAvatar == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The cast requires the root given to bind
      // to be a LinearLayout.
      return new ActivityBindAccountBinding((LinearLayout) rootView, clEmail, clQq, clWeixin,
          flUnbindEmail, flUnbindQq, flUnbindWx, ivEmail, ivQq, tvEmail, tvQqNumber, tvUnbindEmail,
          tvUnbindQq, tvUnbindWx, tvWxName, wxAvatar);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in, for example,
    // id/cl_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
