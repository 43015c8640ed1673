/*
 * Keeps one process-wide customer-service chat client. init configures the ChatClient SDK from a
 * ServiceInfo and registers a message listener, a connectivity receiver and, for an Application
 * context, activity lifecycle callbacks. Those callbacks keep context pointing at the latest
 * activity, which openChat, the ringtone and showFloatWindow then use. openChat either starts
 * CustomServiceActivity for an existing session or chains login and, for the default visitor,
 * createAccount before starting it, reporting through ChatStateCallback. Floating-window
 * visibility follows the app's foreground state through FloatWindowManager.
 */
package com.bririvan.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.bririvan.service.activity.CustomServiceActivity;
import com.bririvan.service.callback.ActionCallback;
import com.bririvan.service.callback.MessageListener;
import com.bririvan.service.floatwindow.FloatWindowPrompt;
import com.bririvan.service.connection.ConnectionMonitor;
import com.bririvan.service.util.AppUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;

import java.util.List;

public class ChatService {

    /**
     * Holds the latest activity once the lifecycle callbacks run, otherwise the context given to
     * init; UI starts, the ringtone and MessageAdapter's clipboard lookup all go through it.
     */
    private Context context;
    private ServiceInfo config;
    private Intent chatIntent;
    private ChatStateCallback callback;
    private ChatServiceListener listener;

    /**
     * True only after addMessageListener returned without throwing; onActivityCreated retries
     * registration while it is false.
     */
    private boolean listening;

    /**
     * defaultName is derived once in init from the user id; visitorName and visitorNickname start
     * equal to it and are replaced by setVisitor or setAccount.
     */
    private String defaultName;
    private String visitorName;
    private String visitorNickname;
    private Ringtone ringtone;

    private ChatService() {
    }

    /**
     * Lazy holder: the single instance is built when InstanceHolder is first loaded, which is the
     * first getInstance call, and the JVM's class initialization serializes concurrent first
     * calls.
     */
    public static ChatService getInstance() {
        return InstanceHolder.instance;
    }

    public ServiceInfo getConfig() {
        return config;
    }


    public Context getContext() {
        return context;
    }

    /**
     * Returns early when either argument is null, leaving config and chatIntent null, so openChat
     * later does nothing as well.
     */
    public void init(Context con, ServiceInfo cfg) {
        if (con == null || cfg == null)
            return;

        this.context = con;
        this.config = cfg;
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent may be started from the Application
        // context, which has no task of its own.
        chatIntent = new Intent(con, CustomServiceActivity.class);
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

        // Only an Application can register lifecycle callbacks; with any other context, context
        // stays fixed and the floating window is not driven by foreground changes.
        if (con instanceof Application)
            ((Application) con).registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // visitor names are limited to 15 characters
        defaultName = AppUtils.getUserId(con).toLowerCase();
        // For example, a 20-character id keeps its first 15 characters, while an 8-character id is
        // kept whole.
        defaultName = defaultName.substring(0, defaultName.length() > 15 ? 15 : defaultName.length());
        visitorName = defaultName;
        visitorNickname = visitorName;

        ChatClient.Options options = new ChatClient.Options();
        options.showAgentInputState();
        // The SDK app key is joined as nickname, "#", avatar URL, and the tenant id is taken from
        // the phone field of ServiceInfo.
        options.setAppkey(config.getNickname() + "#" + config.getAvatarUrl());
        options.setTenantId(config.getPhone());
        options.showAgentInputState().showVisitorWaitCount();

        // The listener and the receiver are registered only when SDK init reports success;
        // otherwise listening stays false until an activity is created.
        if (ChatClient.getInstance().init(con, options)) {
            // SDK debug logging follows config.isOnline().
            ChatClient.getInstance().setDebugMode(config.isOnline());

            try {
                registerMessageListener();
            } catch (Exception e) {
                e.printStackTrace();
                listening = false;
            }

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            // Connectivity and Wi-Fi state broadcasts go to a new ConnectionMonitor instance.
            con.registerReceiver(new ConnectionMonitor(), intentFilter);
        }
    }

    private void registerMessageListener() {
        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
        listening = true;
    }

