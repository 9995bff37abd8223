/*
 * Concrete binding for activity_fans_partner, with no variables or expressions. Its public
 * constructor has mapBindings walk the view tree once. That walk fills a 19-slot array, putting
 * the root at index 0 and each view that has an id at the index sViewsWithIds gives it, and the
 * views are then handed to the superclass. The dirty-flag methods keep the rebinding cycle
 * running, but executeBindings has nothing to apply, so a rebind only clears the flag.
 */
package com.jalvelix.baselib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LineNextView;
import com.jalvelix.baselib.widght.MyTitleBar;

public class ActivityFansPartnerBindingImpl extends ActivityFansPartnerBinding {

    /**
     * No included layouts need mapping, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.view_top_one, 2);
        sViewsWithIds.put(R.id.tv_top, 3);
        sViewsWithIds.put(R.id.space_left, 4);
        sViewsWithIds.put(R.id.view_orange, 5);
        sViewsWithIds.put(R.id.tv_label_top, 6);
        sViewsWithIds.put(R.id.label_example, 7);
        sViewsWithIds.put(R.id.tv_exam, 8);
        sViewsWithIds.put(R.id.view_bottom, 9);
        sViewsWithIds.put(R.id.space_green, 10);
        sViewsWithIds.put(R.id.view_green, 11);
        sViewsWithIds.put(R.id.tv_label_bottom, 12);
        sViewsWithIds.put(R.id.tv_expect_bottom, 13);
        sViewsWithIds.put(R.id.view_bottom_add, 14);
        sViewsWithIds.put(R.id.space_green_add, 15);
        sViewsWithIds.put(R.id.view_green_add, 16);
        sViewsWithIds.put(R.id.tv_label_add, 17);
        sViewsWithIds.put(R.id.next_to, 18);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFansPartnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: slot 0 for the root plus the 18 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFansPartnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order; labelExample comes
        // first, from slot 7, where label_example was registered. 0 means no observable fields are
        // tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (LineNextView) bindings[18]
            , (Space) bindings[10]
            , (Space) bindings[15]
            , (Space) bindings[4]
            , (MyTitleBar) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (View) bindings[9]
            , (View) bindings[14]
            , (View) bindings[11]
            , (View) bindings[16]
            , (View) bindings[5]
            , (View) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout; setRootTag then records this binding on root so
        // it can be reached from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones once super returned;
        // invalidateAll narrows it to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Apart from its initializer, it is read and written only under synchronized(this); any
     * nonzero value makes hasPendingBindings return true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
