/*
 * Gives typed access to the views of the dialog_user_info layout, whose root is a LinearLayout.
 * inflate loads the layout and passes the result to bind. bind looks up 28 child ids in a fixed
 * sequence inside a labeled block and builds the instance only when every one is present. At the
 * first id that returns null it breaks out, turns the id still held in the id variable into its
 * resource name and throws NullPointerException, so a partly filled binding is never returned.
 * Every field is final and set once in the private constructor, so an instance keeps the same
 * views for its lifetime.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.jalvelix.baselib.ui.user.widget.UserCardTestView;
import com.jalvelix.baselib.widght.roundedview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the view
   * passed to it to LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundedImageView bgAvatar;

  @NonNull
  public final ImageView icChat;

  @NonNull
  public final ImageView ivAccompany;

  @NonNull
  public final ImageView ivCatMedal;

  @NonNull
  public final ImageView ivFansGrade;

  /**
   * Typed as TextView despite its prefix, so callers set text on it, not an image.
   */
  @NonNull
  public final TextView ivIsBlack;

  @NonNull
  public final ImageView ivSendEgg;

  @NonNull
  public final ImageView ivShield;

  @NonNull
  public final LinearLayout llAccompany;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llIsBlack;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Both test fields are UserCardTestView. If a view of another class sits under either id, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UserCardTestView testMbti;

  @NonNull
  public final UserCardTestView testNine;

  @NonNull
  public final TextView tvAccompany;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvHeHope;

  @NonNull
  public final TextView tvHoperId;

  @NonNull
  public final TextView tvName;

  /**
   * An EditText rather than a TextView, so the user can type into it; its getText returns an
   * Editable.
   */
  @NonNull
  public final EditText tvRemark;

  @NonNull
  public final TextView tvSexAge;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final ConstraintLayout viewBottomTest;

  @NonNull
  public final FrameLayout viewGoTest;

  /**
   * Private, so instances come only from bind, which passes a non-null view found under rootView
   * for every argument.
   */
  private DialogUserInfoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView back, @NonNull RoundedImageView bgAvatar, @NonNull ImageView icChat,
      @NonNull ImageView ivAccompany, @NonNull ImageView ivCatMedal,
      @NonNull ImageView ivFansGrade, @NonNull TextView ivIsBlack, @NonNull ImageView ivSendEgg,
      @NonNull ImageView ivShield, @NonNull LinearLayout llAccompany, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llIsBlack, @NonNull RelativeLayout rlChat,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlTop,
      @NonNull UserCardTestView testMbti, @NonNull UserCardTestView testNine,
      @NonNull TextView tvAccompany, @NonNull TextView tvCreate, @NonNull TextView tvHeHope,
      @NonNull TextView tvHoperId, @NonNull TextView tvName, @NonNull EditText tvRemark,
      @NonNull TextView tvSexAge, @NonNull TextView tvSign,
      @NonNull ConstraintLayout viewBottomTest, @NonNull FrameLayout viewGoTest) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.bgAvatar = bgAvatar;
    this.icChat = icChat;
    this.ivAccompany = ivAccompany;
    this.ivCatMedal = ivCatMedal;
    this.ivFansGrade = ivFansGrade;
    this.ivIsBlack = ivIsBlack;
    this.ivSendEgg = ivSendEgg;
    this.ivShield = ivShield;
    this.llAccompany = llAccompany;
    this.llBack = llBack;
    this.llIsBlack = llIsBlack;
    this.rlChat = rlChat;
    this.rlContent = rlContent;
    this.rlTop = rlTop;
    this.testMbti = testMbti;
    this.testNine = testNine;
    this.tvAccompany = tvAccompany;
    this.tvCreate = tvCreate;
    this.tvHeHope = tvHeHope;
    this.tvHoperId = tvHoperId;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvSexAge = tvSexAge;
    this.tvSign = tvSign;
    this.viewBottomTest = viewBottomTest;
    this.viewGoTest = viewGoTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params from a parent are not applied and the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than parent. parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the view is already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found. For example, if tv_name is absent, the 22 earlier lookups succeed and
    // the message names tv_name.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches rootView's descendants and returns null when the id is absent.
      // Lookups stop at the first null, so only the first missing view is reported.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_avatar;
      RoundedImageView bgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgAvatar == null) {
        break missingId;
      }

      id = R.id.ic_chat;
      ImageView icChat = ViewBindings.findChildViewById(rootView, id);
      if (icChat == null) {
        break missingId;
      }

      id = R.id.iv_accompany;
      ImageView ivAccompany = ViewBindings.findChildViewById(rootView, id);
      if (ivAccompany == null) {
        break missingId;
      }

      id = R.id.iv_cat_medal;
      ImageView ivCatMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivCatMedal == null) {
        break missingId;
      }

      id = R.id.iv_fans_grade;
      ImageView ivFansGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivFansGrade == null) {
        break missingId;
      }

      id = R.id.iv_is_black;
      TextView ivIsBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivIsBlack == null) {
        break missingId;
      }

      id = R.id.iv_send_egg;
      ImageView ivSendEgg = ViewBindings.findChildViewById(rootView, id);
      if (ivSendEgg == null) {
        break missingId;
      }

      id = R.id.iv_shield;
      ImageView ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
        break missingId;
      }

      id = R.id.ll_accompany;
      LinearLayout llAccompany = ViewBindings.findChildViewById(rootView, id);
      if (llAccompany == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_is_black;
      LinearLayout llIsBlack = ViewBindings.findChildViewById(rootView, id);
      if (llIsBlack == null) {
        break missingId;
      }

      id = R.id.rl_chat;
      RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.test_mbti;
      UserCardTestView testMbti = ViewBindings.findChildViewById(rootView, id);
      if (testMbti == null) {
        break missingId;
      }

      id = R.id.test_nine;
      UserCardTestView testNine = ViewBindings.findChildViewById(rootView, id);
      if (testNine == null) {
        break missingId;
      }

      id = R.id.tv_accompany;
      TextView tvAccompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAccompany == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_he_hope;
      TextView tvHeHope = ViewBindings.findChildViewById(rootView, id);
      if (tvHeHope == null) {
        break missingId;
      }

      id = R.id.tv_hoper_id;
      TextView tvHoperId = ViewBindings.findChildViewById(rootView, id);
      if (tvHoperId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      EditText tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sex_age;
      TextView tvSexAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSexAge == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.view_bottom_test;
      ConstraintLayout viewBottomTest = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomTest == null) {
        break missingId;
      }

      id = R.id.view_go_test;
      FrameLayout viewGoTest = ViewBindings.findChildViewById(rootView, id);
      if (viewGoTest == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, and it runs only after all 28 lookups
      // have succeeded.
      return new DialogUserInfoBinding((LinearLayout) rootView, avatar, back, bgAvatar, icChat,
          ivAccompany, ivCatMedal, ivFansGrade, ivIsBlack, ivSendEgg, ivShield, llAccompany, llBack,
          llIsBlack, rlChat, rlContent, rlTop, testMbti, testNine, tvAccompany, tvCreate, tvHeHope,
          tvHoperId, tvName, tvRemark, tvSexAge, tvSign, viewBottomTest, viewGoTest);
    }
    // Gives the full resource name, for example "com.jalvelix.baselib:id/avatar", so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return type true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
