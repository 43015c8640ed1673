/*
 * A Handler on the main looper that forwards messages to a BaseActivity or BaseFragment held
 * through a weak reference. Queued or delayed messages therefore do not keep the screen in memory,
 * and they are dropped once it has been collected.
 */
package com.bririvan.pcddd.ui.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakRefHandler extends Handler {
    private WeakReference<BaseActivity> activityRef = null;
    private WeakReference<BaseFragment> fragmentRef = null;

    public WeakRefHandler(BaseActivity activityRef) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activityRef);
    }

    public WeakRefHandler(BaseFragment fragmentRef) {
        super(Looper.getMainLooper());
        this.fragmentRef = new WeakReference<>(fragmentRef);
    }

    @Override
    public void handleMessage(Message msg) {
        // Each constructor sets only one of the two references. A live activity reference is
        // checked first, and the fragment path is used otherwise.
        if(activityRef!=null && activityRef.get()!=null) {
            // Messages for an activity that is finishing are dropped. Fragments have no equivalent
            // check.
            if (!activityRef.get().isFinishing()) {
                activityRef.get().onHandlerMessage(msg);
            }
        } else if(fragmentRef!=null && fragmentRef.get()!=null) {
            fragmentRef.get().onHandlerMessage(msg);
        }
    }
}
