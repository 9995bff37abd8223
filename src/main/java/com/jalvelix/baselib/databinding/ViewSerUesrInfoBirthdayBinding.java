/*
 * Inflates or wraps the view_ser_uesr_info_birthday layout and exposes eight of its children as
 * typed fields over a ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * each child id in a fixed order and throws NullPointerException naming the first one it cannot
 * find. The two RadioButtons and the RadioGroup rgSex are bound as separate fields, each found by
 * its own id.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.MultiplTextView;

public final class ViewSerUesrInfoBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final MultiplTextView tvIma;

  @NonNull
  public final View viewBirthdayLine;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ViewSerUesrInfoBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBirthday, @NonNull ImageView ivPopup, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rgSex, @NonNull TextView tvBirthday,
      @NonNull MultiplTextView tvIma, @NonNull View viewBirthdayLine) {
    this.rootView = rootView;
    this.ivBirthday = ivBirthday;
    this.ivPopup = ivPopup;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.tvBirthday = tvBirthday;
    this.tvIma = tvIma;
    this.viewBirthdayLine = viewBirthdayLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSerUesrInfoBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSerUesrInfoBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the flag is applied by the addView below, so a
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.view_ser_uesr_info_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSerUesrInfoBirthdayBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    // Lookups run in the order below; when several ids are absent, only the first of iv_birthday,
    // iv_popup, rb_female, rb_male, rg_sex, tv_birthday, tv_ima and view_birthday_line is
    // reported.
    missingId: {
      id = R.id.iv_birthday;
      ImageView ivBirthday = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthday == null) {
        break missingId;
      }

      id = R.id.iv_popup;
      ImageView ivPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivPopup == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_ima;
      MultiplTextView tvIma = ViewBindings.findChildViewById(rootView, id);
      if (tvIma == null) {
        break missingId;
      }

      // This is the same R.id constant that ViewSetUserInfoAvatarBinding uses, since both read
      // com.jalvelix.baselib.R.
      id = R.id.view_birthday_line;
      View viewBirthdayLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthdayLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type throws ClassCastException
      // only after every child was found.
      return new ViewSerUesrInfoBirthdayBinding((ConstraintLayout) rootView, ivBirthday, ivPopup,
          rbFemale, rbMale, rgSex, tvBirthday, tvIma, viewBirthdayLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
