// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served): the answer of preLogin.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    /** code 7000 means one-click sign-in is possible; data carries operator details (null when it failed). */
    void onResult(int code, String message, JSONObject data);
}
