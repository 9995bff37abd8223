/*
 * Gives typed access to the view_cp_pay_success layout: its root ConstraintLayout, a background
 * image, a LineNextView and two text views. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each child by id and builds the instance, and it also works on
 * a tree inflated elsewhere. The fields are set once in the private constructor and never change
 * after that.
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
import com.jalvelix.baselib.widght.LineNextView;

public final class ViewCpPaySuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPaySuccess;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LineNextView tvNext;

    @NonNull
    public final TextView tvSuccess;

    @NonNull
    public final TextView tvSuccessLabel;

    private ViewCpPaySuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPaySuccess, @NonNull ImageView ivBg,
            @NonNull LineNextView tvNext, @NonNull TextView tvSuccess,
            @NonNull TextView tvSuccessLabel) {
        this.rootView = rootView;
        this.clPaySuccess = clPaySuccess;
        this.ivBg = ivBg;
        this.tvNext = tvNext;
        this.tvSuccess = tvSuccess;
        this.tvSuccessLabel = tvSuccessLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCpPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to turn the root's XML layout_* attributes
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCpPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching the view. Attaching is then done by addView, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_cp_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCpPaySuccessBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        ConstraintLayout clPaySuccess = (ConstraintLayout) rootView;

        // Holds the id being looked up at each step, so the code after the block can name
        // whichever view was absent.
        int id;
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_next;
            LineNextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_success;
            TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccess == null) {
                break missingId;
            }

            id = R.id.tv_success_label;
            TextView tvSuccessLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessLabel == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; rootView is passed twice, as the
            // root and as clPaySuccess.
            return new ViewCpPaySuccessBinding((ConstraintLayout) rootView, clPaySuccess, ivBg,
                    tvNext, tvSuccess, tvSuccessLabel);
        }
        // Example: if iv_bg exists but tv_next doesn't, id still holds R.id.tv_next and the
        // exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
