/*
 * Broadcast receiver that turns connectivity broadcasts into a two-value state and passes changes
 * on to a static list of listeners. onReceive reads the active network and drops broadcasts that
 * repeat the last state. It records the new state before calling every listener. Both the state
 * and the list are static, so all receiver instances and registrations share them.
 */
package com.bririvan.service.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络状态监听：ChatService 把它注册为网络变化的广播接收者，状态改变时通知所有监听者。
 * The flag passed with the state is true when the network came back after being lost, which is when the
 * listeners log in or reload again.
 */
public class ConnectionMonitor extends BroadcastReceiver {

    public enum ConnectionState {
        CONNECTED, DISCONNECTED
    }

    public interface ConnectionStateListener {
        void onStateChanged(ConnectionState state, boolean reconnected);
    }

    /**
     * The same listener under the name the chat screen uses.
     */
    public static abstract class ConnectionListener2 implements ConnectionStateListener {
        public abstract void onConnectionChanged(ConnectionState state, boolean reconnected);

        @Override
        public void onStateChanged(ConnectionState state, boolean reconnected) {
            onConnectionChanged(state, reconnected);
        }
    }

    /**
     * Copy-on-write lets a listener add or remove itself during a notification without disturbing
     * the running loop.
     */
    private static final List<ConnectionStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * null until the first broadcast, so the first one always notifies, with reconnected false.
     */
    private static ConnectionState state;

    public static void addListener(ConnectionStateListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(ConnectionStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        ConnectionState now = info != null && info.isConnected() ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
        if (now == state)
            return;
        // Computed before state is overwritten. Only a change from DISCONNECTED to CONNECTED sets
        // it, so the first CONNECTED after start-up does not.
        boolean reconnected = state == ConnectionState.DISCONNECTED;
        state = now;
        for (ConnectionStateListener listener : listeners) {
            listener.onStateChanged(now, reconnected);
        }
    }
}
