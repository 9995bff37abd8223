/*
 * Binds the activity_feed_back layout, whose root is a RelativeLayout, to typed fields. inflate
 * produces the view tree, and bind resolves each child id in turn. bind then either constructs the
 * binding or throws a NullPointerException naming the first id it cannot find. The root is
 * reachable through both getRoot and llContent: bind fills llContent by casting rootView instead
 * of looking it up, so both return the same object. Fields are final and the constructor is
 * private, so a binding always comes from bind.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.FeedBackEditText;
import com.jalvelix.baselib.widght.MyTitleBar;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Same object as llContent; bind casts the incoming view to RelativeLayout for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FeedBackEditText feedbackContent;

  @NonNull
  public final ImageView ivCheckedUpdate;

  @NonNull
  public final ImageView ivChooseImage;

  @NonNull
  public final LinearLayout llCheckedUpdate;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvCheckedUpdate;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final TextView tvSend;

  /**
   * Parameter order matches the call at the end of bind; rootView and llContent receive the same
   * reference.
   */
  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView,
      @NonNull FeedBackEditText feedbackContent, @NonNull ImageView ivCheckedUpdate,
      @NonNull ImageView ivChooseImage, @NonNull LinearLayout llCheckedUpdate,
      @NonNull RelativeLayout llContent, @NonNull LinearLayout llQa, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlMessage, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MyTitleBar titleBar, @NonNull TextView tvCheckedUpdate, @NonNull TextView tvQa,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.feedbackContent = feedbackContent;
    this.ivCheckedUpdate = ivCheckedUpdate;
    this.ivChooseImage = ivChooseImage;
    this.llCheckedUpdate = llCheckedUpdate;
    this.llContent = llContent;
    this.llQa = llQa;
    this.recycler = recycler;
    this.rlMessage = rlMessage;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.tvCheckedUpdate = tvCheckedUpdate;
    this.tvQa = tvQa;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to build layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and does not attach; addView does that step
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Lookup order fixes which id is reported: with both recycler and tv_send absent, the message
    // names recycler, in the form package:id/recycler.
    missingId: {
      id = R.id.feedback_content;
      FeedBackEditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.iv_checked_update;
      ImageView ivCheckedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedUpdate == null) {
        break missingId;
      }

      id = R.id.iv_choose_image;
      ImageView ivChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseImage == null) {
        break missingId;
      }

      id = R.id.ll_checked_update;
      LinearLayout llCheckedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckedUpdate == null) {
        break missingId;
      }

      // llContent is the root view itself
      RelativeLayout llContent = (RelativeLayout) rootView;

      id = R.id.ll_qa;
      LinearLayout llQa = ViewBindings.findChildViewById(rootView, id);
      if (llQa == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // title_bar is fetched as the custom MyTitleBar type; findChildViewById's generic result is
      // cast to it on assignment, so a view of another class under this id throws
      // ClassCastException here.
      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_checked_update;
      TextView tvCheckedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedUpdate == null) {
        break missingId;
      }

      id = R.id.tv_qa;
      TextView tvQa = ViewBindings.findChildViewById(rootView, id);
      if (tvQa == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; rootView is cast again for the root field.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, feedbackContent,
          ivCheckedUpdate, ivChooseImage, llCheckedUpdate, llContent, llQa, recycler, rlMessage,
          swipeRefresh, titleBar, tvCheckedUpdate, tvQa, tvSend);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
