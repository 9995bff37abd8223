/*
 * Binds the dialog_double_eleven_partner layout to five typed child views under a ConstraintLayout
 * root. The inflate overloads create the tree and delegate to bind. bind finds bg_img, btn_next,
 * iv_avatar, iv_level and tv_tank in that order, then stores them through the private constructor.
 * A missing ID stops the lookups and becomes a NullPointerException carrying that ID's resource
 * name.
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
import com.jalvelix.baselib.widght.LeafButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogDoubleElevenPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final LeafButton btnNext;

  /**
   * CircleImageView comes from the de.hdodenhof library; bind requires the view with ID iv_avatar
   * to be of that class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvTank;

  /**
   * Private, so instances only come from bind after every argument has been checked for null.
   */
  private DialogDoubleElevenPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImg, @NonNull LeafButton btnNext, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivLevel, @NonNull TextView tvTank) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.btnNext = btnNext;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.tvTank = tvTank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleElevenPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleElevenPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attachment, so the parent only sets up its layout params.
    View root = inflater.inflate(R.layout.dialog_double_eleven_partner, parent, false);
    // This branch needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleElevenPartnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a break leaves the block, id names the first view
    // not found.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.btn_next;
      LeafButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_tank;
      TextView tvTank = ViewBindings.findChildViewById(rootView, id);
      if (tvTank == null) {
        break missingId;
      }

      // Casts the inflated root to ConstraintLayout; another root type throws ClassCastException
      // here.
      return new DialogDoubleElevenPartnerBinding((ConstraintLayout) rootView, bgImg, btnNext,
          ivAvatar, ivLevel, tvTank);
    }
    // Example: if iv_level is missing, bg_img, btn_next and iv_avatar are found, id holds
    // R.id.iv_level, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
