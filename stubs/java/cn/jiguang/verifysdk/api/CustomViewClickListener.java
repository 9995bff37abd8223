// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served): a click on a view added to the
// authorisation page (JVerifyUIConfig.Builder.addCustomView).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface CustomViewClickListener {
    void onClicked(Context context, View view);
}
