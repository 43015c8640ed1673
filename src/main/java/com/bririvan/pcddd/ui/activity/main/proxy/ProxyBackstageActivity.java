/*
 * Agent back-office screen. On creation it fetches member counts and binds the total and today's
 * count to the layout. Its click handlers, reached from the layout through setActivity, open the
 * profit list, the member list or an agreement web page. Each handler ignores taps that
 * ClickThrottle reports as too fast.
 */
package com.bririvan.pcddd.ui.activity.main.proxy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.AccessTokenHolder;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.proxy.MemberCount;
import com.bririvan.pcddd.databinding.ProxyBackstageBinding;
import com.bririvan.pcddd.ui.activity.util.WebDetialActivity;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ClickThrottle;

public class ProxyBackstageActivity extends BaseActivity {
    private ProxyBackstageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_proxy_backstage);
        binding.setActivity(this);

        // Only onSuccess is overridden here, and both counts are turned into text before they are
        // bound.
        UserApi.getInstance().requestMemberCount(new ResultCallback<MemberCount>() {
            @Override
            public void onSuccess(int resultCode, MemberCount data) {
                binding.setSubtitle(String.valueOf(data.getTotalcount()));          //总的用户数目
                binding.setTitle(String.valueOf(data.getTodaycount()));          //今天的用户数目
            }
        });
    }

    public void onProfitClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            startActivity(new Intent(this, MemberProfitActivity.class));
        }
    }

    public void onUserInfoClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            startActivity(new Intent(this, MemberInfoActivity.class));
        }
    }

    public void onAgreementClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            Intent intent = new Intent(this, WebDetialActivity.class);
            // The page address is assembled from AccessTokenHolder's scheme and host plus a fixed
            // port and path, and it is passed to WebDetialActivity under the "url" extra.
            intent.putExtra("url", AccessTokenHolder.scheme + AccessTokenHolder.host + ":8888/wap/agree.aspx");
            startActivity(intent);
        }
    }

}
