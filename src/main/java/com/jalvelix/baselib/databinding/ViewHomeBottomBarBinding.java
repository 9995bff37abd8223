/*
 * Gives typed access to the views of view_home_bottom_bar, which are inflated straight into a
 * caller's parent: an image, a text view and a plain view. inflate attaches the layout's views to
 * the parent and then binds against that parent, so getRoot returns the caller's container. bind
 * alone can be used on a parent that already holds these children.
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

public final class ViewHomeBottomBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivBar;

    @NonNull
    public final TextView tvHope;

    @NonNull
    public final View viewPoint;

    private ViewHomeBottomBarBinding(@NonNull View rootView, @NonNull ImageView ivBar,
            @NonNull TextView tvHope, @NonNull View viewPoint) {
        this.rootView = rootView;
        this.ivBar = ivBar;
        this.tvHope = tvHope;
        this.viewPoint = viewPoint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front with an exception naming it, since the views have nowhere
        // else to go.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent. That is why bind gets parent
        // rather than a separate inflated root.
        inflater.inflate(R.layout.view_home_bottom_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewHomeBottomBarBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // If iv_bar is missing, the later ids are never looked up and the error names iv_bar.
            id = R.id.iv_bar;
            ImageView ivBar = ViewBindings.findChildViewById(rootView, id);
            if (ivBar == null) {
                break missingId;
            }

            id = R.id.tv_hope;
            TextView tvHope = ViewBindings.findChildViewById(rootView, id);
            if (tvHope == null) {
                break missingId;
            }

            id = R.id.view_point;
            View viewPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewPoint == null) {
                break missingId;
            }

            // Reached only after all three children resolved; rootView is kept as given, without a
            // cast.
            return new ViewHomeBottomBarBinding(rootView, ivBar, tvHope, viewPoint);
        }
        // id still holds the resource that was not found, for example R.id.view_point when only
        // the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
