/*
 * Wraps the dialog_loading_layout layout, rooted at a FrameLayout, and exposes a progress bar, a
 * ShadowLayout, a LinearLayout and a TextView found under that root. The inflate overloads inflate
 * the layout detached, optionally attach it, and delegate to bind. bind resolves base_progress,
 * bg_shadow, ll_content and tv_base_loading_content in that order. It throws a
 * NullPointerException naming the first one that is missing, so a returned binding has every field
 * set.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.ShadowLayout;

public final class DialogLoadingLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this. bind obtains it by casting the passed view, so the layout's root must be
   * a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar baseProgress;

  /**
   * Typed as the library's own ShadowLayout widget. A view of another class with the bg_shadow id
   * fails with a ClassCastException at lookup instead of the missing-view error.
   */
  @NonNull
  public final ShadowLayout bgShadow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBaseLoadingContent;

  private DialogLoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar baseProgress, @NonNull ShadowLayout bgShadow,
      @NonNull LinearLayout llContent, @NonNull TextView tvBaseLoadingContent) {
    this.rootView = rootView;
    this.baseProgress = baseProgress;
    this.bgShadow = bgShadow;
    this.llContent = llContent;
    this.tvBaseLoadingContent = tvBaseLoadingContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. With attachToParent true the parent must not
    // be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.base_progress;
      ProgressBar baseProgress = ViewBindings.findChildViewById(rootView, id);
      if (baseProgress == null) {
        break missingId;
      }

      id = R.id.bg_shadow;
      ShadowLayout bgShadow = ViewBindings.findChildViewById(rootView, id);
      if (bgShadow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_base_loading_content;
      TextView tvBaseLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseLoadingContent == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views.
      return new DialogLoadingLayoutBinding((FrameLayout) rootView, baseProgress, bgShadow,
          llContent, tvBaseLoadingContent);
    }
    // Example: if ll_content is absent, id holds R.id.ll_content when the block is left, so
    // getResourceName names that entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
