package com.jalvelix.baselib.helper;

/**
 * Click callback of popups, adapters and views: data is what the click carries (may be null),
 * value is usually the clicked view's id or a chosen type.
 */
public interface OnViewClickListener {
    void onViewClick(Object data, int value);
}
