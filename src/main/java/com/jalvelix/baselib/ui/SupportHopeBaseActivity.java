/*
 * Base activity that holds purchase state for its subclasses: init creates the BuyVipVm from this
 * activity's ViewModelProvider, subclasses read it through getBuyVipVm, and each subclass must
 * supply showBuySuccessView.
 */
package com.jalvelix.baselib.ui;

import androidx.lifecycle.ViewModelProvider;

import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.ui.pay.viewmodel.BuyVipVm;

public abstract class SupportHopeBaseActivity extends BaseActivity {
    BuyVipVm buyVipVm;
    public int payType = 0;
    public double money = 39;
    public int SendColumbuCount = 0;

    @Override
    public void init() {
        // getBuyVipVm returns null until init has run.
        buyVipVm = new ViewModelProvider(this).get(BuyVipVm.class);
    }

    public BuyVipVm getBuyVipVm() {
        return buyVipVm;
    }

    public abstract void showBuySuccessView();


    @Override
    public int setContentLayout() {
        return 0;
    }

    @Override
    public void initData() {

    }
}
