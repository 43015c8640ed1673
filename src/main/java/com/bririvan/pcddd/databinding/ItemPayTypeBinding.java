/*
 * Binds the item_paytype layout, which shows one payment option. Its icon and title come from a
 * PayType.Data, and its divider's visibility and selected state come from the PayTypeAdapter
 * presenter. The presenter is observed, so when it reports a change, the divider's selected state
 * is recomputed by comparing the presenter's selected option with this row's payType. Setters
 * record dirty bits, and executeBindings consumes them and refreshes only the affected views.
 * Clicking the row passes this row's payType to presenter.onSelect.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.recharge.PayType;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.adapter.recharge.PayTypeAdapter;

/**
 * item_paytype 的Binding
 */
public class ItemPayTypeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Dirty bits: 0x1 presenter, 0x2 payType, 0x4 presenter field 213, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;
    private PayTypeAdapter mPresenter;
    private PayType.Data mPayType;

    // views
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final TextView titleView;
    private final View divider;

    private final View.OnClickListener clickListener;


    public ItemPayTypeBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observable slot, slot 0, for the presenter. payType is never registered, so
        // changes inside it show only after setPayType is called again.
        super(bindingComponent, root, 1);

        // mapBindings fills four slots in tag order: root, icon, title, divider.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);

        setRootTag(root);

        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x8 alone is enough, because every mask in executeBindings (0xf, 0xa, 0x9,
            // 0x8) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The accepted ids match those that setPayType and setPresenter pass to
        // notifyPropertyChanged; any other id returns false.
        if (62 == variableId) {
            setPayType((PayType.Data) variable);
        } else if (17 == variableId) {
            setPresenter((PayTypeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPayType(PayType.Data payType) {
        this.mPayType = payType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setPresenter(PayTypeAdapter presenter) {
        // The slot-0 observer moves to the new presenter before the field is replaced.
        updateRegistration(0, presenter);
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: // presenter
                return onChangePresenter((PayTypeAdapter) object, fieldId);
        }
        return false;
    }

    // presenter
    private boolean onChangePresenter(PayTypeAdapter presenter, int fieldId) {
        // Field id 0 marks the whole presenter dirty (0x1). Field 213 marks only 0x4, which
        // reaches the 0xf blocks (the selected comparison) but not 0x9, so divider visibility is
        // left alone. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String payTypeTitle = null;
        PayType.Data payType = mPayType;
        int payTypePaytypeIcon = 0;
        PayType.Data presenterSelected = null;
        boolean presenterSelectedPayTypeEquals = false;
        int juncAccountTypeR1 = 0;
        PayTypeAdapter presenter = mPresenter;
        int presenterAccountType = 0;
        boolean accountTypeT0 = false;

        // 0xf means any bit enters this block; title and icon are read only under 0xa (payType or
        // full rebind).
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (payType != null) {
                    // read payType.title
                    payTypeTitle = payType.getTitle();
                    // read payType.paytypeIcon
                    payTypePaytypeIcon = payType.getPaytypeIcon();
                }
            }

            // With no presenter, presenterSelected stays null. The comparison that follows uses
            // reference identity, so the divider is selected only when the presenter holds this
            // exact object, and a null payType with no presenter also matches.
            if (presenter != null) {
                // read presenter.selected
                presenterSelected = presenter.getSelected();
            }

            // read presenter.selected == payType
            presenterSelectedPayTypeEquals = (presenterSelected) == (payType);
            // Visibility depends only on the presenter bit 0x1 or a full rebind. accountType 1
            // gives 0 (View.VISIBLE); any other value, including 0 when there is no presenter,
            // gives 8 (View.GONE). For example, accountType 2 hides the divider.
            if ((dirtyFlags & 0x9L) != 0) {

                if (presenter != null) {
                    // read presenter.accountType
                    presenterAccountType = presenter.getAccountType();
                }

                // read presenter.accountType == 1
                accountTypeT0 = presenterAccountType == 1;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (accountTypeT0) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read presenter.accountType == 1 ? 0 : 8
                juncAccountTypeR1 = (accountTypeT0) ? 0 : 8;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // With no payType, the icon resource is 0 and the title is null, and both are still
            // passed to the adapters.
            BindingAdapters.ImageLoader.loadResource(this.iconView, payTypePaytypeIcon);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.titleView, payTypeTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.divider.setVisibility(juncAccountTypeR1);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The selected state goes to the divider, not to the root or the title.
            this.divider.setSelected(presenterSelectedPayTypeEquals);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        PayTypeAdapter presenter = mPresenter;
        // payType
        PayType.Data payType = mPayType;


        // Without a presenter the click is dropped. payType is read at click time and may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onSelect(payType);
        }
    }
    public static ItemPayTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the item_paytype layout tag, otherwise this throws.
        if (!"layout/item_paytype_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPayTypeBinding(bindingComponent, view);
    }

}
