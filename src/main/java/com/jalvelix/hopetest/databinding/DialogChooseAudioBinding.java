/*
 * Gives typed access to the fifteen child views of the dialog_choose_audio layout, whose root is a
 * ConstraintLayout. inflate inflates the layout, optionally adds it to a parent, and hands the
 * root to bind. bind resolves each field with ViewBindings.findChildViewById in declaration order.
 * The first id that yields no view ends the search and is reported by resource name in a
 * NullPointerException. The private constructor only copies the found views, so every public field
 * of a returned binding is non-null.
 */
package com.jalvelix.hopetest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.widght.SQLFlowLayout;
import com.jalvelix.hopetest.R;

public final class DialogChooseAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed as the library's SQLFlowLayout, so the layout must declare that exact widget class, or a
   * subclass, under flow_tag.
   */
  @NonNull
  public final SQLFlowLayout flowTag;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout topTag;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvTypePressure;

  /**
   * The two line fields and viewTop are plain View, so they accept any widget type with their ids.
   */
  @NonNull
  public final View viewLinePressure;

  @NonNull
  public final View viewLineSleep;

  /**
   * The pressure and sleep containers are LinearLayouts distinct from the TextViews tvTypePressure
   * and tvSleep.
   */
  @NonNull
  public final LinearLayout viewPressure;

  @NonNull
  public final LinearLayout viewSleep;

  @NonNull
  public final View viewTop;

  /**
   * Reached only from bind after all fifteen lookups succeed, which is what lets every field be
   * marked non-null.
   */
  private DialogChooseAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull SQLFlowLayout flowTag,
      @NonNull ImageView ivPlayStatus, @NonNull LinearLayout llCount,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout topTag,
      @NonNull TextView tvCount, @NonNull TextView tvPiece, @NonNull TextView tvSleep,
      @NonNull TextView tvTypePressure, @NonNull View viewLinePressure,
      @NonNull View viewLineSleep, @NonNull LinearLayout viewPressure,
      @NonNull LinearLayout viewSleep, @NonNull View viewTop) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flowTag = flowTag;
    this.ivPlayStatus = ivPlayStatus;
    this.llCount = llCount;
    this.recycler = recycler;
    this.topTag = topTag;
    this.tvCount = tvCount;
    this.tvPiece = tvPiece;
    this.tvSleep = tvSleep;
    this.tvTypePressure = tvTypePressure;
    this.viewLinePressure = viewLinePressure;
    this.viewLineSleep = viewLineSleep;
    this.viewPressure = viewPressure;
    this.viewSleep = viewSleep;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the dialog content is inflated detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root as the layout root for bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id still naming that view. For example, if tv_piece is
    // absent after the first seven lookups succeed, id holds R.id.tv_piece, the remaining lookups
    // are skipped, and that name goes in the exception.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flow_tag;
      // The lookup's generic return is assigned to SQLFlowLayout, so a view of another class under
      // this id fails with ClassCastException rather than taking the missing-id path.
      SQLFlowLayout flowTag = ViewBindings.findChildViewById(rootView, id);
      if (flowTag == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_tag;
      // Looked up as a child, so this ConstraintLayout is separate from the root ConstraintLayout.
      ConstraintLayout topTag = ViewBindings.findChildViewById(rootView, id);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_piece;
      TextView tvPiece = ViewBindings.findChildViewById(rootView, id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_type_pressure;
      TextView tvTypePressure = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePressure == null) {
        break missingId;
      }

      id = R.id.view_line_pressure;
      View viewLinePressure = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePressure == null) {
        break missingId;
      }

      id = R.id.view_line_sleep;
      View viewLineSleep = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSleep == null) {
        break missingId;
      }

      id = R.id.view_pressure;
      LinearLayout viewPressure = ViewBindings.findChildViewById(rootView, id);
      if (viewPressure == null) {
        break missingId;
      }

      id = R.id.view_sleep;
      LinearLayout viewSleep = ViewBindings.findChildViewById(rootView, id);
      if (viewSleep == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogChooseAudioBinding((ConstraintLayout) rootView, flContent, flowTag,
          ivPlayStatus, llCount, recycler, topTag, tvCount, tvPiece, tvSleep, tvTypePressure,
          viewLinePressure, viewLineSleep, viewPressure, viewSleep, viewTop);
    }
    // Converts the numeric id into a resource name such as com.jalvelix.hopetest:id/recycler for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
