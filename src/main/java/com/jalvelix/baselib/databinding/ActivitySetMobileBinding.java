/*
 * Holds the eleven child views of the activity_set_mobile layout, which has a ConstraintLayout
 * root with phone and code inputs, their frames and labels, a LineNextView and a title bar view.
 * The no-parent inflate delegates to the three-argument one. That method inflates detached,
 * attaches to the parent on request and calls bind. bind searches for the views in a fixed order,
 * sets id before each search, and throws at the first absent view, so the constructor runs only
 * when all eleven were found.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivitySetMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIamge;

  /**
   * The type comes from the layout, so bind's lookup must return a LineNextView for this id;
   * otherwise the assignment fails at runtime with a ClassCastException.
   */
  @NonNull
  public final LineNextView btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final FrameLayout flCode;

  @NonNull
  public final TextView forgetPassword;

  /**
   * Held as a plain View, so this field carries no title-bar-specific type.
   */
  @NonNull
  public final View myTitleBar;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final FrameLayout viewInputPhone;

  private ActivitySetMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIamge, @NonNull LineNextView btnLogin, @NonNull EditText etCode,
      @NonNull EditText etPhoneNumber, @NonNull FrameLayout flCode,
      @NonNull TextView forgetPassword, @NonNull View myTitleBar, @NonNull TextView textView11,
      @NonNull TextView tvCode, @NonNull TextView tvPhoneNumber,
      @NonNull FrameLayout viewInputPhone) {
    this.rootView = rootView;
    this.bgIamge = bgIamge;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.flCode = flCode;
    this.forgetPassword = forgetPassword;
    this.myTitleBar = myTitleBar;
    this.textView11 = textView11;
    this.tvCode = tvCode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.viewInputPhone = viewInputPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches, which keeps the addView below as the only place
    // the view joins the parent.
    View root = inflater.inflate(R.layout.activity_set_mobile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetMobileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every miss. Each id assignment comes before its
    // search, so after a break, id is the first of the eleven ids that had no matching view.
    missingId: {
      id = R.id.bg_iamge;
      ImageView bgIamge = ViewBindings.findChildViewById(rootView, id);
      if (bgIamge == null) {
        break missingId;
      }

      id = R.id.btn_login;
      // findChildViewById is generic, so the returned view is cast to the declared local type; a
      // view of another class with this id throws ClassCastException.
      LineNextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fl_code;
      FrameLayout flCode = ViewBindings.findChildViewById(rootView, id);
      if (flCode == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.my_title_bar;
      // Found as a general View, so any view type with the my_title_bar id satisfies this lookup.
      View myTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (myTitleBar == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.view_input_phone;
      // viewInputPhone is the last lookup; reaching it means the ten views before it were all
      // found.
      FrameLayout viewInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewInputPhone == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, not checked earlier, so a different root type
      // only fails after all eleven lookups succeed.
      return new ActivitySetMobileBinding((ConstraintLayout) rootView, bgIamge, btnLogin, etCode,
          etPhoneNumber, flCode, forgetPassword, myTitleBar, textView11, tvCode, tvPhoneNumber,
          viewInputPhone);
    }
    // getResourceName maps the failing id to its resource name. If no resource has that id, this
    // call throws instead of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
