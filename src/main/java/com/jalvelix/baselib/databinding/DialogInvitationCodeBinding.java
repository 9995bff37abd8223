/*
 * Wraps the dialog_invitation_code layout, rooted at a ConstraintLayout, and exposes 27 public
 * view fields. bind finds 26 of them by id; the remaining one, content, is the root itself. The
 * inflate overloads inflate the layout detached, attach it on request, and then call bind. bind
 * checks each id in the order of the constructor parameters and stops at the first one missing.
 * The constructor is private and called only from bind, so a binding exists only when every lookup
 * has succeeded.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogInvitationCodeBinding implements ViewBinding {
  /**
   * getRoot returns this. bind stores the same root object in content too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final LineNextView btnOk;

  @NonNull
  public final LineNextView btnSubmit;

  @NonNull
  public final LineNextView btnTry;

  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * Not looked up by id: bind assigns the root itself, so content and getRoot() are the same view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView errorBack;

  /**
   * Declared as EditText, so a view with the et_code id must be an EditText or one of its
   * subclasses. Otherwise the lookup fails with a ClassCastException.
   */
  @NonNull
  public final EditText etCode;

  /**
   * A Material components ShapeableImageView. Like every typed lookup here, a view of another
   * class under iv_avatar fails with a cast error rather than the missing-view message.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivElf;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivFans;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvFansStatus;

  @NonNull
  public final TextView tvFanse;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The binding holds viewError, viewInput and viewSuccess together and sets no visibility on any
   * of them. Which one is shown is left to the code that uses the binding.
   */
  @NonNull
  public final LinearLayout viewError;

  @NonNull
  public final LinearLayout viewInput;

  @NonNull
  public final LinearLayout viewSuccess;

  /**
   * Typed only as View, so any view class under view_top is accepted.
   */
  @NonNull
  public final View viewTop;

  /**
   * The arguments are assigned to fields in the same order as the call at the end of bind. Many of
   * them share a type, such as three LineNextView and seven ImageView parameters. Swapping two of
   * the same type would still compile but bind the wrong views, so the order must match.
   */
  private DialogInvitationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomContent, @NonNull LineNextView btnOk,
      @NonNull LineNextView btnSubmit, @NonNull LineNextView btnTry,
      @NonNull ConstraintLayout clUserInfo, @NonNull ConstraintLayout content,
      @NonNull TextView errorBack, @NonNull EditText etCode, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivElf, @NonNull ImageView ivError,
      @NonNull ImageView ivFans, @NonNull ImageView ivPopup, @NonNull ImageView ivSex,
      @NonNull ImageView ivSuccess, @NonNull Space space, @NonNull TextView tvErrorCode,
      @NonNull TextView tvErrorInfo, @NonNull TextView tvFansStatus, @NonNull TextView tvFanse,
      @NonNull TextView tvNickName, @NonNull TextView tvSubmit, @NonNull LinearLayout viewError,
      @NonNull LinearLayout viewInput, @NonNull LinearLayout viewSuccess,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.btnOk = btnOk;
    this.btnSubmit = btnSubmit;
    this.btnTry = btnTry;
    this.clUserInfo = clUserInfo;
    this.content = content;
    this.errorBack = errorBack;
    this.etCode = etCode;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivElf = ivElf;
    this.ivError = ivError;
    this.ivFans = ivFans;
    this.ivPopup = ivPopup;
    this.ivSex = ivSex;
    this.ivSuccess = ivSuccess;
    this.space = space;
    this.tvErrorCode = tvErrorCode;
    this.tvErrorInfo = tvErrorInfo;
    this.tvFansStatus = tvFansStatus;
    this.tvFanse = tvFanse;
    this.tvNickName = tvNickName;
    this.tvSubmit = tvSubmit;
    this.viewError = viewError;
    this.viewInput = viewInput;
    this.viewSuccess = viewSuccess;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in constructor order. The first null jumps out of the block with id naming
      // that view, and later ids are not checked.
      id = R.id.bottom_content;
      RelativeLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      LineNextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      LineNextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_try;
      LineNextView btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      // No lookup and no change to id here. A root that is not a ConstraintLayout fails with a
      // ClassCastException instead.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.error_back;
      TextView errorBack = ViewBindings.findChildViewById(rootView, id);
      if (errorBack == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The assignment casts the found view to ShapeableImageView, so a plain ImageView under
      // iv_avatar throws a ClassCastException.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_fans;
      ImageView ivFans = ViewBindings.findChildViewById(rootView, id);
      if (ivFans == null) {
        break missingId;
      }

      id = R.id.iv_popup;
      ImageView ivPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivPopup == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.space;
      // android.widget.Space is used only for layout spacing, but it is still required: a missing
      // space id aborts the bind like any other view.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_fans_status;
      TextView tvFansStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFansStatus == null) {
        break missingId;
      }

      id = R.id.tv_fanse;
      TextView tvFanse = ViewBindings.findChildViewById(rootView, id);
      if (tvFanse == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_error;
      LinearLayout viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.view_input;
      LinearLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.view_success;
      LinearLayout viewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccess == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeeded. The root is passed twice, as rootView and as
      // content.
      return new DialogInvitationCodeBinding((ConstraintLayout) rootView, bottomContent, btnOk,
          btnSubmit, btnTry, clUserInfo, content, errorBack, etCode, ivAvatar, ivClose, ivElf,
          ivError, ivFans, ivPopup, ivSex, ivSuccess, space, tvErrorCode, tvErrorInfo, tvFansStatus,
          tvFanse, tvNickName, tvSubmit, viewError, viewInput, viewSuccess, viewTop);
    }
    // Example: if et_code is absent, the checks for bottom_content through error_back have passed
    // and id holds R.id.et_code, so that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
