/*
 * Gives typed access to the views of the dialog_vision_update layout. A caller gets an instance
 * either from inflate, which inflates that layout and passes its root to bind, or from bind on a
 * root it already holds. bind looks up eleven child ids in a fixed order and creates the object
 * only when every lookup finds a view. Otherwise it names the id that failed in a
 * NullPointerException. Every field is final and set once by the private constructor, so an
 * instance keeps pointing at the view tree it was built from.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.CustomProgressBar;

public final class DialogVisionUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final CustomProgressBar numberProgressBar;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogVisionUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomButton, @NonNull LinearLayout content,
      @NonNull EditText etPassword, @NonNull LinearLayout llTitle, @NonNull TextView message,
      @NonNull ImageView messageImage, @NonNull Button negativeButton,
      @NonNull CustomProgressBar numberProgressBar, @NonNull Button positiveButton,
      @NonNull TextView title, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.content = content;
    this.etPassword = etPassword;
    this.llTitle = llTitle;
    this.message = message;
    this.messageImage = messageImage;
    this.negativeButton = negativeButton;
    this.numberProgressBar = numberProgressBar;
    this.positiveButton = positiveButton;
    this.title = title;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here, and attaching waits for the check below so the view is
    // added once. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_vision_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisionUpdateBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If et_password is absent,
      // bottom_button and content are found, the block breaks with id equal to R.id.et_password,
      // and only that id is reported.
      id = R.id.bottom_button;
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.number_progress_bar;
      CustomProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // Reached only when all eleven views were found, but the cast still throws
      // ClassCastException if the root is not a FrameLayout.
      return new DialogVisionUpdateBinding((FrameLayout) rootView, bottomButton, content, etPassword,
          llTitle, message, messageImage, negativeButton, numberProgressBar, positiveButton, title,
          titleImage);
    }
    // Converts the numeric id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
