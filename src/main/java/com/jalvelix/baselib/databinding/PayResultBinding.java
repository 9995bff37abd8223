/*
 * Binds pay_result, whose root LinearLayout is itself exposed as activityLauncher, alongside the
 * flContent frame found beneath it. inflate never lets the inflater attach, so the parent only
 * supplies layout params. It adds the root to parent afterwards only when attachToParent is true.
 * bind then casts the root and looks up flContent, throwing with that id's resource name if it is
 * missing.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class PayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityLauncher;

  @NonNull
  public final FrameLayout flContent;

  private PayResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLauncher, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.activityLauncher = activityLauncher;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.pay_result, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is the view bound as activityLauncher, so it needs no lookup; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout activityLauncher = (LinearLayout) rootView;
      // Only fl_content is looked up, so the failure path below can only name that id.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      return new PayResultBinding((LinearLayout) rootView, activityLauncher, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
