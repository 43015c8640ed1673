/*
 * Fills one trend row from a Trend.Data item: an issue label, an order preview, a win-sum label
 * and a dragon-tiger label. setData stores the item, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings reads the four getters once, sends the text through
 * EmojiTextHelper and the order array to the OrderPreView, and sets the preview's spacing only on
 * a full invalidation. The item is not observed, so edits to the same object appear only after
 * setData or invalidateAll.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.game.game.OrderPreView;
import com.bririvan.pcddd.bean.game.Trend;
import com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper;

public class TrendVehicleItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final OrderPreView orderPreView;
    private final TextView issueView;
    private final TextView winSumView;
    private final TextView dragonTigerView;
    private final LinearLayout rootLayout;
    private Trend.Data data;
    /**
     * Bit 0x1 means a new item and bit 0x2 a full invalidation; -1 keeps everything dirty until
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public TrendVehicleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five views: the root layout at index 0, then issue, preview, win sum and
        // dragon-tiger at indexes 1 to 4.
        Object[] os = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) os[0];
        rootLayout.setTag(null);
        issueView = (TextView) os[1];
        issueView.setTag(null);
        orderPreView = (OrderPreView) os[2];
        orderPreView.setTag(null);
        winSumView = (TextView) os[3];
        winSumView.setTag(null);
        dragonTigerView = (TextView) os[4];
        dragonTigerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 62 is the generated id for the data variable; any other id is refused.
        if (62 == variableId) {
            setData((Trend.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(Trend.Data data) {
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bririvan.pcddd.bean.game.Trend.Data data = this.data;
        // These defaults stay null when the item is null, so a null item clears all three labels
        // and passes a null order to the preview.
        short[] order = null;
        java.lang.CharSequence winsumData2String = null;
        java.lang.CharSequence dragonTigerData2String = null;
        java.lang.String issueData2String = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.order
                order = data.getOrder();
                // read data.winSum
                winsumData2String = data.getWinSum();
                // read data.dragonTiger
                dragonTigerData2String = data.getDragonTiger();
                // read data.issue
                issueData2String = data.getIssue();
            }
        }
        // Runs on a new item or a full invalidation, writing all four views together from the
        // values read above.
        if ((dirtyFlags & 0x3L) != 0) {
            EmojiTextHelper.setEmojiText(this.issueView, issueData2String);
            this.orderPreView.setOrder(order);
            EmojiTextHelper.setEmojiText(this.winSumView, winsumData2String);
            EmojiTextHelper.setEmojiText(this.dragonTigerView, dragonTigerData2String);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only invalidateAll sets bit 0x2, so the spacing is applied at construction and after
            // explicit invalidation but not on every setData. For example, dirtyFlags 1 skips this
            // line and dirtyFlags 2 runs it.
            this.orderPreView.setEachDiffDP(1.0f);
        }
    }

    public static TrendVehicleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this item layout's tag string, or a RuntimeException is thrown.
        if (!"layout/item_trend_vehicle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrendVehicleItemBinding(bindingComponent, view);
    }
}
