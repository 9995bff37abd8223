/*
 * Handles push events delivered by the JPush SDK. An arrived notification's extras JSON is parsed
 * into `JpushMessage`, turned into an EventBus post chosen by `notificationType`, and followed by
 * a general new-message event. A tapped notification either routes to `MainActivity` when a task
 * of this package exists or starts the app's launch intent. Tag, check-tag, alias and
 * mobile-number results go first to the `TagAliasOperatorHelper` singleton, then to the superclass
 * handler. Most other callbacks only log.
 */
package com.jalvelix.hopetest.receivers;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jalvelix.baselib.base.BaseApplication;
import com.jalvelix.baselib.eventbus.HopeActivityChangeEvent;
import com.jalvelix.baselib.eventbus.HopeNewMessageEvent;
import com.jalvelix.baselib.eventbus.JpushFeedBackBus;
import com.jalvelix.baselib.eventbus.JpushMessageBus;
import com.jalvelix.baselib.eventbus.JpushReseverHopeBus;
import com.jalvelix.baselib.eventbus.JpushUnreadMessageCountBus;
import com.jalvelix.baselib.model.JpushMessage;
import com.jalvelix.baselib.utils.GSON;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.hopetest.ui.MainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收自定义消息和通知的广播接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * Tag for most log calls here; `isRun` and the exception handler in `onNotifyMessageOpened`
     * log under other tags.
     */
    private static final String TAG = "PushMessageReceiver";


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages are only logged; nothing is posted or shown.
        LOG.e(TAG, "[onMessage] " + customMessage);
    }

    /**
     * Handles a tapped notification. When a task of this package is running, the notificationType
     * decides whether MainActivity opens. Otherwise the app's own launch intent is
     * started. Any exception is logged and swallowed.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LOG.d(TAG, "[onNotifyMessageOpened] " + message, new Object[0]);
        //打开自定义的Activity
        try {
            // The running check decides between routing inside an existing task and a fresh
            // launch.
            boolean isAppRunning = isRun(context, context.getPackageName());
            if (isAppRunning) {
                // `notificationExtras` is parsed as JSON. When parsing yields null, the tap has no
                // effect.
                JpushMessage jpushMessage = GSON.fromJSONString(message.notificationExtras,JpushMessage.class);
                if(jpushMessage==null){
                    return;
                }
                if (jpushMessage.getNotificationType() != null) {
                    if (jpushMessage.getNotificationType().equals("hopeReply") || jpushMessage.getNotificationType().equals("userMessage")) {
                        // 这两类通知无需跳转
                    } else if (jpushMessage.getNotificationType().equals("accompanyClock")) {
                        Intent intent = new Intent(context, MainActivity.class);
                        // `HOME_TYPE` is handed to `MainActivity` as an extra.
                        // `FLAG_ACTIVITY_NEW_TASK` is required because a receiver context is not
                        // an Activity. `CLEAR_TOP` brings an existing `MainActivity` forward and
                        // finishes the activities above it.
                        intent.putExtra("HOME_TYPE", "CHECKED_TYPE_STEP");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                } else {
                    // A null type opens `MainActivity` without extras. A non-null type other than
                    // the three checked above opens nothing.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                }
            } else {
                // The launch intent with `RESET_TASK_IF_NEEDED` and the launcher category makes
                // the tap behave like opening the app from the home screen.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            // Catching `Throwable` covers both parse and start failures, so a bad payload never
            // propagates out of the SDK callback.
            LOG.i("HW", e.getMessage());
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LOG.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The extra key is matched exactly as spelled here.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LOG.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null", new Object[0]);
            return;
        }
        // Only these three extra values are distinguished, and every branch just logs.
        if (nActionExtra.equals("my_extra1")) {
            LOG.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LOG.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LOG.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LOG.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * 判断app是否有正在运行的任务
     *
     * @return true正在运行，false未运行
     */
    public static boolean isRun(Context context, String packageName) {
        final ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        boolean isAppRunning = false;
        // At most 100 tasks are examined.
        List<ActivityManager.RunningTaskInfo> list = manager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            // A task counts when either its top or its base activity belongs to the package, so a
            // task showing another app's screen on top of ours still counts.
            if (info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {
                isAppRunning = true;
                LOG.i("ActivityService isRun()", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                break;
            }
        }
        LOG.i("ActivityService isRun()", "com.ad 程序   ...isAppRunning......" + isAppRunning);
        return isAppRunning;

    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Logs the SDK connection state, read through `BaseApplication.context`, alongside the
        // full message.
        LOG.i(TAG, "在线状态"+JCoreInterface.getConnectionState(BaseApplication.context)+"$$"+message.msgId+"接收到推送下来的通知 [onNotifyMessageArrived] " + GSON.toJSONString(message));
        // A null parse result or a missing type returns early, so no event is posted at all, not
        // even `HopeNewMessageEvent`.
        JpushMessage jpushMessage = GSON.fromJSONString(message.notificationExtras,JpushMessage.class);
        if(null == jpushMessage){
            return;
        }
        if(jpushMessage.getNotificationType()==null){
            return;
        }
        // All seven of these types share one event class carrying the parsed message.
        if (jpushMessage.getNotificationType().equals("hopeReply") || jpushMessage.getNotificationType().equals("guLiMessage")
                || jpushMessage.getNotificationType().equals("essenceMessage")
                || jpushMessage.getNotificationType().equals("photoReply")
                || jpushMessage.getNotificationType().equals("accompanyClock")
                || jpushMessage.getNotificationType().equals("dairyComment")
                || jpushMessage.getNotificationType().equals("planComment")) {
            EventBus.getDefault().post(new JpushMessageBus(jpushMessage));
        } else if (jpushMessage.getNotificationType().equals("userMessage")) {

            EventBus.getDefault().post(new JpushUnreadMessageCountBus(jpushMessage));
        } else if (jpushMessage.getNotificationType().equals("goalReply")) {
            // 目标回复无需单独处理
        } else if (jpushMessage.getNotificationType().equals("hope")) {
            EventBus.getDefault().post(new JpushReseverHopeBus(jpushMessage));
        } else if (jpushMessage.getNotificationType().equals("userFeedbackReply")) {
            EventBus.getDefault().post(new JpushFeedBackBus());
        }else if (jpushMessage.getNotificationType().equals("userFeedbackReply") || jpushMessage.getNotificationType().equals("activityUserInvalid")) {
            EventBus.getDefault().post(new HopeActivityChangeEvent(null));
        }else if (jpushMessage.getNotificationType().equals("accompanyCreated")) {
            LOG.i("HW","匹配成功的通知");
        }
        else if (jpushMessage.getNotificationType().equals("accompanyLightUp")) {
            // 点亮通知无需单独处理
        }
        // Posted after every message that parsed and carried a type, including types matched by no
        // branch above.
        EventBus.getDefault().post(new HopeNewMessageEvent());
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LOG.i(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        LOG.i(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LOG.i(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LOG.e(TAG, "[onCommandResult] " + cmdMessage);
        // A null message or null extras ends handling before any field is read.
        if (null == cmdMessage) {
            return;
        }
        // Only command 10000 is inspected. Its extras supply a token and a platform code that is
        // mapped to a label for logging only. For example, `platform` 2 selects the second label,
        // while 7 or any unlisted value yields "unkown".
        if (cmdMessage.cmd == 10000) {
            if (null == cmdMessage.extra) {
                return;
            }
            String token = cmdMessage.extra.getString("token");
            int platform = cmdMessage.extra.getInt("platform");
            String platformStr = "";
            switch (platform) {
                case 1:
                    platformStr = "小米";
                    break;
                case 2:
                    platformStr = "华为";
                    break;
                case 3:
                    platformStr = "魅族";
                    break;
                case 4:
                    platformStr = "OPPO";
                    break;
                case 5:
                    platformStr = "VIVO";
                    break;
                case 6:
                    platformStr = "ASUS";
                    break;
                case 8:
                    platformStr = "FCM";
                    break;
                default:
                    platformStr = "unkown";
            }
            LOG.i(TAG, "onCommandResult " + "获取到 " + platformStr + " 的token:" + token);
        }

    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees each result before the superclass handler does; the three methods below
        // follow the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
