// Stands in for the customer-service SDK's com.hyphenate.chat.ChatClient (the SDK is not served): visitor accounts
// (create, log in, log out) at the customer-service stand-in (stubs/helpdesk), the signed-in user and its access
// token, and the chat manager. Callbacks are answered at once, on the caller's thread; while the service is not
// reachable they are not answered at all.
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.hyphenate.helpdesk.callback.Callback;

import helpdesk.HelpDesk;

import java.util.UUID;

public class ChatClient {
    private static final ChatClient instance = new ChatClient();

    private final ChatManager chatManager = new ChatManager();
    private Options options;
    private boolean debugMode;
    private volatile String currentUser;
    private volatile String accessToken;

    public static ChatClient getInstance() {
        return instance;
    }

    /** Keeps the options (app key and tenant); true once initialised. */
    public boolean init(Context context, Options options) {
        this.options = options;
        return true;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** Errors: 204 no such user, 202 wrong password; no answer while the service is not reachable. */
    public void login(String user, String password, Callback callback) {
        String known = HelpDesk.password(user);
        if (!HelpDesk.isReachable()) {
            return;
        } else if (known == null) {
            answer(callback, 204, "user not found");
        } else if (!known.equals(password)) {
            answer(callback, 202, "invalid password");
        } else {
            currentUser = user;
            accessToken = UUID.randomUUID().toString();
            HelpDesk.connect(chatManager::receive);
            answer(callback, 0, null);
        }
    }

    /** Error 203 when the user exists. */
    public void createAccount(String user, String password, Callback callback) {
        if (!HelpDesk.isReachable()) {
            return;
        } else if (!HelpDesk.createAccount(user, password)) {
            answer(callback, 203, "user already exist");
        } else {
            answer(callback, 0, null);
        }
    }

    /**
     * This stub ignores unbindToken. In the SDK it says whether the device's push token is unbound
     * as well.
     */
    public void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        accessToken = null;
        answer(callback, 0, null);
    }

    public String getCurrentUserName() {
        return currentUser;
    }

    public String getAccessToken() {
        return accessToken;
    }

    private void answer(Callback callback, int error, String message) {
        log(error == 0 ? "ok" : "error " + error + " " + message);
        if (callback != null) {
            if (error == 0) {
                callback.onSuccess();
            } else {
                callback.onError(error, message);
            }
        }
    }

    private void log(String message) {
        if (debugMode) {
            Log.d("ChatClient", message);
        }
    }

    public static class Options {
        private String appkey;
        private String tenantId;
        private boolean agentInputState;
        private boolean visitorWaitCount;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Options showAgentInputState() {
            agentInputState = true;
            return this;
        }

        public Options showVisitorWaitCount() {
            visitorWaitCount = true;
            return this;
        }
    }
}
