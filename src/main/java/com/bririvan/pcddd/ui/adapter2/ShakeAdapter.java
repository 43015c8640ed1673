/*
 * Renders a grid of shake-bet rows in a RecyclerView from encoded strings and tracks which numbers
 * are picked. Each item is an ampersand-separated string whose first field is the view type: -1
 * for a top row, -2 for a title row and 0 for a number cell. createShakeHolder builds the matching
 * binding. onAttachedToRecyclerView makes header rows 12 spans wide and number cells 3 or 2 spans
 * wide. toggleNumber flips a number in selectedNumbers and asks the ShakeBetPopup to refresh.
 */
package com.bririvan.pcddd.ui.adapter2;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ItemNumBinding;
import com.bririvan.pcddd.databinding.ItemShakeTitleBinding;
import com.bririvan.pcddd.databinding.ItemShakeTopBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.popup.ShakeBetPopup;

public class ShakeAdapter extends BaseRecyclerAdapter {
    /**
     * Observable so that bindings watching it can react. Within this class it changes only through
     * toggleNumber.
     */
    private ObservableArrayList<String> selectedNumbers = new ObservableArrayList<>();
    /**
     * Read by the span lookup: 26 gives number cells 3 spans, and any other value, including the
     * default 0, gives 2.
     */
    private int spanSize;
    private ShakeBetPopup listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createShakeHolder(parent, viewType);
    }

    public ShakeAdapter(ShakeBetPopup listener) {
        this.listener = listener;
    }

    public void addNumber(String number) {
        // Adds an encoded row string, so the string must follow the "viewType&..." format that
        // getItemViewType parses.
        addItem(number);
    }

    public ObservableArrayList<String> getSelectedNumbers() {
        return selectedNumbers;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    // items are "viewType&..." strings
    @Override
    public int getItemViewType(int position) {
        // Example: "-2&Title" parses to -2, a title row. A first field that is not an integer
        // throws NumberFormatException.
        return Integer.parseInt(((String) getItem(position)).split("&")[0]);
    }

    public BindingViewHolder<String> createShakeHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<String> holder = null;
        switch (viewType) {
            case -1:// Shake Top
                ItemShakeTopBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shake_top,
                        parent, false);
                holder = new BindingViewHolder<>(binding1);
                break;
            case -2:// Shake Title
                ItemShakeTitleBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shake_title,
                        parent, false);
                holder = new BindingViewHolder<String>(binding2) {
                    @Override
                    public void bind(String value, int position) {
                        // Reads the title from getItem(position) instead of value. For example,
                        // "-2&Title" shows "Title".
                        ItemShakeTitleBinding v = (ItemShakeTitleBinding) binding;
                        v.setTitle(((String) getItem(position)).split("&")[1]);
                    }
                };
                break;
            case 0: // Num
                ItemNumBinding numBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_num,
                        parent, false);
                // Every number cell binds this adapter as its item variable, once at inflation.
                numBinding.setItem(this);
                holder = new BindingViewHolder<String>(numBinding) {
                    @Override
                    public void bind(String value, int position) {
                        ItemNumBinding v = (ItemNumBinding) binding;
                        // Number cells need at least four fields. The whole string becomes the
                        // filter key, the last character of the third field becomes the second
                        // text, and the fourth field becomes the first text. Example: "0&a&b12&7"
                        // gives second text "2" and first text "7".
                        String[] sk = ((String) getItem(position)).split("&");
                        v.setFilterKey((String) getItem(position));
                        v.setSecondText(sk[2].substring(sk[2].length() - 1));
                        v.setFirstText(sk[3]);
                    }
                };
                break;
        }
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only when the list uses a GridLayoutManager.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == 0) {
                        // If the grid has 12 spans, 3-span cells give four numbers per row and
                        // 2-span cells give six, while every other type fills the whole row.
                        return spanSize == 26 ? 3 : 2;
                    } else {
                        return 12;
                    }
                }
            });
        }
    }

    public void toggleNumber(String num) {
        // Example: toggling "5" adds it and toggling it again removes it. The popup is notified
        // either way.
        if (selectedNumbers.contains(num)) {
            selectedNumbers.remove(num);
        } else {
            selectedNumbers.add(num);
        }
        listener.notifyPageChanged();
    }
}
