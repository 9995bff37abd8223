/*
 * Binds the views of the fragment_message layout to typed fields so callers reach them without
 * repeated lookups. `inflate` builds the view tree, optionally attaches it to a parent, and hands
 * the root to `bind`. `bind` looks up seven child IDs in a fixed order and fails on the first one
 * that is absent. The resulting object holds final references, so it reflects the tree as it was
 * when bound.
 */
package com.jalvelix.hopetest.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.hopetest.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through `getRoot`. `bind` casts whatever view
   * it receives to `RelativeLayout`.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout convFragmentView;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final TextView nullConversation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final LinearLayout updateRemind;

  private FragmentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout convFragmentView, @NonNull ImageView ivUpdate,
      @NonNull TextView nullConversation, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvUpdate,
      @NonNull LinearLayout updateRemind) {
    this.rootView = rootView;
    this.convFragmentView = convFragmentView;
    this.ivUpdate = ivUpdate;
    this.nullConversation = nullConversation;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvUpdate = tvUpdate;
    this.updateRemind = updateRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters without attaching, so the view
    // is added by hand only when asked. A caller that passes `attachToParent` true must also pass
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks to the single throw below, and `id` still holds the ID just tried.
    // For example, if `iv_update` is absent, `conv_fragment_view` has already succeeded, `id`
    // equals `R.id.iv_update`, and the exception names that view.
    missingId: {
      id = R.id.conv_fragment_view;
      LinearLayout convFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (convFragmentView == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.null_conversation;
      TextView nullConversation = ViewBindings.findChildViewById(rootView, id);
      if (nullConversation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.update_remind;
      LinearLayout updateRemind = ViewBindings.findChildViewById(rootView, id);
      if (updateRemind == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root to be a
      // `RelativeLayout`; any other type raises `ClassCastException`.
      return new FragmentMessageBinding((RelativeLayout) rootView, convFragmentView, ivUpdate,
          nullConversation, recyclerView, titleBar, tvUpdate, updateRemind);
    }
    // `getResourceName` turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
