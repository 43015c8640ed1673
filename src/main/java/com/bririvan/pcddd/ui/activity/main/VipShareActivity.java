package com.bririvan.pcddd.ui.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.VipShareActivityBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.base.adapter.BaseFragmentPagerAdapter;

/**
 * 推广赚钱 (VIP share): page 0 is the share link and QR code, page 1 opens a downline account
 * directly (with the share rules shown, unlike the agent's screen).
 */
public class VipShareActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private VipShareActivityBinding binding;

    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_share);
        binding.setActivity(this);

        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter<>(getSupportFragmentManager());
        // The order of adding sets the page numbers: 0 is the share link and 1 the direct account,
        // matching the two tabs.
        pagerAdapter.addItem(new ShareLinkFragment());
        pagerAdapter.addItem(DirectAccountFragment.newInstance(false));
        binding.viewPager.addOnPageChangeListener(this);
        binding.setPagerAdapter(pagerAdapter);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Called by the two tabs and by the pager; field 213 moves the tab marker and the pager.
     */
    public void setCurrentPage(int currentPage) {
        // Only a real change notifies. A swipe, which already moved the pager, causes one update,
        // and the binding echoing the same page back does nothing.
        if (this.currentPage != currentPage) {
            this.currentPage = currentPage;
            notifyPropertyChanged(213);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        setCurrentPage(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
