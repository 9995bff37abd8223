/*
 * Implements the fragment_left_user binding by mapping the inflated view tree into the typed
 * fields and then keeping the nick name text view in step with userViewModel.user. Changes arrive
 * by two paths, setUserViewModel and the observed user LiveData, and both only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock. It then walks userViewModel.user.getValue().getNickName() with a null check at each
 * step, re-registers the LiveData observer and writes the text. Construction ends with
 * invalidateAll, so the first frame is bound even before any variable is set.
 */
package com.jalvelix.baselib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelix.baselib.BR;
import com.jalvelix.baselib.R;

public class FragmentLeftUserBindingImpl extends FragmentLeftUserBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id in the layout to its slot in the array that mapBindings fills. Slots 0
        // and 1 are absent because mapBindings finds the root container and the nick name text
        // view by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, cl_content lands in slot 2, which the private constructor passes as
        // clContent; slot numbers run up to 64, hence the array size of 65.
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.blur_view, 3);
        sViewsWithIds.put(R.id.view_mask, 4);
        sViewsWithIds.put(R.id.space_top, 5);
        sViewsWithIds.put(R.id.fl_top_bar, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
        sViewsWithIds.put(R.id.iv_activity_set, 9);
        sViewsWithIds.put(R.id.view_click_user, 10);
        sViewsWithIds.put(R.id.iv_cat_medal, 11);
        sViewsWithIds.put(R.id.iv_user_avatar, 12);
        sViewsWithIds.put(R.id.ic_arrow, 13);
        sViewsWithIds.put(R.id.space_is_vip, 14);
        sViewsWithIds.put(R.id.iv_is_vip, 15);
        sViewsWithIds.put(R.id.tv_age_job, 16);
        sViewsWithIds.put(R.id.iv_sex, 17);
        sViewsWithIds.put(R.id.space_vip, 18);
        sViewsWithIds.put(R.id.iv_mbti, 19);
        sViewsWithIds.put(R.id.view_nine, 20);
        sViewsWithIds.put(R.id.iv_nine_type, 21);
        sViewsWithIds.put(R.id.tv_nine, 22);
        sViewsWithIds.put(R.id.tv_nine_test, 23);
        sViewsWithIds.put(R.id.tv_mbti, 24);
        sViewsWithIds.put(R.id.tv_mbti_test, 25);
        sViewsWithIds.put(R.id.cl_vip, 26);
        sViewsWithIds.put(R.id.iv_crown, 27);
        sViewsWithIds.put(R.id.tv_hope_club, 28);
        sViewsWithIds.put(R.id.ll_vip_type, 29);
        sViewsWithIds.put(R.id.tv_vip_type, 30);
        sViewsWithIds.put(R.id.tv_join_vip, 31);
        sViewsWithIds.put(R.id.tv_vip_time, 32);
        sViewsWithIds.put(R.id.partner_money, 33);
        sViewsWithIds.put(R.id.click_partner_money, 34);
        sViewsWithIds.put(R.id.tv_partner, 35);
        sViewsWithIds.put(R.id.ll_wealth, 36);
        sViewsWithIds.put(R.id.uc_juju, 37);
        sViewsWithIds.put(R.id.uc_coupon, 38);
        sViewsWithIds.put(R.id.uc_location, 39);
        sViewsWithIds.put(R.id.uc_leaf, 40);
        sViewsWithIds.put(R.id.uc_hope_coin, 41);
        sViewsWithIds.put(R.id.view_user_line, 42);
        sViewsWithIds.put(R.id.scroll_view, 43);
        sViewsWithIds.put(R.id.ll_user_menu, 44);
        sViewsWithIds.put(R.id.menu_hope_story, 45);
        sViewsWithIds.put(R.id.menu_shop, 46);
        sViewsWithIds.put(R.id.view_shop_coupon, 47);
        sViewsWithIds.put(R.id.bg_shop_coupon, 48);
        sViewsWithIds.put(R.id.tv_coupon_money, 49);
        sViewsWithIds.put(R.id.tv_coupon_date, 50);
        sViewsWithIds.put(R.id.menu_faq, 51);
        sViewsWithIds.put(R.id.menu_feed_back, 52);
        sViewsWithIds.put(R.id.iv_message, 53);
        sViewsWithIds.put(R.id.view_message, 54);
        sViewsWithIds.put(R.id.view_menu_bottom, 55);
        sViewsWithIds.put(R.id.menu_bind_other, 56);
        sViewsWithIds.put(R.id.iv_bind_wx, 57);
        sViewsWithIds.put(R.id.iv_bind_qq, 58);
        sViewsWithIds.put(R.id.menu_cooperation, 59);
        sViewsWithIds.put(R.id.iv_cooperation, 60);
        sViewsWithIds.put(R.id.tv_cooperation, 61);
        sViewsWithIds.put(R.id.menu_link, 62);
        sViewsWithIds.put(R.id.tv_serve, 63);
        sViewsWithIds.put(R.id.tv_privacy, 64);
    }

    public FragmentLeftUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 65 slots cover indices 0 through 64; a view absent from the inflated tree leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private FragmentLeftUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the tracked-field count because only userViewModel.user is observed, under
        // local id 0; each slot is cast to its field's declared type, so a view of a different
        // class in the layout fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[48]
            , (com.jalvelix.baselib.widght.BlurringView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[46]
            , (com.jalvelix.baselib.widght.layoutView.PartnerMoneyView) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[43]
            , (android.widget.Space) bindings[14]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (com.jalvelix.baselib.ui.user.customView.VipTimeTextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (com.jalvelix.baselib.ui.user.widget.UserCouponView) bindings[38]
            , (com.jalvelix.baselib.ui.user.widget.UserCouponView) bindings[41]
            , (com.jalvelix.baselib.ui.user.widget.UserCouponView) bindings[37]
            , (com.jalvelix.baselib.ui.user.widget.UserCouponView) bindings[40]
            , (com.jalvelix.baselib.ui.user.widget.UserCouponView) bindings[39]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[55]
            , (android.view.View) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.view.View) bindings[42]
            );
        // The root and nick name views were located by their binding tags; those tags are cleared
        // once mapping is done, and setRootTag then marks the root so this binding can be found
        // again from the view.
        this.flUserContent.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 2 alone means invalidate all, and executeBindings treats
                // bits 0 to 2 the same way, so earlier bits add nothing; it also replaces the
                // all-ones initial value.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it immediately.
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
        boolean variableSet = true;
        // BR.userViewModel is the only variable in this layout; any other id returns false so
        // generic callers can tell the variable was not applied. A value of the wrong class for
        // this id throws ClassCastException from the cast.
        if (BR.userViewModel == variableId) {
            setUserViewModel((com.jalvelix.baselib.ui.user.viewModel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserViewModel(@Nullable com.jalvelix.baselib.ui.user.viewModel.UserViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            // Bit 1 records that the view model object itself was replaced; executeBindings then
            // re-reads its user LiveData and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's own bindable property, separately from the rebind
        // that updates the views.
        notifyPropertyChanged(BR.userViewModel);
        // A null view model is accepted: the next pass unregisters the old LiveData and sets the
        // nick name to null.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot executeBindings gives userViewModel.user through
        // updateLiveDataRegistration; no other ids are registered, so anything else returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModelUser((androidx.lifecycle.MutableLiveData<com.jalvelix.baselib.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserViewModelUser(androidx.lifecycle.MutableLiveData<com.jalvelix.baselib.model.User> UserViewModelUser, int fieldId) {
        // LiveData reports every change as BR._all; returning true tells the superclass to request
        // a rebind. Such updates arrive only while a lifecycle owner is set on the binding.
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
        // Flags are copied and cleared under the lock, so a change arriving while this pass runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // userViewModel
        com.jalvelix.baselib.ui.user.viewModel.UserViewModel userViewModel = mUserViewModel;
        // userViewModel.user
        androidx.lifecycle.MutableLiveData<com.jalvelix.baselib.model.User> userViewModelUser = null;
        // userViewModel.user.getValue()
        com.jalvelix.baselib.model.User userViewModelUserGetValue = null;
        // userViewModel.user.getValue().getNickName()
        java.lang.String userViewModelUserGetValueNickName = null;

        // Bits 0, 1 and 2 all lead to the same full re-read, for example 0x2 after
        // setUserViewModel or 0x1 after a LiveData update; with no bits set, nothing is read or
        // written.
        if ((dirtyFlags & 0x7L) != 0) {



                if (userViewModel != null) {
                    // read userViewModel.user
                    userViewModelUser = userViewModel.getUser();
                }
            // Called even when the LiveData is null, so replacing or clearing the view model drops
            // the observer on the previous LiveData; registering the same instance again leaves
            // the observer in place.
            updateLiveDataRegistration(0, userViewModelUser);


                if (userViewModelUser != null) {
                    // read userViewModel.user.getValue()
                    userViewModelUserGetValue = userViewModelUser.getValue();
                }


                // Any null link in the chain (no view model, no LiveData, no current User) leaves
                // the name null.
                if (userViewModelUserGetValue != null) {
                    // read userViewModel.user.getValue().getNickName()
                    userViewModelUserGetValueNickName = userViewModelUserGetValue.getNickName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass with a set bit, so a null name clears the text rather than
            // keeping a stale one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, userViewModelUserGetValueNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userViewModel.user
        flag 1 (0x2L): userViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
