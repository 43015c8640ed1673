/*
 * Binds one game record to a simple list row of eight text views. setData or setVariable stores
 * the record, sets a dirty bit and asks for a rebind. executeBindings later takes and clears the
 * dirty bits under the object lock and pushes the record's fields into the views through
 * BindingAdapters.EmojiTextHelper. The constructor maps the views from the row and calls
 * invalidateAll, so the first pass binds every view. bind is the entry point for an already
 * inflated row and checks its layout tag first.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.GameRecord;
import com.bririvan.pcddd.config.BindingAdapters;

public class GameRecordSimpleBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null because the row has no included layouts and no extra id-only views to look up.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView namePeriod;
    private final TextView profitLoss;
    private final TextView lotteryNum;
    private final TextView lotteryType;
    private final TextView betType;
    private final TextView betAmountText;
    private final TextView winAmountText;
    private final TextView betTime;
    // variables
    private GameRecord.Data data;

    /**
     * Bit set of pending changes, per the mapping at the end: 0x1 for data and 0x2 for
     * invalidate-all. It starts at -1, so every bit is set until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    public GameRecordSimpleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the root and its bound views into nine slots: index 0 is the root LinearLayout,
        // and 1 to 8 are the text views in the order assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Each found view has its tag cleared, and setRootTag below then stores this binding on
        // the root.
        this.root.setTag(null);
        this.namePeriod = (TextView) bindings[1];
        this.namePeriod.setTag(null);
        this.profitLoss = (TextView) bindings[2];
        this.profitLoss.setTag(null);
        this.lotteryNum = (TextView) bindings[3];
        this.lotteryNum.setTag(null);
        this.lotteryType = (TextView) bindings[4];
        this.lotteryType.setTag(null);
        this.betType = (TextView) bindings[5];
        this.betType.setTag(null);
        this.betAmountText = (TextView) bindings[6];
        this.betAmountText.setTag(null);
        this.winAmountText = (TextView) bindings[7];
        this.winAmountText.setTag(null);
        this.betTime = (TextView) bindings[8];
        this.betTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if setData is
        // never called.
        invalidateAll();
    }

    /**
     * Marks all dirty flags so that the next rebind will rebind all expressions.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so the invalidate-all bit replaces any pending bits.
            // executeBindings treats 0x2 the same as a data change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns whether there are pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, and the bits are cleared only inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the data variable id; any other id is ignored and reported as
        // false. A value that is not a GameRecord.Data fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            // variable id of data
            case 62:
                setData((GameRecord.Data) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Setter for data with notifying any listeners
     */
    public void setData(GameRecord.Data data) {
        // The field is written before the bit is set, so a rebind that sees 0x1 also sees the new
        // record. A null record is accepted, and executeBindings then passes null for every plain
        // field.
        this.data = data;

        // property data has changed
        synchronized (this) {
            // dirty for 0x1L
            mDirtyFlags |= 0x1L;
        }
        // notify a property has changed
        notifyPropertyChanged(62);
        // ensure rebinding happens
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to super), so there is
        // never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = -1L;
        synchronized (this) {
            // Dirty bits are copied and zeroed under the lock, so a setData call made during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.CharSequence dataProfitLossGetter = null;
        java.lang.String dataMoney = null;
        java.lang.CharSequence dataLotteryNumGetter = null;
        java.lang.String dataBonus = null;
        java.lang.CharSequence dataBetTypeGetter = null;
        GameRecord.Data data = this.data;
        java.lang.CharSequence dataLotteryTypeGetter = null;
        java.lang.CharSequence dataNamePeriodGetter = null;
        java.lang.String dataBetTimeGetter = null;
        java.lang.String betAmountString;
        java.lang.String winAmountString;

        // 0x3 covers both a new record and invalidate-all; in either case every field is read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.profitLoss
                dataProfitLossGetter = data.getProfitLoss();
                // read data.money
                dataMoney = data.getMoney();
                // read data.lotteryNum
                dataLotteryNumGetter = data.getLotteryNum();
                // read data.bonus
                dataBonus = data.getBonus();
                // read data.betType
                dataBetTypeGetter = data.getBetType();
                // read data.lotteryType
                dataLotteryTypeGetter = data.getLotteryType();
                // read data.namePeriod
                dataNamePeriodGetter = data.getNamePeriod();
                // read data.bet_Time
                dataBetTimeGetter = data.getBet_Time();
            }
            // Each amount line is built as label resource, then value, then coin resource. For
            // example, money "50" gives the bet_amount text, then 50, then the coin text.
            betAmountString = betAmountText.getResources().getString(R.string.bet_amount) + (dataMoney);
            winAmountString = winAmountText.getResources().getString(R.string.win_amount_) + (dataBonus);
            betAmountString = betAmountString + betAmountText.getResources().getString(R.string.coin);
            winAmountString = winAmountString + winAmountText.getResources().getString(R.string.coin);
        } else {
            // Nothing is dirty, so these values are never used: the update block below is guarded
            // by the same test.
            dataLotteryTypeGetter = null;
            dataLotteryNumGetter = null;
            dataNamePeriodGetter = null;
            dataBetTypeGetter = null;
            betAmountString = null;
            dataBetTimeGetter = null;
            winAmountString = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.namePeriod, dataNamePeriodGetter);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.profitLoss, dataProfitLossGetter);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.lotteryNum, dataLotteryNumGetter);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.lotteryType, dataLotteryTypeGetter);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.betType, dataBetTypeGetter);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.betAmountText, betAmountString);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.winAmountText, winAmountString);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.betTime, dataBetTimeGetter);
        }
    }

    public static GameRecordSimpleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Checks the row's layout tag first, so the binding is never built over a different
        // layout; a mismatch throws RuntimeException naming the tag found.
        if (!"layout/item_game_record_simple_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameRecordSimpleBinding(bindingComponent, view);
    }

    // flag mapping
    // flag 0 (0x1L): data
    // flag 1 (0x2L): invalidate all
    // end
}
