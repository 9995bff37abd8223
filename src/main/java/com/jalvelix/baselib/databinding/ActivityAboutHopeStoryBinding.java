/*
 * Collects the seven required children of the activity_about_hope_story layout, whose root is a
 * NestedScrollView, into typed final fields. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. It returns a binding only when every child is found and
 * otherwise throws with the name of the first missing id.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.MyTitleBar;

public final class ActivityAboutHopeStoryBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Final and non-null once an instance exists, since only bind calls the constructor, after every
   * view is found.
   */
  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final LinearLayout menuGrow;

  @NonNull
  public final LinearLayout menuIntro;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View viewLine;

  private ActivityAboutHopeStoryBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView bgTop, @NonNull LinearLayout menuGrow, @NonNull LinearLayout menuIntro,
      @NonNull MyTitleBar titleBar, @NonNull TextView tvLoginOut, @NonNull TextView tvShare,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.menuGrow = menuGrow;
    this.menuIntro = menuIntro;
    this.titleBar = titleBar;
    this.tvLoginOut = tvLoginOut;
    this.tvShare = tvShare;
    this.viewLine = viewLine;
  }

  /**
   * The covariant return spares callers a cast from View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutHopeStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutHopeStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the code below so
    // the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_about_hope_story, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutHopeStoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first failing lookup breaks here, so later missing views go unreported. For example, if
    // title_bar and view_line are both absent, the message names only title_bar.
    missingId: {
      id = R.id.bg_top;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.menu_grow;
      LinearLayout menuGrow = ViewBindings.findChildViewById(rootView, id);
      if (menuGrow == null) {
        break missingId;
      }

      id = R.id.menu_intro;
      LinearLayout menuIntro = ViewBindings.findChildViewById(rootView, id);
      if (menuIntro == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView; a different root type fails
      // here even after all children were found.
      return new ActivityAboutHopeStoryBinding((NestedScrollView) rootView, bgTop, menuGrow,
          menuIntro, titleBar, tvLoginOut, tvShare, viewLine);
    }
    // The message carries the full resource name, such as one ending in id/bg_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
