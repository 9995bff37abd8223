/*
 * Gives typed access to the view_new_guidelines layout: a root ConstraintLayout holding one image
 * and one text view. The inflate overloads create a new tree and pass its root to bind. bind looks
 * up both children by id and then builds the instance. bind can also be called on a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class ViewNewGuidelinesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivElfTask;

    @NonNull
    public final TextView tvElfTask;

    private ViewNewGuidelinesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivElfTask, @NonNull TextView tvElfTask) {
        this.rootView = rootView;
        this.ivElfTask = ivElfTask;
        this.tvElfTask = tvElfTask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNewGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's XML layout_* attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNewGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent and false, the inflater builds layout params from parent but leaves
        // attaching to the addView below. That call needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_new_guidelines, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNewGuidelinesBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // The image is checked before the text view, so if both are missing the error names
            // iv_elf_task.
            id = R.id.iv_elf_task;
            ImageView ivElfTask = ViewBindings.findChildViewById(rootView, id);
            if (ivElfTask == null) {
                break missingId;
            }

            id = R.id.tv_elf_task;
            TextView tvElfTask = ViewBindings.findChildViewById(rootView, id);
            if (tvElfTask == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A non-ConstraintLayout root passes
            // the id checks and then throws ClassCastException here.
            return new ViewNewGuidelinesBinding((ConstraintLayout) rootView, ivElfTask, tvElfTask);
        }
        // id holds the lookup that failed, for example R.id.tv_elf_task when only the text view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