    /**
     * Each batch of incoming messages plays the default notification sound, created once from the
     * context current at the first batch, then calls playAlert(true).
     */
    private MessageListener messageListener = new MessageListener() {
        @Override
        public void onMessage(List<Message> messages) {
            if (ringtone == null) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                ringtone = RingtoneManager.getRingtone(context, uri);
            }
            ringtone.play();
            ChatService.this.playAlert(true);
        }
    };

    public void logout() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            ChatClient.getInstance().logout(true, new ActionCallback());
        }
    }

    public void showFloatWindow() {
        if (context != null) {
            FloatWindowManager.attachFloatView(context);
            final SharedPreferences prefs = context.getSharedPreferences("float", Context.MODE_PRIVATE);
            if (!prefs.getBoolean("float", false))
                FloatWindowPrompt.getInstance().show(context);
        }
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Activity creation is also the retry point for the message listener when registration
            // in init failed or was skipped.
            context = activity;
            if (!listening) try {
                registerMessageListener();
            } catch (Exception e) {
                e.printStackTrace();
                listening = false;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            context = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            context = activity;
            // Each resume of any activity re-shows the floating window while the app process is in
            // the foreground.
            if (isAppForeground(activity))
                showNotification();
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Activities whose package name starts with ChatService's package, such as
            // CustomServiceActivity, are skipped, so leaving the chat screen does not hide the
            // window here.
            if (activity.getClass().getPackage().getName().startsWith(ChatService.this.getClass().getPackage().getName()))
                return;

            // When the stopped host activity leaves the app in the background, the floating window
            // is hidden.
            if (!isAppForeground(activity))
                hideNotification();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public void showNotification() {
        FloatWindowManager.showDelayed();
    }

    public void hideNotification() {
        FloatWindowManager.hideDelayed();
    }

    public void playAlert(boolean flag) {
        FloatWindowManager.setDragging(flag);
    }

    /**
     * Scans running processes for one named like the package with IMPORTANCE_FOREGROUND; a null
     * context or a null process list gives false.
     */
    public boolean isAppForeground(Context context) {
        if (context == null)
            return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(packageName)
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getVisitorNickname() {
        return visitorNickname;
    }

    /**
     * Both values are lowercased, matching defaultName, and must be non-null because toLowerCase
     * is called on them.
     */
    public void setVisitor(String name, String nick) {
        visitorName = name.toLowerCase();
        visitorNickname = nick.toLowerCase();
    }

    /**
     * Needs a completed init (context and chatIntent set); otherwise it returns without calling
     * the callback.
     */
    public void openChat() {
        if (context != null && chatIntent != null) {
            // An existing SDK session starts the chat screen at once; without one, login starts it
            // on success.
            if (ChatClient.getInstance().isLoggedInBefore()) {
                context.startActivity(chatIntent);
                if (callback != null)
                    callback.onChatReady();
            } else {
                login();
            }
        }
    }

    private void login() {
        // Logs in with visitorName as user name and visitorNickname as password, read through the
        // singleton, which is this instance.
        ChatClient.getInstance().login(ChatService.getInstance().getVisitorName(), ChatService.getInstance().getVisitorNickname(), new ActionCallback() {
            @Override
            public void onSuccess() {
                context.startActivity(chatIntent);
                if (callback != null)
                    callback.onChatReady();
            }

            @Override
            public void onError(int i, String s) {
                // 204: the default visitor account does not exist yet, so register it first
                if (i == 204 && ChatService.getInstance().getVisitorName().equalsIgnoreCase(ChatService.getInstance().getDefaultName())) {
                    createAccount();
                } else {
                    // Any other error, or 204 for a name other than the default, reports
                    // onChatFailed.
                    if (callback != null)
                        callback.onChatFailed();
                }
            }
        });
    }

    /**
     * Registers the current visitor with the same name and password pair; success retries login,
     * which then opens the chat, and failure reports onChatFailed.
     */
    private void createAccount() {
        ChatClient.getInstance().createAccount(ChatService.getInstance().getVisitorName(), ChatService.getInstance().getVisitorNickname(), new ActionCallback() {
            @Override
            public void onSuccess() {
                login();
            }

            @Override
            public void onError(int i, String s) {
                if (callback != null)
                    callback.onChatFailed();
            }
        });
    }

    public void setCallback(ChatStateCallback callback) {
        this.callback = callback;
    }

    public ChatServiceListener getListener() {
        return listener;
    }

    public void setListener(ChatServiceListener listener) {
        this.listener = listener;
    }

    public ServiceInfo getServiceInfo() {
        return config;
    }

    /**
     * Same as setListener: only one listener is kept, and a new one replaces the old.
     */
    public void addListener(ChatServiceListener listener) {
        setListener(listener);
    }

    /**
     * The account the chat logs in with: the app user's, or the guest account when nobody is logged in.
     * openChat logs in with the visitor name and uses the visitor nickname as the password.
     */
    public void setAccount(String name, String password) {
        setVisitor(name, password);
    }

    public String getUserName() {
        return visitorName;
    }

    public String getPassword() {
        return visitorNickname;
    }

    /**
     * The guest account, made from the installation id, is both name and password.
     */
    public String getGuestAccount() {
        return defaultName;
    }

    public String getGuestUserName() {
        return defaultName;
    }

    /**
     * After the account changed: a session of another account is logged out and the new account logged in.
     */
    public void reconnect() {
        final ChatClient client = ChatClient.getInstance();
        // Only a live session under another user name is swapped; with no session nothing happens
        // here, and the next openChat logs in with the new account.
        if (client.isLoggedInBefore() && !visitorName.equals(client.getCurrentUserName())) {
            client.logout(true, new ActionCallback() {
                @Override
                public void onSuccess() {
                    // The new login goes through a plain ActionCallback, so its outcome reaches
                    // neither ChatStateCallback nor openChat.
                    client.login(visitorName, visitorNickname, new ActionCallback());
                }
            });
        }
    }

    public void disconnect() {
        // Hides the floating window before ending the SDK session; logout does nothing when no
        // session was ever logged in.
        hideNotification();
        logout();
    }

    /**
     * A chat screen is in front: the floating button hides.
     */
    public void onActivityActive() {
        hideNotification();
    }

    public void onActivityResume() {
        onActivityActive();
    }

    /**
     * The chat screen closed: the floating button comes back.
     */
    public void onChatClosed() {
        showNotification();
    }

    public void onActivityDestroy() {
        onChatClosed();
    }

    public interface ChatStateCallback {
        void onChatReady();

        void onChatFailed();
    }

    public interface ChatServiceListener {
        void clearUiCache();

        /** The floating button was tapped: the listener opens the customer service. */
        default void logout2() { clearUiCache(); }
    }

    private static class InstanceHolder {
        private static final ChatService instance = new ChatService();
    }
}
