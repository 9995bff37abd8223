/*
 * Collects the seven required children of the activity_bind_qq layout, whose root is a
 * LinearLayout, into typed final fields. Both inflate overloads hand the inflated root to bind,
 * which can also be called on an existing root. bind checks each id in a fixed order and builds
 * the binding only if all are found; otherwise it throws with the first missing id's name.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.MyTitleBar;

public final class ActivityBindQqBinding implements ViewBinding {
  /**
   * Private root, exposed as a LinearLayout through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null in any instance, since the constructor runs only after bind has found every
   * view.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etQqNumber;

  @NonNull
  public final ImageView ivBgBindQq;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlExplain;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvStatus;

  private ActivityBindQqBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etQqNumber, @NonNull ImageView ivBgBindQq, @NonNull View line,
      @NonNull RelativeLayout rlExplain, @NonNull MyTitleBar titleBar, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etQqNumber = etQqNumber;
    this.ivBgBindQq = ivBgBindQq;
    this.line = line;
    this.rlExplain = rlExplain;
    this.titleBar = titleBar;
    this.tvStatus = tvStatus;
  }

  /**
   * The narrowed return type saves callers a cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindQqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the inflater
    // returns the layout root.
    View root = inflater.inflate(R.layout.activity_bind_qq, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindQqBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first failure. If btn_sure and tv_status are both missing, the message
    // names btn_sure.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_qq_number;
      // The generic lookup's result is cast to EditText here, so a view of another class with this
      // id throws ClassCastException.
      EditText etQqNumber = ViewBindings.findChildViewById(rootView, id);
      if (etQqNumber == null) {
        break missingId;
      }

      id = R.id.iv_bg_bind_qq;
      ImageView ivBgBindQq = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBindQq == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_explain;
      RelativeLayout rlExplain = ViewBindings.findChildViewById(rootView, id);
      if (rlExplain == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityBindQqBinding((LinearLayout) rootView, btnSure, etQqNumber, ivBgBindQq,
          line, rlExplain, titleBar, tvStatus);
    }
    // The resource name in the message has the form package:id/entry, such as one ending in
    // id/et_qq_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
