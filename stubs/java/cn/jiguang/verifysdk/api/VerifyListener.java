// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served): the answer of loginAuth.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    /** code 6000 comes with the login token to verify on the server; other codes have a null token. */
    void onResult(int code, String token, String operator, JSONObject operatorReturn);
}
