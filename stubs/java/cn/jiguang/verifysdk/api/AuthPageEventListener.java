// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served): events of the authorisation page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
