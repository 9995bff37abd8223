/*
 * Gives typed access to the view_hope_club_privilege layout: its root LinearLayout, a RecyclerView
 * and an AppCompatTextView title. Both inflate overloads create a fresh root and pass it to bind.
 * bind resolves the two children by id and then wraps them with the root. It can also be applied
 * to a tree inflated elsewhere, provided that tree's root is a LinearLayout.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;

public final class ViewHopeClubPrivilegeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ViewHopeClubPrivilegeBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycler, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHopeClubPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHopeClubPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false takes layout params from parent without attaching the
        // view. Attaching happens only through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_hope_club_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHopeClubPrivilegeBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // The recycler is looked up first, so if both ids are missing the error names
            // recycler.
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast happens only after both children are found. A root of the wrong type
            // therefore fails with ClassCastException rather than the missing-view error.
            return new ViewHopeClubPrivilegeBinding((LinearLayout) rootView, recycler, tvTitle);
        }
        // id holds whichever lookup failed, for example R.id.tv_title when only the title is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
