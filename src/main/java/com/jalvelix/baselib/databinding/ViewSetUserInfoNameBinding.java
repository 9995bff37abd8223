/*
 * Inflates or wraps the view_set_user_info_name layout and holds its EditText etName, the View
 * nameLine and the MultiplTextView tvHello beside a ConstraintLayout root. inflate builds the tree
 * and hands it to bind, which checks et_name, name_line and tv_hello in that order and throws
 * NullPointerException naming the first missing id.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.MultiplTextView;

public final class ViewSetUserInfoNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final View nameLine;

  @NonNull
  public final MultiplTextView tvHello;

  /**
   * Reachable only from bind, after each child was found non-null.
   */
  private ViewSetUserInfoNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull View nameLine, @NonNull MultiplTextView tvHello) {
    this.rootView = rootView;
    this.etName = etName;
    this.nameLine = nameLine;
    this.tvHello = tvHello;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetUserInfoNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetUserInfoNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so the layout's
    // own root is returned either way; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_set_user_info_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetUserInfoNameBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.name_line;
      View nameLine = ViewBindings.findChildViewById(rootView, id);
      if (nameLine == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      MultiplTextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a wrongly typed root surfaces as ClassCastException,
      // not as a missing-view error.
      return new ViewSetUserInfoNameBinding((ConstraintLayout) rootView, etName, nameLine,
          tvHello);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
