/*
 * Gives typed access to the view_normal_refresh_foot layout: a root LinearLayout with a title text
 * view and a ProgressBar. Either inflate overload builds a fresh tree and calls bind. bind
 * resolves the two children by id and then builds the instance. It can also be used on a tree
 * inflated elsewhere, provided the root is a LinearLayout.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class ViewNormalRefreshFootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRefreshFootTitle;

    @NonNull
    public final ProgressBar viewFootProgressBar;

    private ViewNormalRefreshFootBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvRefreshFootTitle, @NonNull ProgressBar viewFootProgressBar) {
        this.rootView = rootView;
        this.tvRefreshFootTitle = tvRefreshFootTitle;
        this.viewFootProgressBar = viewFootProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNormalRefreshFootBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater does not turn the root's layout_* attributes into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNormalRefreshFootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with false gives the root layout params from parent without attaching
        // it. Attaching is then done by addView, which needs a non-null parent if attachToParent
        // is true.
        View root = inflater.inflate(R.layout.view_normal_refresh_foot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNormalRefreshFootBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // The title is looked up first. When both ids are missing, the error names
            // tv_refresh_foot_title.
            id = R.id.tv_refresh_foot_title;
            TextView tvRefreshFootTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRefreshFootTitle == null) {
                break missingId;
            }

            id = R.id.view_foot_progress_bar;
            ProgressBar viewFootProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (viewFootProgressBar == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after both children are found. A root of the
            // wrong type gets ClassCastException here instead of the missing-view message.
            return new ViewNormalRefreshFootBinding((LinearLayout) rootView, tvRefreshFootTitle,
                    viewFootProgressBar);
        }
        // id still holds the id that failed, for example R.id.view_foot_progress_bar when only the
        // progress bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
