/*
 * Collects the views of the activity_about_app layout into one object, so callers reach them
 * through typed final fields instead of separate lookups. The one-argument inflate delegates to
 * the three-argument inflate. That one inflates the layout, attaches it to the parent if asked,
 * and hands the root to bind, which can also wrap a root inflated elsewhere. bind looks up fifteen
 * required children by id in a fixed order and builds the object only when all are found.
 * Otherwise it throws, naming the first id it could not find.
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
import com.jalvelix.baselib.widght.ObservableScrollView;

public final class ActivityAboutAppBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final, set once by the constructor, and non-null, because the
   * constructor is only reached after every lookup in bind has succeeded.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvLetterFrom;

  @NonNull
  public final TextView tvThankPeople;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvWantShare;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final View viewBgTitle;

  /**
   * Private, so bind is the only way to create a binding; it just stores views that were already
   * found.
   */
  private ActivityAboutAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTopImage, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout rlTitle, @NonNull ObservableScrollView scrollView,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvLetter, @NonNull TextView tvLetterFrom,
      @NonNull TextView tvThankPeople, @NonNull TextView tvTop, @NonNull TextView tvWantShare,
      @NonNull TextView versionCode, @NonNull TextView versionName, @NonNull View viewBgTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivTopImage = ivTopImage;
    this.linearLayout = linearLayout;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvLetter = tvLetter;
    this.tvLetterFrom = tvLetterFrom;
    this.tvThankPeople = tvThankPeople;
    this.tvTop = tvTop;
    this.tvWantShare = tvWantShare;
    this.versionCode = versionCode;
    this.versionName = versionName;
    this.viewBgTitle = viewBgTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from its XML.
    // Attaching stays false, so the inflater returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and lands on the error code below, with id still holding the id
    // that failed. Lookups run in the listed order, so if both iv_back and tv_top are missing,
    // only iv_back is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another class under scroll_view fails here with ClassCastException.
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_letter_from;
      TextView tvLetterFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterFrom == null) {
        break missingId;
      }

      id = R.id.tv_thank_people;
      TextView tvThankPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvThankPeople == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_want_share;
      TextView tvWantShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWantShare == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.view_bg_title;
      View viewBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The cast requires the root given to
      // bind to be a RelativeLayout.
      return new ActivityAboutAppBinding((RelativeLayout) rootView, ivBack, ivIcon, ivTopImage,
          linearLayout, rlTitle, scrollView, tvCheckUpdate, tvLetter, tvLetterFrom, tvThankPeople,
          tvTop, tvWantShare, versionCode, versionName, viewBgTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // iv_back gives a message ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
