/*
 * Builds the concrete binding for activity_main: a static table maps view ids to slots,
 * mapBindings fills an array from the inflated tree, and the private constructor passes each slot,
 * cast to its type, to the base constructor. Slot 0 is the root DrawerLayout. The mDirtyFlags
 * field tracks pending work under this object's lock: invalidateAll makes it non-zero and requests
 * a rebind, and executeBindings clears it. No view reads the model, so setModel only stores it.
 */
package com.jalvelix.hopetest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.hopetest.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null because the included right-hand layout is bound through its id slot in sViewsWithIds
     * rather than through an includes table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 14 because slot 0 is reserved for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_main_right, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.ll_circle_bar, 4);
        sViewsWithIds.put(R.id.circle_bar_hope, 5);
        sViewsWithIds.put(R.id.circle_bar_message, 6);
        sViewsWithIds.put(R.id.circle_bar_activity, 7);
        sViewsWithIds.put(R.id.home_bar, 8);
        sViewsWithIds.put(R.id.cl_bottom, 9);
        sViewsWithIds.put(R.id.fl_hope, 10);
        sViewsWithIds.put(R.id.fl_message, 11);
        sViewsWithIds.put(R.id.fl_activity, 12);
        sViewsWithIds.put(R.id.top_bar, 13);
        sViewsWithIds.put(R.id.dl_start, 14);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots is the 14 ids above plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped by LayoutMainRightBinding.bind when found and passed as null
        // otherwise; 0 observable fields matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.jalvelix.baselib.widght.main.HomeCircleBar) bindings[7]
            , (com.jalvelix.baselib.widght.main.HomeCircleBar) bindings[5]
            , (com.jalvelix.baselib.widght.main.HomeCircleBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.jalvelix.baselib.widght.main.HomeBottomBar) bindings[12]
            , (com.jalvelix.baselib.widght.main.HomeBottomBar) bindings[10]
            , (com.jalvelix.baselib.widght.main.HomeBottomBar) bindings[11]
            , (com.jalvelix.baselib.widght.main.HomeBarLayout) bindings[8]
            , (bindings[1] != null) ? com.jalvelix.baselib.databinding.LayoutMainRightBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Clears the tag that inflation left on the root, and setRootTag then records this binding
        // on the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that a first binding pass is scheduled as soon as the binding
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites, rather than ORs into, the flags, so any earlier bits are dropped and
                // only this one is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending until executeBindings resets the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; every other id leaves the model
        // untouched and returns false.
        if (1 == variableId) {
            setModel((com.jalvelix.hopetest.ui.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.jalvelix.hopetest.ui.viewmodel.MainViewModel Model) {
        // Sets no dirty bit and requests no rebind, so changing the model schedules no binding
        // pass.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated because no expression in the layout
            // depends on the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
