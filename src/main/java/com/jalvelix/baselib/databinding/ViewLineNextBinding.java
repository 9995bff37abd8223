/*
 * Gives typed access to the views of view_line_next, which are inflated straight into a caller's
 * parent: an arrow image and a text view. inflate attaches these views to parent and binds against
 * parent, so the binding's root is the caller's container. bind can also be applied to a parent
 * that already holds them.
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

public final class ViewLineNextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView lineNext;

    private ViewLineNextBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
            @NonNull TextView lineNext) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.lineNext = lineNext;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLineNextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects null with an exception naming the argument, because the views can only be added
        // to a parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent; that is why bind gets parent and getRoot later
        // returns it.
        inflater.inflate(R.layout.view_line_next, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLineNextBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.line_next;
            TextView lineNext = ViewBindings.findChildViewById(rootView, id);
            if (lineNext == null) {
                break missingId;
            }

            // Reached only when both children were found; the root is kept as a plain View,
            // without a cast.
            return new ViewLineNextBinding(rootView, ivArrow, lineNext);
        }
        // Example: if iv_arrow exists but line_next does not, id holds R.id.line_next and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
