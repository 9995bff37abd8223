/*
 * Gives typed access to the view_normal_refresh_header layout: a root LinearLayout with a
 * ProgressBar and a title text view. Either inflate overload creates the tree and calls bind. bind
 * looks up both children by id and then builds the instance. bind can also be called on a tree
 * inflated elsewhere, as long as its root is a LinearLayout.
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

public final class ViewNormalRefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvRefreshHeaderTitle;

    private ViewNormalRefreshHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView tvRefreshHeaderTitle) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvRefreshHeaderTitle = tvRefreshHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNormalRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's XML layout_* attributes do not become layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNormalRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent with false lets the inflater derive layout params from parent without attaching
        // the view. The addView below attaches it and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_normal_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNormalRefreshHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // The progress bar is checked first, so if both ids are missing the error names
            // progress_bar.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_refresh_header_title;
            TextView tvRefreshHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRefreshHeaderTitle == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root that isn't a LinearLayout
            // fails here with ClassCastException.
            return new ViewNormalRefreshHeaderBinding((LinearLayout) rootView, progressBar,
                    tvRefreshHeaderTitle);
        }
        // Reports the id left in id, for example R.id.tv_refresh_header_title when only the title
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
