/*
 * Gives typed access to the views of the fragment_home layout, including a WebView and a
 * CircleImageView from the hdodenhof library. inflate inflates the layout and hands its root to
 * bind. bind finds five children in a fixed order and builds the binding only if all are present;
 * otherwise it reports the first missing id in a NullPointerException. The fields are final, so a
 * binding refers to the view tree it was built from.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout flHead;

  @NonNull
  public final ProgressBar loadView;

  @NonNull
  public final TextView tvAtDay;

  @NonNull
  public final WebView webView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ConstraintLayout flHead, @NonNull ProgressBar loadView, @NonNull TextView tvAtDay,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.flHead = flHead;
    this.loadView = loadView;
    this.tvAtDay = tvAtDay;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below so the root is added once. parent must be non-null
    // when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view at any step breaks out here. For example, if web_view alone is missing, the
    // four earlier lookups succeed and the exception names web_view.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fl_head;
      ConstraintLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.load_view;
      ProgressBar loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.tv_at_day;
      TextView tvAtDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAtDay == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // ClassCastException results here if the root handed to bind is not a ConstraintLayout, even
      // when all five children were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, avatar, flHead, loadView,
          tvAtDay, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
