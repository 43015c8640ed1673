/*
 * Opens the customer-service chat once a home-config request succeeds. Rapid repeat clicks are
 * ignored, and nothing happens if a customer-service screen is already on top. When the config
 * enables it, a blocking spinner is shown and a connection is made through the shared
 * ChatServiceManager; otherwise a chat activity is launched. The spinner is shared by a 15-second
 * timeout thread and a one-shot connection listener, and whichever finishes first dismisses it. A
 * user whose registration flag is 0 is registered before connecting, and that registration call's
 * result is routed into the same listener.
 */
package com.bririvan.pcddd.ui.activity.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.HomeConfig;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.activity.chat.CustomServiceActivity;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ToastUtil;
import com.bririvan.service.ChatServiceManager;
import com.yanzhenjie.nohttp.rest.Response;

public class CustomServiceConnector {

    /**
     * Takes the dialog and shows it at construction. After sleeping 15 seconds it toasts a timeout
     * and dismisses the dialog only if it is still showing, so an attempt that the listener
     * already dismissed produces no timeout message.
     */
    static class DialogTimeoutThread extends Thread {

        private ProgressDialog dialog;

        public DialogTimeoutThread(ProgressDialog dialog) {
            this.dialog = dialog;
            // Showing here means the spinner is up before the thread starts and before any connect
            // call is made.
            this.dialog.show();
        }

        @Override
        public void run() {
            try {
                Thread.sleep(15*1000);
                if(dialog!=null && dialog.isShowing()) {
                    ToastUtil.show("连接超时，请稍后重试");
                    dialog.dismiss();
                }
                dialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registered on the ChatServiceManager singleton for a single attempt. Both outcomes
     * unregister it and drop the dialog reference, so later connection events cannot touch this
     * dialog again.
     */
    private static class ConnectionListener2 implements ChatServiceManager.ConnectionListener {

        private ProgressDialog dialog;

        public ConnectionListener2(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onConnected() {
            // Setting the flag to 1 and saving the user means the next connectCustomService call
            // skips registration and connects directly.
            if(UserApi.getInstance().getUser()!=null) {
                UserApi.getInstance().getUser().setIsHxRegister(1);
                DatabaseManager.getGlobal().replace(UserApi.getInstance().getUser());
            }

            // Removing the listener before dismissing keeps a later reconnect from re-running this
            // handler against a stale dialog.
            ChatServiceManager.getInstance().setConnectionListener((ChatServiceManager.ConnectionListener) null);
            if(dialog!=null) {
                dialog.dismiss();
            }
            dialog = null;
        }

        @Override
        public void onConnectFailed() {
            ChatServiceManager.getInstance().setConnectionListener((ChatServiceManager.ConnectionListener) null);
            // The isShowing check means no failure toast is shown after the timeout thread has
            // already dismissed the dialog.
            if(dialog!=null && dialog.isShowing()) {
                ToastUtil.show("连接失败，请稍后重试");
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Adds a registration step in front of the connection. On success it connects, and the result
     * reaches the listener registered beforehand. On failure it calls the listener's
     * onConnectFailed, so the cleanup matches a failed connection.
     */
    private static class HxRegisterCallback extends ResultCallback<User> {

        private ConnectionListener2 connectionListener;

        public HxRegisterCallback(ConnectionListener2 connectionListener) {
            this.connectionListener = connectionListener;
        }

        @Override
        public void onSucceed(int what, Response<User> response) {
            ChatServiceManager.getInstance().connect();
        }

        @Override
        public void onFailed(int what, Response<User> response) {
            if(connectionListener!=null) {
                connectionListener.onConnectFailed();
            }
        }
    }

    public static void connectCustomService() {
        // The config request is sent only when the throttle reports that this is not a fast repeat
        // click.
        if (!ClickThrottle.isFastClick()) {
            UserApi.getInstance().requestHomeConfig(new ResultCallback<HomeConfig>() {
                @Override
                public void onSuccess(int what, HomeConfig response) {
                    Activity activity = PcddApplication.getInstance().getTopActivity();
                    // Both customer-service activity classes count as already open, so a second
                    // chat is not stacked on top of an existing one.
                    if(activity!= null && (activity instanceof com.bririvan.pcddd.ui.activity.chat.CustomServiceActivity  || activity instanceof com.bririvan.service.activity.CustomServiceActivity)) {
                        return;
                    }
                    // A flag of 1 is required to go on. Then a getHxisenable value of 1 selects
                    // the in-app connection with the spinner, and any other value starts
                    // CustomServiceActivity instead.
                    if(response.getFlag()==1) {
                        if (response.getHxisenable() == 1) {
                            final ProgressDialog dialog = new ProgressDialog(PcddApplication.getInstance().getTopActivity());
                            dialog.setIndeterminate(false);
                            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            dialog.setMessage("正在连接客服中...");
                            dialog.setCancelable(false);

                            // The timeout starts before the listener is set and before connect, so
                            // even a connect call that never reports back ends within 15 seconds.
                            new DialogTimeoutThread(dialog).start();

                            ConnectionListener2 listener2 = new ConnectionListener2(dialog);
                            ChatServiceManager.getInstance().setConnectionListener(listener2);

                            User.Data user = UserApi.getInstance().getUser();
                            // A user with flag 0 is registered first. A user with any other value,
                            // or no user at all, connects immediately.
                            if(user!=null) {
                                if (user.getIsHxRegister() == 0) {
                                    UserApi.getInstance().registerHuanXin(new HxRegisterCallback(listener2));
                                } else {
                                    ChatServiceManager.getInstance().connect();
                                }
                            } else {
                                ChatServiceManager.getInstance().connect();
                            }
                        } else {
                            Intent intent = new Intent(PcddApplication.getInstance().getTopActivity(), CustomServiceActivity.class);
                            PcddApplication.getInstance().getTopActivity().startActivity(intent);
                        }
                    } else {
                        ToastUtil.show("连接失败，请稍后重试");
                    }
                }

                @Override
                public void onFailure(int what) {
                    ToastUtil.show("连接失败，请稍后重试");
                }
            });
        }
    }
}
