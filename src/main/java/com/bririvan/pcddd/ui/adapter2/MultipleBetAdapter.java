/*
 * Drives a pager of bet pages, one per PlayType.Data, each rendered by one of six fixed page
 * adapters held in pages. setPlayType replaces the items with a play type's results.
 * createItemView maps each item's id onto a page adapter, gives it the item and makes it the
 * page's presenter. onPageSelected records the visible index and reports that page's selected odds
 * count to the MultipleBetPopup. getOdds, selectAll and clearAll act on the page at that index;
 * pageIndex starts at 0, so before any selection they act on pages[0].
 */
package com.bririvan.pcddd.ui.adapter2;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.databinding.ItemMultipleBetPageBinding;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;
import com.bririvan.pcddd.ui.multiplebet.adapter.ChampionBetAdapter;
import com.bririvan.pcddd.ui.multiplebet.adapter.ChampionOnlyBetAdapter;
import com.bririvan.pcddd.ui.multiplebet.adapter.DragonTigerBetAdapter;
import com.bririvan.pcddd.ui.multiplebet.adapter.NumberBetAdapter;
import com.bririvan.pcddd.ui.multiplebet.adapter.SectionBetAdapter;
import com.bririvan.pcddd.ui.multiplebet.adapter.SimpleBetAdapter;
import com.bririvan.pcddd.ui.widget.popup.MultipleBetPopup;

import java.util.List;

public class MultipleBetAdapter extends BasePagerAdapter<PlayType.Data> {
    /**
     * Created once in the constructor and reused for every item. Slot order matters because
     * createItemView indexes this array by id offset.
     */
    private com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter[] pages = new com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter[6];
    private MultipleBetPopup listener;
    /**
     * Play type last passed to setPlayType.
     */
    private PlayType selected;
    /**
     * Index into pages for the current pager position. It changes only through onPageSelected,
     * which onItemSelected also calls.
     */
    private int pageIndex;

    public MultipleBetAdapter(MultipleBetPopup listener) {
        this.listener = listener;
        // 初始化具体的架构页
        pages[0] = new ChampionOnlyBetAdapter(listener);
        pages[1] = new NumberBetAdapter(listener);
        pages[2] = new DragonTigerBetAdapter(listener);
        pages[3] = new SimpleBetAdapter(listener);
        pages[4] = new ChampionBetAdapter(listener);
        pages[5] = new SectionBetAdapter(listener);
    }

    public void setPlayType(PlayType data) {
        selected = data;
        // data must be non-null because getResult is called on it. Old items are cleared before
        // the new results are added, then the pager is refreshed.
        clear();
        addItems(data.getResult());
        refresh();
    }

    @Override
    public View createItemView(ViewGroup parent, View convertView, int position) {
        ItemMultipleBetPageBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_multiple_bet_page,
                    parent, false);
            convertView = binding.getRoot();
            // The binding is stored in the tag so a reused convertView skips inflation.
            convertView.setTag(binding);
        } else
            binding = (ItemMultipleBetPageBinding) convertView.getTag();
        PlayType.Data item = getItem(position);
        com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter page = null;
        // ids 30..35 and 12..17 map onto the six page kinds
        if (item.getId() > 29 && item.getId() < 36)
            page = pages[item.getId() - 30];
        else if (item.getId() > 11 && item.getId() < 18)
            page = pages[item.getId() - 12];
        // Example: id 32 gives pages[2], the DragonTigerBetAdapter, and id 15 gives pages[3], the
        // SimpleBetAdapter. An id in neither range, such as 20, leaves page null and the binding's
        // presenter unchanged.
        if (page != null) {
            // Page adapters are shared, so the item set here replaces the one held for any other
            // position mapped to the same slot, such as ids 30 and 12.
            page.setData(item);
            binding.setPresenter(page);
        }
        return convertView;
    }

    @Override
    public void onPageSelected(int position) {
        pageIndex = position;
        // Example: moving to position 2 stores 2 and passes the size of pages[2]'s selected odds
        // to the listener. The position indexes pages directly, not via item id, so it must be
        // below six.
        listener.setSelectedCount(pages[pageIndex].getSelectedOddsList().size());
    }

    /** Re-reads the selection count of the page at position, as onPageSelected does. */
    public void onItemSelected(int position) {
        onPageSelected(position);
    }

    public List<Odds> getOdds() {
        return pages[pageIndex].getSelectedOddsList();
    }

    public void selectAll() {
        pages[pageIndex].submitSelection();
    }

    public void clearAll() {
        pages[pageIndex].clearSelection();
    }
}
