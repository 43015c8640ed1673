package com.bririvan.pcddd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.AccessTokenHolder;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.Token;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.base.BaseActivity;

/**
 * 启动页: restores the user saved by the last login and fetches the client token, then opens the
 * main screen after at least {@link #SHOW_TIME} ms.
 */
public class SplashActivity extends BaseActivity {

    private static final long SHOW_TIME = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(R.string.app_name);
        view.setTextSize(30);
        view.setGravity(Gravity.CENTER);
        setContentView(view);

        // The wait is counted from here, so the time spent on the token request counts toward
        // SHOW_TIME.
        final long start = System.currentTimeMillis();
        User.Data user = DatabaseManager.getGlobal().queryFirst(User.Data.class);
        if (user != null) {
            UserApi.getInstance().setUser(user);
            // The saved user's token is set first. The client token below fills accessToken only
            // when it is still null.
            AccessTokenHolder.accessToken = user.getAccessToken();
        }
        // The client token is always fetched: it is the token a logout goes back to, and the one
        // used while the saved user has none.
        UserApi.getInstance().requestToken(new ResultCallback<Token>() {
            @Override
            public void onSuccess(int code, Token result) {
                AccessTokenHolder.currentToken = result.getAccess_token();
                if (AccessTokenHolder.accessToken == null) {
                    AccessTokenHolder.accessToken = AccessTokenHolder.currentToken;
                }
                openMain();
            }

            @Override
            public void onFailure(int code) {
                super.onFailure(code);
                // A failed request still opens the main screen, using the saved user's token if
                // there is one.
                openMain();
            }

            private void openMain() {
                // Waits for what is left of 1500 ms. An answer after 400 ms waits 1100 ms; an
                // answer after 2000 ms gives max(0, -500) = 0.
                getHandler().sendEmptyMessageDelayed(1, Math.max(0, SHOW_TIME - (System.currentTimeMillis() - start)));
            }
        });
    }

    @Override
    protected void onHandlerMessage(Message msg) {
        super.onHandlerMessage(msg);
        if (msg.what == 1) {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing here keeps Back on the main screen from returning to the splash.
            finish();
        }
    }
}
