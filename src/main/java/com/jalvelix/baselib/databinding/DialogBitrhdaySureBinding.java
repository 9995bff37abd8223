package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;

/**
 * Holds the views of R.layout.dialog_bitrhday_sure. rootView and rootContent are the same
 * ConstraintLayout.
 */
public final class DialogBitrhdaySureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flSecond;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivElf;

  /**
   * Same object as rootView, not a separate child, so any change through one shows through the
   * other.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayRemind;

  @NonNull
  public final TextView tvBorn;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final LineNextView tvSure;

  @NonNull
  public final TextView tvYou;

  private DialogBitrhdaySureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flSecond,
      @NonNull ImageView ivClose, @NonNull ImageView ivElf, @NonNull ConstraintLayout rootContent,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayRemind, @NonNull TextView tvBorn,
      @NonNull TextView tvLook, @NonNull TextView tvQa, @NonNull TextView tvSex,
      @NonNull LineNextView tvSure, @NonNull TextView tvYou) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flSecond = flSecond;
    this.ivClose = ivClose;
    this.ivElf = ivElf;
    this.rootContent = rootContent;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayRemind = tvBirthdayRemind;
    this.tvBorn = tvBorn;
    this.tvLook = tvLook;
    this.tvQa = tvQa;
    this.tvSex = tvSex;
    this.tvSure = tvSure;
    this.tvYou = tvYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBitrhdaySureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the returned view is the layout's root and not parent. parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogBitrhdaySureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bitrhday_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBitrhdaySureBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup, so the exception names the view that failed.
    int id;
    // Lookups run in field order, and the first missing view ends the block.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_second;
      FrameLayout flSecond = ViewBindings.findChildViewById(rootView, id);
      if (flSecond == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_elf;
      ImageView ivElf = ViewBindings.findChildViewById(rootView, id);
      if (ivElf == null) {
        break missingId;
      }

      // rootContent is the root view itself
      id = R.id.tv_birthday;
      // Checking resumes here; rootContent needs no lookup and so is never reported missing.
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_remind;
      TextView tvBirthdayRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayRemind == null) {
        break missingId;
      }

      id = R.id.tv_born;
      TextView tvBorn = ViewBindings.findChildViewById(rootView, id);
      if (tvBorn == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_qa;
      TextView tvQa = ViewBindings.findChildViewById(rootView, id);
      if (tvQa == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      LineNextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_you;
      TextView tvYou = ViewBindings.findChildViewById(rootView, id);
      if (tvYou == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as rootContent. Each cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogBitrhdaySureBinding((ConstraintLayout) rootView, clContent, flSecond, ivClose,
          ivElf, (ConstraintLayout) rootView, tvBirthday, tvBirthdayRemind, tvBorn, tvLook, tvQa,
          tvSex, tvSure, tvYou);
    }
    // Reached only through a break; getResourceName gives the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
