/*
 * Binds a popup layout to a ShakeBetPopup, a pager adapter, a list adapter, a page position and a
 * page-change listener. Each setter stores its value, sets a bit in dirtyFlags and requests a
 * rebind. The observed dialog reports property changes through onFieldChange, which sets narrower
 * bits. executeBindings takes a snapshot of the flags, clears them, reads only the dialog values
 * its bits require and then updates the matching views. Clicks on three areas go through numbered
 * callbacks to _internalCallbackOnClick, while the action button gets a listener object that
 * forwards to the dialog's onSubmitClick.
 */
package com.bririvan.pcddd.databinding;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.config.bindingadapters.ViewHelper;
import com.bririvan.pcddd.ui.widget.SlideAbleViewPager;
import com.bririvan.pcddd.ui.widget.popup.ShakeBetPopup;

public class PopShakeBetBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all eight views are found through their layout tags.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout root;
    private final LinearLayout closeArea;
    private final TextView subtitle;
    private final RecyclerView list;
    private final LinearLayout toggleArea;
    private final TextView titleText;
    private final TextView actionButton;
    public final SlideAbleViewPager pager;
    // variables
    private android.support.v4.view.PagerAdapter pagerAdapter;
    private RecyclerView.Adapter recyclerAdapter;
    /**
     * May be null; executeBindings then treats it as page 0.
     */
    private Integer position;
    private ShakeBetPopup dialog;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private SlideAbleViewPager slidePager;
    // listeners
    private DialogClickListener dialogClickListener;
    private final View.OnClickListener toggleClickListener;
    private final View.OnClickListener subtitleClickListener;
    private final View.OnClickListener closeClickListener;
    // dirty flag
    private  long dirtyFlags = -1;
 

    public PopShakeBetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Eight slots, numbered by the layout. pager is in slot 5 even though it is declared last.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sBindingComponent, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.closeArea = (LinearLayout) bindings[1];
        this.closeArea.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        this.list = (RecyclerView) bindings[3];
        this.list.setTag(null);
        this.toggleArea = (LinearLayout) bindings[4];
        this.toggleArea.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.actionButton = (TextView) bindings[7];
        this.actionButton.setTag(null);
        this.pager = (SlideAbleViewPager) bindings[5];
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        toggleClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        subtitleClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        closeClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is the full-rebind bit, and every mask tested in executeBindings includes it.
            dirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Each of the six ids selects one variable. Any other id returns false, which tells the
        // caller that this binding has no such variable.
        switch(variableId) {
            case 170 :
                setPagerAdapter((android.support.v4.view.PagerAdapter) variable);
                return true;
            case 245 :
                setRecyclerAdapter((RecyclerView.Adapter) variable);
                return true;
            case 59 :
                setPosition((Integer) variable);
                return true;
            case 222 :
                setDialog((ShakeBetPopup) variable);
                return true;
            case 162 :
                setPageChangeListener((ViewPager.OnPageChangeListener) variable);
                return true;
            case 263 :
                setSlidePager((SlideAbleViewPager) variable);
                return true;
        }
        return false;
    }

    public void setPagerAdapter(android.support.v4.view.PagerAdapter PagerAdapter) {
        this.pagerAdapter = PagerAdapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public void setRecyclerAdapter(RecyclerView.Adapter RecyclerAdapter) {
        this.recyclerAdapter = RecyclerAdapter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, so the next pass only moves the pager; a null value moves it to page 0.
     */
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public Integer getPosition() {
        return position;
    }
    public void setDialog(ShakeBetPopup Dialog) {
        // Observes the dialog under local field 0 so that its property changes reach
        // onChangeDialog.
        updateRegistration(0, Dialog);
        this.dialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener PageChangeListener) {
        this.pageChangeListener = PageChangeListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    public void setSlidePager(SlideAbleViewPager SlidePager) {
        this.slidePager = SlidePager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 routes to onChangeDialog and 1 to onChangeSlidePager. A true return asks
        // the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialog((ShakeBetPopup) object, fieldId);
            case 1 :
                return onChangeSlidePager((SlideAbleViewPager) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialog(ShakeBetPopup Dialog, int fieldId) {
        // fieldId 0 means the whole dialog changed and reuses the setter's bit. The other ids each
        // set one bit: 252 sets 0x40 (subtitle), 226 sets 0x80 (list visibility), 39 sets 0x100
        // (title text) and 78 sets 0x200 (action enabled).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSlidePager(SlideAbleViewPager SlidePager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.support.v4.view.PagerAdapter pagerAdapter = this.pagerAdapter;
        android.support.v7.widget.RecyclerView.Adapter recyclerAdapter = this.recyclerAdapter;
        java.lang.Integer position = this.position;
        com.bririvan.pcddd.ui.widget.popup.ShakeBetPopup dialog = this.dialog;
        android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener = this.pageChangeListener;
        int positionJavaLangObjectNull = 0;
        java.lang.CharSequence dialogTotalText = null;
        java.lang.String dialogTitle = null;
        boolean dialogAutoSelect = false;
        int expandedRECYCLERGONE4expandedRECYCLERVISIBLE3 = 0;
        com.bririvan.pcddd.databinding.PopShakeBetBinding.DialogClickListener dialogOnSubmitClickAndroidViewViewOnClickListener = null;
        boolean dialogExpanded = false;

        // 0x410 means a full rebind or setPosition. safeUnbox turns a null position into 0.
        if ((dirtyFlags & 0x410L) != 0) {

                // read position::getValue
            positionJavaLangObjectNull = (android.databinding.DynamicUtil.safeUnbox(position));
        }
        // 0x7c1 joins the dialog bit 0x01, the property bits 0x40 to 0x200 and the full-rebind bit
        // 0x400. Changes to only the adapters, position or listener skip every dialog read.
        if ((dirtyFlags & 0x7c1L) != 0) {

            // 0x501 = 0x400|0x100|0x01, so a totalText change (fieldId 39) re-reads only this
            // value; it is null when no dialog is set.
            if ((dirtyFlags & 0x501L) != 0) {
                    // read dialog.totalText
                dialogTotalText = (dialog) != null ? dialog.getTotalText() : null;
            }
            if ((dirtyFlags & 0x601L) != 0) {
                    // read dialog.autoSelect
                dialogAutoSelect = (dialog) != null ? dialog.isAutoSelect() : false;
            }
                // read dialog::onSubmitClick
            if ((dirtyFlags & 0x401L) != 0 && dialog != null) {
                dialogOnSubmitClickAndroidViewViewOnClickListener = ((dialogClickListener == null) ? (dialogClickListener = new DialogClickListener()) : dialogClickListener).setDialog((dialog));
            }
            if ((dirtyFlags & 0x481L) != 0) {
                    // read dialog.expanded
                dialogExpanded = (dialog) != null ? dialog.isExpanded() : false;
                if((dirtyFlags & 0x481L) != 0) {
                    if(dialogExpanded) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read dialog.expanded ? View.VISIBLE : View.GONE
                expandedRECYCLERGONE4expandedRECYCLERVISIBLE3 = ((dialogExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x441L) != 0) {
                    // read dialog.title
                dialogTitle = (dialog) != null ? dialog.getTitle() : null;
            }
        }

        // Runs only on a full rebind. The three area listeners never change, and the pager is made
        // slidable once.
        if ((dirtyFlags & 0x400L) != 0) {
            this.closeArea.setOnClickListener(closeClickListener);
            this.subtitle.setOnClickListener(subtitleClickListener);
            this.toggleArea.setOnClickListener(toggleClickListener);
            this.pager.setSlidAble(true);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // subtitle shows dialog.getTitle(), while titleText further down shows getTotalText().
            EmojiTextHelper.setEmojiText(this.subtitle, dialogTitle);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.list.setVisibility(expandedRECYCLERGONE4expandedRECYCLERVISIBLE3);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.list.setAdapter(recyclerAdapter);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            EmojiTextHelper.setEmojiText(this.titleText, dialogTotalText);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // actionButton is enabled only while dialog.isAutoSelect() returns true, and is
            // disabled when no dialog is set.
            ViewHelper.setViewEnabled(this.actionButton, dialogAutoSelect);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.actionButton.setOnClickListener(dialogOnSubmitClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // The adapter is set before setCurrentItem runs, so when both change in the same pass
            // the position applies to the new adapter.
            this.pager.setAdapter(pagerAdapter);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.pager.setCurrentItem(positionJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // The listener is replaced only on a full rebind or through setPageChangeListener (bit
            // 0x20).
            this.pager.setOnPageChangeListener(pageChangeListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.bririvan.pcddd.ui.widget.popup.ShakeBetPopup dialog = this.dialog;



        // sourceId 1 (close area) dismisses the dialog, and 2 (subtitle) flips its expanded state.
        // With a null dialog, any click does nothing.
        switch(sourceId) {
            case 1: {

                    dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {

                    dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    // toggles the expanded state
                    dialog.setExpanded(!dialog.isExpanded());
                }
                break;
            }
            case 3: {
                    dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.isShowing();
                }
                break;
            }
        }
    }
    public static PopShakeBetBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for this layout. Any other view, including one with no
        // tag, causes an exception.
        if (!"layout/pop_shake_bet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopShakeBetBinding(bindingComponent, view);
    }
    /**
     * Forwards actionButton clicks to dialog.onSubmitClick. setDialog returns null for a null
     * dialog so that no listener is installed; onClick relies on a non-null dialog having been
     * set.
     */
    public static class DialogClickListener implements View.OnClickListener {
        private com.bririvan.pcddd.ui.widget.popup.ShakeBetPopup dialog;
        public DialogClickListener setDialog(com.bririvan.pcddd.ui.widget.popup.ShakeBetPopup dialog) {
            this.dialog = dialog;
            return (dialog == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.dialog.onSubmitClick(arg0); 
        }
    }
}
