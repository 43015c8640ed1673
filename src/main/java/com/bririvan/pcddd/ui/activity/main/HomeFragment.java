/*
 * Runs the home screen: it inflates its layout with itself as the binding view model, fills a
 * banner pager from an advertisement request, and turns taps on banners, game tiles, rule buttons
 * and menu items into activity launches. Banner data arrives in a request callback, which stores
 * it in banners and sends handler message 11; onHandlerMessage then rebuilds the pager adapter
 * from that list. Play rules are fetched lazily and cached. A tap made before the rules arrive is
 * kept in pendingRule and replayed when the request succeeds. Most navigation handlers pass a
 * click throttle and then checkLoggedIn, which opens the login screen instead when there is no
 * user.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.HomeConfig;
import com.bririvan.pcddd.bean.PlayRules;
import com.bririvan.pcddd.bean.avd.Advertisement;
import com.bririvan.pcddd.databinding.FragmentHomeBinding;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;
import com.bririvan.pcddd.ui.activity.game.GameLevelActivity;
import com.bririvan.pcddd.ui.activity.util.CustomServiceConnector;
import com.bririvan.pcddd.ui.activity.util.WebDetialActivity;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;
import com.bririvan.pcddd.ui.base.BaseFragment;
import com.bririvan.pcddd.ui.widget.popup.MenuDialog;
import com.bririvan.pcddd.ui.widget.listener.ItemClickListener;
import com.bririvan.pcddd.util.ClickThrottle;

import java.util.List;

/**
 * 首页Fragment
 * @see BaseFragment
 */
public class HomeFragment extends BaseFragment {

    /**
     * Lazily created and held until the fragment is destroyed; getInstance() returns this same
     * object while it exists.
     */
    private static HomeFragment instance;

    /**
     * Set in createView. Its home config also works as a cache: once a config is stored, onResume
     * stops requesting it.
     */
    private FragmentHomeBinding binding;

    /**
     * Taken from the banner view in loadData. An empty adapter is what makes loadBanner request
     * the ads again.
     */
    private BasePagerAdapter adapter;

    /**
     * Replaced by each advertisement response. The handler rebuilds the pager from it, and the
     * click listener maps positions back to entries.
     */
    private List<Advertisement.Data> banners;

    /**
     * Null until the first successful rules request; after that it is reused for every rule
     * lookup.
     */
    private PlayRules playRules;

    /** 首页弹出菜单 */
    private MenuDialog menuDialog;

    /**
     * 获取单例对象
     * @return {@link HomeFragment}
     */
    public static HomeFragment getInstance() {
        // Created on first call, so later calls return the same object until onDestroy clears it.
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clears the static reference when it points at this object, so destroying another
        // HomeFragment leaves the cached one in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the caller attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false);
        // The layout uses this fragment as its view model, so the public on...Click methods below
        // are its click targets.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        menuDialog = new MenuDialog(getContext(), 0);
        // loadBanner reads this adapter, so it has to be assigned before the first loadBanner
        // call.
        adapter = binding.bannerView.getImagesAdapter();
        adapter.setItemClickListener(itemListener);
        loadBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but it only sends a request while the adapter is still empty, for
        // example when earlier loads brought no items.
        loadBanner();
        // 用户配置信息
        if (binding.getHomeConfig() == null) {
            UserApi.getInstance().requestHomeConfig(new ResultCallback<HomeConfig>() {
                @Override
                public void onSuccess(int code, HomeConfig data) {
                    // Only a config with flag 1 is stored. Any other response leaves the binding's
                    // config null, so the next resume asks again.
                    if (data.getFlag() == 1) {
                        binding.setHomeConfig(data);
                    }
                }
            });
        }
    }

    /**
     * 加载Banner
     */
    private void loadBanner() {
        // The request only goes out while the pager has no items, so banners that are already
        // loaded are not fetched again on resume.
        if (adapter.getCount() == 0) {
            UserApi.getInstance().requestAdvertisements("1", "10", advertisementCallback);
        }
    }

    private ItemClickListener itemListener = new ItemClickListener() {
        @Override
        public void onItemClick(View v, Object item, int position) {
            if (!ClickThrottle.isFastClick()) {
                // The pager position is wrapped with a modulo, so it can run past the list length.
                // For example, position 7 with 3 banners picks index 1.
                Advertisement.Data data = banners.get(position % banners.size());
                // Sort index 1 or 2 shows play rules for type 0 or 1 (lottery IDs 1 and 3 in
                // showPlayRules), 3 opens sharing and 4 opens the link. Other values do nothing.
                switch (data.getSort_index()) {
                    case 1:
                        showPlayRules(0);
                        break;
                    case 2:
                        showPlayRules(1);
                        break;
                    case 3: // 分享
                        startActivity(new Intent(getContext(), ShareActivity.class));
                        break;
                    case 4: // 链接
                        // Null, empty and one-character URLs are ignored, so only a URL of two or
                        // more characters opens the web page.
                        if (data.getLink_url() != null && !data.getLink_url().equals("") && data.getLink_url().length() > 1) {
                            Intent intent = new Intent(getContext(), WebDetialActivity.class);
                            intent.putExtra("url", data.getLink_url());
                            startActivity(intent);
                        }
                        break;
                }
            }
        }
    };

    private ResultCallback advertisementCallback = new ResultCallback<Advertisement>() {
        @Override
        public void onSuccess(int code, Advertisement data) {
            banners = data.getResult();
            // The callback only stores the list. The adapter is rebuilt when message 11 comes back
            // through onHandlerMessage.
            getHandler().sendEmptyMessage(11);
        }
    };

