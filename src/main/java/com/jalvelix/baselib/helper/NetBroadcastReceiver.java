package com.jalvelix.baselib.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvelix.baselib.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Register for ConnectivityManager.CONNECTIVITY_ACTION. On each change it tells its own NetEvevnt
 * (set with setNetEvent) the state from NetUtils.getNetWorkState, 1 = connected, and tells every
 * registered observer onConnect or onDisconnect. The observers are shared by all receivers.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    private static final List<NetStateChangeObserver> observers = new ArrayList<>();

    private NetEvevnt netEvent;

    public void setNetEvent(NetEvevnt netEvent) {
        this.netEvent = netEvent;
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        int state = NetUtils.getNetWorkState(context);
        if (netEvent != null) {
            netEvent.onNetChange(state);
        }
        // A copy, so an observer may unregister itself from its callback.
        for (NetStateChangeObserver observer : new ArrayList<>(observers)) {
            if (state == 1) {
                observer.onConnect(getNetworkType(context));
            } else {
                observer.onDisconnect();
            }
        }
    }

    /**
     * ConnectivityManager.TYPE_* of the active network, e.g. TYPE_WIFI.
     */
    private static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    public interface NetEvevnt {
        /**
         * @param state 1 when connected, otherwise not
         */
        void onNetChange(int state);
    }

    public interface NetStateChangeObserver {
        void onDisconnect();

        void onConnect(int type);
    }
}
