/*
 * Share screen with a two-page ViewPager, holding a DirectAccountFragment page and a
 * ShareLinkFragment page; the selected page is mirrored into tabIndex for data binding. Share
 * content is fetched once in onCreate and kept in shareContent. onShareClick hands its title,
 * intro, link and image to ShareUtil only after that request has succeeded.
 */
package com.bririvan.pcddd.ui.activity.main.proxy;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.ShareContent;
import com.bririvan.pcddd.databinding.ProxyShareBinding;
import com.bririvan.pcddd.ui.activity.main.DirectAccountFragment;
import com.bririvan.pcddd.ui.activity.main.ShareLinkFragment;
import com.bririvan.pcddd.ui.base.adapter.BaseFragmentPagerAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ShareUtil;

public class ProxyShareActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private ProxyShareBinding binding;
    private BaseFragmentPagerAdapter pagerAdapter;
    private ShareLinkFragment tabFragments;
    private ShareContent shareContent;

    private int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_proxy_share);
        binding.setActivity(this);

        // Page order follows the addItem calls, so index 0 is the direct-account page and index 1
        // is the share-link page.
        pagerAdapter = new BaseFragmentPagerAdapter<>(getSupportFragmentManager());
        tabFragments = new ShareLinkFragment();
        pagerAdapter.addItem(DirectAccountFragment.newInstance(true));
        pagerAdapter.addItem(tabFragments);

        binding.viewPager.addOnPageChangeListener(this);
        binding.setPagerAdapter(pagerAdapter);

        // The response is stored, not shown. Until it arrives, shareContent stays null and share
        // taps do nothing.
        UserApi.getInstance().requestShareContent(2,new ResultCallback<ShareContent>() {
            @Override
            public void onSuccess(int resultCode, ShareContent data) {
                shareContent = data;
            }
        });
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        // Notifying only on a real change avoids redundant binding updates when the same page is
        // selected again.
        if (this.tabIndex != tabIndex) {
            this.tabIndex = tabIndex;
            notifyPropertyChanged(213);
        }
    }

    public void onShareClick(View v) {
        if (!ClickThrottle.isFastClick() && shareContent!=null) {
            ShareUtil.share(shareContent.getTitle(),shareContent.getIntro(),shareContent.getShareurl(),shareContent.getImgurl());
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Only page selection matters here; the scroll callbacks are left empty.
        setTabIndex(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
