/*
 * Hosts an inflated ViewPager banner with a dot indicator and advances it one page every 3
 * seconds. The constructor wires the pager and indicator adapters once and observes the pager
 * adapter. A data change restarts the 3-second countdown and invalidation stops it. Attach and
 * detach also restart or cancel the timer, and the runnable stops rescheduling itself when the
 * adapter has no items.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.WidgetBannerViewBinding;
import com.bririvan.pcddd.ui.adapter.BannerPagerAdapter;
import com.bririvan.pcddd.ui.adapter.DotIndicatorAdapter;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;

public class BannerView extends FrameLayout {
    private WidgetBannerViewBinding binding;
    private BannerPagerAdapter imagesAdapter;
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // With zero items nothing reposts; the next onChanged starts the timer again.
            if (imagesAdapter.getCount() != 0) {
                int index = binding.viewPager.getCurrentItem();
                // Reduces the index modulo the item count so that index + 1 cannot overflow int.
                if (index > Integer.MAX_VALUE - 100) {// 当前数据项 可能并非 index % 数据列表长度
                    index %= imagesAdapter.getItems().size();
                }
                binding.viewPager.setCurrentItem(index + 1, true);
                postDelayed(this, 3000);
            }
        }
    };

    private DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            removeCallbacks(autoScrollRunnable);
            postDelayed(autoScrollRunnable, 3000);
        }

        @Override
        public void onInvalidated() {
            removeCallbacks(autoScrollRunnable);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = (WidgetBannerViewBinding) android.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.widget_banner_view, this, true);
        binding.setIndicatorAdapter(new DotIndicatorAdapter());
        // The banner adapter receives the same indicator adapter instance that the binding holds.
        imagesAdapter = new BannerPagerAdapter((DotIndicatorAdapter) binding.getIndicatorAdapter(), true);
        binding.viewPager.setAdapter(imagesAdapter);
        binding.setPagerAdapter(imagesAdapter);
        imagesAdapter.registerDataSetObserver(adapterObserver);
    }

    public BasePagerAdapter getImagesAdapter() {
        return imagesAdapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is 260/597 of the given width; e.g. a width of 1080px gives 280800 / 597 = 470px
        // after integer division.
        final int height = 597;
        final int desireHeight = (260 * width) / height;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(desireHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single pending runnable.
        removeCallbacks(autoScrollRunnable);
        postDelayed(autoScrollRunnable, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoScrollRunnable);
    }
}
