/*
 * Lists everyone's pulled gifts from one request. When a row belongs to the logged-in user, it
 * shows that row's amount as the user's own result next to the gift's name.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.bean.settings.GiftList;
import com.bririvan.pcddd.databinding.ActivityGiftDetailsBinding;
import com.bririvan.pcddd.ui.adapter.GiftAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包详情, opened after a gift was opened: its name (the extra "name"), what the user got, and who
 * got what.
 */
public class GiftDetailsActivity extends BaseActivity {
    private ActivityGiftDetailsBinding binding;
    private String name;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_details);
        // Read before setActivity, so the first binding pass already sees the name.
        name = getIntent().getStringExtra("name");
        binding.setActivity(this);

        UserApi.getInstance().requestPulledGifts(new ResultCallback<GiftList>() {
            @Override
            public void onSuccess(int code, GiftList data) {
                // A missing result list becomes an empty one, so the adapter and the loop below
                // never see null.
                List<GiftList.ResultsBean> gifts = data.getResults() != null ? data.getResults() : new ArrayList<GiftList.ResultsBean>();
                binding.giftListView.setAdapter(new GiftAdapter(GiftDetailsActivity.this, gifts));
                User.Data user = UserApi.getInstance().getUser();
                for (GiftList.ResultsBean gift : gifts) {
                    // Matches by user name, and the first matching row wins. With no logged-in
                    // user no row matches and money stays null. For a row with money 50, the text
                    // becomes 50元宝.
                    if (user != null && user.getUser_name().equals(gift.getUser_name())) {
                        money = gift.getMoney() + "元宝";
                        notifyPropertyChanged(0); // re-reads name and money
                        break;
                    }
                }
            }
        });
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }
}
