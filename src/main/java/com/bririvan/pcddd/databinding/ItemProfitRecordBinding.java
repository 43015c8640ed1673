/*
 * Binds the item_profit_record layout, which includes an item_record layout and adds a user-level
 * text. One ProfitRecord.Data drives both parts. The include gets a meet or not-meet label chosen
 * from userstatus, plus the nickname and the price, and userLevelView gets the user level. This
 * binding forwards invalidation, the pending check and execution to the include, so both update in
 * the same pass.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.ProfitRecord;
import com.bririvan.pcddd.config.BindingAdapters;

/**
 * item_profit_record的Binding
 */
public class ItemProfitRecordBinding extends ViewDataBinding {

    /**
     * There are three binding slots; slot 2 receives the item_record include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes
            = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the view at slot 0 (the root), and its binding is stored in slot
        // 2.
        sIncludes.setIncludes(0, new String[]{"item_record"}, new int[]{2}, new int[]{R.layout.item_record});
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout rootLayout;
    private final ItemRecordBinding includedItem;
    private final TextView userLevelView;

    /**
     * Dirty bits: 0x1 profitRecord, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;
    private ProfitRecord.Data profitRecord;

    public ItemProfitRecordBinding(DataBindingComponent bindingComponent, View root) {
        // There are no observable slots, so changes inside profitRecord show only after
        // setProfitRecord is called again.
        super(bindingComponent, root, 0);

        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includedItem = (ItemRecordBinding) bindings[2];
        // Links the include to this binding as its container.
        setContainedBinding(this.includedItem);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userLevelView = (TextView) bindings[1];
        this.userLevelView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind also refreshes its three texts.
        includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this row.
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            setProfitRecord((ProfitRecord.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProfitRecord(ProfitRecord.Data profitRecord) {
        this.profitRecord = profitRecord;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userLevel = null;
        java.lang.String nickName = null;
        java.lang.String price = null;
        int userStatus = 0;
        ProfitRecord.Data profitRecord = this.profitRecord;
        boolean boolUserstatusInt01 = false;
        java.lang.String userStatusInt01UserStatusMe = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null record leaves the strings null and userStatus 0. userstatus > 0 picks
            // R.string.meet; 0, a negative value or a null record picks R.string.not_meet. For
            // example, userstatus 3 gives meet.
            if (profitRecord != null) {
                // read profitRecord.userlevel
                userLevel = profitRecord.getUserlevel();
                // read profitRecord.nick_name
                nickName = profitRecord.getNick_name();
                // read profitRecord.price
                price = profitRecord.getPrice();
                // read profitRecord.userstatus
                userStatus = profitRecord.getUserstatus();
            }

            // read profitRecord.userstatus > 0
            boolUserstatusInt01 = userStatus > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (boolUserstatusInt01) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read profitRecord.userstatus > 0 ? @string/meet : @string/not_meet
            userStatusInt01UserStatusMe = (boolUserstatusInt01) ? getRoot().getResources().getString(R.string.meet) : getRoot().getResources().getString(R.string.not_meet);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {


            // The status label becomes the include's title, the nickname its value, and the price
            // its status.
            this.includedItem.setTitle(userStatusInt01UserStatusMe);
            this.includedItem.setValue(nickName);
            this.includedItem.setStatus(price);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.userLevelView, userLevel);
        }
        // Runs the include's pending bindings now, so the values just set reach its views in this
        // same pass.
        executeBindingsOn(includedItem);
    }
    public static ItemProfitRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_profit_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProfitRecordBinding(bindingComponent, view);
    }

}
