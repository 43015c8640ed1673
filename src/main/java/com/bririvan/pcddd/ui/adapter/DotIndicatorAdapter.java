/*
 * Draws one small oval per banner item and highlights the selected one. The banner adapter feeds
 * it the dot count and the real selected index. Each setter redraws only when its value actually
 * changes, which avoids a refresh on every count query from the banner.
 */
package com.bririvan.pcddd.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.util.ScreenUtil;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;

/**
 * 描述: 与BannerPagerAdapter共用
 */
public class DotIndicatorAdapter extends BasePagerAdapter {

    private int selectedPosition;
    private int dotCount;

    /**
     * 4 dp is converted to pixels once per adapter; each dot is this size square, with half of it
     * as left and right margin.
     */
    private  int dotSize = (int) ScreenUtil.dpToPx(4f);
    private LinearLayout.LayoutParams dotLayoutParams;

    public void setSelectedPosition(int selectedPosition){
        if (this.selectedPosition == selectedPosition){
            return;
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setDotCount(int dotCount){
        if (this.dotCount == dotCount){
            return;
        }
        this.dotCount = dotCount;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return dotCount;
    }


    @Override
    public View createItemView(ViewGroup parent, View convertView, int position) {

        if (convertView == null){
            convertView = new View(parent.getContext());
            // One LayoutParams instance is built lazily and shared by all dots, since every dot
            // has the same size and margins.
            if (dotLayoutParams == null){
                dotLayoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
                dotLayoutParams.setMargins(dotSize/2,0,dotSize/2,0);
            }
            convertView.setLayoutParams(dotLayoutParams);
        }

        // selectedPosition is a real item index from 0 to dotCount - 1, not a raw pager position.
        if (position == selectedPosition){
            convertView.setBackgroundResource(R.drawable.shape_oval_dotfouce);

        }else {
            convertView.setBackgroundResource(R.drawable.shape_oval_dotdefault);
        }


        return convertView;
    }
}
