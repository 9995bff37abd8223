/*
 * Concrete binding for activity_user_info2 that writes the view model's user nickname, job and
 * sign into three text views and keeps them current. The constructor maps the inflated tree into a
 * 42-slot array, keyed by the sViewsWithIds table and by the tags on the bound views, and hands
 * those slots to the parent constructor. Setting the view model, or a change in its user LiveData,
 * sets a bit in mDirtyFlags and leads to a rebind. executeBindings later takes and clears those
 * bits under the object's lock, re-registers the LiveData and writes the text. Every read and
 * write of mDirtyFlags in these methods is synchronized on this, so flagging and taking the bits
 * cannot interleave.
 */
package com.jalvelix.baselib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.BR;
import com.jalvelix.baselib.R;

public class ActivityUserInfo2BindingImpl extends ActivityUserInfo2Binding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 0 to 3 are absent because the
        // root and the three bound text views are found by their binding tags instead, as the
        // constructor reads bindings[0] to bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.tv_hoper_id, 5);
        sViewsWithIds.put(R.id.tv_success, 6);
        sViewsWithIds.put(R.id.iv_full_user_info, 7);
        sViewsWithIds.put(R.id.avatar_container, 8);
        sViewsWithIds.put(R.id.view_avatar, 9);
        sViewsWithIds.put(R.id.iv_avatar, 10);
        sViewsWithIds.put(R.id.tv_avatar_no_null, 11);
        sViewsWithIds.put(R.id.tv_date_count, 12);
        sViewsWithIds.put(R.id.menu_nick_name, 13);
        sViewsWithIds.put(R.id.nick_name_length, 14);
        sViewsWithIds.put(R.id.menu_sex_birth, 15);
        sViewsWithIds.put(R.id.ll_sex, 16);
        sViewsWithIds.put(R.id.label_sex, 17);
        sViewsWithIds.put(R.id.tv_sex, 18);
        sViewsWithIds.put(R.id.iv_sex, 19);
        sViewsWithIds.put(R.id.gender_group, 20);
        sViewsWithIds.put(R.id.ll_birthday, 21);
        sViewsWithIds.put(R.id.label_birthday, 22);
        sViewsWithIds.put(R.id.ll_time, 23);
        sViewsWithIds.put(R.id.tv_year, 24);
        sViewsWithIds.put(R.id.tv_month, 25);
        sViewsWithIds.put(R.id.tv_day, 26);
        sViewsWithIds.put(R.id.menu_jobs, 27);
        sViewsWithIds.put(R.id.label_job, 28);
        sViewsWithIds.put(R.id.menu_sign, 29);
        sViewsWithIds.put(R.id.sign_length, 30);
        sViewsWithIds.put(R.id.label_full_remind, 31);
        sViewsWithIds.put(R.id.menu_update_pwd, 32);
        sViewsWithIds.put(R.id.menu_virtual, 33);
        sViewsWithIds.put(R.id.ll_virtual_avatar, 34);
        sViewsWithIds.put(R.id.menu_update_mobile, 35);
        sViewsWithIds.put(R.id.phone_number, 36);
        sViewsWithIds.put(R.id.tv_exit, 37);
        sViewsWithIds.put(R.id.ll_test, 38);
        sViewsWithIds.put(R.id.box_user, 39);
        sViewsWithIds.put(R.id.box_mbti, 40);
        sViewsWithIds.put(R.id.box_nine, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserInfo2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the highest slot index, 41, plus one, so every slot in sViewsWithIds and the four
        // tagged slots fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfo2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the user LiveData, at local field id 0, is observed. Each slot
        // is cast to its field type, so a view of another type at that slot throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.jalvelix.baselib.ui.user.customView.UserTraitBoxView) bindings[40]
            , (com.jalvelix.baselib.ui.user.customView.UserTraitBoxView) bindings[41]
            , (com.jalvelix.baselib.ui.user.customView.UserTraitBoxView) bindings[39]
            , (android.widget.RadioGroup) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (com.jalvelix.baselib.widght.MyTitleBar) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags served only to locate these views during mapping; clearing them leaves the
        // views' tag slot free.
        this.mboundView0.setTag(null);
        this.nickName.setTag(null);
        this.tvJobs.setTag(null);
        this.tvSign.setTag(null);
        // Stores this binding on the root so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass runs even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 is the catch-all bit, and since executeBindings
                // tests against 0x7, this bit alone forces a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the flags start with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller learns it
        // was not applied. A variable that is not a UserViewModel throws ClassCastException in the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalvelix.baselib.ui.user.viewModel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalvelix.baselib.ui.user.viewModel.UserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model; the user bit is not needed because executeBindings
            // re-reads viewModel.getUser() whenever any of the three bits is set.
            mDirtyFlags |= 0x2L;
        }
        // Listeners of the bindable viewModel property are told before the rebind is requested;
        // executeBindings runs later, not inside this call.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot that executeBindings registers for viewModel.user; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.jalvelix.baselib.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.jalvelix.baselib.model.User> ViewModelUser, int fieldId) {
        // Only a whole-value change (BR._all) marks the user bit; returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change flagged during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserSignTvSign = null;
        java.lang.String viewModelUserNickNameTvNickName = null;
        java.lang.String viewModelUserJobTvJobs = null;
        androidx.lifecycle.MutableLiveData<com.jalvelix.baselib.model.User> viewModelUser = null;
        com.jalvelix.baselib.ui.user.viewModel.UserViewModel viewModel = mViewModel;
        com.jalvelix.baselib.model.User viewModelUserValue = null;

        // All three tracked bits share one mask, so any change recomputes all three strings; for
        // example, dirtyFlags 0x1 (user changed) still re-reads viewModel.getUser().
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                // Runs every pass with the possibly-null LiveData; registering null drops the
                // observer on the previous one, so swapping or clearing the view model stops
                // watching the old user.
                updateLiveDataRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserValue = viewModelUser.getValue();
                }


                // With no view model, no user LiveData or a null value, all three strings stay
                // null, and the text views are cleared below.
                if (viewModelUserValue != null) {
                    // read viewModel.user.value.job
                    viewModelUserJobTvJobs = viewModelUserValue.getJob();
                    // read viewModel.user.value.sign
                    viewModelUserSignTvSign = viewModelUserValue.getSign();
                    // read viewModel.user.value.nickName
                    viewModelUserNickNameTvNickName = viewModelUserValue.getNickName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so unchanged fields cause no update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, viewModelUserNickNameTvNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobs, viewModelUserJobTvJobs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSign, viewModelUserSignTvSign);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
