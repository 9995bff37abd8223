/*
 * Resolves data-binding objects for twelve layouts of this module. A layout resource id is first
 * turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching binding class is
 * built. getLayoutId runs the other way, from tag string to resource id, and convertBrIdToString
 * turns binding variable ids into names. collectDependencies hands back one further mapper, the
 * one for androidx base adapters.
 */
package com.jalvelix.baselib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvelix.baselib.databinding.ActivityFansPartnerBindingImpl;
import com.jalvelix.baselib.databinding.ActivityForgetPasswordBindingImpl;
import com.jalvelix.baselib.databinding.ActivityLoginV2BindingImpl;
import com.jalvelix.baselib.databinding.ActivityUpdatePasswordBindingImpl;
import com.jalvelix.baselib.databinding.ActivityUserInfo2BindingImpl;
import com.jalvelix.baselib.databinding.DialogBithdayCouponErrorBindingImpl;
import com.jalvelix.baselib.databinding.DialogBottomDialogBlurBindingImpl;
import com.jalvelix.baselib.databinding.DialogTipRemindBindingImpl;
import com.jalvelix.baselib.databinding.FragmentLeftUserBindingImpl;
import com.jalvelix.baselib.databinding.LoginCodeFragmentBindingImpl;
import com.jalvelix.baselib.databinding.LoginPhoneFragmentBindingImpl;
import com.jalvelix.baselib.databinding.LoginPwdFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 12 with no gaps. 0 is left out because the lookup below
   * returns 0 for an unknown resource id, and getDataBinder treats anything not above 0 as not
   * belonging to this module.
   */
  private static final int LAYOUT_ACTIVITYFANSPARTNER = 1;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYLOGINV2 = 3;

  private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYUSERINFO2 = 5;

  private static final int LAYOUT_DIALOGBITHDAYCOUPONERROR = 6;

  private static final int LAYOUT_DIALOGBOTTOMDIALOGBLUR = 7;

  private static final int LAYOUT_DIALOGTIPREMIND = 8;

  private static final int LAYOUT_FRAGMENTLEFTUSER = 9;

  private static final int LAYOUT_LOGINCODEFRAGMENT = 10;

  private static final int LAYOUT_LOGINPHONEFRAGMENT = 11;

  private static final int LAYOUT_LOGINPWDFRAGMENT = 12;

  /**
   * Keys are R.layout ids and values are the constants above; the size argument only presizes the
   * array. Each layout listed here also needs a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup, or the three tables no longer agree.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans_partner, LAYOUT_ACTIVITYFANSPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_v2, LAYOUT_ACTIVITYLOGINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info2, LAYOUT_ACTIVITYUSERINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bithday_coupon_error, LAYOUT_DIALOGBITHDAYCOUPONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_dialog_blur, LAYOUT_DIALOGBOTTOMDIALOGBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_remind, LAYOUT_DIALOGTIPREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_left_user, LAYOUT_FRAGMENTLEFTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_code_fragment, LAYOUT_LOGINCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_phone_fragment, LAYOUT_LOGINPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_pwd_fragment, LAYOUT_LOGINPWDFRAGMENT);
  }

  /**
   * Returns null when layoutId is not one of this module's layouts. For a known layout the view
   * must carry a tag, and the tag must equal "layout/<name>_0" for that same layout. For example,
   * R.layout.login_pwd_fragment maps to 12, and only the tag "layout/login_pwd_fragment_0" yields
   * a LoginPwdFragmentBindingImpl; any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag fails before any layout-specific check, so a view without a tag raises
      // RuntimeException rather than the per-layout message.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFANSPARTNER: {
          if ("layout/activity_fans_partner_0".equals(tag)) {
            return new ActivityFansPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINV2: {
          if ("layout/activity_login_v2_0".equals(tag)) {
            return new ActivityLoginV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPASSWORD: {
          if ("layout/activity_update_password_0".equals(tag)) {
            return new ActivityUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO2: {
          if ("layout/activity_user_info2_0".equals(tag)) {
            return new ActivityUserInfo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBITHDAYCOUPONERROR: {
          if ("layout/dialog_bithday_coupon_error_0".equals(tag)) {
            return new DialogBithdayCouponErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bithday_coupon_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMDIALOGBLUR: {
          if ("layout/dialog_bottom_dialog_blur_0".equals(tag)) {
            return new DialogBottomDialogBlurBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_dialog_blur is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPREMIND: {
          if ("layout/dialog_tip_remind_0".equals(tag)) {
            return new DialogTipRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEFTUSER: {
          if ("layout/fragment_left_user_0".equals(tag)) {
            return new FragmentLeftUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_left_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINCODEFRAGMENT: {
          if ("layout/login_code_fragment_0".equals(tag)) {
            return new LoginCodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPHONEFRAGMENT: {
          if ("layout/login_phone_fragment_0".equals(tag)) {
            return new LoginPhoneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPWDFRAGMENT: {
          if ("layout/login_pwd_fragment_0".equals(tag)) {
            return new LoginPwdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_pwd_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup, since every case in the switch either
    // returns or throws.
    return null;
  }

  /**
   * This is the multi-root variant, and null or empty views give null. For a known layout the
   * first view's tag must be set. The switch below lists no layouts, so once that check passes the
   * result is still null, and only the null-tag case throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup runs only after views is known to be non-empty, so views[0] below is in range.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag such as "layout/activity_login_v2_0" to R.layout.activity_login_v2, the reverse of
   * the tag check in getDataBinder. Null and unknown tags both give 0, the same not-found value
   * the SparseIntArray lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding variable id in InnerBrLookup; id 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the lookup, so callers must handle null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the androidx base adapters mapper, with a new instance on
   * each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index 0 is "_all"; the other entries are the binding variable names. Entries must stay keyed by the same
   * ints the bindings use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.userViewModel, "userViewModel");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Keys must be exactly the tag strings compared in getDataBinder, and values are the R.layout
   * ids. This lets getLayoutId(tag) followed by getDataBinder with that id reach the matching
   * case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_fans_partner_0", R.layout.activity_fans_partner);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_v2_0", R.layout.activity_login_v2);
      sKeys.put("layout/activity_update_password_0", R.layout.activity_update_password);
      sKeys.put("layout/activity_user_info2_0", R.layout.activity_user_info2);
      sKeys.put("layout/dialog_bithday_coupon_error_0", R.layout.dialog_bithday_coupon_error);
      sKeys.put("layout/dialog_bottom_dialog_blur_0", R.layout.dialog_bottom_dialog_blur);
      sKeys.put("layout/dialog_tip_remind_0", R.layout.dialog_tip_remind);
      sKeys.put("layout/fragment_left_user_0", R.layout.fragment_left_user);
      sKeys.put("layout/login_code_fragment_0", R.layout.login_code_fragment);
      sKeys.put("layout/login_phone_fragment_0", R.layout.login_phone_fragment);
      sKeys.put("layout/login_pwd_fragment_0", R.layout.login_pwd_fragment);
    }
  }
}
