/*
 * Base for these screens: each start and resume tells ChatService an activity is active, and
 * findView returns findViewById's result typed to the caller's variable.
 */
package com.bririvan.service.activity;

import android.app.Activity;
import android.view.View;

import com.bririvan.service.ChatService;

public class BaseActivity extends Activity {
    protected void onStart() {
        super.onStart();
        ChatService.getInstance().onActivityActive();
    }

    protected void onResume() {
        super.onResume();
        ChatService.getInstance().onActivityActive();
    }

    protected <T extends View> T findView(int id) {
        return findViewById(id);
    }
}
