/*
 * Binds one issue-history entry to a row of two text views and colors the description by lottery
 * id. setData stores the entry, sets a dirty bit and requests a rebind. executeBindings takes the
 * bits under the lock, then walks a chain of id tests (1, then 3, then 5), and each test sets a
 * branch bit that decides whether the next test runs. Ids 1, 3 and 5 give the main_color resource;
 * any other id, including 0 for a null entry, gives blue. Text and color are written only when the
 * entry changed or everything was invalidated.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.IssueHistory;
import com.bririvan.pcddd.config.BindingAdapters;

public class IssueHistoryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView issueDescription;
    private final TextView describe;
    // variables
    private IssueHistory.Data data;

    /**
     * 0x1 is data and 0x2 is invalidate-all. Bits 0x4 to 0x80 are set only on the local copy in
     * executeBindings, to record which id test matched.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    public IssueHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, issueDescription at 1 and describe at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.issueDescription = (TextView) bindings[1];
        this.issueDescription.setTag(null);
        this.describe = (TextView) bindings[2];
        this.describe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all dirty flags so that the next rebind will rebind all expressions.
     */
    public void invalidateAll() {
        synchronized (this) {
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // variable id of data
            case 62:
                // Only the data id is accepted; a value of another type fails the cast.
                setData((IssueHistory.Data) variable);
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
    public void setData(IssueHistory.Data data) {
        // A null entry is allowed; the id then reads as 0 and the description turns blue.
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
        // No fields are observed (the constructor reserves 0 slots), so nothing can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = -1L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a setData call during binding schedules another
            // pass.
            mDirtyFlags = 0;
        }
        boolean dataLotteryId3 = false;
        java.lang.CharSequence dataIssueDescribeGetter = null;
        IssueHistory.Data data = this.data;
        java.lang.CharSequence dataDescribeGetter = null;
        int describeTextColor = 0;
        // Left at 0 for a null entry, which matches none of the tested ids.
        int dataLotteryId = 0;
        boolean dataLotteryId1;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.issueDescribe
                dataIssueDescribeGetter = data.getIssueDescribe();
                // read data.describe
                dataDescribeGetter = data.getDescribe();
                // read data.Lottery_Id
                dataLotteryId = data.getLottery_Id();
            }
            // read data.Lottery_Id == 1
            dataLotteryId1 = (dataLotteryId) == (1);

            // 0x80 means the id is 1 and ends the chain; 0x40 means it is not 1 and lets the id-3
            // test run.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataLotteryId1) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            // Nothing bound is dirty, so these values go unused: the final write also needs 0x3.
            dataIssueDescribeGetter = null;
            dataDescribeGetter = null;
            dataLotteryId1 = false;
        }
        // Runs only when the id is not 1. Afterwards 0x8 means the id is 3, and 0x4 means it is
        // neither 1 nor 3.
        if ((dirtyFlags & 0x40L) != 0) {
            if (data != null) {
                // read data.Lottery_Id
                dataLotteryId = data.getLottery_Id();
            }
            // read data.Lottery_Id == 3
            dataLotteryId3 = (dataLotteryId) == (3);

            if ((dirtyFlags & 0x40L) != 0) {
                if (dataLotteryId3) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // Last test: id 5 gives main_color and anything else gives blue. For example, id 7 fails
        // all three tests and ends here with blue.
        if ((dirtyFlags & 0x4L) != 0) {
            // read data.Lottery_Id == 5
            boolean dataLotteryId5 = (dataLotteryId) == (5);

            if ((dirtyFlags & 0x4L) != 0) {
                if (dataLotteryId5) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            describeTextColor = dataLotteryId5 ? getColorFromResource(describe, R.color.main_color) : getColorFromResource(describe, R.color.blue);
        }
        // Overrides the color for id 3. When 0x40 is clear (id 1, or nothing dirty), the color is
        // reset to 0 here and set again below if the id is 1.
        if ((dirtyFlags & 0x40L) != 0) {
            if (dataLotteryId3) {
                describeTextColor = getColorFromResource(describe, R.color.main_color);
            }
        } else {
            describeTextColor = 0;
        }
        // Id 1 gets main_color. When nothing is dirty the color becomes 0, but it is never written
        // because the block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataLotteryId1) {
                describeTextColor = getColorFromResource(describe, R.color.main_color);
            }
        } else {
            describeTextColor = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.issueDescription, dataIssueDescribeGetter);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.describe, dataDescribeGetter);
            // Written together with the texts, after the chain has fixed the color.
            this.describe.setTextColor(describeTextColor);
        }
    }

    public static IssueHistoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Builds only over a view tagged for the history item layout; any other tag throws
        // RuntimeException.
        if (!"layout/item_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IssueHistoryBinding(bindingComponent, view);
    }

    // flag mapping
    // flag 0 (0x1L): data
    // flag 1 (0x2L): invalidate all
    // flag 2 (0x4L): !(data.Lottery_Id == 3)
    // flag 3 (0x8L): data.Lottery_Id == 3
    // flag 4 (0x10L): !(data.Lottery_Id == 5)
    // flag 5 (0x20L): data.Lottery_Id == 5
    // flag 6 (0x40L): !(data.Lottery_Id == 1)
    // flag 7 (0x80L): data.Lottery_Id == 1
    // end
}
