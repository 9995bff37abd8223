/*
 * Holds typed references to the views of the activity_change_mobile layout so that callers use
 * fields instead of findViewById. inflate builds the layout's view tree and hands it to bind. bind
 * looks up each required child by id in a fixed order, then either constructs the binding or
 * throws on the first id it cannot find. The constructor is private, so instances come only from
 * these static methods, and every field is final, so the references never change after binding.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;

public final class ActivityChangeMobileBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineNextView btnNext;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView labelVerificationCode;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvGetNumber;

  @NonNull
  public final TextView tvHaveUser;

  @NonNull
  public final TextView tvNowMobile;

  @NonNull
  public final TextView tvRemind;

  private ActivityChangeMobileBinding(@NonNull LinearLayout rootView,
      @NonNull LineNextView btnNext, @NonNull EditText etMobile,
      @NonNull TextView labelVerificationCode, @NonNull TextView tvAreaCode,
      @NonNull TextView tvGetNumber, @NonNull TextView tvHaveUser, @NonNull TextView tvNowMobile,
      @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etMobile = etMobile;
    this.labelVerificationCode = labelVerificationCode;
    this.tvAreaCode = tvAreaCode;
    this.tvGetNumber = tvGetNumber;
    this.tvHaveUser = tvHaveUser;
    this.tvNowMobile = tvNowMobile;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached; the caller adds it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent
    // without adding the view. The addView below then attaches it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobileBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Lookups run in field order and stop at the first null. If both et_mobile and tv_remind were
    // absent, the message would name only et_mobile, in the form package:id/et_mobile.
    missingId: {
      id = R.id.btn_next;
      LineNextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.label_verification_code;
      TextView labelVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (labelVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_get_number;
      TextView tvGetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNumber == null) {
        break missingId;
      }

      id = R.id.tv_have_user;
      TextView tvHaveUser = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveUser == null) {
        break missingId;
      }

      id = R.id.tv_now_mobile;
      TextView tvNowMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvNowMobile == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires rootView itself to be a
      // LinearLayout.
      return new ActivityChangeMobileBinding((LinearLayout) rootView, btnNext, etMobile,
          labelVerificationCode, tvAreaCode, tvGetNumber, tvHaveUser, tvNowMobile, tvRemind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
