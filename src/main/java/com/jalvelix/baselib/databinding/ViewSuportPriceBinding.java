/*
 * Inflates or wraps the view_suport_price layout and exposes two ImageViews, three TextViews and
 * one plain View over a ConstraintLayout root. Both inflate overloads end in bind, which resolves
 * each child id in a fixed order. It stops at the first missing one and throws
 * NullPointerException with its resource name. When all six are present it returns a binding whose
 * fields are never null.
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

public final class ViewSuportPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClub;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View viewPrice;

  /**
   * Arguments follow the same order as the lookups in bind, which is the only caller.
   */
  private ViewSuportPriceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClub,
      @NonNull ImageView ivRecommend, @NonNull TextView tvExperience,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull View viewPrice) {
    this.rootView = rootView;
    this.ivClub = ivClub;
    this.ivRecommend = ivRecommend;
    this.tvExperience = tvExperience;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuportPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuportPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that root is the layout's own view. The addView below
    // applies the flag and throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_suport_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuportPriceBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    // When several ids are absent, the error names the earliest in the order iv_club,
    // iv_recommend, tv_experience, tv_original_price, tv_price, view_price.
    missingId: {
      id = R.id.iv_club;
      ImageView ivClub = ViewBindings.findChildViewById(rootView, id);
      if (ivClub == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child was found.
      return new ViewSuportPriceBinding((ConstraintLayout) rootView, ivClub, ivRecommend,
          tvExperience, tvOriginalPrice, tvPrice, viewPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
