/*
 * Pages one play per position, and each page shows a ShakeAdapter built from the missing-number
 * data of that play. Each option is a string of '&'-separated fields: a type code, a position key,
 * an option index (with a parity label for play 26) and the missing count. Entries "-1" and
 * "-2&label" are added before the options. A page's selections are a list of these strings, which
 * randomizeSelection fills, countCombinations turns into a bet count and buildBetGoods turns into
 * BetGoods. setMissingNumbers must be called before any page is built, and
 * callback.notifyPageChanged reports selection changes.
 */
package com.bririvan.pcddd.ui.adapter2;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ItemShakeBetPageBinding;
import com.bririvan.pcddd.bean.game.BetGoods;
import com.bririvan.pcddd.bean.game.MissingNumbers;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.ui.base.adapter.BasePagerAdapter;
import com.bririvan.pcddd.ui.widget.popup.ShakeBetPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

public class MissingNumbersPageAdapter extends BasePagerAdapter<PlayType.Data> {
    private ShakeBetPopup callback;
    /**
     * Page adapters are cached by page position and cleared in setResults. An entry that is
     * missing is rebuilt with no selections by buildSelection.
     */
    private WeakHashMap<Integer, ShakeAdapter> pageCache = new WeakHashMap<>(9);
    private MissingNumbers missingNumbers;
    private Random random = new Random();

    public MissingNumbersPageAdapter(ShakeBetPopup callback) {
        this.callback = callback;
    }

    public void setMissingNumbers(MissingNumbers missingNumbers) {
        this.missingNumbers = missingNumbers;
    }

    @Override
    public View createItemView(ViewGroup container, View itemView, int position) {
        ItemShakeBetPageBinding binding;
        if (itemView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                    R.layout.item_shake_bet_page, container, false);
            itemView = binding.getRoot();
            itemView.setTag(binding);
        } else {
            // A recycled view keeps its binding in the tag, and the adapter is set again so the
            // view shows the page at this position.
            binding = (ItemShakeBetPageBinding) itemView.getTag();
        }

