/*
 * Binds one bet row of a game record detail. The title is built from betIndex, and the bet type,
 * content and amounts come from a GameRecordDetail.Data. The profit-or-loss text depends on
 * whether the GameRecordDetailAdapter reports itself enabled. Setters mark dirty bits and request
 * a rebind; executeBindings takes and clears those bits under the lock and updates only the
 * affected text views through BindingAdapters.setEmojiText. The adapter is observed in slot 0, so
 * a whole-object change on it re-evaluates the profit text.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.game.GameRecordDetail;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.adapter.game.GameRecordDetailAdapter;

public class GameRecordDetailItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 listener, 0x2 betIndex, 0x4 detail and 0x8 full rebind; 0x10 and 0x20 record
     * whether the listener was enabled. Starting at -1 keeps everything pending until
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView profitLossText;
    private final TextView betTypeText;
    private final TextView betContentText;
    private final TextView betAmountText;
    private final TextView winAmountText;
    private Integer betIndex;
    private GameRecordDetailAdapter listener;
    private GameRecordDetail.Data detail;

    public GameRecordDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the seven views in layout order; the casts below depend on that order and on
        // those view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleText = ((TextView) bindings[1]);
        this.titleText.setTag(null);
        this.profitLossText = ((TextView) bindings[2]);
        this.profitLossText.setTag(null);
        this.betTypeText = ((TextView) bindings[3]);
        this.betTypeText.setTag(null);
        this.betContentText = ((TextView) bindings[4]);
        this.betContentText.setTag(null);
        this.betAmountText = ((TextView) bindings[5]);
        this.betAmountText.setTag(null);
        this.winAmountText = ((TextView) bindings[6]);
        this.winAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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
        if (158 == variableId) {
            setBetIndex((Integer) variable);
        }
        else if (93 == variableId) {
            setListener((GameRecordDetailAdapter) variable);
        }
        else if (62 == variableId) {
            setDetail((GameRecordDetail.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBetIndex(Integer betIndex) {
        this.betIndex = betIndex;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    public void setListener(GameRecordDetailAdapter listener) {
        // Observes the new adapter in slot 0 so that its whole-object change notifications set 0x1
        // and re-run the profit text.
        updateRegistration(0, listener);
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public void setDetail(GameRecordDetail.Data detail) {
        this.detail = detail;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListener((GameRecordDetailAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListener(GameRecordDetailAdapter Listener, int fieldId) {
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
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter called during binding
            // schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence detailProfitLoss = null;
        Integer betIndex = this.betIndex;
        java.lang.CharSequence detailBetAmount = null;
        java.lang.CharSequence detailWinAmount = null;
        String titleTextBetIndex = null;
        GameRecordDetailAdapter listener = this.listener;
        java.lang.CharSequence detailBetType = null;
        GameRecordDetail.Data detail = this.detail;
        boolean listenerEnabled = false;
        java.lang.CharSequence detailBetContent = null;

        // Runs for a betIndex change or a full rebind (0xa). The title is fixed text around the
        // index: betIndex 3 yields the prefix, "3" and then the suffix. A null betIndex is
        // concatenated as "null".
        if ((dirtyFlags & 0xaL) != 0) {
                // read "第" + betIndex
                String betIndexPrefix = ("\u7b2c") + (betIndex);
                // read "第" + betIndex + "注"
                titleTextBetIndex = (betIndexPrefix) + ("\u6ce8");
        }
        // The mask 0xd covers listener, detail and full rebind, because the profit text depends on
        // both inputs. A null listener leaves listenerEnabled false.
        if ((dirtyFlags & 0xdL) != 0) {
                if (listener != null) {
                    // read listener.enabled
                    listenerEnabled = listener.getEnabled();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(listenerEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // These four fields are read when detail or a full rebind is dirty. A null detail leaves
        // them null, so those texts are set to null.
        if ((dirtyFlags & 0xcL) != 0 && detail != null) {
                // read detail.betAmount
                detailBetAmount = detail.getBetAmount();
                // read detail.winAmount
                detailWinAmount = detail.getWinAmount();
                // read detail.betType
                detailBetType = detail.getBetType();
                // read detail.betContent
                detailBetContent = detail.getBetContent();
        }
        // 0x20 is set just above only for an enabled listener, so the real profit/loss is read
        // only when the listener is enabled and detail is non-null.
        if ((dirtyFlags & 0x20L) != 0 && detail != null) {
                // read detail.profitLoss
                detailProfitLoss = detail.getProfitLoss();
        }
        // When the listener is enabled but detail is null, the profit text stays null rather than
        // showing the placeholder.
        if ((dirtyFlags & 0xdL) != 0) {
                // read listener.enabled ? detail.profitLoss : "等待开奖"
                if (!listenerEnabled) {
                    detailProfitLoss = "\u7b49\u5f85\u5f00\u5956";
                }
        }
        else {
                detailProfitLoss = null;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setEmojiText(this.titleText, titleTextBetIndex);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setEmojiText(this.profitLossText, detailProfitLoss);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setEmojiText(this.betTypeText, detailBetType);
            BindingAdapters.setEmojiText(this.betContentText, detailBetContent);
            BindingAdapters.setEmojiText(this.betAmountText, detailBetAmount);
            BindingAdapters.setEmojiText(this.winAmountText, detailWinAmount);
        }
    }

    public static GameRecordDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a root view without this layout's tag, throwing a RuntimeException that names
        // the tag it found.
        if (!"layout/item_game_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririvan.pcddd.databinding.GameRecordDetailItemBinding(bindingComponent, view);
    }
}
