/*
 * Gives typed access to the view_hope_swich layout: a root RelativeLayout and three images inside
 * it. The inflate overloads create the tree and then call bind. bind looks up the three images by
 * id and uses the root itself for rlSwitch. The fields are fixed once the private constructor
 * returns.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class ViewHopeSwichBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final ImageView ivSwitchLeft;

    @NonNull
    public final ImageView ivSwitchRight;

    @NonNull
    public final RelativeLayout rlSwitch;

    private ViewHopeSwichBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSwitch,
            @NonNull ImageView ivSwitchLeft, @NonNull ImageView ivSwitchRight,
            @NonNull RelativeLayout rlSwitch) {
        this.rootView = rootView;
        this.ivSwitch = ivSwitch;
        this.ivSwitchLeft = ivSwitchLeft;
        this.ivSwitchRight = ivSwitchRight;
        this.rlSwitch = rlSwitch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHopeSwichBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root's XML layout_* attributes do not become layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHopeSwichBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view while still using parent for its layout
        // params. addView then attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_hope_swich, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHopeSwichBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // The three images are checked in order: ivSwitch, then the left image, then the right
            // one. The first absent id ends the block.
            id = R.id.iv_switch;
            ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.iv_switch_left;
            ImageView ivSwitchLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchLeft == null) {
                break missingId;
            }

            id = R.id.iv_switch_right;
            ImageView ivSwitchRight = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchRight == null) {
                break missingId;
            }

            // Not a lookup: the root itself is reused. This cast, and the one below, throw
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlSwitch = (RelativeLayout) rootView;

            // Reached only when all three images exist. rootView and rlSwitch refer to one object.
            return new ViewHopeSwichBinding((RelativeLayout) rootView, ivSwitch, ivSwitchLeft,
                    ivSwitchRight, rlSwitch);
        }
        // Reports the id left in id, for example R.id.iv_switch_right when only the right image is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
