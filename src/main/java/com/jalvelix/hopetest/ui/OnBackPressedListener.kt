package com.jalvelix.hopetest.ui

/**
 * Implemented by screens that may consume a back press themselves.
 */
interface OnBackPressedListener {
    fun onBackPressed(): Boolean // 返回 true 表示已处理返回键事件，false 表示未处理
}
