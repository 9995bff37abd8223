/*
 * Wraps the activity_report layout, whose root is a LinearLayout containing two EditTexts, a text
 * view, a plain View, a RelativeLayout and an image. inflate creates the view tree without
 * attaching it, optionally adds it to the parent, and then passes it to bind. bind fills the
 * fields by id lookup, and llContent is the root itself rather than a child. The binding is built
 * only after every lookup succeeds; otherwise bind throws, naming the first missing id.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView report;

  /**
   * Typed only as View, so callers must cast it themselves to reach any subclass behaviour.
   */
  @NonNull
  public final View reportType;

  @NonNull
  public final RelativeLayout rlReportType;

  @NonNull
  public final ImageView showItem;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText feedbackContent, @NonNull LinearLayout llContent, @NonNull TextView report,
      @NonNull View reportType, @NonNull RelativeLayout rlReportType, @NonNull ImageView showItem) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.feedbackContent = feedbackContent;
    this.llContent = llContent;
    this.report = report;
    this.reportType = reportType;
    this.rlReportType = rlReportType;
    this.showItem = showItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the LayoutInflater only reads layout parameters from parent.
    // The manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching. A break therefore carries the id of the
    // view that is missing to the code after the block.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      // llContent is the root view, cast rather than searched for. This means llContent and
      // getRoot return the same LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.report_type;
      // Looked up as a plain View, so this succeeds for any view type that carries the report_type
      // id.
      View reportType = ViewBindings.findChildViewById(rootView, id);
      if (reportType == null) {
        break missingId;
      }

      id = R.id.rl_report_type;
      RelativeLayout rlReportType = ViewBindings.findChildViewById(rootView, id);
      if (rlReportType == null) {
        break missingId;
      }

      id = R.id.show_item;
      ImageView showItem = ViewBindings.findChildViewById(rootView, id);
      if (showItem == null) {
        break missingId;
      }

      // rootView appears twice, as both the root and llContent, so both arguments are the same
      // object.
      return new ActivityReportBinding((LinearLayout) rootView, etContent, feedbackContent,
          llContent, report, reportType, rlReportType, showItem);
    }
    // Reports the failing view by resource name, for example the name for show_item when only that
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
