// Stands in for VirtualApp's VirtualCore (com.lody.virtual, not served). No virtual processes
// run here: startup keeps the context and initialize runs the main-process callback.
package com.lody.virtual.client.core;

import android.content.Context;

public class VirtualCore {

    private static final VirtualCore INSTANCE = new VirtualCore();

    private Context context;

    public static VirtualCore get() {
        return INSTANCE;
    }

    public void startup(Context context) {
        this.context = context;
    }

    /**
     * This stub always runs onMainProcess; VirtualApp runs the callback matching the current
     * process type.
     */
    public void initialize(VirtualInitializer initializer) {
        initializer.onMainProcess();
    }

    public interface VirtualInitializer {
        void onMainProcess();

        void onVirtualProcess();

        void onServerProcess();
    }
}
