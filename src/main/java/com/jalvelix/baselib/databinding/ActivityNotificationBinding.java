/*
 * Binds the activity_notification layout, whose RelativeLayout root holds a progress bar, a
 * RecyclerView, the rlNotData RelativeLayout, a SmartRefreshLayout, a MyTitleBar and a text view.
 * inflate builds the tree detached, attaches it by hand if asked, and then calls bind. bind
 * resolves each required child by id and throws on the first one it cannot find. Six views are
 * looked up. The seventh, root, is the top view itself, so it is the same instance as rootView.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlNotData;

  /**
   * Points to the same object as rootView. It is exposed as a public field, while rootView is
   * reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvLast;

  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlNotData, @NonNull RelativeLayout root,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull MyTitleBar titleBar,
      @NonNull TextView tvLast) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.rlNotData = rlNotData;
    this.root = root;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvLast = tvLast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, so inflation never attaches the view by
    // itself.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when a lookup fails and breaks out, id still holds the
    // resource that was missing. The views are searched in this fixed order.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_not_data;
      RelativeLayout rlNotData = ViewBindings.findChildViewById(rootView, id);
      if (rlNotData == null) {
        break missingId;
      }

      // root needs no search and cannot be missing: it is taken straight from rootView. The cast
      // throws ClassCastException if the top view is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      // The rootView and root arguments are the same view; the binding stores it in two fields.
      return new ActivityNotificationBinding((RelativeLayout) rootView, progressBar, recycler,
          rlNotData, root, smartRefresh, titleBar, tvLast);
    }
    // Converts the failing id into its resource name for the message. The exception type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
