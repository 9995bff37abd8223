/*
 * Gives typed access to the views of view_inner_bord_button, which are inflated straight into a
 * caller's parent: two text views and an image. inflate adds them to that parent and binds against
 * it, so getRoot returns the caller's container. bind can also be run by itself on a parent
 * already holding these children.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class ViewInnerBordButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView innerBg;

    @NonNull
    public final ImageView ivInnerBorder;

    @NonNull
    public final TextView outBg;

    private ViewInnerBordButtonBinding(@NonNull View rootView, @NonNull TextView innerBg,
            @NonNull ImageView ivInnerBorder, @NonNull TextView outBg) {
        this.rootView = rootView;
        this.innerBg = innerBg;
        this.ivInnerBorder = ivInnerBorder;
        this.outBg = outBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInnerBordButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws a NullPointerException naming the argument before any inflation, since there is
        // no other root to inflate into.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument call attaches the views to parent. bind(parent) then finds them as
        // parent's children, not under a separate root.
        inflater.inflate(R.layout.view_inner_bord_button, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewInnerBordButtonBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // inner_bg is looked up first, so when several ids are absent the error names it.
            id = R.id.inner_bg;
            TextView innerBg = ViewBindings.findChildViewById(rootView, id);
            if (innerBg == null) {
                break missingId;
            }

            id = R.id.iv_inner_border;
            ImageView ivInnerBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivInnerBorder == null) {
                break missingId;
            }

            id = R.id.out_bg;
            TextView outBg = ViewBindings.findChildViewById(rootView, id);
            if (outBg == null) {
                break missingId;
            }

            // Reached only after all three children resolved; rootView is stored as given, without
            // any cast.
            return new ViewInnerBordButtonBinding(rootView, innerBg, ivInnerBorder, outBg);
        }
        // id still holds the id that failed, for example R.id.out_bg when only the last lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
