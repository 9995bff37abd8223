/*
 * Resolves this module's data-binding layouts in both directions. getDataBinder turns an Android
 * layout id into the internal LAYOUT_ACTIVITYMAIN key through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks the root view's tag before building ActivityMainBindingImpl. getLayoutId goes the other
 * way, from a tag to a layout id. convertBrIdToString names binding variable ids through
 * InnerBrLookup. Any layout this mapper does not know gets null or 0, which leaves it to the
 * mappers from collectDependencies.
 */
package com.jalvelix.hopetest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.hopetest.databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app module's data-binding layouts (only activity_main) to their binding classes; the
 * baselib layouts are resolved through the baselib mapper from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that was never put, and 0 never equals
        // LAYOUT_ACTIVITYMAIN (1), so other layouts fall through to null.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) == LAYOUT_ACTIVITYMAIN) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only this exact tag is accepted; a different tag on an activity_main root throws
            // instead of returning null.
            if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so this returns null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Calling equals on the literal gives 0 for a null tag instead of throwing.
        return "layout/activity_main_0".equals(tag) ? R.layout.activity_main : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids not put in sKeys give null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jalvelix.baselib.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.userViewModel, "userViewModel");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }
}
