/*
 * Binds one game record and a click presenter to a list row that also holds an OrderPreView.
 * setData and setPresenter store their values, each set a dirty bit, and request a rebind. The
 * presenter is also registered for change notification, so its changes come back through
 * onFieldChange. executeBindings takes the bits under the lock and rereads the record when it or
 * everything is dirty. It shows the order view only when the record has a lottery, and it attaches
 * a cached ItemClickListener to the row root when the presenter or everything is dirty. The record
 * is put into the root's tag, so a click hands the presenter a view that carries its record.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.game.game.OrderPreView;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.GameRecord;
import com.bririvan.pcddd.ui.adapter.game.GameRecordAdapter;
import com.bririvan.pcddd.config.BindingAdapters;

public class GameRecordVehicleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView namePeriod;
    private final TextView profitLoss;
    private final TextView lotteryNum;
    /**
     * Shows the record's order; its spacing is set only on an invalidate-all pass.
     */
    private final OrderPreView orderView;
    private final TextView lotteryType;
    private final TextView betType;
    private final TextView betAmountText;
    private final TextView winAmountText;
    private final TextView betTime;
    // variables
    private GameRecord.Data data;
    /**
     * Registered for change notification in slot 0 by setPresenter.
     */
    private GameRecordAdapter presenter;
    // cached click listener
    private com.bririvan.pcddd.databinding.GameRecordVehicleBinding.ItemClickListener presenterListener;

    /**
     * Pending-change bits, per the mapping at the end: 0x1 presenter, 0x2 data, 0x4
     * invalidate-all. It holds -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    public GameRecordVehicleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which setPresenter fills as slot 0.
        super(bindingComponent, root, 1);
        // Ten slots: the root at 0, then the nine child views, with the OrderPreView at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.namePeriod = (TextView) bindings[1];
        this.namePeriod.setTag(null);
        this.profitLoss = (TextView) bindings[2];
        this.profitLoss.setTag(null);
        this.lotteryNum = (TextView) bindings[3];
        this.lotteryNum.setTag(null);
        this.orderView = (OrderPreView) bindings[4];
        this.orderView.setTag(null);
        this.lotteryType = (TextView) bindings[5];
        this.lotteryType.setTag(null);
        this.betType = (TextView) bindings[6];
        this.betType.setTag(null);
        this.betAmountText = (TextView) bindings[7];
        this.betAmountText.setTag(null);
        this.winAmountText = (TextView) bindings[8];
        this.winAmountText.setTag(null);
        this.betTime = (TextView) bindings[9];
        this.betTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all dirty flags so that the next rebind will rebind all expressions.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4. Every block in executeBindings accepts this bit,
            // and it alone triggers setEachDiffDP.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns whether there are pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the data and presenter ids are handled, and any other id returns false. A value of
        // the wrong type for either id fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            // variable id of data
            case 62:
                setData((GameRecord.Data) variable);
                break;
            // variable id of presenter
            case 91:
                setPresenter((GameRecordAdapter) variable);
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
        // The record is not registered for notifications, so only another setData or invalidateAll
        // refreshes the row.
        this.data = data;

        // property data has changed
        synchronized (this) {
            // dirty for 0x2L
            mDirtyFlags |= 0x2L;
        }
        // notify a property has changed
        notifyPropertyChanged(62);
        // ensure rebinding happens
        super.requestRebind();
    }

    /**
     * Setter for presenter with notifying any listeners
     */
    public void setPresenter(GameRecordAdapter presenter) {
        // listening to presenter
        updateRegistration(0, presenter);
        // The presenter is registered in slot 0 before it is stored, and passing null drops the
        // previous registration.
        this.presenter = presenter;

        // property presenter has changed
        synchronized (this) {
            // dirty for 0x1L
            mDirtyFlags |= 0x1L;
        }
        // notify a property has changed
        notifyPropertyChanged(91);
        // ensure rebinding happens
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the presenter; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onPresenterChanged((GameRecordAdapter) object, fieldId);
        }
        return false;
    }

    private boolean onPresenterChanged(GameRecordAdapter presenter, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the presenter dirty and returns true, so a rebind follows. Other
            // property ids of the presenter do not affect this row.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = -1L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        short[] dataOrderGetOrder = null;
        java.lang.CharSequence dataProfitLossGetter = null;
        java.lang.String betAmountString = null;
        java.lang.CharSequence dataLotteryNumGetter = null;
        int orderViewAndroidVisibility = 0;
        java.lang.String winAmountString = null;
        java.lang.CharSequence dataBetTypeGetter = null;
        GameRecord.Data data = this.data;
        java.lang.CharSequence dataLotteryTypeGetter = null;
        GameRecordAdapter presenter = this.presenter;
        java.lang.CharSequence dataNamePeriodGetter = null;
        java.lang.String dataBetTimeGetter = null;

        // 0x6 means the record changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String dataMoney = null;
            java.lang.String dataBonus = null;
            // Stays false for a null record, so a missing record hides the order view.
            boolean dataHasLottery = false;

            if (data != null) {
                // read data.profitLoss
                dataProfitLossGetter = data.getProfitLoss();
                // read data.money
                dataMoney = data.getMoney();
                // read data.lotteryNum
                dataLotteryNumGetter = data.getLotteryNum();
                // read data.order
                dataOrderGetOrder = data.getOrder();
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
                // read data.hasLottery
                dataHasLottery = data.isHasLottery();
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if (dataHasLottery) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Amount lines are label, then value, then coin. For example, bonus "120" yields the
            // win_amount_ text, then 120, then the coin text.
            betAmountString = betAmountText.getResources().getString(R.string.bet_amount) + (dataMoney);
            winAmountString = winAmountText.getResources().getString(R.string.win_amount_) + (dataBonus);
            // read data.hasLottery ? View.VISIBLE : View.GONE
            orderViewAndroidVisibility = dataHasLottery ? View.VISIBLE : View.GONE;

            betAmountString = betAmountString + betAmountText.getResources().getString(R.string.coin);
            winAmountString = winAmountString + winAmountText.getResources().getString(R.string.coin);
        }
        // Stays null unless the presenter or everything is dirty and a presenter is set. A null
        // here clears the root's click listener below.
        com.bririvan.pcddd.databinding.GameRecordVehicleBinding.ItemClickListener presenterListener = null;
        if (((dirtyFlags & 0x5L) != 0) && (presenter) != null) {
            // Creates the cached listener on first use, then points it at the current presenter.
            // Its setPresenter returns the listener itself for a non-null value.
            presenterListener = ((this.presenterListener == null) ? (this.presenterListener = new com.bririvan.pcddd.databinding.GameRecordVehicleBinding.ItemClickListener()) : this.presenterListener).setPresenter(presenter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on a presenter change or invalidate-all even when the presenter is null, so
            // removing the presenter also removes the click handler.
            this.root.setOnClickListener(presenterListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The record rides on the root's tag, and the root is the view passed to onItemClick.
            this.root.setTag(data);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.namePeriod, dataNamePeriodGetter);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.profitLoss, dataProfitLossGetter);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.lotteryNum, dataLotteryNumGetter);
            this.orderView.setOrder(dataOrderGetOrder);
            // A true hasLottery gives VISIBLE; false, or a null record, gives GONE, which also
            // frees the view's space.
            this.orderView.setVisibility(orderViewAndroidVisibility);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.lotteryType, dataLotteryTypeGetter);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.betType, dataBetTypeGetter);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.betAmountText, betAmountString);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.winAmountText, winAmountString);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.betTime, dataBetTimeGetter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Applied only on an invalidate-all pass, such as the first bind after construction.
            orderView.setEachDiffDP(2.66f);
        }
    }

    public static GameRecordVehicleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag names another layout, throwing RuntimeException with the tag
        // found.
        if (!"layout/item_game_record_vehicle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameRecordVehicleBinding(bindingComponent, view);
    }

    // flag mapping
    // flag 0 (0x1L): presenter
    // flag 1 (0x2L): data
    // flag 2 (0x4L): invalidate all
    // flag 3 (0x8L): !data.hasLottery
    // flag 4 (0x10L): data.hasLottery
    // end
    public static class ItemClickListener implements View.OnClickListener {
        /**
         * Set through setPresenter. onClick calls it directly, and executeBindings attaches this
         * listener only after a non-null setPresenter.
         */
        private GameRecordAdapter presenter;

        public ItemClickListener setPresenter(GameRecordAdapter value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked root view, whose tag holds the bound record.
            presenter.onItemClick(view);
        }
    }
}
