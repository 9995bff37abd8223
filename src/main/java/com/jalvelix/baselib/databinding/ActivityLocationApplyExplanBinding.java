/*
 * Binds the activity_location_apply_explan layout to public final fields. The layout is a
 * RelativeLayout with search controls, two recycler lists, a scroll view, a title bar, a FAQ
 * image, detail text and an included no-data block. bind checks seventeen child ids in a fixed
 * order and wraps the included block in its own ItemLocationApplyNoDataBinding along the way. It
 * constructs the binding only when every lookup succeeds. Both inflate overloads end in bind, and
 * getRoot returns the same RelativeLayout that is also exposed as activityLocationApplyExplan.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.FaqImage;
import com.jalvelix.baselib.widght.MyTitleBar;
import com.jalvelix.baselib.widght.ObservableScrollView;

public final class ActivityLocationApplyExplanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, not a child: it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout activityLocationApplyExplan;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout fqaInfo;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSearch;

  /**
   * A nested binding rather than a view. The included block's views are reached through it.
   */
  @NonNull
  public final ItemLocationApplyNoDataBinding notData;

  @NonNull
  public final FaqImage qaImage;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final ObservableScrollView scroll;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final RecyclerView titleRecycle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvInfoTitle;

  private ActivityLocationApplyExplanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityLocationApplyExplan, @NonNull RecyclerView contentRecycler,
      @NonNull EditText etSearch, @NonNull FrameLayout flContent, @NonNull FrameLayout fqaInfo,
      @NonNull ImageView ivClean, @NonNull ImageView ivHide, @NonNull ImageView ivLast,
      @NonNull ImageView ivNext, @NonNull ImageView ivSearch,
      @NonNull ItemLocationApplyNoDataBinding notData, @NonNull FaqImage qaImage,
      @NonNull RelativeLayout rlBg, @NonNull ObservableScrollView scroll,
      @NonNull MyTitleBar titleBar, @NonNull RecyclerView titleRecycle, @NonNull TextView tvDetail,
      @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.activityLocationApplyExplan = activityLocationApplyExplan;
    this.contentRecycler = contentRecycler;
    this.etSearch = etSearch;
    this.flContent = flContent;
    this.fqaInfo = fqaInfo;
    this.ivClean = ivClean;
    this.ivHide = ivHide;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivSearch = ivSearch;
    this.notData = notData;
    this.qaImage = qaImage;
    this.rlBg = rlBg;
    this.scroll = scroll;
    this.titleBar = titleBar;
    this.titleRecycle = titleRecycle;
    this.tvDetail = tvDetail;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationApplyExplanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationApplyExplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_apply_explan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationApplyExplanBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a RelativeLayout throws
      // ClassCastException first.
      RelativeLayout activityLocationApplyExplan = (RelativeLayout) rootView;

      // id is updated before each lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.content_recycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fqa_info;
      FrameLayout fqaInfo = ViewBindings.findChildViewById(rootView, id);
      if (fqaInfo == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.not_data;
      // Found as a plain View because it only serves as the root handed to the nested binding's
      // bind method below.
      View notData = ViewBindings.findChildViewById(rootView, id);
      if (notData == null) {
        break missingId;
      }
      // Built right away, before qa_image is looked up. Any exception thrown inside the nested
      // bind propagates from here, and the later ids are never checked.
      ItemLocationApplyNoDataBinding binding_notData = ItemLocationApplyNoDataBinding.bind(notData);

      id = R.id.qa_image;
      FaqImage qaImage = ViewBindings.findChildViewById(rootView, id);
      if (qaImage == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.scroll;
      ObservableScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The lookup only searches below rootView, so a title_bar in another screen's tree is never
      // matched.
      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_recycle;
      RecyclerView titleRecycle = ViewBindings.findChildViewById(rootView, id);
      if (titleRecycle == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // binding_notData fills the notData slot, so the field holds the nested binding and the raw
      // included view is not kept. The two RecyclerView arguments must stay in contentRecycler
      // then titleRecycle order, because swapping them would still compile.
      return new ActivityLocationApplyExplanBinding((RelativeLayout) rootView,
          activityLocationApplyExplan, contentRecycler, etSearch, flContent, fqaInfo, ivClean,
          ivHide, ivLast, ivNext, ivSearch, binding_notData, qaImage, rlBg, scroll, titleBar,
          titleRecycle, tvDetail, tvInfoTitle);
    }
    // Reached only through a break, so id is the first absent view in lookup order. Its full
    // resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
