/*
 * Gives typed access to the views of the dialog_user_medal_info layout. inflate loads the layout
 * and hands its root to bind. bind resolves 14 child ids in order and builds the instance once all
 * are found, or throws NullPointerException naming the first id that was missing. The content
 * field is not looked up: it is the root view itself, so content and getRoot() return the same
 * LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogUserMedalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView bgImage;

  /**
   * The same object as rootView, because bind assigns the cast root here; changes made through
   * content apply to the whole dialog tree.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivFansGrade;

  @NonNull
  public final ImageView ivSex;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View rectView;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * A ConstraintLayout here, unlike the RelativeLayout stored under the same name in
   * DialogUserInfoBinding; each binding follows its own layout file.
   */
  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final TextView tvChecked;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private DialogUserMedalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView bgImage, @NonNull LinearLayout content,
      @NonNull ImageView ivFansGrade, @NonNull ImageView ivSex, @NonNull View rectView,
      @NonNull RelativeLayout rlContent, @NonNull ConstraintLayout rlTop,
      @NonNull TextView tvChecked, @NonNull TextView tvExplain, @NonNull TextView tvHelp,
      @NonNull TextView tvJob, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgImage = bgImage;
    this.content = content;
    this.ivFansGrade = ivFansGrade;
    this.ivSex = ivSex;
    this.rectView = rectView;
    this.rlContent = rlContent;
    this.rlTop = rlTop;
    this.tvChecked = tvChecked;
    this.tvExplain = tvExplain;
    this.tvHelp = tvHelp;
    this.tvJob = tvJob;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserMedalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserMedalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and parent only supplies layout params. The view is added below
    // only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_medal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserMedalInfoBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so the code after the block can name whichever view
    // caused the break.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // content gets no lookup and no break: the root is cast directly. A root that is not a
      // LinearLayout throws ClassCastException here, before the later lookups run.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.iv_fans_grade;
      ImageView ivFansGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivFansGrade == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.rect_view;
      // Any View class satisfies this lookup, so only a missing view, not its type, can fail it.
      View rectView = ViewBindings.findChildViewById(rootView, id);
      if (rectView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_top;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_checked;
      TextView tvChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is passed twice in effect, once as rootView and once as content.
      return new DialogUserMedalInfoBinding((LinearLayout) rootView, avatar, bgImage, content,
          ivFansGrade, ivSex, rectView, rlContent, rlTop, tvChecked, tvExplain, tvHelp, tvJob,
          tvMoney, tvName, tvTime);
    }
    // Yields a name like "com.jalvelix.baselib:id/tv_time" for the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so inflate propagates it too, after the root has already been added to
    // parent when attachToParent is true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
