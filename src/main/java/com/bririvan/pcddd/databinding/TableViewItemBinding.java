/*
 * Binds one table-tab row (a root layout with an icon and a name) to its values. Each setter
 * stores a value, marks a bit in dirtyFlags and requests a rebind. executeBindings later updates
 * only the views whose bits are set. The table view is observed through slot 0, so property
 * changes it reports reach onFieldChange and mark bits too. The name is drawn in main_color when
 * the table's focus position equals the row's tag value. A click on the row hands the clicked view
 * to the table through one reused TableViewItemClickListener.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.BindingAdapters;

public class TableViewItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final TextView nameView;
    // variables
    private TableViewItemClickListener clickListener;
    /**
     * Observed in registration slot 0; its focus position decides the highlight and it receives
     * the row's clicks.
     */
    private com.bririvan.pcddd.ui.widget.MainTableView tableView;
    private java.lang.CharSequence text;
    private java.lang.Integer index;
    /**
     * Written to the root layout's tag and compared with the table's focus position. In that
     * comparison a null value unboxes to 0.
     */
    private java.lang.Integer tagValue;
    private android.graphics.drawable.Drawable icon;

    // dirty flag
    private long dirtyFlags = -1;

    public TableViewItemBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setTableView fills as slot 0.
        super(bindingComponent, root, 1);
        // Collects the layout's three views in index order: root layout, icon, name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each view's tag removes the layout marker used to find it; the root's tag is
        // then free to carry tagValue.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 means rebind everything. Every mask tested in executeBindings (0x41, 0x44,
            // 0x48, 0x50, 0x71) contains it, so this one bit refreshes all views. Assigning rather
            // than OR-ing replaces the -1 start value.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means an update is pending; only executeBindings clears them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each variable id maps to one setter. An id not listed returns false, telling the caller
        // the variable does not belong to this layout. A value of the wrong type fails at the cast
        // with ClassCastException.
        if (240 == variableId) {
            setIndex((java.lang.Integer) variable);
        } else if (133 == variableId) {
            setTableView((com.bririvan.pcddd.ui.widget.MainTableView) variable);
        } else if (239 == variableId) {
            setText((java.lang.CharSequence) variable);
        } else if (111 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else if (237 == variableId) {
            setTagValue((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIndex(java.lang.Integer Index) {
        this.index = Index;
    }

    public void setTableView(com.bririvan.pcddd.ui.widget.MainTableView TableView) {
        // Moves the slot-0 observation from the previous table to this one, so only the current
        // table's changes reach onFieldChange.
        updateRegistration(0, TableView);
        this.tableView = TableView;
        synchronized (this) {
            // Bit 0x1 feeds both the highlight mask 0x71 and the listener mask 0x41.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    public void setText(java.lang.CharSequence Text) {
        this.text = Text;
        synchronized (this) {
            // Bit 0x4 is tested only by the name-text mask 0x44.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            // Bit 0x8 is tested only by the icon mask 0x48.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public void setTagValue(java.lang.Integer TagValue) {
        this.tagValue = TagValue;
        synchronized (this) {
            // Bit 0x10 refreshes both the root tag (mask 0x50) and the highlight color (mask
            // 0x71), because the focus comparison uses this value.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot reports that nothing was handled.
        switch (localFieldId) {
            case 0:
                return onChangeTableView((com.bririvan.pcddd.ui.widget.MainTableView) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTableView(com.bririvan.pcddd.ui.widget.MainTableView TableView, int fieldId) {
        // Field id 0 is treated like replacing the table (bit 0x1). Field id 85 sets 0x20, which
        // is only in the highlight mask 0x71, so it recolors the name without rebuilding the click
        // listener. Returning true asks for a rebind; other ids return false and are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock makes this pass own the current changes. A
        // setter that runs during the bind marks bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int nameViewTextColor = 0;
        TableViewItemClickListener tableViewOnClickListener = null;
        // Fields are read once into locals, so every view in this pass sees the same values.
        com.bririvan.pcddd.ui.widget.MainTableView tableView = this.tableView;
        java.lang.CharSequence text = this.text;
        android.graphics.drawable.Drawable icon = this.icon;
        java.lang.Integer tagValue = this.tagValue;

        // Example: setTagValue alone leaves 0x10. 0x10 & 0x71 is non-zero, so the color is
        // recomputed, and 0x10 & 0x50 updates the root tag. 0x10 & 0x41 is zero, so the click
        // listener is left as it was.
        if ((dirtyFlags & 0x71L) != 0) {
            // the item is highlighted when the table's focus position equals its tag
            boolean tableViewFouceAtTagValue = ((tableView != null) ? tableView.getFouceAt() : 0) == DynamicUtil.safeUnbox(tagValue);
            if ((dirtyFlags & 0x71L) != 0) {
                if (tableViewFouceAtTagValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Each time the highlight is recomputed, the chosen color is looked up through the
            // name view's resources.
            nameViewTextColor = tableViewFouceAtTagValue ? getColorFromResource(this.nameView, R.color.main_color) : getColorFromResource(this.nameView, R.color.table_text_color);
            // With a null table no listener is built. tableViewOnClickListener then stays null,
            // and the assignment below clears the row's click handler.
            if (((dirtyFlags & 0x41L) != 0) && (tableView) != null) {
                TableViewItemClickListener listener = (clickListener == null) ? (clickListener = new TableViewItemClickListener()) : clickListener;
                tableViewOnClickListener = listener.setTableView(tableView);
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.rootLayout.setOnClickListener(tableViewOnClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // This tag lets a click receiver tell from the clicked view which row was hit.
            this.rootLayout.setTag(tagValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.nameView, text);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            this.nameView.setTextColor(nameViewTextColor);
        }
    }

    public static TableViewItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view without the expected layout tag and puts the actual tag in the message,
        // so a binding is never attached to the wrong layout.
        if (!"layout/include_table_view_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TableViewItemBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class TableViewItemClickListener implements android.view.View.OnClickListener{
        private com.bririvan.pcddd.ui.widget.MainTableView tableView;
        public TableViewItemClickListener setTableView(com.bririvan.pcddd.ui.widget.MainTableView value) {
            this.tableView = value;
            // Returning null for a null table makes the caller install no listener rather than one
            // whose table is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked root layout, whose tag holds tagValue, to the table.
            tableView.onTabClick(arg0);
        }
    }
}
