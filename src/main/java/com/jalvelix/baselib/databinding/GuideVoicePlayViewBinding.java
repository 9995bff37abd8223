/*
 * View binding for guide_voice_play_view. bind looks up five required children of a
 * ConstraintLayout root and wraps them, together with the root itself, in an immutable holder,
 * throwing if any child is absent. Both inflate overloads inflate the layout and funnel into bind,
 * so every instance passes the same checks. No data or listeners are attached here.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class GuideVoicePlayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View roundGuidePlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvAudioTime;

  @NonNull
  public final TextView tvSetAudio;

  /**
   * The root ConstraintLayout itself, taken from the same object as rootView in bind.
   */
  @NonNull
  public final ConstraintLayout viewGuidePlay;

  private GuideVoicePlayViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull View roundGuidePlay, @NonNull SeekBar seekBar,
      @NonNull AppCompatTextView tvAudioTime, @NonNull TextView tvSetAudio,
      @NonNull ConstraintLayout viewGuidePlay) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.roundGuidePlay = roundGuidePlay;
    this.seekBar = seekBar;
    this.tvAudioTime = tvAudioTime;
    this.tvSetAudio = tvSetAudio;
    this.viewGuidePlay = viewGuidePlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideVoicePlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout parameters declared on the root element are dropped, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideVoicePlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the returned view is the
    // layout root rather than the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.guide_voice_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideVoicePlayViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.round_guide_play;
      View roundGuidePlay = ViewBindings.findChildViewById(rootView, id);
      if (roundGuidePlay == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      AppCompatTextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_set_audio;
      TextView tvSetAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAudio == null) {
        break missingId;
      }

      // Cast without a check, so the root element of the layout must be a ConstraintLayout or this
      // throws ClassCastException.
      ConstraintLayout viewGuidePlay = (ConstraintLayout) rootView;

      return new GuideVoicePlayViewBinding((ConstraintLayout) rootView, ivPlay, roundGuidePlay,
          seekBar, tvAudioTime, tvSetAudio, viewGuidePlay);
    }
    // getResourceName gives the full package:type/entry form of the id, which names the missing
    // view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
