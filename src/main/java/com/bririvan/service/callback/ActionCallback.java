package com.bririvan.service.callback;

import android.util.Log;

import com.hyphenate.helpdesk.callback.Callback;

/**
 * Callback for account and send calls; override the outcomes you need. Errors not handled are logged.
 */
public class ActionCallback implements Callback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String error) {
        // Logged at warn level under the tag "ChatService" in every build, not through Logger.
        // Override to react to the error.
        Log.w("ChatService", "error " + code + ": " + error);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
