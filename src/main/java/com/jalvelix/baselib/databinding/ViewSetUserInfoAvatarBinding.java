/*
 * Inflates or wraps the view_set_user_info_avatar layout and exposes ten of its children, among
 * them two EditTexts, a CircleImageView and three plain Views, over a ConstraintLayout root. Both
 * inflate overloads build the tree and pass it to bind. bind resolves every id in a fixed order
 * and throws NullPointerException naming the first one missing. Otherwise it returns a binding
 * whose fields are all non-null.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.MultiplTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewSetUserInfoAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final MultiplTextView tvLast;

  @NonNull
  public final TextView tvSetAvatar;

  @NonNull
  public final View viewAvatar;

  @NonNull
  public final View viewBirthdayLine;

  @NonNull
  public final View viewQqLine;

  /**
   * Takes the root plus one argument per field, in the same order bind finds them; only bind calls
   * it.
   */
  private ViewSetUserInfoAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPassword, @NonNull EditText etQq, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivPassword, @NonNull ImageView ivQq, @NonNull MultiplTextView tvLast,
      @NonNull TextView tvSetAvatar, @NonNull View viewAvatar, @NonNull View viewBirthdayLine,
      @NonNull View viewQqLine) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etQq = etQq;
    this.ivAvatar = ivAvatar;
    this.ivPassword = ivPassword;
    this.ivQq = ivQq;
    this.tvLast = tvLast;
    this.tvSetAvatar = tvSetAvatar;
    this.viewAvatar = viewAvatar;
    this.viewBirthdayLine = viewBirthdayLine;
    this.viewQqLine = viewQqLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetUserInfoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetUserInfoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own ConstraintLayout is returned. parent only provides
    // layout params. The explicit addView joins it to parent when attachToParent is true, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_set_user_info_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetUserInfoAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    // Ten lookups follow, each failing fast; with et_qq and view_qq_line both absent, for
    // instance, the error names et_qq because it is checked earlier.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_qq;
      EditText etQq = ViewBindings.findChildViewById(rootView, id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The result type comes from this variable, so an iv_avatar view that is not a
      // CircleImageView throws ClassCastException here instead of taking the missing-view path.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.tv_last;
      MultiplTextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_set_avatar;
      TextView tvSetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAvatar == null) {
        break missingId;
      }

      id = R.id.view_avatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.view_birthday_line;
      View viewBirthdayLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthdayLine == null) {
        break missingId;
      }

      id = R.id.view_qq_line;
      View viewQqLine = ViewBindings.findChildViewById(rootView, id);
      if (viewQqLine == null) {
        break missingId;
      }

      // Reached only with every field non-null; the root cast assumes the layout's top view is a
      // ConstraintLayout.
      return new ViewSetUserInfoAvatarBinding((ConstraintLayout) rootView, etPassword, etQq,
          ivAvatar, ivPassword, ivQq, tvLast, tvSetAvatar, viewAvatar, viewBirthdayLine,
          viewQqLine);
    }
    // id still holds the constant of the lookup that failed, and getResourceName renders it as a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
