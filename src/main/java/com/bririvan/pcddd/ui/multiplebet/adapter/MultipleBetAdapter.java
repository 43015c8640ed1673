/*
 * Base adapter for the multiple-bet popup: it shows one play's Odds in a 30-column grid, each
 * Odds' ctype doubling as view type and span key. setData prepends a title, remembers the ctype -2
 * row as the champion row and, for some play ids, builds a WheelDialog whose choice renames that
 * row and sets its id through onConfirm. selectOdds keeps a single selection and reports it to the
 * popup through bindOdds or registerBus. Subclasses reshape the list before calling setData here
 * and handle their own view types before deferring.
 */
package com.bririvan.pcddd.ui.multiplebet.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ItemMultipleBetOrderBinding;
import com.bririvan.pcddd.databinding.MultipleBetSelectBinding;
import com.bririvan.pcddd.databinding.MultipleBetTitleBinding;
import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.ui.widget.popup.dialog.ClickEvent;
import com.bririvan.pcddd.ui.widget.dialog.WheelDialog;
import com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup;
import com.bririvan.pcddd.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * 投注
 */

public class MultipleBetAdapter extends BaseRecyclerAdapter<Odds> implements OnConfirmListener {
    private Odds selectedOdds;
    private MultipleBetPopup callback;
    private PlayType.Data playData;
    /**
     * The ctype -2 row; its id starts at 1 and then follows the 1-based tag of the ranking chosen
     * in the dialog.
     */
    private Odds championOdds;
    /**
     * Names for the ranking dialog; a dialog tag n maps back to index n - 1.
     */
    private String[] rankingNames;
    private WheelDialog rankingDialog;

    public MultipleBetAdapter(MultipleBetPopup callback) {
        this.callback = callback;
    }

    public void setData(PlayType.Data data) {
        // setData inserts a ctype -1 title at index 0, so a list starting with one has already
        // been through here; returning keeps a second call from adding another title and leaves
        // the adapter as it is.
        if (data.getOddsList().size() > 0 && data.getOddsList().get(0).getCtype() == -1)
            return;
        // Only the first ctype -2 row is taken; id 1 matches the first ranking name set below.
        for (Odds odds : data.getOddsList()) {
            if (odds.getCtype() == -2) {
                championOdds = odds;
                championOdds.setId(1);
                break;
            }
        }
        Odds odds = new Odds();
        odds.setCtype(-1);
        odds.setName(data.getPlayName());
        // The title goes into the Data's own list, which is what lets the guard above recognise
        // the list next time.
        data.getOddsList().add(0, odds);
        this.playData = data;
        clear();
        addItems(data.getOddsList());
        refresh();
        int position;
        // Play ids 12, 13, 30 and 31 use ranking_arr and 14 and 32 use dragon_ranking_arr; any
        // other id leaves rankingNames and rankingDialog unchanged.
        switch (data.getId()) {
            case 12:
            case 13:
            case 30:
            case 31:
                position = 0;
                rankingNames = callback.getContext().getResources().getStringArray(R.array.ranking_arr);
                if (rankingNames != null && rankingNames.length > 0) {
                    rankingDialog = new WheelDialog(callback.getContext());
                    championOdds.setName(rankingNames[position]);
                    for (position = 0; position < rankingNames.length; position++) {
                        // Tags start at 1, so three names get tags 1, 2 and 3, which onConfirm
                        // turns back into indexes 0, 1 and 2.
                        rankingDialog.addItem(rankingNames[position], position + 1);
                    }
                }
                break;
            case 14:
            case 32:
                rankingNames = callback.getContext().getResources().getStringArray(R.array.dragon_ranking_arr);
                if (rankingNames != null && rankingNames.length > 0) {
                    rankingDialog = new WheelDialog(callback.getContext());
                    championOdds.setName(rankingNames[0]);
                    for (position = 0; position < rankingNames.length; position++) {
                        rankingDialog.addItem(rankingNames[position], position + 1);
                    }
                }
                break;
            default:
                break;
        }
        // Set after the switch so a dialog built by either branch answers through onConfirm.
        if (rankingDialog != null)
            rankingDialog.setListener(this);
    }

    public PlayType.Data getPlayData() {
        return playData;
    }

    /**
     * 获取选中的条件
     */
    public Odds getSelectedOdds() {
        return selectedOdds;
    }

    public String getChampionName() {
        return championOdds == null ? null : championOdds.getName();
    }

    public int getChampionId() {
        return championOdds == null ? 0 : championOdds.getId();
    }

