/*
 * Gives typed access to the views of the fragment_home layout: an avatar image, a header
 * container, a progress bar, a text view and a WebView under a ConstraintLayout root. The inflate
 * overloads inflate the layout, optionally add it to a parent, and delegate to bind. bind resolves
 * each child by id in a fixed order and throws a NullPointerException naming the first id that is
 * absent, so a returned binding always has every field set.
 */
package com.jalvelix.hopetest.databinding;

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

import com.jalvelix.hopetest.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so the layout must
   * declare that class under the avatar id.
   */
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
    // No parent and no attach, so the returned root carries no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent afterwards, so bind gets the layout root; passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id left on it; for example, if load_view is
    // absent, the text and WebView lookups are skipped and load_view is reported.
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
      // The WebView is found by id like the other views, so this binding creates no WebView of its
      // own.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException for
      // a non-ConstraintLayout root.
      return new FragmentHomeBinding((ConstraintLayout) rootView, avatar, flHead, loadView, tvAtDay,
          webView);
    }
    // Yields a name such as com.jalvelix.hopetest:id/web_view so that the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
