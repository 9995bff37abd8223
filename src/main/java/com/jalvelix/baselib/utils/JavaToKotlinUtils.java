/*
 * Static wrappers that hand a list of integers to a LoopView and append every element of one list
 * to another.
 */
package com.jalvelix.baselib.utils;

import com.jalvelix.baselib.widght.wheelview.LoopView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class JavaToKotlinUtils {

    public static void setWheelItems(LoopView loopView, ArrayList<Integer> items) {
        loopView.setItems(items);
    }

    public static void CpPlanChange(List<MultiItemEntity> list, ArrayList<MultiItemEntity> arrayList) {
        // addAll keeps the source order and any duplicates.
        arrayList.addAll(list);
    }
}
