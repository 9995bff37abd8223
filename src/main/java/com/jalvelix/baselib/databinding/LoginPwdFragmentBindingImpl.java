/*
 * Concrete binding for login_pwd_fragment. The public constructor has mapBindings walk the view
 * tree once, placing each view whose id is in sViewsWithIds into a nine-slot array, with the root
 * in slot 0. The private constructor then casts those slots into the base-class fields. No
 * variables or observed fields are handled, so the dirty flags only record that a rebind was
 * requested: invalidateAll sets a flag and schedules a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.jalvelix.baselib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.R;

public class LoginPwdFragmentBindingImpl extends LoginPwdFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slots 1 to 8 match the indexes cast in
   * the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.login_container, 1);
    sViewsWithIds.put(R.id.phone_number, 2);
    sViewsWithIds.put(R.id.fl_psw, 3);
    sViewsWithIds.put(R.id.password, 4);
    sViewsWithIds.put(R.id.forget_password, 5);
    sViewsWithIds.put(R.id.btn_login, 6);
    sViewsWithIds.put(R.id.tv_login_type, 7);
    sViewsWithIds.put(R.id.view_bottom_height, 8);
  }

  public LoginPwdFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 9 is the array size, the root in slot 0 plus eight mapped views; sIncludes is null, so no
    // included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LoginPwdFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.jalvelix.baselib.widght.LineNextView) bindings[6]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.EditText) bindings[4]
      , (android.widget.EditText) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[7]
      , (android.view.View) bindings[8]
      );
    // The root's tag is cleared first; setRootTag then records this binding on the root view.
    this.rlContent.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flags with 1 and schedules the first executeBindings pass.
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
      // Any set bit, including the initial all-ones value, means executeBindings has not run since
      // the last invalidation.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Nothing is stored; true is returned for every id and value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was built with zero local fields, so no field change is observed and false is
    // always returned.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the entire rebind; hasPendingBindings reports false afterwards until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
