/*
 * Binds the item_support_camp_feedback_right layout to typed fields. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up seven child views by id and either builds
 * the binding or throws, naming the first view it could not find. Callers then read the public
 * final fields and getRoot; no lookup happens after construction, so each field keeps the view
 * found at bind time.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.HksztTextView;
import com.jalvelix.baselib.widght.ShadowLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructor is private, so instances come only from bind, and bind reaches the constructor
 * only after every lookup returned a view; each field is therefore non-null.
 */
public final class ItemSupportCampFeedbackRightBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout, the type bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentCard;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageFilterView topRect;

  @NonNull
  public final ShadowLayout topShadow;

  @NonNull
  public final HksztTextView tvContent;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  private ItemSupportCampFeedbackRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentCard, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageFilterView topRect, @NonNull ShadowLayout topShadow,
      @NonNull HksztTextView tvContent, @NonNull TextView tvJob, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.ivAvatar = ivAvatar;
    this.topRect = topRect;
    this.topShadow = topShadow;
    this.tvContent = tvContent;
    this.tvJob = tvJob;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportCampFeedbackRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportCampFeedbackRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the new item root rather than parent. Parent
    // still supplies the LayoutParams, and the attach is done by hand below, so bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.item_support_camp_feedback_right, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportCampFeedbackRightBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its id.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, and id still holds the
    // id that was not found.
    missingId: {
      id = R.id.content_card;
      FrameLayout contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.top_rect;
      ImageFilterView topRect = ViewBindings.findChildViewById(rootView, id);
      if (topRect == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      ShadowLayout topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      HksztTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemSupportCampFeedbackRightBinding((ConstraintLayout) rootView, contentCard,
          ivAvatar, topRect, topShadow, tvContent, tvJob, tvName);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if iv_avatar is
    // absent, the message reads "Missing required view with ID: <package>:id/iv_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
