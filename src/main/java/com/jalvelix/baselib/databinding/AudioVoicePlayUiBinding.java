/*
 * Binds the play button, seek bar, time and set-audio texts and a guide view of the
 * audio_voice_play_ui layout to typed fields. inflate creates the layout detached, optionally adds
 * it to the parent, and then calls bind. bind finds the five children by id in a fixed order and
 * throws, naming the first one absent. The root ConstraintLayout is returned by getRoot and is
 * also exposed as viewGuidePlay.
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

public final class AudioVoicePlayUiBinding implements ViewBinding {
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
   * Same object as the root view; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout viewGuidePlay;

  private AudioVoicePlayUiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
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
  public static AudioVoicePlayUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioVoicePlayUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.audio_voice_play_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioVoicePlayUiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error below.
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

      // The root stands in for viewGuidePlay; this cast and the one below throw ClassCastException
      // when the root is of another type, before any object is built.
      ConstraintLayout viewGuidePlay = (ConstraintLayout) rootView;

      return new AudioVoicePlayUiBinding((ConstraintLayout) rootView, ivPlay, roundGuidePlay,
          seekBar, tvAudioTime, tvSetAudio, viewGuidePlay);
    }
    // getResourceName gives the id's full resource name for the message, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
