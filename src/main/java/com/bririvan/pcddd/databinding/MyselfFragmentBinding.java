/*
 * Binds the profile screen's layout to a MyselfFragment view model and an amount text. It drives
 * thirteen included bindings, a top bar, a tappable area and a balance label. The setters and the
 * observed-change callback record what changed as bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, writes only the view
 * properties the set bits cover, then runs each included binding's pending work. Constant labels,
 * icons and tags are written only on a full rebind, while the view model drives row data, the
 * click handler and which rows are shown.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class MyselfFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen entries match the view count passed to mapBindings in the constructor.
        sIncludes = new IncludedLayouts(18);
        // All thirteen includes sit inside the view at binding index 2 and land at indices 5
        // through 17 of the bindings array. Index 5 holds the top section and the rest hold item
        // rows.
        sIncludes.setIncludes(2, new String[]{"include_self_top", "include_self_item", "include_self_item", "include_self_item", "include_self_item", "include_self_item", "include_self_item", "include_self_item", "include_self_item", "include_self_item", "include_self_item", "include_self_item", "include_self_item"}, new int[]{5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17}, new int[]{R.layout.include_self_top, R.layout.include_self_item, R.layout.include_self_item, R.layout.include_self_item, R.layout.include_self_item, R.layout.include_self_item, R.layout.include_self_item, R.layout.include_self_item, R.layout.include_self_item, R.layout.include_self_item, R.layout.include_self_item, R.layout.include_self_item, R.layout.include_self_item});
        // No view is looked up by resource id; every bound view is found through its binding tag
        // or the include table above.
        sViewsWithIds = null;
    }

    private final LinearLayout contentLayout;
    private final SelfTopBinding containerMyselfTop;
    private final SelfItemBinding containerMyselfTopup;
    private final SelfItemBinding containerMyselfIncome;
    private final SelfItemBinding containerMyselfFace;
    private final SelfItemBinding containerMyselfSetting;
    private final SelfItemBinding containerMyselfAbout;
    private final SelfItemBinding itemMine1;
    private final SelfItemBinding itemMine2;
    private final SelfItemBinding itemMine3;
    private final SelfItemBinding itemMine4;
    private final SelfItemBinding itemMine5;
    private final SelfItemBinding itemMine6;
    private final SelfItemBinding itemMine7;
    private final LinearLayout mboundView1;
    private final TextView mboundView3;
    private final LinearLayout container;
    private final TopNavigationBar topBar;
    /**
     * Created the first time a non-null view model is bound, then kept and repointed with
     * withViewModel on later rebinds.
     */
    private MyselfClickHandler clickHandler;
    // Dirty bits: 1 view model, 2 amount, 4 view model field 18, 8 full rebind
    private long dirtyFlags;
    /**
     * Observed through local field slot 0, so its property changes arrive in onFieldChange.
     */
    private com.bririvan.pcddd.ui.activity.main.MyselfFragment viewModel;
    /**
     * Not observed; a new value only reaches the label through setAmount.
     */
    private CharSequence amount;

    public MyselfFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, used by the view model.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Walks the inflated tree and collects the 18 tagged or included views into an array,
        // indexed as the layout tags and the include table assign.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.container.setTag(null);
        this.topBar = (TopNavigationBar) bindings[1];
        this.topBar.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        // Each included binding is registered as a child of this one. The array indices do not
        // follow field order: About and itemMine1 to itemMine7 take 6 to 13, while Topup, Income,
        // Face and Setting take 14 to 17.
        this.containerMyselfTop = (SelfTopBinding) bindings[5];
        setContainedBinding(this.containerMyselfTop);
        this.containerMyselfTopup = (SelfItemBinding) bindings[14];
        setContainedBinding(this.containerMyselfTopup);
        this.containerMyselfIncome = (SelfItemBinding) bindings[15];
        setContainedBinding(this.containerMyselfIncome);
        this.containerMyselfFace = (SelfItemBinding) bindings[16];
        setContainedBinding(this.containerMyselfFace);
        this.containerMyselfSetting = (SelfItemBinding) bindings[17];
        setContainedBinding(this.containerMyselfSetting);
        this.containerMyselfAbout = (SelfItemBinding) bindings[6];
        setContainedBinding(this.containerMyselfAbout);
        this.itemMine1 = (SelfItemBinding) bindings[7];
        setContainedBinding(this.itemMine1);
        this.itemMine2 = (SelfItemBinding) bindings[8];
        setContainedBinding(this.itemMine2);
        this.itemMine3 = (SelfItemBinding) bindings[9];
        setContainedBinding(this.itemMine3);
        this.itemMine4 = (SelfItemBinding) bindings[10];
        setContainedBinding(this.itemMine4);
        this.itemMine5 = (SelfItemBinding) bindings[11];
        setContainedBinding(this.itemMine5);
        this.itemMine6 = (SelfItemBinding) bindings[12];
        setContainedBinding(this.itemMine6);
        this.itemMine7 = (SelfItemBinding) bindings[13];
        setContainedBinding(this.itemMine7);
        this.mboundView1 = (LinearLayout) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view, so a later lookup for the same root finds it.
        setRootTag(root);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because the full-rebind bit already covers every partial bit.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Each included binding is fully invalidated as well, so its own pass rewrites everything
        // when executeBindings runs it below.
        this.containerMyselfTop.invalidateAll();
        this.containerMyselfAbout.invalidateAll();
        this.itemMine1.invalidateAll();
        this.itemMine2.invalidateAll();
        this.itemMine3.invalidateAll();
        this.itemMine4.invalidateAll();
        this.itemMine5.invalidateAll();
        this.itemMine6.invalidateAll();
        this.itemMine7.invalidateAll();
        this.containerMyselfTopup.invalidateAll();
        this.containerMyselfIncome.invalidateAll();
        this.containerMyselfFace.invalidateAll();
        this.containerMyselfSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first under the lock, and the children are then polled without
            // it. The result is true if this binding or any of the thirteen included ones has work
            // queued.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.containerMyselfTop.hasPendingBindings() || this.containerMyselfAbout.hasPendingBindings() || this.itemMine1.hasPendingBindings() || this.itemMine2.hasPendingBindings() || this.itemMine3.hasPendingBindings() || this.itemMine4.hasPendingBindings() || this.itemMine5.hasPendingBindings() || this.itemMine6.hasPendingBindings() || this
                .itemMine7.hasPendingBindings() || this.containerMyselfTopup.hasPendingBindings() || this.containerMyselfIncome.hasPendingBindings() || this.containerMyselfFace.hasPendingBindings() || this.containerMyselfSetting
                .hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 55 is the amount and 149 the view model, as their setters notify. Any other id
        // returns false, telling the caller the variable was not applied.
        boolean variableSet = true;
        if (55 == variableId) {
            setAmount((CharSequence) variable);
        } else if (149 != variableId) {
            variableSet = false;
        } else {
            setViewModel((com.bririvan.pcddd.ui.activity.main.MyselfFragment) variable);
        }
        return variableSet;
    }

    public void setAmount(CharSequence Amount) {
        // Setting the same value again still marks bit 2 and triggers a rebind.
        this.amount = Amount;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setViewModel(com.bririvan.pcddd.ui.activity.main.MyselfFragment ViewModel) {
        // Moves observation in slot 0 to the new view model and drops the previous one, so the new
        // model's change events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed here; any other slot reports the change as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.bririvan.pcddd.ui.activity.main.MyselfFragment) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(com.bririvan.pcddd.ui.activity.main.MyselfFragment ViewModel, int fieldId) {
        // Field id 0 is the data binding library's all-properties id, so it marks the whole
        // view-model bit. Field 18 marks only bit 4, which executeBindings reads as an input to
        // visibility. Any other property returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId != 18) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that arrives during binding then sets fresh
        // bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean amountIsNull = false;
        String Coin;
        CharSequence amount = this.amount;
        // Mask 10 is bit 2 (amount) or bit 8 (full rebind). The local bit 16 marks a non-null
        // amount and gates building the coin string below; bit 32 marks the null case.
        if ((10 & dirtyFlags) != 0) {
            if (amount == null) {
                amountIsNull = true;
            } else {
                amountIsNull = false;
            }
            if ((10 & dirtyFlags) != 0) {
                if (amountIsNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        }
        com.bririvan.pcddd.ui.activity.main.MyselfFragment viewModel = this.viewModel;
        String amountText = null;
        MyselfClickHandler clickListener = null;
        int normalItemsVisibility = 0;
        int proxyItemsVisibility = 0;
        // Mask 13 covers the view model, its field 18 and a full rebind, each of which can change
        // proxy mode. A null view model counts as not proxy.
        if ((13 & dirtyFlags) != 0) {
            boolean proxyMode;
            if (viewModel != null) {
                proxyMode = viewModel.isAgent();
            } else {
                proxyMode = false;
            }
            if ((13 & dirtyFlags) != 0) {
                if (proxyMode) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                }
            }
            // These are android View visibilities, where 8 is GONE and 0 is VISIBLE. Proxy mode
            // hides the normal rows and shows the proxy rows, and the reverse holds otherwise.
            if (proxyMode) {
                normalItemsVisibility = 8;
            } else {
                normalItemsVisibility = 0;
            }
            if (proxyMode) {
                proxyItemsVisibility = 0;
            } else {
                proxyItemsVisibility = 8;
            }
        }
        // Mask 9 is view model or full rebind. With a null view model the listener stays null, and
        // the click target's listener is cleared below.
        if ((9 & dirtyFlags) != 0 && viewModel != null) {
            if (this.clickHandler == null) {
                clickListener = new MyselfClickHandler();
                this.clickHandler = clickListener;
            } else {
                clickListener = this.clickHandler;
            }
            clickListener = clickListener.withViewModel(viewModel);
        }
        if ((16 & dirtyFlags) != 0) {
            // Example: an amount of "120" yields "120" followed by the coin string resource. The
            // string is built only when bit 16 says the amount is non-null.
            Coin = amount + this.mboundView3.getResources().getString(R.string.coin);
        } else {
            Coin = null;
        }
        if ((10 & dirtyFlags) != 0) {
            // A null amount shows the getting string resource instead, so the label never receives
            // the text "null".
            if (amountIsNull) {
                amountText = this.mboundView3.getResources().getString(R.string.getting);
            } else {
                amountText = Coin;
            }
        }
        // On a full rebind only, this writes the title, clears the left image, and gives each row
        // its icon, label and a distinct integer tag. The tappable area mboundView1 gets tag 0.
        if ((8 & dirtyFlags) != 0) {
            this.topBar.setCenterText(this.topBar.getResources().getString(R.string.main_table_self));
            this.topBar.setLeftImage((Drawable) null);
            this.containerMyselfTopup.setIcon(getDrawableFromResource(getRoot(), R.drawable.mysellf_icon_income));
            this.containerMyselfTopup.setTagValue(Integer.valueOf(6));
            this.containerMyselfTopup.setText(getRoot().getResources().getString(R.string.mysellf_income));
            this.containerMyselfIncome.setIcon(getDrawableFromResource(getRoot(), R.drawable.mysellf_icon_face));
            this.containerMyselfIncome.setTagValue(Integer.valueOf(7));
            this.containerMyselfIncome.setText(getRoot().getResources().getString(R.string.mysellf_face));
            this.containerMyselfFace.setIcon(getDrawableFromResource(getRoot(), R.drawable.mysellf_icon_setting));
            this.containerMyselfFace.setTagValue(Integer.valueOf(8));
            this.containerMyselfFace.setText(getRoot().getResources().getString(R.string.mysellf_setting));
            this.containerMyselfSetting.setIcon(getDrawableFromResource(getRoot(), R.drawable.mysellf_icon_about));
            this.containerMyselfSetting.setTagValue(Integer.valueOf(9));
            this.containerMyselfSetting.setText(getRoot().getResources().getString(R.string.mysellf_about));
            this.containerMyselfAbout.setIcon(getDrawableFromResource(getRoot(), R.drawable.mysellf_icon_rebate));
            this.containerMyselfAbout.setTagValue(Integer.valueOf(1));
            this.containerMyselfAbout.setText(getRoot().getResources().getString(R.string.mysellf_rebate));
            this.itemMine1.setIcon(getDrawableFromResource(getRoot(), R.drawable.mysellf_icon_luckyguy));
            this.itemMine1.setTagValue(Integer.valueOf(2));
            this.itemMine1.setText(getRoot().getResources().getString(R.string.mysellf_luckyguy));
            this.itemMine2.setIcon(getDrawableFromResource(getRoot(), R.drawable.mysellf_icon_notes));
            this.itemMine2.setTagValue(Integer.valueOf(3));
            this.itemMine2.setText(getRoot().getResources().getString(R.string.amount_record));
            this.itemMine3.setIcon(getDrawableFromResource(getRoot(), R.drawable.mysellf_icon_game));
            this.itemMine3.setTagValue(Integer.valueOf(4));
            this.itemMine3.setText(getRoot().getResources().getString(R.string.mysellf_game));
            this.itemMine4.setIcon(getDrawableFromResource(getRoot(), R.drawable.mysellf_icon_share));
            this.itemMine4.setTagValue(Integer.valueOf(10));
            this.itemMine4.setText(getRoot().getResources().getString(R.string.mysellf_need_share));
            this.itemMine5.setIcon(getDrawableFromResource(getRoot(), R.drawable.mysellf_icon_proxy_open));
            this.itemMine5.setTagValue(Integer.valueOf(11));
            this.itemMine5.setText(getRoot().getResources().getString(R.string.mysellf_proxy_open));
            this.itemMine6.setIcon(getDrawableFromResource(getRoot(), R.drawable.mysellf_icon_proxy_backstage));
            this.itemMine6.setTagValue(Integer.valueOf(12));
            this.itemMine6.setText(getRoot().getResources().getString(R.string.mysellf_proxy_backstage));
            this.itemMine7.setIcon(getDrawableFromResource(getRoot(), R.drawable.mysellf_icon_share));
            this.itemMine7.setTagValue(Integer.valueOf(5));
            this.itemMine7.setText(getRoot().getResources().getString(R.string.mysellf_share));
            this.mboundView1.setTag(Integer.valueOf(0));
        }
        // The top section and every row receive the same view model. mboundView1 gets the click
        // handler, or null when there is no view model.
        if ((9 & dirtyFlags) != 0) {
            this.containerMyselfTop.setItem(viewModel);
            this.containerMyselfTopup.setItem(viewModel);
            this.containerMyselfIncome.setItem(viewModel);
            this.containerMyselfFace.setItem(viewModel);
            this.containerMyselfSetting.setItem(viewModel);
            this.containerMyselfAbout.setItem(viewModel);
            this.itemMine1.setItem(viewModel);
            this.itemMine2.setItem(viewModel);
            this.itemMine3.setItem(viewModel);
            this.itemMine4.setItem(viewModel);
            this.itemMine5.setItem(viewModel);
            this.itemMine6.setItem(viewModel);
            this.itemMine7.setItem(viewModel);
            this.mboundView1.setOnClickListener(clickListener);
        }
        // containerMyselfTopup and itemMine7 follow the normal-row visibility, and itemMine4 to
        // itemMine6 follow the proxy one. The remaining rows keep their laid-out visibility.
        if ((13 & dirtyFlags) != 0) {
            this.containerMyselfTopup.getRoot().setVisibility(normalItemsVisibility);
            this.itemMine4.getRoot().setVisibility(proxyItemsVisibility);
            this.itemMine5.getRoot().setVisibility(proxyItemsVisibility);
            this.itemMine6.getRoot().setVisibility(proxyItemsVisibility);
            this.itemMine7.getRoot().setVisibility(normalItemsVisibility);
        }
        if ((10 & dirtyFlags) != 0) {
            // Writes either the coin string or the getting placeholder computed above.
            EmojiTextHelper.setEmojiText(this.mboundView3, amountText);
        }
        // Children run after this binding's own writes, so the view model passed to them through
        // setItem above is applied in the same pass.
        executeBindingsOn(this.containerMyselfTop);
        executeBindingsOn(this.containerMyselfAbout);
        executeBindingsOn(this.itemMine1);
        executeBindingsOn(this.itemMine2);
        executeBindingsOn(this.itemMine3);
        executeBindingsOn(this.itemMine4);
        executeBindingsOn(this.itemMine5);
        executeBindingsOn(this.itemMine6);
        executeBindingsOn(this.itemMine7);
        executeBindingsOn(this.containerMyselfTopup);
        executeBindingsOn(this.containerMyselfIncome);
        executeBindingsOn(this.containerMyselfFace);
        executeBindingsOn(this.containerMyselfSetting);
    }

    public static MyselfFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view fails at once, with
        // its tag in the message.
        if ("layout/fragment_myself_0".equals(view.getTag())) {
            return new MyselfFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * One listener instance is shared across rebinds. It forwards every click, with the clicked
     * view, to the view model's onMenuClick.
     */
    public static class MyselfClickHandler implements View.OnClickListener {
        private com.bririvan.pcddd.ui.activity.main.MyselfFragment viewModel;

        public MyselfClickHandler withViewModel(com.bririvan.pcddd.ui.activity.main.MyselfFragment value) {
            this.viewModel = value;
            // Returning null for a null view model lets the caller clear the listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onMenuClick(view);
        }
    }
}
