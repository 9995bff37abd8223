/*
 * Binds the views of the activity_update_user_info layout to typed fields, so callers reach the
 * two edit fields, the gender texts, the sign container and the counters without repeated lookups.
 * Both inflate overloads end in bind. bind resolves each required child by id and builds the
 * instance only when all of them are found; otherwise it throws with the resource name of the
 * first id it could not find. The root LinearLayout is held privately for getRoot and is also
 * exposed as llContent.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class ActivityUpdateUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final TextView female;

  /**
   * Same object as the root: bind assigns the root to it rather than searching by id.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView man;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final TextView signContentSize;

  @NonNull
  public final TextView tvContentSize;

  @NonNull
  public final TextView tvSaveInfo;

  private ActivityUpdateUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull EditText etSign, @NonNull TextView female, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSex, @NonNull TextView man, @NonNull RelativeLayout rlSign,
      @NonNull TextView signContentSize, @NonNull TextView tvContentSize,
      @NonNull TextView tvSaveInfo) {
    this.rootView = rootView;
    this.content = content;
    this.etSign = etSign;
    this.female = female;
    this.llContent = llContent;
    this.llSex = llSex;
    this.man = man;
    this.rlSign = rlSign;
    this.signContentSize = signContentSize;
    this.tvContentSize = tvContentSize;
    this.tvSaveInfo = tvSaveInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and its root layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through addView below; with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: the first
      // one missing wins.
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_sign;
      EditText etSign = ViewBindings.findChildViewById(rootView, id);
      if (etSign == null) {
        break missingId;
      }

      id = R.id.female;
      TextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as llContent, so this step cannot report a missing
      // id, though the cast throws if the root is not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.man;
      TextView man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.sign_content_size;
      TextView signContentSize = ViewBindings.findChildViewById(rootView, id);
      if (signContentSize == null) {
        break missingId;
      }

      id = R.id.tv_content_size;
      TextView tvContentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSize == null) {
        break missingId;
      }

      id = R.id.tv_save_info;
      TextView tvSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveInfo == null) {
        break missingId;
      }

      return new ActivityUpdateUserInfoBinding((LinearLayout) rootView, content, etSign, female,
          llContent, llSex, man, rlSign, signContentSize, tvContentSize, tvSaveInfo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