    /**
     * Example: tap A selects and reports A; tap B deselects A, selects B and reports B; tap B
     * again clears the selection and calls registerBus instead.
     */
    public void selectOdds(Odds odds) {
        if (selectedOdds != odds) {
            if (selectedOdds != null) {
                selectedOdds.setSelect(false);
            }
            selectedOdds = odds;
            selectedOdds.setSelect(true);
            callback.bindOdds(this, odds);
        } else {
            selectedOdds.setSelect(false);
            selectedOdds = null;
            callback.registerBus();
        }
        notifyFieldChanged(213);
    }

    /**
     * Because the ctype is the view type, onCreateViewHolder and the span lookup both switch on
     * ctype values.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getCtype();
    }

    @Override
    public BindingViewHolder<Odds> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<Odds> holder;
        // Unknown types fall back to the title layout, so a type no subclass handles still gets a
        // row.
        switch (viewType) {
            case -1:
                MultipleBetTitleBinding titleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_multiple_bet_title, parent, false);
                holder = new BindingViewHolder<>(titleBinding);
                break;
            case -2:
                MultipleBetSelectBinding selectBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_multiple_bet_select, parent, false);
                selectBinding.setSelector(this);
                holder = new BindingViewHolder<>(selectBinding);
                break;
            case -4:
                ItemMultipleBetOrderBinding orderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_multiple_bet_order, parent, false);
                orderBinding.setPresenter(this);
                holder = new BindingViewHolder<>(orderBinding);
                break;
            default:
                titleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_multiple_bet_title, parent, false);
                holder = new BindingViewHolder<>(titleBinding);
                break;
        }
        return holder;
    }

    /**
     * Fast repeat taps are dropped through ClickThrottle; with no dialog built the tap does
     * nothing.
     */
    public void onRankingClick(View v) {
        if (ClickThrottle.isFastClick())
            return;

        if (rankingDialog != null) {
            rankingDialog.show();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // With 30 columns, spans of 15, 10 and 6 give two, three and five cells per row, and
            // the default of 30 gives a full row to titles, selector, order rows and every other
            // type.
            gridLayoutManager.setSpanCount(30);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize;
                    switch (getItemViewType(position)) {
                        case 11:
                        case 15:
                            spanSize = 15;
                            break;
                        case 12:
                        case 14:
                        case 17:
                            spanSize = 15;
                            break;
                        case 1:
                        case 13:
                        case 18:
                            spanSize = 10;
                            break;
                        case 16:
                            spanSize = 6;
                            break;
                        default:
                            spanSize = 30;
                            break;
                    }
                    return spanSize;
                }
            });
        }
    }

    public List<Odds> getSelectedOddsList() {
        // Order rows are the items whose ctype is -4; null items are skipped.
        List<Odds> selectedOddsList = new ArrayList<>(5);
        for (int position = 0; position < getItemCount(); position++) {
            if (getItem(position) != null) {
                if (getItem(position).getCtype() == -4) {
                    selectedOddsList.add(getItem(position));
                }
            }
        }
        return selectedOddsList;
    }

    public void submitSelection() {
        // Toggling the selection off through selectOdds also calls registerBus and notifies the
        // change, rather than only clearing the flag.
        if (selectedOdds != null && selectedOdds.isSelect()) {
            selectOdds(selectedOdds);
        }

        List<Odds> selectedOddsList = new ArrayList<>(5);
        for (int position = 0; position < getItemCount(); position++) {
            if (getItem(position) != null) {
                if (getItem(position).getCtype() == -4) {
                    selectedOddsList.add(getItem(position));
                }
            }
        }
        // Rows are collected first and removed afterwards, so the items are not changed while
        // being indexed.
        removeItems(selectedOddsList);

        refresh();
    }

    public void clearSelection() {
        if (selectedOdds != null && selectedOdds.isSelect()) {
            selectOdds(selectedOdds);
        }
    }

    public void removeOdds(Odds odds) {
        removeItem(odds);
        refresh();
        callback.refreshOption();
    }

    @Override
    public void onConfirm(Object event) {
        // The event is cast without a check, so it must be a ClickEvent; a tag that is not an
        // Integer is ignored.
        ClickEvent clickEvent = (ClickEvent) event;
        Object value = clickEvent.getTag();
        if (value instanceof Integer) {
            championOdds.setId(((Integer) value).intValue());
            // Tag 3, for example, sets id 3 and the name at index 2.
            championOdds.setName(rankingNames[((Integer) value) - 1]);
        }
    }
}
