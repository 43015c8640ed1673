/*
 * Fills a two-choice year popup: the first text view shows the year before the current calendar
 * year and the second shows the current year, and clicks on either go to YearPopup.onYearClick.
 * The item is observed, and item changes set bit 0x1, which only reinstalls the shared click
 * listener. The year text is computed only on a full pass (bit 0x2), so it keeps the year read at
 * the last invalidateAll even if the calendar year changes while the binding lives.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.widget.popup.YearPopup;

import java.util.Calendar;

public class PopYearBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private final TextView startYearText;
    private final TextView endYearText;
    private YearPopup item;
    private OnYearClickListener mClickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PopYearBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used for the item in slot 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;

        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startYearText = (TextView) bindings[1];
        this.startYearText.setTag(null);
        this.endYearText = (TextView) bindings[2];
        this.endYearText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public static PopYearBinding bind(View view, DataBindingComponent component) {
        if (!"layout/pop_year_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopYearBinding(component, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 triggers both the listener wiring and the year text, since it is in both masks
            // tested below.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // Only this variable id is accepted; any other id returns false and leaves the item
        // unchanged.
        if (273 == variableId) {
            setItem((YearPopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(YearPopup item) {
        // Observing the item means a whole-object change (field id 0) sets bit 0x1 and reinstalls
        // the listener.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((YearPopup) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(YearPopup Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are read and cleared together under the lock so that updates arriving mid-pass are
        // not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnYearClickListener itemYearClickListener = null;
        String previousYear = null;
        YearPopup item = this.item;
        String currentYear = null;

        // A null item leaves the listener null, which removes click handling from both year views.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            if (mClickListener == null) {
                mClickListener = new OnYearClickListener();
            }
            itemYearClickListener = mClickListener.withItem(item);
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // the two choices are the previous and the current calendar year
            Calendar calendar = Calendar.getInstance();
            // Calendar.getInstance uses the default time zone and locale, so the year is the
            // device's current local year; for year Y the texts become Y-1 and Y.
            int year = calendar != null ? calendar.get(Calendar.YEAR) : 0;

            int lastYear = year - 1;
            currentYear = String.valueOf(year);
            previousYear = String.valueOf(lastYear);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.startYearText.setOnClickListener(itemYearClickListener);
            this.endYearText.setOnClickListener(itemYearClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Earlier year on the start view and current year on the end view; both share one
            // listener, so onYearClick has to tell them apart by the view it receives.
            EmojiTextHelper.setEmojiText(this.startYearText, previousYear);
            EmojiTextHelper.setEmojiText(this.endYearText, currentYear);
        }
    }

    /**
     * withItem returns null for a null item so the views get no listener; onClick assumes a
     * non-null item was stored by the last withItem call.
     */
    public static class OnYearClickListener implements View.OnClickListener {
        private YearPopup item;

        public OnYearClickListener withItem(YearPopup item) {
            this.item = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.item.onYearClick(arg0);
        }
    }
}
