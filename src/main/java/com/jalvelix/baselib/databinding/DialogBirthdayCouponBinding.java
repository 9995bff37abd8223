/*
 * Binds the birthday coupon dialog layout, a ConstraintLayout holding seventeen looked-up
 * children: buttons, avatar and play images, several age and date text views, and a ViewPager2.
 * Both inflate overloads create the view detached, add it to the parent only when attachToParent
 * is true, and call bind. bind looks up each child by ID in a fixed order, and the first one it
 * cannot find stops the lookup and is reported by name in a NullPointerException. The private
 * constructor runs only after every lookup has succeeded, so every public field is non-null for
 * the binding's whole life.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogBirthdayCouponBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; callers reach children only through the public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView even though the ID reads as a button, so any TextView subclass with
   * btn_cancel passes.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * Must be an android.widget.Button or a subclass, because the generic lookup casts to the
   * declared type.
   */
  @NonNull
  public final Button btnLook;

  @NonNull
  public final LineNextView btnThank;

  @NonNull
  public final ImageView imageView2;

  /**
   * CircleImageView is from the de.hdodenhof circleimageview library, so the iv_avatar view must
   * be that class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  /**
   * labelAge, textView5 and tvAge are AppCompatTextView, while the other text fields accept any
   * TextView; changing a widget's class in the layout must match these types.
   */
  @NonNull
  public final AppCompatTextView labelAge;

  @NonNull
  public final TextView labelBirthday;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final TextView tvAgeSmall;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRemainAge;

  @NonNull
  public final TextView tvRemainAgeSmall;

  /**
   * The same ViewPager2 type and ID as in the happy-birthday dialog binding, but found in a
   * different layout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores references only and does no checks; bind has already made sure each argument is
   * non-null.
   */
  private DialogBirthdayCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnLook, @NonNull LineNextView btnThank,
      @NonNull ImageView imageView2, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivPlay,
      @NonNull AppCompatTextView labelAge, @NonNull TextView labelBirthday,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView tvAge,
      @NonNull TextView tvAgeSmall, @NonNull TextView tvBottom, @NonNull TextView tvDay,
      @NonNull TextView tvLabel, @NonNull TextView tvRemainAge,
      @NonNull TextView tvRemainAgeSmall, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLook = btnLook;
    this.btnThank = btnThank;
    this.imageView2 = imageView2;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.labelAge = labelAge;
    this.labelBirthday = labelBirthday;
    this.textView5 = textView5;
    this.tvAge = tvAge;
    this.tvAgeSmall = tvAgeSmall;
    this.tvBottom = tvBottom;
    this.tvDay = tvDay;
    this.tvLabel = tvLabel;
    this.tvRemainAge = tvRemainAge;
    this.tvRemainAgeSmall = tvRemainAgeSmall;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the parent's layout params apply
    // but addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_birthday_coupon, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seventeen steps sets id before the lookup, so when any lookup returns null, id
    // names exactly that view for the message below.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_look;
      // If btn_look exists but is not a Button, this assignment throws ClassCastException rather
      // than breaking to the missing-ID path.
      Button btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.btn_thank;
      LineNextView btnThank = ViewBindings.findChildViewById(rootView, id);
      if (btnThank == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.label_age;
      AppCompatTextView labelAge = ViewBindings.findChildViewById(rootView, id);
      if (labelAge == null) {
        break missingId;
      }

      id = R.id.label_birthday;
      TextView labelBirthday = ViewBindings.findChildViewById(rootView, id);
      if (labelBirthday == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_small;
      TextView tvAgeSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeSmall == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_remain_age;
      TextView tvRemainAge = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainAge == null) {
        break missingId;
      }

      id = R.id.tv_remain_age_small;
      TextView tvRemainAgeSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainAgeSmall == null) {
        break missingId;
      }

      // viewPager is the last lookup, so a missing viewPager is reported only when all sixteen
      // earlier IDs were found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a ConstraintLayout, even
      // when all children were found.
      return new DialogBirthdayCouponBinding((ConstraintLayout) rootView, btnCancel, btnLook,
          btnThank, imageView2, ivAvatar, ivPlay, labelAge, labelBirthday, textView5, tvAge,
          tvAgeSmall, tvBottom, tvDay, tvLabel, tvRemainAge, tvRemainAgeSmall, viewPager);
    }
    // For example, if tv_day is absent, the lookups from btn_cancel to tv_bottom succeed, id is
    // left at R.id.tv_day, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