        binding.setAdapter(buildSelection(position));
        return itemView;
    }

    private ShakeAdapter buildSelection(int position) {
        ShakeAdapter selection = pageCache.get(position);
        // A page is built only when it is not cached, so its selections last until setResults
        // clears the cache.
        if (selection == null) {
            // 新建选项适配器
            selection = new ShakeAdapter(callback);
            int playId = getItem(position).getId();
            selection.addNumber(String.valueOf(-1));
            // The missing-number map is keyed by the play id as a string, and its value is one
            // list of counts per position, indexed by option.
            List<List<Integer>> lists = (List) missingNumbers.getResult().getMissingNumbers().get(String.valueOf(playId));
            int size = lists.size();
            for (int j = 0; j < size; j++) {
                // Labels count down from the last list: with three lists, j = 0 gets
                // getPositionName(2) and j = 2 gets getPositionName(0).
                String extra = getPositionName(size - j - 1);
                // Plays 21, 22 and 24 get no label and no "-2" entry, so their position key is
                // just j.
                if (playId == 21 || playId == 22 || playId == 24) {
                    extra = "";
                } else {
                    selection.addNumber("-2&" + extra);
                }

                for (int k = 0; k < lists.get(j).size(); k++) {
                    Integer num = lists.get(j).get(k);
                    if (playId == 26) {
                        selection.addNumber("0&" + j + extra + "&" + k + getParityName(k) + "&" + num);
                    } else {
                        // Example: at j = 1 with label X, k = 4 and count 12, this adds
                        // "0&1X&4&12".
                        selection.addNumber("0&" + j + extra + "&" + k + "&" + num);
                    }
                }
            }

            // 字段数据变更
            selection.setSpanSize(playId);
            selection.refresh();

            pageCache.put(position, selection);
        }
        return selection;
    }

    /** Replaces the pages with the plays of a new play type; the cached page adapters are dropped with them. */
    public void setResults(List<PlayType.Data> results) {
        pageCache.clear();
        clear();
        addItems(results);
    }

    public void clearSelections() {
        // Pages not yet cached are built here too, so that every page ends with no selections; the
        // callback is notified once, after the loop.
        for (int index = 0; index < getCount(); index++) {
            buildSelection(index).getSelectedNumbers().clear();
        }
        callback.notifyPageChanged();
    }

    public void randomizeSelection(int index) {
        // An out-of-range index is ignored without notifying.
        if (index >= 0 && index <= getCount() - 1) {
            List<String> selections = pickRandomBets(index);
            // Both calls return the same cached adapter; its list is emptied and then refilled.
            buildSelection(index).getSelectedNumbers().clear();
            buildSelection(index).getSelectedNumbers().addAll(selections);
            callback.notifyPageChanged();
        }
    }

    public List<String> pickRandomBets(int index) {
        List<String> result = null;
        if (index >= 0 && index <= getCount() - 1) {
            result = new ArrayList<String>();

            // 组装投注
            int playId = getItem(index).getId();
            List<List<Integer>> lists = (List) missingNumbers.getResult().getMissingNumbers().get(String.valueOf(playId));
            int size = lists.size();
            for (int j = 0; j < size; j++) {
                // 每一位需随机选出的号码数
                int count = playId == 21 || playId == 24 ? 2 : playId == 22 ? 3 : 1;
                // The label is used only when count is 1, which is exactly the plays that
                // buildSelection labels, so the random strings match the listed options.
                String extra = count == 1 ? getPositionName(size - j - 1) : "";
                List<Integer> numbers = new ArrayList<Integer>(count);
                int bound = lists.get(j).size();
                // Distinct option indices are drawn by rejection until count is reached, so each
                // position must have at least count options for the loop to finish.
                do {
                    int num = random.nextInt(bound);
                    if (!numbers.contains(num)) {
                        numbers.add(num);
                    }
                } while (numbers.size() != count);

                // 存储投注
                for (int i : numbers) {
                    Integer num = lists.get(j).get(i);
                    if (playId == 26) {
                        result.add("0&" + j + extra + "&" + i + getParityName(i) + "&" + num);
                    } else {
                        result.add("0&" + j + extra + "&" + i + "&" + num);
                    }
                }
            }
        }
        return result;
    }

    public ArrayList<BetGoods> buildBetGoods() {
        // Only pages whose selection forms at least one bet produce a BetGoods.
        ArrayList<BetGoods> items = new ArrayList<>(9);
        for (int index = 0; index < getCount(); index++) {
            // 计算注数
            int count = countCombinations(index);
            if (count > 0) {
                PlayType.Data playType = getItem(index);
                BetGoods item = new BetGoods();
                String value = null;
                List<String> selected = buildSelection(index).getSelectedNumbers();
                // The page's own selection list is sorted in place. Because the strings start with
                // "0&" and then the position key, entries of one position end up next to each
                // other.
                Collections.sort(selected);
                StringBuilder content = new StringBuilder();
                for (String selection : selected) {
                    String[] s = selection.split("&");
                    // 不同位之间用/分隔，同一位内用,分隔
                    if (value != null) {
                        if (!s[1].equals(value)) {
                            content.append("/");
                        } else {
                            content.append(",");
                        }
                    }
                    // Only the last character of the option field is kept. For example "0&0X&3&5",
                    // "0&0X&7&2", "0&1Y&4&9" give "3,7/4"; for play 26 that character comes from
                    // the parity label.
                    content.append(s[2].substring(s[2].length() - 1));
                    value = s[1];
                }
                item.setBetStr(content.toString());
                item.setId(String.valueOf(playType.getId()));
                item.setName(playType.getPlayName());
                item.setCount(count);
                item.setRate(1);
                items.add(item);
            }
        }
        return items;
    }

    public int countCombinations(int index) {
        int count = 0;
        if (index >= 0 && index <= getCount() - 1) {
            count = 1;
            List<String> selection = buildSelection(index).getSelectedNumbers();
            // Selections are counted per position key, the second '&' field.
            Map<String, Integer> mapSelection = new HashMap<>();
            for (String s : selection) {
                String[] option = s.split("&");
                if (mapSelection.containsKey(option[1])) {
                    mapSelection.put(option[1], mapSelection.get(option[1]) + 1);
                } else {
                    mapSelection.put(option[1], 1);
                }
            }

            Object[] size = mapSelection.keySet().toArray();
            int playId = getItem(index).getId();
            // The count is zero unless every position list has at least one selection, that is,
            // unless the number of distinct keys equals the number of lists.
            if (size.length != ((List) missingNumbers.getResult().getMissingNumbers().
                    get(String.valueOf(playId))).size()) {
                count = 0;
            } else {
                int value = mapSelection.get(size[0]);
                // Plays 25, 21, 22 and 24 use only the count of the first key. For example 4 picks
                // give 4, 12, 4 and 6. Other plays multiply the picks of each position, so picks
                // of 2, 3 and 1 give 6.
                if (playId == 25) {
                    count = value;
                } else if (playId == 21) {
                    count = value * (value - 1);
                } else if (playId == 22) {
                    count = value * (value - 1) * (value - 2) / 6;
                } else if (playId == 24) {
                    count = value * (value - 1) / 2;
                } else {
                    for (int i = 0; i < size.length; i++) {
                        count *= mapSelection.get(size[i]);
                    }
                }
            }
        }
        return count;
    }

    /**
     * Indices 0 to 4 have labels; any other index gives an empty label.
     */
    private String getPositionName(int index) {
        switch (index) {
            case 0:
                return "个位";
            case 1:
                return "十位";
            case 2:
                return "百位";
            case 3:
                return "千位";
            case 4:
                return "万位";
        }
        return "";
    }

    /**
     * Indices 0 to 3 have parity labels, and any other index gives an empty string.
     */
    private String getParityName(int index) {
        switch (index) {
            case 0:
                return "大";
            case 1:
                return "小";
            case 2:
                return "单";
            case 3:
                return "双";
        }
        return "";
    }
}