    @Override
    protected void onHandlerMessage(Message msg) {
        super.onHandlerMessage(msg);
        switch (msg.what) {
            case 11: // Banner数据已加载
                // The adapter is cleared before adding, so repeated responses replace the images
                // instead of appending duplicates.
                adapter.clearItems();
                for (Advertisement.Data data : banners) {
                    adapter.addItem(data.getImg_url());
                }
                adapter.notifyDataChanged();
                break;
        }
    }

    /**
     * Holds the rule type asked for while the rules were not yet loaded; -1 means no such request.
     */
    private int pendingRule = -1;

    private void loadPlayRules() {
        if (playRules == null) {
            UserApi.getInstance().requestPlayRules(new ResultCallback<PlayRules>() {
                @Override
                public void onSuccess(int code, PlayRules data) {
                    playRules = data;
                    // Once the rules arrive, the stored request is shown through showPlayRules,
                    // which now finds the rules loaded.
                    if (pendingRule != -1) {
                        showPlayRules(pendingRule);
                    }
                }
            });
        }
    }

    /**
     * 游戏导航点击事件
     * @param v {@link View}
     */
    public void onGameLevelClick(View v) {
        // checkLoggedIn returns true when there is no user and it has just opened the login
        // screen. So the game screen opens only for a logged-in user.
        if (!ClickThrottle.isFastClick() && !checkLoggedIn()) {
            // The view tag has to be an Integer set by the layout, or the cast fails.
            int type = (int) v.getTag();
            Intent intent = new Intent(getContext(), GameLevelActivity.class);
            // Each tile type selects a parent ID and lottery ID. For example, type 2 sends
            // parentID "82" and lottery_id "6". The lottery IDs match the type-to-ID mapping in
            // showPlayRules.
            switch (type) {
                case 0:
                    intent.putExtra("parentID", "1");
                    intent.putExtra("lottery_id", "1");
                    break;
                case 1:
                    intent.putExtra("parentID", "34");
                    intent.putExtra("lottery_id", "3");
                    break;
                case 2:
                    intent.putExtra("parentID", "82");
                    intent.putExtra("lottery_id", "6");
                    break;
                case 3:
                    intent.putExtra("parentID", "50");
                    intent.putExtra("lottery_id", "4");
                    break;
                case 4:
                    intent.putExtra("parentID", "98");
                    intent.putExtra("lottery_id", "7");
                    break;
                case 5:
                    intent.putExtra("parentID", "66");
                    intent.putExtra("lottery_id", "5");
                    break;
            }

            // An unknown type adds no extras, so getExtras is null and no activity starts.
            if (intent.getExtras() != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * 玩法规则点击事件
     * @param v {@link View}
     */
    public void onPlayRuleClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            int type = (int) v.getTag();
            showPlayRules(type);
        }
    }

    /**
     * Maps a tile type to a lottery ID and looks for the first rule whose id matches it. If one is
     * found, it opens its content in a web page. The intent is built from and started on the
     * application's top activity, not this fragment's context.
     */
    public void showPlayRules(int type) {
        if (playRules != null && playRules.getResult() != null) {
            // The value stays -1 for an unknown type, so only a rule whose id is -1 could match.
            int lotteryID = -1;
            switch (type) {
                case 0:
                    lotteryID = 1;
                    break;
                case 1:
                    lotteryID = 3;
                    break;
                case 2:
                    lotteryID = 6;
                    break;
                case 3:
                    lotteryID = 4;
                    break;
                case 4:
                    lotteryID = 7;
                    break;
                case 5:
                    lotteryID = 5;
                    break;
            }
            String content = null;
            for (PlayRules.Data data : playRules.getResult()) {
                if (data.getId() == lotteryID) {
                    content = data.getContent();
                    break;
                }
            }
            // If no rule matches, nothing is shown and no error is reported.
            if (content != null) {
                Intent intent = new Intent(PcddApplication.getInstance().getTopActivity(),
                        WebDetialActivity.class);
                intent.putExtra("webdetail", content);
                intent.putExtra("title", "玩法说明");
                PcddApplication.getInstance().getTopActivity().startActivity(intent);
            }
        } else {
            // The type is remembered and the rules are fetched. The request callback calls back
            // into this method once playRules is set.
            pendingRule = type;
            loadPlayRules();
        }
    }

    /**
     * 个人信息点击事件
     * @param v {@link View}
     */
    public void onSelfInfoClick(View v) {
        if (!ClickThrottle.isFastClick() && !checkLoggedIn()) {
            Intent intent = new Intent(getContext(), SelfInfoActivity.class);
            startActivity(intent);
            // A slide animation replaces the default entry transition of the opened screen.
            getActivity().overridePendingTransition(R.anim.slid_to_bottom, 0);
        }
    }

    /**
     * 客服点击事件
     * @param v {@link View}
     */
    public void onServiceClick(View v) {
        // Unlike the other handlers, this one has no click throttle and no login check.
        CustomServiceConnector.connectCustomService();
    }

    /**
     * 更多点击事件
     * @param v {@link View}
     */
    public void onMoreClick(View v) {
        if (!ClickThrottle.isFastClick() && !checkLoggedIn()) {
            // The menu drops down anchored to the tapped view.
            menuDialog.showAsDropDown(v);
        }
    }

    /**
     * Returns true only when no user is stored; in that case it has also started LoginActivity.
     * Callers go ahead only on false.
     */
    private boolean checkLoggedIn() {
        boolean isLogin = false;
        // 用户未登录，需先登陆
        if (UserApi.getInstance().getUser() == null) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            isLogin = true;
        }
        return isLogin;
    }
}
