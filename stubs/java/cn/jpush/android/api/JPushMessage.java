// Stand-in for JPush's JPushMessage (cn.jiguang.sdk:jpush, not served): the result of a tag, alias or mobile
// number operation.
package cn.jpush.android.api;

public class JPushMessage {
    public int errorCode;
    public String alias;

    @Override
    public String toString() {
        return "JPushMessage{errorCode=" + errorCode + ", alias='" + alias + "'}";
    }
}
