/*
 * Gives typed access to the views of the dialog_wx_login_privacy layout, whose root must be a
 * ConstraintLayout. inflate inflates that layout and hands the root to bind, and callers holding
 * an already inflated root can call bind directly. bind looks up nine child ids in order and takes
 * rootContent from the root itself. It builds the object only when all lookups succeed, and
 * otherwise names the first missing id in a NullPointerException. getRoot and rootContent return
 * the same view.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;

public final class DialogWxLoginPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivElf;

  @NonNull
  public final LineNextView nextView;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by a lookup, so it is
   * present for every successful bind.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvServe;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout viewPrivacy;

  @NonNull
  public final View viewTop;

  private DialogWxLoginPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull ImageView ivElf,
      @NonNull LineNextView nextView, @NonNull ConstraintLayout rootContent,
      @NonNull TextView tvPrivacy, @NonNull TextView tvServe, @NonNull AppCompatTextView tvTitle,
      @NonNull LinearLayout viewPrivacy, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivElf = ivElf;
    this.nextView = nextView;
    this.rootContent = rootContent;
    this.tvPrivacy = tvPrivacy;
    this.tvServe = tvServe;
    this.tvTitle = tvTitle;
    this.viewPrivacy = viewPrivacy;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching is deferred to the check below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wx_login_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxLoginPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here and reaches the exception with id still set to the id
    // that failed.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.next_view;
      LineNextView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is used, and id is left
      // unchanged. If the root is not a ConstraintLayout, this cast throws ClassCastException
      // after the first four lookups succeed and before tv_privacy is looked up.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_serve;
      TextView tvServe = ViewBindings.findChildViewById(rootView, id);
      if (tvServe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_privacy;
      LinearLayout viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      // view_top is read as a plain View, so a view of any type with that id satisfies the lookup.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new DialogWxLoginPrivacyBinding((ConstraintLayout) rootView, clContent, ivClose, ivElf,
          nextView, rootContent, tvPrivacy, tvServe, tvTitle, viewPrivacy, viewTop);
    }
    // If only iv_elf is absent, cl_content and iv_close are found, id holds R.id.iv_elf, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
