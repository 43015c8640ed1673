/*
 * Home-page fragment with a banner and two list tabs paged in a ViewPager. Each resume refreshes
 * it: banner ads are fetched only while the banner is empty, and the result reaches the adapter
 * through a handler message. Both tabs then reload. It keeps one unread flag per tab, set from the
 * tab adapters or from a server query, and pushes the two flags combined with OR to the
 * MainTableView badge. Banner taps switch the main tab, open the share screen or open a web link,
 * depending on the ad's sort index.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.FragmentDynamicBinding;
import com.bririvan.pcddd.bean.avd.Advertisement;
import com.bririvan.pcddd.bean.dynamic.Dynamic;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.util.WebDetialActivity;
import com.bririvan.pcddd.ui.adapter.dynamic.DynamicAdapter;
import com.bririvan.pcddd.ui.adapter.dynamic.PullableListAdapter;
import com.bririvan.pcddd.ui.base.BaseFragment;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;
import com.bririvan.pcddd.ui.widget.MainTableView;
import com.bririvan.pcddd.ui.widget.listener.ItemClickListener;
import com.bririvan.pcddd.util.ClickThrottle;

import java.util.List;

public class DynamicFragment extends BaseFragment {

    private MainTableView mainTableView;

    /**
     * The table view is held in a plain field and may be null, in which case badge updates are
     * skipped.
     */
    public static DynamicFragment newInstance(MainTableView mainTableView) {
        DynamicFragment fragment = new DynamicFragment();
        fragment.mainTableView = mainTableView;
        return fragment;
    }

    /**
     * The adapters live as long as the fragment; createView clears the pager adapter and adds the
     * two tabs again, so each new view still has exactly two pages.
     */
    private PullableListAdapter pagerAdapter = new PullableListAdapter();

    private FragmentDynamicBinding binding;

    private int currentPage;

    /**
     * newsTab drives hasNewDynamic and dynamicTab drives hasNewMessage in checkNewDynamics.
     */
    private DynamicAdapter newsTab = new DynamicAdapter(1);

    private DynamicAdapter dynamicTab = new DynamicAdapter(2);

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentDynamicBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic, null, false);
        binding.setViewModel(this);

        pagerAdapter.clear();
        pagerAdapter.addItem(newsTab);
        pagerAdapter.addItem(dynamicTab);
        binding.setAdapter(pagerAdapter);
        binding.setPageListener(pageChangeListener);

        // Runs on each view creation, and onResume runs it again through refresh.
        checkNewDynamics();
        return binding.getRoot();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        // Only a real change notifies and moves the pager, which stops the onPageSelected to
        // setCurrentPage round trip from repeating.
        if (this.currentPage != currentPage) {
            this.currentPage = currentPage;
            notifyPropertyChanged(214);
            binding.setPosition(currentPage);
        }
    }

    @Override
    public void loadData() {
        // Needs the binding from createView; loadAdvertisements treats a null adapter as empty,
        // and onHandlerMessage writes into this adapter.
        adapter = binding.bannerView.getImagesAdapter();
        adapter.setItemClickListener(bannerClickListener);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            setCurrentPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private List<Advertisement.Data> advertisements;

    private BasePagerAdapter adapter;

    private ResultCallback<Advertisement> advertisementCallback = new ResultCallback<Advertisement>() {
        @Override
        public void onSuccess(int requestCode, Advertisement advertisementJson) {
            advertisements = advertisementJson.getResult();
            // The network callback only stores the list; message 11 moves the banner update into
            // onHandlerMessage.
            getHandler().sendEmptyMessage(11);
        }
    };

    private ItemClickListener bannerClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View v, Object item, int pos) {
            if (ClickThrottle.isFastClick()) {
                return;
            }
            // The position is wrapped by the ad count; for example, pos 7 with 3 ads selects index
            // 1.
            Advertisement.Data data = advertisements.get(pos % advertisements.size());
            // Sort index 1 selects main tab 0, 2 selects tab 1, 3 opens ShareActivity, 4 opens the
            // link, and any other value does nothing.
            switch (data.getSort_index()) {
                case 1:
                    ((MainActivity) getActivity()).setTabPosition(0);
                    break;

                case 2:
                    ((MainActivity) getActivity()).setTabPosition(1);
                    break;

                case 3:
                    startActivity(new Intent(getContext(), ShareActivity.class));
                    break;

                case 4: {
                    // A link is opened only when it is non-null and at least two characters long.
                    if (data.getLink_url() != null
                            && !data.getLink_url().equals("")
                            && data.getLink_url().length() > 1) {
                        Intent intent = new Intent(getContext(), WebDetialActivity.class);
                        intent.putExtra("url", data.getLink_url());
                        startActivity(intent);
                    }
                    break;
                }
            }
        }
    };

    public void refresh() {
        // Does nothing before the view exists.
        if (getRootView() != null) {
            loadAdvertisements();
            checkNewDynamics();
            // Both tabs reload with null passed as the container.
            newsTab.onRefresh(null);
            dynamicTab.onRefresh(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void loadAdvertisements() {
        // Ads are requested only when no banner images are loaded yet, so later resumes keep the
        // current banner.
        if (adapter == null || adapter.getCount() == 0) {
            UserApi.getInstance().requestAdvertisements("1", "10", advertisementCallback);
        }
    }

    @Override
    protected void onHandlerMessage(Message handler) {
        super.onHandlerMessage(handler);
        if (handler.what == 11) {
            // Replaces all banner images with the ads' image URLs in list order, so banner indexes
            // match advertisements for the click handler.
            adapter.clear();
            for (Advertisement.Data data : advertisements) {
                adapter.addItem(data.getImg_url());
            }
            adapter.notifyItemsChanged();
        }
    }

    private boolean hasNewDynamic = false;

    private boolean hasNewMessage = false;

    public boolean isHasNewDynamic() {
        return hasNewDynamic;
    }

    public void setHasNewDynamic(boolean hasNew) {
        // Notifies and updates the badge only on a change; the badge shows when either flag is
        // set.
        if (hasNewDynamic != hasNew) {
            hasNewDynamic = hasNew;
            notifyPropertyChanged(100);
            if (mainTableView != null) {
                mainTableView.setHasNews(hasNewDynamic || hasNewMessage);
            }
        }
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNew) {
        if (hasNewMessage != hasNew) {
            hasNewMessage = hasNew;
            notifyPropertyChanged(99);
            if (mainTableView != null) {
                mainTableView.setHasNews(hasNewDynamic || hasNewMessage);
            }
        }
    }

    // 检查是否有最新的动态或通知
    private void checkNewDynamics() {
        if (newsTab == null || dynamicTab == null) {
            return;
        }
        // Unread data held by the tab wins; only when it reports none is the flag cleared and the
        // server queried, and the flag is set again if any returned item is unread.
        if (!newsTab.hasUnread()) {
            setHasNewDynamic(false);
            UserApi.getInstance().requestMessages(0, 1, 1, 1, new ResultCallback<Dynamic>() {
                @Override
                public void onSuccess(int requestCode, Dynamic dynamic) {
                    if (dynamic.getResult() != null && dynamic.getResult().size() > 0) {
                        for (Dynamic.Data data : dynamic.getResult()) {
                            if (!data.isHasRead()) {
                                setHasNewDynamic(true);
                                return;
                            }
                        }
                    }
                }
            });
        } else {
            setHasNewDynamic(true);
        }

        // The same check is repeated for the second tab and hasNewMessage.
        if (!dynamicTab.hasUnread()) {
            setHasNewMessage(false);
            UserApi.getInstance().requestMessages(0, 2, 1, 1, new ResultCallback<Dynamic>() {
                @Override
                public void onSuccess(int requestCode, Dynamic dynamic) {
                    if (dynamic.getResult() != null && dynamic.getResult().size() > 0) {
                        for (Dynamic.Data data : dynamic.getResult()) {
                            if (!data.isHasRead()) {
                                setHasNewMessage(true);
                                return;
                            }
                        }
                    }
                }
            });
        } else {
            setHasNewMessage(true);
        }
    }
}
