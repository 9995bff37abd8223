/*
 * Uses reflection to clear InputMethodManager fields that still point to a view created with the
 * given context, so that context can no longer be reached through the input manager.
 */
package com.jalvelix.baselib.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class MemoryLeakUtil {
    //    InputMethodManager
// 会造成activity泄漏
// 解决该问题 手动置空
    public static void fixInputMethodMemoryLeak(Context destContext) {
        LOG.i("closeSoftKeyboard","关闭软键盘");
        if (destContext == null){
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null){
            return;
        }

        // Each name is looked up on its own. If a field is missing on this platform version, the
        // lookup throws inside the try, the exception is printed, and the loop moves on to the
        // next name.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (f.isAccessible() == false){
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // The comparison is by identity, so only views whose context is this exact
                    // object are cleared; views belonging to other contexts are left in place.
                    if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
