/*
 * Pages banner image URLs held by the base pager adapter and keeps a dot indicator in step with
 * them. Every count query pushes the real item count to the dot adapter. Every page selection maps
 * the pager position back to a real index for it. With infinite looping the pager sees
 * Integer.MAX_VALUE pages, and positions wrap modulo the real item count.
 */
package com.bririvan.pcddd.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.bindingadapters.ImageLoader;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;
import com.bririvan.pcddd.ui.widget.BannerImageView;

public class BannerPagerAdapter extends BasePagerAdapter<String>{

    private DotIndicatorAdapter dotAdapter;
    private boolean useCustomView =false;
    private boolean infiniteLoop =false;
    private boolean useGlide = false;
    public BannerPagerAdapter(DotIndicatorAdapter dotAdapter,boolean infiniteLoop) {
        this.dotAdapter = dotAdapter;
        this.infiniteLoop = infiniteLoop;
    }

    @Override
    public int getCount() {
        // The base getCount also switches the empty and content views, so this call keeps them
        // current too.
        int superItemCount = super.getCount();
        if (dotAdapter != null) {
            dotAdapter.setDotCount(superItemCount);
        }

        // With 3 URLs and looping on, the pager sees Integer.MAX_VALUE pages; with 0 URLs it sees
        // 0, so nothing is paged.
        int actualCount = infiniteLoop ? (superItemCount > 0 ? Integer.MAX_VALUE : 0) : superItemCount;
        return actualCount;
    }

    /**
     * With 3 URLs, pager position 7 gives 7 % 3 = 1, the second banner.
     */
    public int getRealPosition(int position) {
        return position % super.getCount();
    }

    @Override
    public View createItemView(ViewGroup parent, View convertView, int position) {
        // The loading placeholder is set only on newly built views; a reused view shows its old
        // image until the new load replaces it.
        if (convertView == null) {
            if (useCustomView) {
                convertView = new BannerImageView(parent.getContext());
            } else {
                convertView = new ImageView(parent.getContext());
            }
           ((ImageView)convertView).setImageResource(R.drawable.img_banner_loading);
        }

        if(useGlide){
            Glide.with(convertView.getContext())
                    .load(ImageLoader.toFullUrl(getItem(position)))
                    .centerCrop()
                    .crossFade()
                    .into((ImageView)convertView);
        }else{
            // getItem in the base wraps the position modulo the item count, so large looping
            // positions still resolve to a real URL.
            ImageLoader.loadImage((ImageView) convertView, getItem(position));
        }
        return convertView;
    }

    @Override
    public void onPageSelected(int position) {
        if (dotAdapter != null) {
            dotAdapter.setSelectedPosition(getRealPosition(position));
        }
    }
}
