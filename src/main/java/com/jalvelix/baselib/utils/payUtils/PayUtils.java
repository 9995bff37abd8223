package com.jalvelix.baselib.utils.payUtils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.jalvelix.baselib.utils.UserSession;

import java.util.Map;

public class PayUtils {

    /**
     * Hands orderInfo (the signed order string from the server) to Alipay off the main thread and
     * reports Alipay's answer on the main thread; PayResult reads it.
     */
    public static void aliPay(Activity activity, String orderInfo, AliPayListener listener) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
        }).start();
    }

    /**
     * The payment way to offer first: 0 WeChat, 1 Alipay, the last one used as the server reports it
     * (StartViewModel.getPayment stores it in UserSession).
     */
    public static int getCachePayment() {
        return UserSession.getPayment();
    }

    public interface AliPayListener {
        void onResult(Map<String, String> result);
    }
}
