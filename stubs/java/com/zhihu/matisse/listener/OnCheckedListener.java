// Stand-in for Matisse (com.zhihu.matisse, not served): told when the "original" box is checked inside the picker. The system picker has no such box.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
