package com.jalvelix.baselib.widght.wheelview;

/**
 * Called when a LoopView comes to rest on an item after the user scrolled it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
