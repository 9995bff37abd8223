/*
 * Holds a text range with its display text, name and mobile value.
 */
package com.jalvelix.baselib.widght.edittextspan;

import android.text.TextUtils;

public class UnSpanText {
    public int start;
    public int end;
    public String showText;
    public String mobile;
    public String name;

    /**
     * @param start 首次开始索引
     * @param end   首次结束索引
     */
    public UnSpanText(int start, int end, String showText, String name, String mobile) {

        //长度小于1直接丢弃
        if (TextUtils.isEmpty(showText)) {
            // An empty or null showText returns early, leaving start and end at 0 and all three
            // strings null.
            return;
        }
        this.start = start;
        this.end = end;
        this.showText = showText;
        this.name = name;
        this.mobile = mobile;
    }
}
