/*
 * A square pager that turns pages on its own every 3 seconds. The constructor wires a dot
 * indicator adapter into a banner pager adapter, which also serves as the pager's page-change
 * listener, and registers a data observer. Data changes, attach and detach start or stop one
 * delayed autoScrollTask, which reposts itself while the adapter has items.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.WidgetBannerViewBinding;
import com.bririvan.pcddd.ui.adapter.BannerPagerAdapter;
import com.bririvan.pcddd.ui.adapter.DotIndicatorAdapter;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;

public class TransferStepView extends FrameLayout{
    private BannerPagerAdapter imagesAdapter;
    private WidgetBannerViewBinding binding;
    private DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Removing before posting keeps a single pending task, so repeated changes do not
            // stack extra timers that would speed up scrolling.
            removeCallbacks(autoScrollTask);
            postDelayed(autoScrollTask, 3000);
        }

        @Override
        public void onInvalidated() {
            removeCallbacks(autoScrollTask);
        }
    };

    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // An empty adapter ends the chain; the next onChanged or attach starts it again.
            if (imagesAdapter.getCount() != 0) {
                int currentItem = binding.viewPager.getCurrentItem();
                // wrap the position back before it can overflow
                if (currentItem > Integer.MAX_VALUE - 100) {
                    // With 5 items and position 2147483600, above 2147483547, the remainder is 0
                    // and the pager moves on to 1.
                    currentItem = currentItem % imagesAdapter.getItems().size();
                }
                binding.viewPager.setCurrentItem(++currentItem, true);
                postDelayed(this, 3000);
            }
        }
    };

    public TransferStepView(Context context) {
        this(context,null);
    }

    public TransferStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_banner_view,this,true);
        binding.setIndicatorAdapter(new DotIndicatorAdapter());
        imagesAdapter = new BannerPagerAdapter((DotIndicatorAdapter) binding.getIndicatorAdapter(), true);
        binding.viewPager.setAdapter(imagesAdapter);
        binding.setPageChangeListener(imagesAdapter);
        imagesAdapter.registerDataSetObserver(observer);
    }

    public BasePagerAdapter getImagesAdapter() {
        return imagesAdapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height copies width and both are forced exact: a 1080 px width gives 1080 by 1080.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width ;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec
                (height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the task that was stopped on detach.
        removeCallbacks(autoScrollTask);
        postDelayed(autoScrollTask, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoScrollTask);
    }
}
