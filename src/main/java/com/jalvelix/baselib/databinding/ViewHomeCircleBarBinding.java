/*
 * Gives typed access to the views of view_home_circle_bar, which are inflated straight into a
 * caller's parent: two images and a plain view. inflate adds the views to that parent and binds
 * against the parent, so the binding's root is the caller's container rather than a new view. bind
 * can be used by itself on a parent that already contains these children.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class ViewHomeCircleBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivCircleBar;

    @NonNull
    public final ImageView viewCircle;

    @NonNull
    public final View viewPoint;

    private ViewHomeCircleBarBinding(@NonNull View rootView, @NonNull ImageView ivCircleBar,
            @NonNull ImageView viewCircle, @NonNull View viewPoint) {
        this.rootView = rootView;
        this.ivCircleBar = ivCircleBar;
        this.viewCircle = viewCircle;
        this.viewPoint = viewPoint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeCircleBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails early with an exception naming the argument, because the layout's views need a
        // parent to be added to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent; bind(parent) then finds them among parent's
        // children, and getRoot returns parent.
        inflater.inflate(R.layout.view_home_circle_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewHomeCircleBarBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.iv_circle_bar;
            ImageView ivCircleBar = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleBar == null) {
                break missingId;
            }

            id = R.id.view_circle;
            // view_circle is typed as ImageView here, so the view with this id must be an
            // ImageView or the assignment fails with a ClassCastException.
            ImageView viewCircle = ViewBindings.findChildViewById(rootView, id);
            if (viewCircle == null) {
                break missingId;
            }

            id = R.id.view_point;
            View viewPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewPoint == null) {
                break missingId;
            }

            // Reached only when all three ids were found; no cast of rootView is needed for this
            // binding.
            return new ViewHomeCircleBarBinding(rootView, ivCircleBar, viewCircle, viewPoint);
        }
        // Names the id left in id when the block was exited, which is always the first lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
