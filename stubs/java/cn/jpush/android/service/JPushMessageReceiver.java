// Stand-in for JPush's JPushMessageReceiver (cn.jiguang.sdk:jpush, not served): the app's push receiver base class.
//
// There is no push server here; a message is delivered to the app's receiver (declared in the manifest for
// ACTION_RECEIVE_MESSAGE) by a broadcast:
//   action  "cn.jpush.android.intent.RECEIVE_MESSAGE"                          (ACTION_RECEIVE_MESSAGE)
//   extra   "cn.jpush.android.KIND" (String, EXTRA_KIND), one of:
//     "notification_arrived" -> onNotifyMessageArrived(Context, NotificationMessage)
//     "notification_opened"  -> onNotifyMessageOpened(Context, NotificationMessage)
//     "notification_dismissed" -> onNotifyMessageDismiss(Context, NotificationMessage)
//         NotificationMessage: msgId = "cn.jpush.android.MSG_ID", notificationTitle = "cn.jpush.android.TITLE",
//         notificationContent = "cn.jpush.android.CONTENT", notificationExtras = "cn.jpush.android.EXTRA" (JSON)
//     "message"              -> onMessage(Context, CustomMessage), from the same four extras
//                               (messageId, title, message, extra)
//     "multi_action"         -> onMultiActionClicked(Context, the Intent itself)
//     "register"             -> onRegister(Context, "cn.jpush.android.REGISTRATION_ID")
//     "connected"            -> onConnected(Context, boolean "cn.jpush.android.CONNECTED")
//     "command"              -> onCommandResult(Context, CmdMessage): cmd = int "cn.jpush.android.CMD",
//                               extra = Bundle "cn.jpush.android.CMD_EXTRA"
//     "tag_result", "check_tag_result", "alias_result", "mobile_number_result"
//                            -> onTagOperatorResult / onCheckTagOperatorResult / onAliasOperatorResult /
//                               onMobileNumberOperatorResult(Context, JPushMessage): errorCode = int
//                               "cn.jpush.android.ERROR_CODE", alias = "cn.jpush.android.ALIAS"
// Example: new Intent(ACTION_RECEIVE_MESSAGE).setPackage(packageName).putExtra(EXTRA_KIND, KIND_NOTIFICATION_ARRIVED)
//          .putExtra(EXTRA_EXTRA, "{\"notificationType\":\"hope\"}")
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/** onReceive reads the broadcast described above and calls the matching method; every method does nothing here. */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_CONTENT = "cn.jpush.android.CONTENT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTED = "cn.jpush.android.CONNECTED";
    public static final String EXTRA_CMD = "cn.jpush.android.CMD";
    public static final String EXTRA_CMD_EXTRA = "cn.jpush.android.CMD_EXTRA";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";

    public static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String KIND_NOTIFICATION_DISMISSED = "notification_dismissed";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_MULTI_ACTION = "multi_action";
    public static final String KIND_REGISTER = "register";
    public static final String KIND_CONNECTED = "connected";
    public static final String KIND_COMMAND = "command";
    public static final String KIND_TAG_RESULT = "tag_result";
    public static final String KIND_CHECK_TAG_RESULT = "check_tag_result";
    public static final String KIND_ALIAS_RESULT = "alias_result";
    public static final String KIND_MOBILE_NUMBER_RESULT = "mobile_number_result";

    /**
     * Only the test broadcast described above is dispatched: an intent without EXTRA_KIND, or with
     * a kind not listed, reaches no callback and is dropped without any log.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        if (kind == null) {
            return;
        }
        switch (kind) {
            case KIND_NOTIFICATION_ARRIVED:
                onNotifyMessageArrived(context, notification(intent));
                break;
            case KIND_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notification(intent));
                break;
            case KIND_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case KIND_MESSAGE:
                CustomMessage message = new CustomMessage();
                message.messageId = intent.getStringExtra(EXTRA_MSG_ID);
                message.title = intent.getStringExtra(EXTRA_TITLE);
                message.message = intent.getStringExtra(EXTRA_CONTENT);
                message.extra = intent.getStringExtra(EXTRA_EXTRA);
                onMessage(context, message);
                break;
            case KIND_MULTI_ACTION:
                onMultiActionClicked(context, intent);
                break;
            case KIND_REGISTER:
                onRegister(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
                break;
            case KIND_CONNECTED:
                // A broadcast without EXTRA_CONNECTED reports false, that is, disconnected.
                onConnected(context, intent.getBooleanExtra(EXTRA_CONNECTED, false));
                break;
            case KIND_COMMAND:
                CmdMessage cmdMessage = new CmdMessage();
                // A missing EXTRA_CMD reads as cmd 0 and a missing EXTRA_CMD_EXTRA as a null extra
                // Bundle, so a subclass must allow for a null extra.
                cmdMessage.cmd = intent.getIntExtra(EXTRA_CMD, 0);
                cmdMessage.extra = intent.getBundleExtra(EXTRA_CMD_EXTRA);
                onCommandResult(context, cmdMessage);
                break;
            case KIND_TAG_RESULT:
                onTagOperatorResult(context, operationResult(intent));
                break;
            case KIND_CHECK_TAG_RESULT:
                onCheckTagOperatorResult(context, operationResult(intent));
                break;
            case KIND_ALIAS_RESULT:
                onAliasOperatorResult(context, operationResult(intent));
                break;
            case KIND_MOBILE_NUMBER_RESULT:
                onMobileNumberOperatorResult(context, operationResult(intent));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(EXTRA_MSG_ID);
        message.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
        message.notificationContent = intent.getStringExtra(EXTRA_CONTENT);
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        return message;
    }

    private static JPushMessage operationResult(Intent intent) {
        JPushMessage message = new JPushMessage();
        // A missing EXTRA_ERROR_CODE reads as 0, which JPush uses for a successful operation, so a
        // test must put a non-zero code to act out a failed tag, alias or mobile number operation.
        message.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        message.alias = intent.getStringExtra(EXTRA_ALIAS);
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
