/*
 * Tests NetBroadcastReceiver.onReceive, which reads the active network from the shadowed
 * ConnectivityManager. It passes 0 or 1 to the NetEvevnt set on that receiver and calls the
 * observers registered through the static registerObserver. The observers are held statically, so
 * any receiver instance reaches them. tearDown therefore unregisters the test's observer so that
 * later tests do not record into this list.
 */
package com.jalvelix.baselib.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** A connectivity change reaches the receiver's NetEvevnt (1 = connected) and every registered observer. */
@RunWith(RobolectricTestRunner.class)
public class NetBroadcastReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    /**
     * Each callback is recorded as a string, with the network type on connect, so a single list
     * comparison checks order, kind and count.
     */
    private final NetBroadcastReceiver.NetStateChangeObserver observer = new NetBroadcastReceiver.NetStateChangeObserver() {
        @Override
        public void onDisconnect() {
            calls.add("disconnect");
        }

        @Override
        public void onConnect(int type) {
            calls.add("connect " + type);
        }
    };

    @After
    public void tearDown() {
        NetBroadcastReceiver.unRegisterObserver(observer);
    }

    private void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network info is replaced and no broadcast is sent. The tests call
        // onReceive themselves after each change.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    @Test
    public void changesReachTheNetEventAndTheObservers() {
        List<Integer> states = new ArrayList<>();
        NetBroadcastReceiver receiver = new NetBroadcastReceiver();
        receiver.setNetEvent(states::add);
        NetBroadcastReceiver.registerObserver(observer);
        // The same observer is registered twice on purpose. The assertion below expects a single
        // call per change.
        NetBroadcastReceiver.registerObserver(observer);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        network(false);
        receiver.onReceive(app, change);
        network(true);
        receiver.onReceive(app, change);

        // 0 is passed for the disconnected state and 1 for connected. onConnect receives
        // TYPE_WIFI, the type given to the fake network.
        assertEquals(List.of(0, 1), states);
        // registered twice, told once
        assertEquals(List.of("disconnect", "connect " + ConnectivityManager.TYPE_WIFI), calls);
    }

    @Test
    public void observersAreToldByAnyReceiverUntilTheyUnregister() {
        NetBroadcastReceiver.registerObserver(observer);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        network(false);
        // A fresh receiver with no NetEvevnt set still reaches the registered observer. After
        // unregistering, a second receiver's change reaches no one, so the list holds one entry.
        new NetBroadcastReceiver().onReceive(app, change);
        NetBroadcastReceiver.unRegisterObserver(observer);
        new NetBroadcastReceiver().onReceive(app, change);
        assertEquals(List.of("disconnect"), calls);
    }
}
