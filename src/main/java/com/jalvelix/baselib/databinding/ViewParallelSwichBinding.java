/*
 * Inflates or wraps the view_parallel_swich layout and exposes its children as typed final fields.
 * Both inflate overloads end in bind, which looks up each required child by id, throws on the
 * first one missing, and otherwise builds the binding through the private constructor. The root
 * must be a RelativeLayout, and it also serves as rlSwitch, so getRoot() and rlSwitch return the
 * same object.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class ViewParallelSwichBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final TextView tvSwitchLeft;

  @NonNull
  public final TextView tvSwitchRight;

  /**
   * Only bind calls this, after every child has been found, so no field is ever null.
   */
  private ViewParallelSwichBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSwitch,
      @NonNull RelativeLayout rlSwitch, @NonNull TextView tvSwitchLeft,
      @NonNull TextView tvSwitchRight) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.rlSwitch = rlSwitch;
    this.tvSwitchLeft = tvSwitchLeft;
    this.tvSwitchRight = tvSwitchRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParallelSwichBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParallelSwichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that root is the layout's own top view, not the
    // parent; a given parent only supplies layout params. Attaching is done by hand below, so a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_parallel_swich, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParallelSwichBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // rlSwitch is not looked up: it is the root itself, cast here, so a root of another type
      // throws ClassCastException before the text views are checked.
      RelativeLayout rlSwitch = (RelativeLayout) rootView;

      id = R.id.tv_switch_left;
      TextView tvSwitchLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLeft == null) {
        break missingId;
      }

      id = R.id.tv_switch_right;
      TextView tvSwitchRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchRight == null) {
        break missingId;
      }

      return new ViewParallelSwichBinding((RelativeLayout) rootView, ivSwitch, rlSwitch,
          tvSwitchLeft, tvSwitchRight);
    }
    // getResourceName turns the int id held at the break into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
