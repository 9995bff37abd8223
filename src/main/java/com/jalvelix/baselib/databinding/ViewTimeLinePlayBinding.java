/*
 * Gives typed access to the views of the view_time_line_play layout, following the same flow as
 * the other bindings: the inflate methods create the tree, and bind checks the two required child
 * ids and either builds the object or throws naming the first missing id. The flVoice field is the
 * root itself, not a looked-up child.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewTimeLinePlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flVoice;

    @NonNull
    public final CircleImageView ivMusic;

    @NonNull
    public final ImageView ivPlay;

    private ViewTimeLinePlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flVoice,
            @NonNull CircleImageView ivMusic, @NonNull ImageView ivPlay) {
        this.rootView = rootView;
        this.flVoice = flVoice;
        this.ivMusic = ivMusic;
        this.ivPlay = ivPlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimeLinePlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimeLinePlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_time_line_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimeLinePlayBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named after the block.
        int id;
        missingId: {
            // The root is cast rather than looked up, because findChildViewById searches only
            // children. A root that is not a FrameLayout throws ClassCastException here, before
            // any id is checked.
            FrameLayout flVoice = (FrameLayout) rootView;

            id = R.id.iv_music;
            // The declared type makes the result a CircleImageView from the de.hdodenhof library;
            // a view of another class at iv_music fails the cast.
            CircleImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
            if (ivMusic == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            // rootView is passed twice, as the private root and as flVoice, so getRoot() and
            // flVoice return the same FrameLayout.
            return new ViewTimeLinePlayBinding((FrameLayout) rootView, flVoice, ivMusic, ivPlay);
        }
        // Only iv_music or iv_play can reach this point, whichever was looked up first and
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
