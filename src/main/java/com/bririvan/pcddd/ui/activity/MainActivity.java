package com.bririvan.pcddd.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.Notice;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.bean.settings.Gift;
import com.bririvan.pcddd.databinding.ActivityMainBinding;
import com.bririvan.pcddd.storage.GlobalPreferences;
import com.bririvan.pcddd.storage.PrefKey;
import com.bririvan.pcddd.ui.activity.main.DynamicFragment;
import com.bririvan.pcddd.ui.activity.main.GiftDetailsActivity;
import com.bririvan.pcddd.ui.activity.main.HomeFragment;
import com.bririvan.pcddd.ui.activity.main.MyselfFragment;
import com.bririvan.pcddd.ui.activity.main.RechargeFragment;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.base.adapter.BaseFragmentPagerAdapter;
import com.bririvan.pcddd.ui.widget.MainTableView;
import com.bririvan.pcddd.ui.widget.dialog.GiftDialog;
import com.bririvan.pcddd.ui.widget.dialog.GiftHintDialog;
import com.bririvan.pcddd.ui.widget.dialog.NoticeDialog;
import com.bririvan.pcddd.ui.widget.guide.ServiceGuideDialog;
import com.bririvan.pcddd.ui.widget.listener.DialogActionListener;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ToastUtil;
import com.bririvan.service.ChatService;

/**
 * 主界面: the four tabs (home, recharge, notices, me) in a pager under the bottom bar. The bar
 * asks for a login before tabs 1-3. Shows the top notice once per ctype, and once per login the
 * gifts waiting for the user. Starts the floating customer-service button and, on the first start,
 * shows the service guide.
 */
public class MainActivity extends BaseActivity implements MainTableView.OnTableChangedListener, ViewPager.OnPageChangeListener {

    private ActivityMainBinding binding;
    /**
     * 0 is the home tab, the one the pager shows first.
     */
    private int tabIndex;
    /** The gifts were asked for since the user logged in. */
    private boolean giftChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The order of addItem sets the tab indexes: 0 home, 1 recharge, 2 notices, 3 me.
        // setTabPosition(0) in onResume relies on home being first.
        BaseFragmentPagerAdapter<Fragment> adapter = new BaseFragmentPagerAdapter<>(getSupportFragmentManager());
        adapter.addItem(HomeFragment.getInstance());
        adapter.addItem(new RechargeFragment());
        adapter.addItem(DynamicFragment.newInstance(binding.tableView));
        adapter.addItem(new MyselfFragment());
        binding.setPagerAdapter(adapter);
        // All four tabs stay alive, so the notices tab checks for news (the tab bar's badge) from the start.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.setActivity(this);

        // The floating customer-service button, over every screen of the app.
        ChatService.getInstance().showFloatWindow();
        // The service guide shows on the first start only.
        if (!GlobalPreferences.getInstance().getBoolean(PrefKey.HAS_GUIDE_CUSTOMER_SERVICE)) {
            new ServiceGuideDialog(this).show();
            GlobalPreferences.getInstance().putBoolean(PrefKey.HAS_GUIDE_CUSTOMER_SERVICE, true);
        }

        UserApi.getInstance().requestTopMessage(new ResultCallback<Notice>() {
            {
                setSilent(true);
            }

            @Override
            public void onSuccess(int code, Notice notice) {
                // Only flag 1 shows the notice, and only for a ctype other than the stored one.
                // The default -1 means a notice whose ctype is -1 never shows. The ctype is stored
                // before showing, so each ctype appears once.
                if (notice.getFlag() == 1 && notice.getCtype() != GlobalPreferences.getInstance().getInt(PrefKey.HAS_NOTICE_CTYPE, -1)) {
                    GlobalPreferences.getInstance().putInt(PrefKey.HAS_NOTICE_CTYPE, notice.getCtype());
                    NoticeDialog dialog = new NoticeDialog(MainActivity.this);
                    dialog.setNotice(notice);
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a logout only the home tab may stay open.
        if (UserApi.getInstance().getUser() == null) {
            giftChecked = false;
            setTabPosition(0);
        } else if (!giftChecked) {
            // Set before the request, so a second onResume before the answer does not ask again. A
            // request that fails is only repeated after a logout.
            giftChecked = true;
            UserApi.getInstance().requestGift(giftCallback);
        }
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabPosition(int position) {
        // The bar and the pager both report here. A report of the current tab notifies nothing, so
        // the two do not keep re-setting each other.
        if (tabIndex != position) {
            tabIndex = position;
            notifyPropertyChanged(59); // binding id of tabIndex
        }
    }

    @Override
    public void onTabSelected(int selectedIndex) {
        setTabPosition(selectedIndex);
    }

    @Override
    public void onPageSelected(int position) {
        setTabPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Shows a message (e.g. the server's answer to a registration) in the bar above the tabs,
     * until it is tapped.
     */
    public void showMessageDialog(String message) {
        binding.setTitle(message);
        binding.setSubtitle("我知道了");
        binding.tabLayout.setVisibility(View.VISIBLE);
    }

    public void onHide(View v) {
        binding.tabLayout.setVisibility(View.GONE);
    }

    private ResultCallback<Gift> giftCallback = new ResultCallback<Gift>() {
        {
            setSilent(true);
        }

        @Override
        public void onSuccess(int code, Gift gift) {
            // Needs flag 1 and at least one gift. The hint shows the first gift's title and the
            // count of all of them.
            if (gift.getFlag() != 1 || gift.getResult() == null || gift.getResult().isEmpty()) {
                return;
            }
            // Only the first gift can be opened from this hint.
            final Gift.Data data = gift.getResult().get(0);
            GiftHintDialog hintDialog = new GiftHintDialog(MainActivity.this);
            hintDialog.setTitle(data.getTitle());
            hintDialog.setCount(gift.getResult().size());
            hintDialog.setListener(new DialogActionListener() {
                @Override
                public void onConfirm(Object object) {
                    showGift(data);
                }

                @Override
                public void onCancel(Object object) {
                }
            });
            hintDialog.show();
        }
    };

    private void showGift(final Gift.Data data) {
        final GiftDialog dialog = new GiftDialog(this);
        dialog.setTitle(data.getTitle());
        dialog.setSubtitle(data.getSubtitle());
        dialog.setContent(data.getContent());
        dialog.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm(Object object) {
                openGift(dialog, data);
            }
        });
        dialog.show();
    }

    /**
     * Opening is two calls: beforeOpenGift, then pullGiftCallback; when both succeed the gift
     * details follow.
     */
    private void openGift(final GiftDialog dialog, final Gift.Data data) {
        UserApi.getInstance().beforeOpenGift(data.getId(), new ResultCallback<BaseJson>() {
            // One callback serves both calls. pulled tells the first answer from the second.
            private boolean pulled;

            @Override
            public void onSuccess(int code, BaseJson result) {
                // A first answer with flag 1 starts the second call with this same callback. Any
                // other first answer, and every second answer, ends the animation below.
                if (result.getFlag() == 1 && !pulled) {
                    pulled = true;
                    UserApi.getInstance().pullGiftCallback(data.getId(), this);
                    return;
                }
                dialog.stopAnimation();
                if (result.getFlag() == 1) {
                    // The details open only when the second call also returns flag 1. The gift
                    // title goes as "name".
                    startActivity(new Intent(MainActivity.this, GiftDetailsActivity.class).putExtra("name", data.getTitle()));
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            public void onFailure(int code) {
                // The animation is stopped before the base failure handling runs.
                dialog.stopAnimation();
                super.onFailure(code);
            }
        });
    }
}
