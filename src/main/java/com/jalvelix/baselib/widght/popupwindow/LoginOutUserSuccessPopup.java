/*
 * A full-screen, undimmed dialog shown after account deletion. It inflates a fixed layout, sets
 * the status bar colour through ImmersionBar, and dismisses itself when its iv_bey image is
 * tapped.
 */
package com.jalvelix.baselib.widght.popupwindow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.fragment.BaseDialogFragment;
import com.gyf.immersionbar.ImmersionBar;

public class LoginOutUserSuccessPopup extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.dialog_login_out_user_success,container);
        // The status bar colour is applied once, when the view is created, with this fragment as
        // the ImmersionBar target.
        ImmersionBar.with(this).statusBarColor(R.color.transparent_white_95).init();
        view.findViewById(R.id.iv_bey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        getDialog().getWindow().setWindowAnimations(R.style.popupDialogAnimation);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        fullscreen();
        // Unlike LoginOutUserPopup, no translucent status bar call is made here; the colour set
        // through ImmersionBar is used instead.
        setDimAmount(0);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
