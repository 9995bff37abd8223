/*
 * Connects a small tag layout's three text views to public fields by finding each one by ID once,
 * so callers use the fields instead of searching the tree again. inflate puts the layout's views
 * straight into the caller's parent and then calls bind on that parent, so the parent becomes the
 * binding's root. bind can also be used alone on a hierarchy that has already been inflated.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class CampViewNewFindUserTagBinding implements ViewBinding {
  /**
   * The view every lookup searched; after inflate this is the caller's parent, not a newly created
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvFindAgeTag;

  @NonNull
  public final TextView tvType;

  private CampViewNewFindUserTagBinding(@NonNull View rootView, @NonNull AppCompatTextView tvCount,
      @NonNull TextView tvFindAgeTag, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvFindAgeTag = tvFindAgeTag;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CampViewNewFindUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Java callers can still pass null, and the two-argument LayoutInflater.inflate attaches only
    // to a non-null root, so this fails early with the name "parent" rather than inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.camp_view_new_find_user_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static CampViewNewFindUserTagBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, and because id is
    // assigned before each lookup it still holds the missing view's ID afterwards.
    missingId: {
      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_find_age_tag;
      TextView tvFindAgeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFindAgeTag == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new CampViewNewFindUserTagBinding(rootView, tvCount, tvFindAgeTag, tvType);
    }
    // For example, if tv_count is found but tv_find_age_tag is not, id stays at
    // R.id.tv_find_age_tag and getResourceName turns it into that entry's full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
