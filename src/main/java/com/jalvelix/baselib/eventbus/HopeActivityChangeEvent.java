/*
 * Event object that carries one HopeActivity, set in the constructor and read through its getter.
 */
package com.jalvelix.baselib.eventbus;

import com.jalvelix.baselib.model.HopeActivity;

public class HopeActivityChangeEvent {
    HopeActivity hopeActivity;

    public HopeActivityChangeEvent(HopeActivity hopeActivity) {
        this.hopeActivity = hopeActivity;
    }

    public HopeActivity getHopeActivity() {
        return hopeActivity;
    }
}
