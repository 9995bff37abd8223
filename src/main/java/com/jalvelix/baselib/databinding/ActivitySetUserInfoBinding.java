/*
 * Binds the activity_set_user_info layout, whose root is a NestedScrollView containing images, a
 * horizontal scroller, a ConstraintLayout, a LineNextView, a MyTitleBar, five text views and a
 * MyViewPager. inflate builds the tree detached, attaches it to parent when asked, and then hands
 * it to bind. bind resolves eleven children by id, in order, throwing at the first absent one. The
 * twelfth field, scrollView, is the root itself, so getRoot and scrollView return the same
 * instance.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;
import com.jalvelix.baselib.widght.MyTitleBar;
import com.jalvelix.baselib.widght.MyViewPager;

public final class ActivitySetUserInfoBinding implements ViewBinding {
  /**
   * The scroll container at the top of the layout. It is the same object as the public scrollView
   * field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final HorizontalScrollView bottomScroll;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LineNextView nextView;

  /**
   * Filled from rootView directly, never by a search, so this field cannot cause the missing-view
   * exception.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvFullInfo;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvInvitationLine;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final MyViewPager viewPage;

  private ActivitySetUserInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView bottom, @NonNull HorizontalScrollView bottomScroll,
      @NonNull ConstraintLayout clBottom, @NonNull LineNextView nextView,
      @NonNull NestedScrollView scrollView, @NonNull MyTitleBar titleBar,
      @NonNull TextView tvFullInfo, @NonNull TextView tvInvitation,
      @NonNull TextView tvInvitationLine, @NonNull TextView tvJump, @NonNull TextView tvTop,
      @NonNull MyViewPager viewPage) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomScroll = bottomScroll;
    this.clBottom = clBottom;
    this.nextView = nextView;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvFullInfo = tvFullInfo;
    this.tvInvitation = tvInvitation;
    this.tvInvitationLine = tvInvitationLine;
    this.tvJump = tvJump;
    this.tvTop = tvTop;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout parameters without adding the
    // view. The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_set_user_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id records the view about to be looked up. A failed lookup breaks out of
    // the block with that id, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_scroll;
      HorizontalScrollView bottomScroll = ViewBindings.findChildViewById(rootView, id);
      if (bottomScroll == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.next_view;
      LineNextView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView. That happens
      // before the remaining lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_full_info;
      TextView tvFullInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFullInfo == null) {
        break missingId;
      }

      id = R.id.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.tv_invitation_line;
      TextView tvInvitationLine = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationLine == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_page;
      // viewPage is the last lookup; reaching it means the ten searched views before it were all
      // found.
      MyViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as scrollView, so those two arguments are the
      // same object.
      return new ActivitySetUserInfoBinding((NestedScrollView) rootView, bottom, bottomScroll,
          clBottom, nextView, scrollView, titleBar, tvFullInfo, tvInvitation, tvInvitationLine,
          tvJump, tvTop, viewPage);
    }
    // The message names the first missing view by its resource name, for example the name for
    // tv_jump when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
