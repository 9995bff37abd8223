// Stand-in for JPush's JCommonService (cn.jiguang.sdk:jcore, not served): the service an app subclasses so that the
// push SDK can run in its process. With no push server here it has nothing to do and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
