/*
 * Reacts to connectivity broadcasts by reading the active network from the system connectivity
 * service and telling each registered listener that is still reachable whether a usable network
 * exists. Listeners sit in one static list of weak references shared by every receiver instance,
 * so registering through addListener does not keep a listener alive. Entries whose referent is
 * gone are skipped during dispatch but stay in the list. When no network is usable, a toast is
 * shown before the listeners hear false.
 */
package com.bririvan.pcddd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NetReceiver extends BroadcastReceiver {

    /**
     * Static, so listeners registered before the system creates a receiver instance are still
     * reached by whichever instance gets the broadcast.
     */
    private static List<WeakReference<NetworkListener>> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) PcddApplication.getInstance().getSystemService
                (Context
                        .CONNECTIVITY_SERVICE);
        //获取活动网络连接信息
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null result means there is no active connection at all, so both null and unavailable
        // count as offline.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            ToastUtil.show(R.string.none_net_availabel);
            for (WeakReference<NetworkListener> listener : listeners) {
                if (listener == null || listener.get() == null) {
                    continue;
                }
                listener.get().onNetworkChanged(false);
            }
        } else {
            if (networkInfo != null && networkInfo.isAvailable()) {
                for (WeakReference<NetworkListener> listener : listeners) {
                    if (listener == null || listener.get() == null) {
                        continue;
                    }
                    listener.get().onNetworkChanged(true);
                }
            }
        }
    }

    /**
     * No duplicate check: adding the same listener twice makes it hear each change twice.
     */
    public static void addListener(NetworkListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * Only the first entry whose referent equals the listener is removed. Breaking right after the
     * remove keeps the loop from going on over a list it just changed, which would throw
     * ConcurrentModificationException. A listener added twice needs two calls.
     */
    public static void removeListener(NetworkListener listener) {
        for (WeakReference<NetworkListener> networkListenerWeakReference : listeners) {
            if (networkListenerWeakReference != null && networkListenerWeakReference.get() != null && networkListenerWeakReference.get()
                    .equals(listener)) {
                listeners.remove(networkListenerWeakReference);
                break;
            }
        }
    }

    public interface NetworkListener {
        void onNetworkChanged(boolean isAvailable);
    }


}
