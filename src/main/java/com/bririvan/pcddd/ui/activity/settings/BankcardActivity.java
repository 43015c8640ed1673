/*
 * Shows the user's bank card and offers a way to change it. Each time the screen resumes, the card
 * is requested from the server and the returned bank info is handed to the layout binding. The
 * change button opens BankcardBindActivity, so returning from it triggers a fresh load.
 */
package com.bririvan.pcddd.ui.activity.settings;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.settings.Bankcard;
import com.bririvan.pcddd.databinding.BankcardActivityBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ClickThrottle;

public class BankcardActivity extends BaseActivity {
    private BankcardActivityBinding binding;
    private ResultCallback<Bankcard> bankcardCallback = new ResultCallback<Bankcard>() {
        @Override
        public void onSuccess(int i, Bankcard bankcard) {
            binding.setBankcard(bankcard.getBankinfo());
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bankcard);
        binding.setActivity(this);
    }

    @Override
    protected void onResume() {
        // Requesting here rather than in onCreate means the card is reloaded every time the screen
        // comes back into view, including after the bind screen closes.
        UserApi.getInstance().requestBankCard(bankcardCallback);
        super.onResume();
    }

    public void onAlterClick(View v) {
        // Taps that ClickThrottle reports as too fast are ignored, so a quick double tap does not
        // start the bind screen twice.
        if (!ClickThrottle.isFastClick()) {
            startActivity(new Intent(this, BankcardBindActivity.class));
        }
    }
}
