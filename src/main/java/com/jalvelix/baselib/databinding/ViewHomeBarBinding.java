/*
 * Gives typed access to the views of view_home_bar, which are inflated straight into a parent
 * supplied by the caller: one text view and two plain views. inflate adds the layout's views to
 * that parent and then binds against the parent itself, so the binding's root is the parent and
 * not a new view. bind can also be called on any parent that already holds these children.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class ViewHomeBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvHope;

    @NonNull
    public final View viewHope;

    @NonNull
    public final View viewPoint;

    private ViewHomeBarBinding(@NonNull View rootView, @NonNull TextView tvHope,
            @NonNull View viewHope, @NonNull View viewPoint) {
        this.rootView = rootView;
        this.tvHope = tvHope;
        this.viewHope = viewHope;
        this.viewPoint = viewPoint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws a NullPointerException naming the argument before any inflation, because this
        // layout is only ever inflated into a parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument call attaches the inflated views to parent. bind(parent) then searches
        // parent's children, so getRoot returns parent.
        inflater.inflate(R.layout.view_home_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewHomeBarBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Lookups run in a fixed order, so when several ids are absent, only the first one is
            // reported.
            id = R.id.tv_hope;
            TextView tvHope = ViewBindings.findChildViewById(rootView, id);
            if (tvHope == null) {
                break missingId;
            }

            id = R.id.view_hope;
            View viewHope = ViewBindings.findChildViewById(rootView, id);
            if (viewHope == null) {
                break missingId;
            }

            id = R.id.view_point;
            View viewPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewPoint == null) {
                break missingId;
            }

            // Reached only when all three ids resolved; rootView is never cast, so any View can
            // serve as root.
            return new ViewHomeBarBinding(rootView, tvHope, viewHope, viewPoint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
