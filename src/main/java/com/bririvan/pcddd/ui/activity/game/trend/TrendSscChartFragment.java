/*
 * Loads one trend-chart response for a lottery id and shows it as a five-page pager, with one
 * TrendSscPageAdapter per page built from the same result. The fragment is its own binding view
 * model: position, avgMissing and maxMissing are exposed to the layout and refreshed with property
 * notifications. onSuccess stores the per-page average and maximum missing rows, shows row 0 and
 * installs the pager adapter. onPageSelected later swaps in the row for the chosen page. No paging
 * or retry happens here: pageIndex stays 1, and a failed request leaves the view as it was.
 */
package com.bririvan.pcddd.ui.activity.game.trend;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.TrendSsc;
import com.bririvan.pcddd.databinding.FragmentTrendSsc2Binding;
import com.bririvan.pcddd.ui.adapter.game.trend.TrendPagerAdapter;
import com.bririvan.pcddd.ui.adapter.game.trend.TrendSscPageAdapter;
import com.bririvan.pcddd.ui.base.BaseFragment;

import java.util.List;

public class TrendSscChartFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private String lotteryId;
    private int pageIndex = 1;

    private FragmentTrendSsc2Binding binding;
    private TrendPagerAdapter adapter;

    /**
     * One row per pager page, indexed by page position; null until the first successful response.
     */
    private List<List<Integer>> avgMissingRows;
    private List<List<Integer>> maxMissingRows;



    public static TrendSscChartFragment newInstance(String lotteryId){
        TrendSscChartFragment fragment = new TrendSscChartFragment();
        fragment.lotteryId = lotteryId;
        Bundle args = new Bundle();
        args.putString("lotteryId", lotteryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trend_ssc2, container, false);
        // Lets the layout's binding expressions reach the getters and setters of this fragment.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        if (getArguments() != null) {
            lotteryId = getArguments().getString("lotteryId");
        }
        // Called once with pageIndex 1; nothing in this class changes pageIndex afterwards.
        requestTrend();
    }



    private void requestTrend() {
        UserApi.getInstance().requestTrendSsc(lotteryId,pageIndex,requestCallback);
    }

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // Notifies property id 59 only when the page actually changes.
        if (this.position != position) {
            this.position = position;
            notifyPropertyChanged(59);
        }
    }

    /**
     * Row currently shown for average missing values; its setter notifies property id 22 every
     * time, even when the same list is set again.
     */
    public List<Integer> avgMissing;

    public List<Integer> getAvgMissing2() {
        return avgMissing;
    }

    public void setAvgMissing(List<Integer> avgMissing) {
        this.avgMissing = avgMissing;
        notifyPropertyChanged(22);
    }

    /**
     * Row currently shown for maximum missing values; its setter notifies property id 135
     * unconditionally.
     */
    public List<Integer> maxMissing;

    public List<Integer> getMaxMissing2() {
        return maxMissing;
    }

    public void setMaxMissing(List<Integer> maxMissing) {
        this.maxMissing = maxMissing;
        notifyPropertyChanged(135);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setPosition(position);

        // Relies on onSuccess having already filled both row lists, each with an entry for every
        // page position. For example, page 2 shows avgMissingRows.get(2) and
        // maxMissingRows.get(2).
        setAvgMissing(avgMissingRows.get(position));
        setMaxMissing(maxMissingRows.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private ResultCallback<TrendSsc> requestCallback = new ResultCallback<TrendSsc>() {
        @Override
        public void onSuccess(int httpCode, TrendSsc trend) {
            // A null result leaves the rows, the missing values and the pager untouched.
            if(trend.getResult() != null){
                avgMissingRows = trend.getResult().getAvgMissing();
                maxMissingRows = trend.getResult().getMaxMissing();

                // Row 0 matches the pager's first page, which is shown before any onPageSelected
                // call.
                setAvgMissing(avgMissingRows.get(0));
                setMaxMissing(maxMissingRows.get(0));

                // A new adapter is built on each success. Page position p uses TrendSscPageAdapter
                // with argument p + 1, so positions 0 to 4 map to 1 to 5.
                adapter = new TrendPagerAdapter();
                adapter.addItem(new TrendSscPageAdapter(trend.getResult(),1));
                adapter.addItem(new TrendSscPageAdapter(trend.getResult(),2));
                adapter.addItem(new TrendSscPageAdapter(trend.getResult(),3));
                adapter.addItem(new TrendSscPageAdapter(trend.getResult(),4));
                adapter.addItem(new TrendSscPageAdapter(trend.getResult(),5));

                binding.setPagerAdapter(adapter);
            }
        }

        @Override
        public void onFailure(int code) {

        }
    };
}
