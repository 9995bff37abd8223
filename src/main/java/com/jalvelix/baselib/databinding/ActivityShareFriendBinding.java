/*
 * Turns an inflated activity_share_friend view tree into typed references. inflate loads the
 * layout detached, adds it to a parent if asked, and hands the root to bind. bind looks up each of
 * the 22 child views by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws, naming the first missing id. The fields are final and set once in the
 * private constructor, so a binding can only come from inflate or bind.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

/**
 * View binding for activity_share_friend: one row per platform, each with its icon, its label and
 * a check mark.
 */
public final class ActivityShareFriendBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind; a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivQqChecked;

  @NonNull
  public final ImageView ivQqSpace;

  @NonNull
  public final ImageView ivQqSpaceChecked;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivSinaChecked;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivWxChecked;

  @NonNull
  public final ImageView ivWxSpace;

  @NonNull
  public final ImageView ivWxSpaceChecked;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final RelativeLayout rlQqSpace;

  @NonNull
  public final RelativeLayout rlSina;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final RelativeLayout rlWxSpace;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqSpace;

  @NonNull
  public final TextView tvSina;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvWxSpace;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null; the arguments
   * follow the field order.
   */
  private ActivityShareFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQq, @NonNull ImageView ivQqChecked, @NonNull ImageView ivQqSpace,
      @NonNull ImageView ivQqSpaceChecked, @NonNull ImageView ivSina,
      @NonNull ImageView ivSinaChecked, @NonNull ImageView ivWx, @NonNull ImageView ivWxChecked,
      @NonNull ImageView ivWxSpace, @NonNull ImageView ivWxSpaceChecked,
      @NonNull RelativeLayout rlQq, @NonNull RelativeLayout rlQqSpace,
      @NonNull RelativeLayout rlSina, @NonNull RelativeLayout rlWx,
      @NonNull RelativeLayout rlWxSpace, @NonNull TextView tvQq, @NonNull TextView tvQqSpace,
      @NonNull TextView tvSina, @NonNull TextView tvTitle, @NonNull TextView tvWx,
      @NonNull TextView tvWxSpace) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQq = ivQq;
    this.ivQqChecked = ivQqChecked;
    this.ivQqSpace = ivQqSpace;
    this.ivQqSpaceChecked = ivQqSpaceChecked;
    this.ivSina = ivSina;
    this.ivSinaChecked = ivSinaChecked;
    this.ivWx = ivWx;
    this.ivWxChecked = ivWxChecked;
    this.ivWxSpace = ivWxSpace;
    this.ivWxSpaceChecked = ivWxSpaceChecked;
    this.rlQq = rlQq;
    this.rlQqSpace = rlQqSpace;
    this.rlSina = rlSina;
    this.rlWx = rlWx;
    this.rlWxSpace = rlWxSpace;
    this.tvQq = tvQq;
    this.tvQqSpace = tvQqSpace;
    this.tvSina = tvSina;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
    this.tvWxSpace = tvWxSpace;
  }

  /**
   * Returns the view that was passed to bind, not a copy or a lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied and the view stays
   * unattached.
   */
  @NonNull
  public static ActivityShareFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityShareFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent supplies only layout params and
    // inflate returns the root itself rather than the parent; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_share_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the freshly inflated tree, so a layout lacking any of the ids fails here.
    return bind(root);
  }

  /**
   * rootView must already hold the activity_share_friend hierarchy; bind inflates nothing.
   */
  @NonNull
  public static ActivityShareFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the view not found; e.g.
    // if iv_qq_checked is absent, id is R.id.iv_qq_checked and the message names it.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches rootView's descendants and returns null when the id is absent;
      // the result is cast to the assignment's type, so a view of another class with this id fails
      // with ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_qq_checked;
      ImageView ivQqChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivQqChecked == null) {
        break missingId;
      }

      id = R.id.iv_qq_space;
      ImageView ivQqSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivQqSpace == null) {
        break missingId;
      }

      id = R.id.iv_qq_space_checked;
      ImageView ivQqSpaceChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivQqSpaceChecked == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.iv_sina_checked;
      ImageView ivSinaChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivSinaChecked == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.iv_wx_checked;
      ImageView ivWxChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivWxChecked == null) {
        break missingId;
      }

      id = R.id.iv_wx_space;
      ImageView ivWxSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivWxSpace == null) {
        break missingId;
      }

      id = R.id.iv_wx_space_checked;
      ImageView ivWxSpaceChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivWxSpaceChecked == null) {
        break missingId;
      }

      // Row containers are searched after all image views; this order decides which id the error
      // names when several are missing.
      id = R.id.rl_qq;
      RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.rl_qq_space;
      RelativeLayout rlQqSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlQqSpace == null) {
        break missingId;
      }

      id = R.id.rl_sina;
      RelativeLayout rlSina = ViewBindings.findChildViewById(rootView, id);
      if (rlSina == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.rl_wx_space;
      RelativeLayout rlWxSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlWxSpace == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_space;
      TextView tvQqSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvQqSpace == null) {
        break missingId;
      }

      id = R.id.tv_sina;
      TextView tvSina = ViewBindings.findChildViewById(rootView, id);
      if (tvSina == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_wx_space;
      TextView tvWxSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvWxSpace == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view; the root itself is cast, not looked up.
      return new ActivityShareFriendBinding((LinearLayout) rootView, ivBack, ivQq, ivQqChecked,
          ivQqSpace, ivQqSpaceChecked, ivSina, ivSinaChecked, ivWx, ivWxChecked, ivWxSpace,
          ivWxSpaceChecked, rlQq, rlQqSpace, rlSina, rlWx, rlWxSpace, tvQq, tvQqSpace, tvSina,
          tvTitle, tvWx, tvWxSpace);
    }
    // getResourceName turns the missing id into its full package:type/entry name, the only detail
    // the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a caller never gets a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
