package com.jalvelix.baselib.widght.layoutView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.databinding.ViewPatnerMoneyBinding;

import java.util.Locale;

/**
 * A partner's money as symbol, whole part, point and two decimals. Once started, the amount grows
 * every second by a 3600th of the hourly add value and stops at the bound amount plus that add
 * value. For example, 100.00 with an add value of 36 shows 100.10 after ten seconds and stops at
 * 136.00. pmv_type 1 draws it in white for dark backgrounds; 0 keeps the layout's colours.
 */
public class PartnerMoneyView extends LinearLayout {
    private static final long TICK_MS = 1000;
    private static final int TYPE_WHITE = 1;

    private ViewPatnerMoneyBinding mBind;
    private double mBoundMoney;
    private double mAddValue;
    private double mShownMoney;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mShownMoney = Math.min(mShownMoney + mAddValue / 3600, mBoundMoney + mAddValue);
            showMoney();
            if (mShownMoney < mBoundMoney + mAddValue) {
                mHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public PartnerMoneyView(Context context) {
        this(context, null);
    }

    public PartnerMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mBind = ViewPatnerMoneyBinding.inflate(LayoutInflater.from(context), this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PartnerMoneyView);
        if (a.getInt(R.styleable.PartnerMoneyView_pmv_type, 0) == TYPE_WHITE) {
            mBind.tvSymbol.setTextColor(Color.WHITE);
            mBind.numberStart.setTextColor(Color.WHITE);
            mBind.numberEnd.setTextColor(Color.WHITE);
            mBind.moneyPoint.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
            if (mBind.moneyPoint instanceof TextView) {
                ((TextView) mBind.moneyPoint).setTextColor(Color.WHITE);
            }
        }
        a.recycle();
    }

    /**
     * Shows this amount at once and makes it the base the growth counts from.
     */
    public void bindMoney(double money) {
        mBoundMoney = money;
        mShownMoney = money;
        showMoney();
    }

    /**
     * The amount added per hour; the growth stops once the bound amount has grown by this much.
     */
    public void setAllAddValue(double addValue) {
        mAddValue = addValue;
    }

    public void start() {
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TICK_MS);
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Stops the growth and any flip still running.
     */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mBind.numberStart.animate().cancel();
        mBind.numberEnd.animate().cancel();
    }

    private void showMoney() {
        // Rounded to cents: 106.006 shows as 106 and 01.
        String text = String.format(Locale.US, "%.2f", mShownMoney);
        int point = text.indexOf('.');
        mBind.numberStart.setNumber(text.substring(0, point));
        mBind.numberEnd.setNumber(text.substring(point + 1));
    }
}
