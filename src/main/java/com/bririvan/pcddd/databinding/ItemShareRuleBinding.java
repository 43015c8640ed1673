/*
 * Shows one share rule through an included item_record binding. setShareRule stores a
 * ShareRule.Data, sets bit 0x1 and requests a rebind. executeBindings then passes the rule's
 * moneyregion, name and rate to the child's title, value and status and runs the child's bindings.
 * Invalidation and pending checks are passed on to the child.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.ShareRule;

public class ItemShareRuleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // The root at slot 0 includes item_record, whose binding takes slot 1, out of 2 slots in
        // all.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0,
                new String[]{"item_record"},
                new int[]{1},
                new int[]{R.layout.item_record});
        viewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new rule and 0x2 the initial rebind done by invalidateAll().
     */
    private long dirtyFlags = -1L;
    private final ItemRecordBinding itemRecord;
    private final FrameLayout rootLayout;

    private ShareRule.Data shareRule;

    public ItemShareRuleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.itemRecord = (ItemRecordBinding) bindings[1];
        // Makes the included binding a child, so it follows this binding's lifecycle.
        setContainedBinding(this.itemRecord);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both refresh fully on the next pass.
        itemRecord.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so this can return true while this binding's own
        // bits are 0.
        if (itemRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 62 is accepted. Any other id returns false.
        if (62 == variableId) {
            setShareRule((ShareRule.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShareRule(ShareRule.Data ShareRule) {
        this.shareRule = ShareRule;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String shareRuleRate = null;
        String shareRuleMoneyregion = null;
        String shareRuleName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareRule.Data shareRule = this.shareRule;


        if ((dirtyFlags & 0x3L) != 0) {

            // A null rule leaves all three strings null, so the child receives nulls.
            if (shareRule != null) {
                // read shareRule.rate
                shareRuleRate = shareRule.getRate();
                // read shareRule.moneyregion
                shareRuleMoneyregion = shareRule.getMoneyregion();
                // read shareRule.name
                shareRuleName = shareRule.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The rule's fields go into the child's title, value and status: moneyregion to title,
            // name to value, rate to status.
            this.itemRecord.setTitle(shareRuleMoneyregion);
            this.itemRecord.setValue(shareRuleName);
            this.itemRecord.setStatus(shareRuleRate);
        }
        // Runs the child after its values are set, so the record shows the new rule in the same
        // pass.
        executeBindingsOn(itemRecord);
    }
    /**
     * Accepts only a view tagged "layout/item_share_rule_0" and throws a RuntimeException
     * otherwise.
     */
    public static ItemShareRuleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_share_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShareRuleBinding(bindingComponent, view);
    }
}
