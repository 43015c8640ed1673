/*
 * Binds one game record row. Eight text views are filled from a GameRecord.Data, with the bet and
 * win amounts wrapped in resource strings. The record is stored as the root view's tag, and root
 * clicks are forwarded to a GameRecordAdapter through a reusable OnClickListenerImpl. Setters set
 * dirty bits (0x1 listener, 0x2 record, 0x4 full rebind) and request a rebind. executeBindings
 * takes and clears those bits under the lock and runs only the blocks whose mask overlaps them. A
 * click reaches the adapter's onItemClick with the clicked root view, whose tag holds the record
 * bound last.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.GameRecord;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.adapter.game.GameRecordAdapter;

public class GameRecordJdsscItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1 marks everything pending until invalidateAll sets only the full-rebind bit
     * 0x4.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView periodText;
    private final TextView profitLossText;
    private final TextView lotteryNumText;
    private final TextView multipleText;
    private final TextView betTypeText;
    private final TextView betAmountText;
    private final TextView winAmountText;
    private final TextView betTimeText;
    private GameRecord.Data record;
    private GameRecordAdapter listener;
    /**
     * Created on the first pass that has a listener and kept for the life of the binding; later
     * passes only swap the adapter it points to.
     */
    private GameRecordJdsscItemBinding.OnClickListenerImpl clickHandler;

    public GameRecordJdsscItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the nine views in layout order; each cast below depends on the layout keeping
        // that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.periodText = ((TextView) bindings[1]);
        this.periodText.setTag(null);
        this.profitLossText = ((TextView) bindings[2]);
        this.profitLossText.setTag(null);
        this.lotteryNumText = ((TextView) bindings[3]);
        this.lotteryNumText.setTag(null);
        this.multipleText = ((TextView) bindings[4]);
        this.multipleText.setTag(null);
        this.betTypeText = ((TextView) bindings[5]);
        this.betTypeText.setTag(null);
        this.betAmountText = ((TextView) bindings[6]);
        this.betAmountText.setTag(null);
        this.winAmountText = ((TextView) bindings[7]);
        this.winAmountText.setTag(null);
        this.betTimeText = ((TextView) bindings[8]);
        this.betTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setRecord((GameRecord.Data) variable);
        }
        else if (91 == variableId) {
            setListener((GameRecordAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecord(GameRecord.Data record) {
        this.record = record;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setListener(GameRecordAdapter listener) {
        // Observes the adapter in slot 0, so its whole-object change notifications set 0x1 and
        // re-run the click binding.
        updateRegistration(0, listener);
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListener((GameRecordAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListener(GameRecordAdapter Listener, int fieldId) {
        // field id 0 means every property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter running during binding marks
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence recordProfitLoss = null;
        String recordMoney = null;
        java.lang.CharSequence recordLotteryNum = null;
        java.lang.CharSequence recordBetMultiple = null;
        String recordBonus = null;
        java.lang.CharSequence recordBetType = null;
        GameRecord.Data record = this.record;
        GameRecordAdapter listener = this.listener;
        java.lang.CharSequence namePeriod = null;
        String recordBet_Time = null;
        String recordWinAmountText;
        String recordBetAmountText;

        // Runs for a record change or a full rebind (0x6). With a null record, every field stays
        // null and the corresponding texts are cleared.
        if ((dirtyFlags & 0x6L) != 0) {
                if (record != null) {
                    // read record.ProfitLoss
                    recordProfitLoss = record.getProfitLoss();
                    // read record.Money
                    recordMoney = record.getMoney();
                    // read record.LotteryNum
                    recordLotteryNum = record.getLotteryNum();
                    // read record.BetMultiple
                    recordBetMultiple = record.getBetMultiple();
                    // read record.Bonus
                    recordBonus = record.getBonus();
                    // read record.BetType
                    recordBetType = record.getBetType();
                    // read record.NamePeriod
                    namePeriod = record.getNamePeriod();
                    // read record.Bet_Time
                    recordBet_Time = record.getBet_Time();
                }

                // read @string/bet_amount + record.Money
                String betAmountPrefix = (betAmountText.getResources().getString(R.string.bet_amount)) + (recordMoney);
                // read @string/win_amount_ + record.Bonus
                String winAmountPrefix = (winAmountText.getResources().getString(R.string.win_amount_)) + (recordBonus);
                // read @string/bet_amount + record.Money + @string/coin
                recordBetAmountText = ((betAmountPrefix) + (betAmountText.getResources().getString(R.string.coin)));
                // read @string/win_amount_ + record.Bonus + @string/coin
                recordWinAmountText = ((winAmountPrefix) + (winAmountText.getResources().getString(R.string.coin)));
        }
        else {
                namePeriod = null;
                recordBetMultiple = null;
                recordWinAmountText = null;
                recordBetAmountText = null;
                recordProfitLoss = null;
                recordLotteryNum = null;
                recordBetType = null;
                recordBet_Time = null;
        }
        GameRecordJdsscItemBinding.OnClickListenerImpl listenerOnClick;
        // Runs for a listener change or a full rebind (0x5). With a null listener, listenerOnClick
        // is null, and setOnClickListener(null) then removes any earlier click handler.
        if ((dirtyFlags & 0x5L) != 0 && listener != null) {
                // the click handler is created once and reused for every listener
                GameRecordJdsscItemBinding.OnClickListenerImpl handler;
                if (clickHandler == null) {
                    handler = new GameRecordJdsscItemBinding.OnClickListenerImpl();
                    clickHandler = handler;
                }
                else {
                    handler = clickHandler;
                }
                // Points the shared handler at the current adapter. Because the adapter is
                // non-null here, setValue returns the handler itself.
                listenerOnClick = handler.setValue(listener);
        }
        else {
                listenerOnClick = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setOnClickListener(listenerOnClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Storing the record as the root's tag lets the adapter, which receives only the
            // clicked view, reach the record of that row.
            this.rootLayout.setTag(record);
            BindingAdapters.setEmojiText(this.periodText, namePeriod);
            BindingAdapters.setEmojiText(this.profitLossText, recordProfitLoss);
            BindingAdapters.setEmojiText(this.lotteryNumText, recordLotteryNum);
            BindingAdapters.setEmojiText(this.multipleText, recordBetMultiple);
            BindingAdapters.setEmojiText(this.betTypeText, recordBetType);
            BindingAdapters.setEmojiText(this.betAmountText, recordBetAmountText);
            BindingAdapters.setEmojiText(this.winAmountText, recordWinAmountText);
            BindingAdapters.setEmojiText(this.betTimeText, recordBet_Time);
        }
    }

    public static GameRecordJdsscItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a root view without this layout's tag, throwing a RuntimeException that names
        // the tag it found.
        if (!"layout/item_game_record_jdssc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririvan.pcddd.databinding.GameRecordJdsscItemBinding(bindingComponent, view);
    }

    /**
     * Holds one adapter. setValue returns null for a null adapter, so its result can be passed
     * straight to setOnClickListener to clear the listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private GameRecordAdapter value;
        public GameRecordJdsscItemBinding.OnClickListenerImpl setValue(GameRecordAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onItemClick(arg0);
        }
    }
}
