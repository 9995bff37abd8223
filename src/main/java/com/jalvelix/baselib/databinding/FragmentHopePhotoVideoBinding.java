/*
 * Gives typed access to the views of the fragment_hope_photo_video layout, which pairs standard
 * text and layout views with the custom PictureTimeView and VideoPlayView widgets. inflate
 * inflates the layout and passes its root to bind. bind checks four child ids in order and
 * constructs the binding only when all are found. The first id with no matching view is reported
 * by resource name in a NullPointerException.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.PictureTimeView;
import com.jalvelix.baselib.widght.VideoPlayView;

public final class FragmentHopePhotoVideoBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout, so it is exposed only through getRoot with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final PictureTimeView pictureTimeView;

  @NonNull
  public final VideoPlayView videoView;

  private FragmentHopePhotoVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView loadText,
      @NonNull LinearLayout loadingView, @NonNull PictureTimeView pictureTimeView,
      @NonNull VideoPlayView videoView) {
    this.rootView = rootView;
    this.loadText = loadText;
    this.loadingView = loadingView;
    this.pictureTimeView = pictureTimeView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHopePhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHopePhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater layout params to apply, while attaching stays manual
    // below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_hope_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHopePhotoVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the code after this block, so the constructor runs only with all
    // four views in hand.
    missingId: {
      id = R.id.load_text;
      TextView loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.picture_time_view;
      PictureTimeView pictureTimeView = ViewBindings.findChildViewById(rootView, id);
      if (pictureTimeView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentHopePhotoVideoBinding((FrameLayout) rootView, loadText, loadingView,
          pictureTimeView, videoView);
    }
    // Resolves the failed id to its resource name for the message. For example, if load_text and
    // loading_view were found but picture_time_view was not, the message names
    // R.id.picture_time_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
