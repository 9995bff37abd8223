// Stand-in for Matisse (com.zhihu.matisse, not served): told of selection changes inside the picker. The system picker reports only its final result.
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
