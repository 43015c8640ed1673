/*
 * Hosts the trend screens in a pager and picks which fragment types to create from the "lotteryid"
 * intent extra. A positive id adds a page only when it matches one of the cases in the switch, and
 * then exactly one. A missing or non-positive id adds six pages for ids 1, 3, 6, 4, 7 and 5, in
 * that order. The selected page index is mirrored into an observable property that the layout can
 * read through the activity set on the binding.
 */
package com.bririvan.pcddd.ui.activity.game.trend;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.TrendActivityBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.base.adapter.BaseFragmentPagerAdapter;

/**
 * 走势图
 */

public class TrendActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private TrendActivityBinding binding;
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (TrendActivityBinding) DataBindingUtil.setContentView(this, R.layout.activity_trend);
        binding.setActivity(this);

        // The adapter is handed to the binding before any pages are added; notifyDataSetChanged at
        // the end tells the pager about the pages added in between.
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter<>(getSupportFragmentManager());
        binding.setPagerAdapter(pagerAdapter);
        // -1 is the fallback when the extra is absent, which sends the code to the all-pages
        // branch.
        int lotteryId = getIntent().getIntExtra("lotteryid", -1);
        if (lotteryId > 0) {
            // Ids 1 and 3 share Trend28Fragment and ids 4 and 7 share TrendVehicleFragment. Any
            // other positive id matches no case and leaves the pager with no pages.
            switch (lotteryId) {
                case 1:
                case 3:
                    pagerAdapter.addItem(Trend28Fragment.newInstance(String.valueOf(lotteryId)));
                    break;
                case 4:
                case 7:
                    pagerAdapter.addItem(TrendVehicleFragment.newInstance(String.valueOf(lotteryId)));
                    break;
                case 5:
                    pagerAdapter.addItem(TrendSscChartFragment.newInstance(String.valueOf(lotteryId)));
                    break;
                case 6:
                    pagerAdapter.addItem(TrendSscFragment.newInstance(String.valueOf(lotteryId)));
                    break;
            }
        } else {
            // Same fragment types as the switch above, but one page per known id; position 0 is id
            // 1 and position 5 is id 5.
            pagerAdapter.addItem(Trend28Fragment.newInstance(String.valueOf(1)));
            pagerAdapter.addItem(Trend28Fragment.newInstance(String.valueOf(3)));
            pagerAdapter.addItem(TrendSscFragment.newInstance(String.valueOf(6)));
            pagerAdapter.addItem(TrendVehicleFragment.newInstance(String.valueOf(4)));
            pagerAdapter.addItem(TrendVehicleFragment.newInstance(String.valueOf(7)));
            pagerAdapter.addItem(TrendSscChartFragment.newInstance(String.valueOf(5)));
        }
        pagerAdapter.notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only a real change raises the notification for property id 59, so selecting the current
        // page again does not refresh bindings.
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyPropertyChanged(59);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps selectedPosition equal to the pager's current page whenever this activity receives
        // page selection events.
        setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
