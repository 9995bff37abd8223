/*
 * Confirms a finished mobile-number change by showing the new number passed in the "MOBILE" extra.
 * Its close icon and back button both just finish the activity.
 */
package com.jalvelix.baselib.ui.user;

import android.os.Bundle;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityChangeMobileSuccessBinding;

public class ChangeMobileSuccessActivity extends BaseActivity {
    ActivityChangeMobileSuccessBinding mBind;
    @Override
    public int setContentLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewBind() {
        mBind = ActivityChangeMobileSuccessBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        // The "MOBILE" key must match the one ChangeMobileActivity uses. A missing extra leaves
        // the label empty.
        String mobile = getIntent().getStringExtra("MOBILE");
        mBind.tvMobile.setText(mobile);

        findViewById(R.id.iv_close).setOnClickListener(v-> close());
        findViewById(R.id.btn_back).setOnClickListener(v-> close());
    }

    public void close(){
        finish();
    }
}
