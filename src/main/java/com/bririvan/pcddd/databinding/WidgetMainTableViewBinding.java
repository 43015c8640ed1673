/*
 * Drives a row of four included item bindings, tagged 0 to 3, from an observable MainTableView.
 * The table view's focus index chooses one of two icons for each tab. For the tab tagged 2, the
 * hasNews flag then chooses between two more variants, giving that tab four possible icons. The
 * parent sets values on the child bindings during executeBindings and then runs their pending
 * bindings. invalidateAll and hasPendingBindings both pass through to the children.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.MainTableView;

public class WidgetMainTableViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots. View index 1 holds four included include_table_view_item layouts,
        // whose bindings fill indices 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[]{"include_table_view_item", "include_table_view_item", "include_table_view_item", "include_table_view_item"},
            new int[]{2, 3, 4, 5},
            new int[]{R.layout.include_table_view_item, R.layout.include_table_view_item, R.layout.include_table_view_item, R.layout.include_table_view_item});
        sViewsWithIds = null;
    }

    private final LinearLayout topRow;
    private final LinearLayout bottomRow;
    private final TableViewItemBinding homeItem;
    private final TableViewItemBinding rechargeItem;
    private final TableViewItemBinding dynamicItem;
    private final TableViewItemBinding selfItem;
    private MainTableView mainTableView;
    /**
     * Bit meanings: 0x1 is the table view replaced (or all of its properties changed), 0x2 is
     * property 85 (the focus index) and 0x4 is property 101 (the news flag). 0x8 is a full rebind.
     */
    private long dirtyFlags = -1;

    public WidgetMainTableViewBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the MainTableView at local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.topRow = (LinearLayout) bindings[0];
        this.topRow.setTag(null);
        this.bottomRow = (LinearLayout) bindings[1];
        this.bottomRow.setTag(null);
        this.homeItem = (TableViewItemBinding) bindings[2];
        // Registers each child as contained, which the base class needs in order to treat it as
        // part of this binding.
        setContainedBinding(this.homeItem);
        this.rechargeItem = (TableViewItemBinding) bindings[3];
        setContainedBinding(this.rechargeItem);
        this.dynamicItem = (TableViewItemBinding) bindings[4];
        setContainedBinding(this.dynamicItem);
        this.selfItem = (TableViewItemBinding) bindings[5];
        setContainedBinding(this.selfItem);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The children are invalidated too, so their own values are re-applied on the next pass.
        this.homeItem.invalidateAll();
        this.rechargeItem.invalidateAll();
        this.dynamicItem.invalidateAll();
        this.selfItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any of the four children still has dirty bits.
        if (homeItem.hasPendingBindings()) {
            return true;
        }
        if (rechargeItem.hasPendingBindings()) {
            return true;
        }
        if (dynamicItem.hasPendingBindings()) {
            return true;
        }
        if (selfItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (133 == variableId) {
            setMainTableView((MainTableView)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMainTableView(MainTableView mainTableView) {
        // Observes the table view, so changes to its properties reach onChangeMainTableView.
        updateRegistration(0, mainTableView);
        this.mainTableView = mainTableView;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMainTableView((MainTableView)object, fieldId);
        }
        return false;
    }

    /**
     * Maps property ids to bits: 0 to 0x1, 85 to 0x2 and 101 to 0x4. Any other id returns false
     * and causes no rebind.
     */
    private boolean onChangeMainTableView(MainTableView mainTableView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean hasNews = false;
        Drawable dynamicUnfocusedIcon = null;
        com.bririvan.pcddd.ui.widget.MainTableView mainTableView = this.mainTableView;
        Drawable rechargeIcon = null;
        Drawable selfIcon = null;
        Drawable homeIcon = null;
        boolean dynamicFocused;

        if ((dirtyFlags & 0xfL) != 0) {
                int fouceAt;
                if (mainTableView != null) {
                    fouceAt = mainTableView.getFouceAt();
                } else {
                    // With no table view the focus index is 0, so the home tab is drawn as
                    // focused.
                    fouceAt = 0;
                }
            // 0xb leaves out 0x4, so a news-only change does not reload the home, recharge and
            // self icons.
            if ((dirtyFlags & 0xbL) != 0) {
                    boolean selfFocused = fouceAt == 3;
                    boolean homeFocused = fouceAt == 0;
                    boolean rechargeFocused = fouceAt == 1;
                if ((dirtyFlags & 0xbL) != 0) {
                    if (selfFocused) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (homeFocused) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (rechargeFocused) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Each tab gets one drawable when focused and another when not. For example,
                // fouceAt 1 gives home main_table_homed, recharge main_table_recharge and self
                // main_table_selfed.
                selfIcon = selfFocused ? getDrawableFromResource(getRoot(), R.drawable.main_table_self) : getDrawableFromResource(getRoot(), R.drawable.main_table_selfed);
                homeIcon = homeFocused ? getDrawableFromResource(getRoot(), R.drawable.main_table_home) : getDrawableFromResource(getRoot(), R.drawable.main_table_homed);
                rechargeIcon = rechargeFocused ? getDrawableFromResource(getRoot(), R.drawable.main_table_recharge) : getDrawableFromResource(getRoot(), R.drawable.main_table_recharged);
            }
                // Bits 0x80 (focused) and 0x40 (not focused) are set only on the local copy. They
                // choose which of the two dynamic drawables is loaded below.
                dynamicFocused = fouceAt == 2;
            if ((dirtyFlags & 0xfL) != 0) {
                if (dynamicFocused) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        } else {
            dynamicFocused = false;
            homeIcon = null;
            rechargeIcon = null;
            selfIcon = null;
        }
        Drawable dynamicIcon;
        // 0x40 and 0x80 can only come from the branch above, so this block runs only when some bit
        // in 0xf was set.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (mainTableView != null) {
                    // hasNews stays false when there is no table view.
                    hasNews = mainTableView.isHasNews();
                }

            if ((dirtyFlags & 0x40L) != 0) {
                if(hasNews) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if(hasNews) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            if ((dirtyFlags & 0x40L) != 0) {
                        // For example, fouceAt 0 with hasNews true sets 0x40 and loads
                        // main_table_dynamiced_new, while fouceAt 2 with hasNews false takes the
                        // next branch and loads main_table_dynamic.
                        dynamicUnfocusedIcon = hasNews ? getDrawableFromResource(getRoot(), R.drawable.main_table_dynamiced_new) : getDrawableFromResource(getRoot(), R.drawable.main_table_dynamiced);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                        dynamicIcon = hasNews ? getDrawableFromResource(getRoot(), R.drawable.main_table_dynamic_new) : getDrawableFromResource(getRoot(), R.drawable.main_table_dynamic);
            } else {
                        dynamicIcon = null;
            }
        } else {
            dynamicIcon = null;
            dynamicUnfocusedIcon = null;
        }
        // When the tab is not focused, the unfocused drawable loaded above replaces dynamicIcon.
        if ((dirtyFlags & 0xfL) != 0) {
            if (!dynamicFocused) {
                dynamicIcon = dynamicUnfocusedIcon;
            }
        } else {
            dynamicIcon = null;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.homeItem.setIcon(homeIcon);
            this.rechargeItem.setIcon(rechargeIcon);
            this.selfItem.setIcon(selfIcon);
        }
        // The table view is passed to all four items when it is replaced or on a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            this.homeItem.setTableView(mainTableView);
            this.rechargeItem.setTableView(mainTableView);
            this.dynamicItem.setTableView(mainTableView);
            this.selfItem.setTableView(mainTableView);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Tag values 0 to 3 match the focus indices compared above: home 0, recharge 1,
            // dynamic 2, self 3.
            this.homeItem.setTagValue(0);
            this.homeItem.setText(getRoot().getResources().getString(R.string.main_table_home));
            this.rechargeItem.setTagValue(1);
            this.rechargeItem.setText(getRoot().getResources().getString(R.string.recharge));
            this.dynamicItem.setTagValue(2);
            this.dynamicItem.setText(getRoot().getResources().getString(R.string.main_table_dynamic));
            this.selfItem.setTagValue(3);
            this.selfItem.setText(getRoot().getResources().getString(R.string.main_table_self));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.dynamicItem.setIcon(dynamicIcon);
        }
        // Runs each child's pending bindings now, so the icons, texts and tags set above reach the
        // child views in this same pass.
        executeBindingsOn(homeItem);
        executeBindingsOn(rechargeItem);
        executeBindingsOn(dynamicItem);
        executeBindingsOn(selfItem);
    }

    /**
     * Throws RuntimeException unless the view carries this layout's tag.
     */
    public static WidgetMainTableViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/widget_main_table_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetMainTableViewBinding(bindingComponent, view);
    }
}
