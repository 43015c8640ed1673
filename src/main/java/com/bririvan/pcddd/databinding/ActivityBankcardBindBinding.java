/*
 * Links the bank card form layout to a BankcardBindActivity in both directions. The activity's
 * getters fill the spinner and four edit texts, and text watchers send each edit back through the
 * matching setter. Setters and observed property changes set bits in dirtyFlags under the object
 * lock. executeBindings takes and clears those bits, then updates only the views whose bits are
 * set. The locked flag controls whether the submit view is enabled. showSecondary swaps visibility
 * between the card number input and the secondary label.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gaogeek.spinner.Spinner;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.config.bindingadapters.ViewHelper;
import com.bririvan.pcddd.ui.activity.settings.BankcardBindActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

/**
 * Implements the callback Listener so that the back-button listener built in the constructor is
 * routed to _internalCallbackOnClick.
 */
public class ActivityBankcardBindBinding extends ViewDataBinding   implements android.databinding.generated.callback.OnClickListener.Listener
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Spinner cardTypeSpinner;
    private final LinearLayout containerLayout;
    private final TopNavigationBar navigationBar;
    private final TextView secondaryLabel;
    private final EditText cardNumberInput;
    private final EditText nameInput;
    private final EditText phoneInput;
    private final EditText idInput;
    private final TextView submitButton;
    private boolean locked;
    private boolean showSecondary;
    private BankcardBindActivity activity;
    /**
     * One click listener is created lazily in executeBindings and reused on every later rebind; it
     * is only re-pointed at the current activity.
     */
    private com.bririvan.pcddd.databinding.ActivityBankcardBindBinding.BankcardBindClickListener submitListener;
    /**
     * Bit meanings: 0x1 is the activity replaced (or all of its properties changed), 0x2 is locked
     * and 0x4 is showSecondary. 0x8 to 0x40 are single activity properties, and 0x80 is a full
     * rebind. The constructor's invalidateAll replaces the initial -1 with 0x80.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener backClickListener;

    public ActivityBankcardBindBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Nine tagged views are collected; each index below must match the view type at that
        // position in the layout, or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardTypeSpinner = (Spinner) bindings[4];
        this.cardTypeSpinner.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.navigationBar = (TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.secondaryLabel = (TextView) bindings[2];
        this.secondaryLabel.setTag(null);
        this.cardNumberInput = (EditText) bindings[3];
        this.cardNumberInput.setTag(null);
        this.nameInput = (EditText) bindings[5];
        this.nameInput.setTag(null);
        this.phoneInput = (EditText) bindings[6];
        this.phoneInput.setTag(null);
        this.idInput = (EditText) bindings[7];
        this.idInput.setTag(null);
        this.submitButton = (TextView) bindings[8];
        this.submitButton.setTag(null);
        // Attaches this binding to the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, which sees only bit 0x80.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. Every mask tested in
                // executeBindings contains 0x80, so a full invalidation still refreshes every
                // view.
                dirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((BankcardBindActivity) variable);
        }
        else if (68 == variableId) {
            setLocked((Boolean) variable);
        }
        else if (116 == variableId) {
            setShowSecondary((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(BankcardBindActivity activity) {
        // Observes the activity under local field 0, so its property changes reach onFieldChange
        // and then onChangeActivity.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, which is separate from the view refresh
        // requested next.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setLocked(boolean locked) {
        this.locked = locked;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setShowSecondary(boolean showSecondary) {
        this.showSecondary = showSecondary;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((BankcardBindActivity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the activity's property ids to dirty bits: 0 (all) to 0x1, 185 to 0x8, 34 to 0x10, 32
     * to 0x20 and 31 to 0x40. Returning true makes the base class schedule a rebind. Other ids are
     * ignored.
     */
    private boolean onChangeActivity(BankcardBindActivity activity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BankcardBindActivity activity = this.activity;
        boolean locked = this.locked;
        boolean showSecondary = this.showSecondary;
        String activityNameText = null;
        String activityPhoneNumberText = null;
        String activityCardTypeText = null;
        String activityIdCardText;
        com.bririvan.pcddd.databinding.ActivityBankcardBindBinding.BankcardBindClickListener activitySubmitClickListener;
        String activityCardNumberText;

        // 0xf9 covers every activity-related bit plus 0x80, so a change to only locked or
        // showSecondary skips all the getter calls.
        if ((dirtyFlags & 0xf9L) != 0) {
            if ((dirtyFlags & 0x81L) != 0 && activity != null) {
                activitySubmitClickListener = ((submitListener == null) ? (submitListener = new BankcardBindClickListener()) : submitListener).withActivity(activity);
                // getWithdrawPassword has no property bit of its own in onChangeActivity. It is
                // re-read only when the activity is replaced or on a full rebind (mask 0x81).
                activityIdCardText = activity.getWithdrawPassword();
            }
            else {
                activitySubmitClickListener = null;
                activityIdCardText = null;
            }
            // Each getter runs only for its own bit, the activity bit or 0x80. For example,
            // property 34 sets 0x10; 0x10 & 0x91 is nonzero, so only getBankName runs and only the
            // spinner is updated.
            if ((dirtyFlags & 0xa1L) != 0 && activity != null) {
                activityNameText = activity.getAccountHolder();
            }
            if ((dirtyFlags & 0xc1L) != 0 && activity != null) {
                activityPhoneNumberText = activity.getBankAddress();
            }
            if ((dirtyFlags & 0x91L) != 0 && activity != null) {
                activityCardTypeText = activity.getBankName();
            }
            if ((dirtyFlags & 0x89L) != 0 && activity != null) {
                activityCardNumberText = activity.getCardNumber();
            }
            else {
                activityCardNumberText = null;
            }
        }
        else {
            activityIdCardText = null;
            activitySubmitClickListener = null;
            activityCardNumberText = null;
        }
        // When bit 0x82 is clear, the false value is never used, because the update at the end is
        // guarded by the same mask.
        boolean submitEnabled = (dirtyFlags & 0x82L) != 0 ? !locked : false;
        int cardNumberVisibility;
        int secondaryVisibility;
        if ((dirtyFlags & 0x84L) != 0) {
                // showSecondary true hides the card number input and shows the secondary label;
                // false does the reverse.
                cardNumberVisibility = showSecondary ? View.GONE : View.VISIBLE;
                if(showSecondary) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                }
                secondaryVisibility = showSecondary ? View.VISIBLE : View.GONE;
        }
        else {
                // These zeros are never applied, because the visibility update below checks the
                // same 0x84 mask.
                secondaryVisibility = 0;
                cardNumberVisibility = 0;
        }

        if ((dirtyFlags & 0x91L) != 0) {
            EmojiTextHelper.setEmojiText(this.cardTypeSpinner, activityCardTypeText);
        }
        // Text watchers, the title and the back button are installed only on a full rebind. The
        // watchers therefore stay attached afterwards, and every text change calls the matching
        // inverse listener.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.cardTypeSpinner, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, cardTypeListener);
            this.navigationBar.setCenterText("银行卡");
            this.navigationBar.setLeftClick(this.backClickListener);
            this.navigationBar.setLeftImage(getDrawableFromResource(this.navigationBar, R.drawable.back));
            TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, cardNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.idInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, idListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // The same card number text goes to both the label and the input; showSecondary
            // decides which of the two is visible.
            EmojiTextHelper.setEmojiText(this.secondaryLabel, activityCardNumberText);
            EmojiTextHelper.setEmojiText(this.cardNumberInput, activityCardNumberText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.secondaryLabel.setVisibility(secondaryVisibility);
            this.cardNumberInput.setVisibility(cardNumberVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            EmojiTextHelper.setEmojiText(this.nameInput, activityNameText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            EmojiTextHelper.setEmojiText(this.phoneInput, activityPhoneNumberText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            EmojiTextHelper.setEmojiText(this.idInput, activityIdCardText);
            // When there is no activity, the listener is null, which clears any earlier click
            // handler on the submit view.
            this.submitButton.setOnClickListener(activitySubmitClickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            ViewHelper.setViewEnabled(this.submitButton, submitEnabled);
        }
    }
    // The navigation bar's back button closes the activity
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the activity at click time. A click before setActivity, or after it is set to
        // null, does nothing.
        BankcardBindActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }
    /**
     * Rejects a root view whose tag is not this layout's tag by throwing RuntimeException, rather
     * than binding the wrong views.
     */
    public static ActivityBankcardBindBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_bankcard_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankcardBindBinding(bindingComponent, view);
    }
    // Listener Stub Implementations

    public static class BankcardBindClickListener implements android.view.View.OnClickListener{
        private BankcardBindActivity activity;

        public BankcardBindClickListener withActivity(BankcardBindActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the caller clears the click handler instead of
            // installing one that would dereference null in onClick.
            return (activity == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's submit handler.
            this.activity.onSubmitClick(arg0);
        }
    }
    /**
     * Field initializers run before the constructor body, so this listener and the four below
     * exist before the first bind installs them. Each one reads the current text and writes it to
     * the activity, doing nothing while no activity is set.
     */
    private InverseBindingListener cardTypeListener =
                new InverseBindingListener() {
                @Override
                public void onChange() {
                        String item = TextViewBindingAdapter.getTextString(cardTypeSpinner);
                        BankcardBindActivity activity = ActivityBankcardBindBinding.this.activity;
                        if (activity != null) {
                                activity.setBankName(item);
                        }
                }
            };
    private InverseBindingListener cardNumberListener =
                new InverseBindingListener() {
                @Override
                public void onChange() {
                        String item = TextViewBindingAdapter.getTextString(cardNumberInput);
                        BankcardBindActivity activity = ActivityBankcardBindBinding.this.activity;
                        if (activity != null) {
                                // Card number edits go to setCardNumber, the same property that
                                // fills both the input and the secondary label.
                                activity.setCardNumber(item);
                        }
                }
            };
    private InverseBindingListener nameListener =
                new InverseBindingListener() {
                @Override
                public void onChange() {
                        String item = TextViewBindingAdapter.getTextString(nameInput);
                        BankcardBindActivity activity = ActivityBankcardBindBinding.this.activity;
                        if (activity != null) {
                                // Edits in nameInput are stored through setAccountHolder.
                                activity.setAccountHolder(item);
                        }
                }
            };
    private InverseBindingListener phoneListener =
                new InverseBindingListener() {
                @Override
                public void onChange() {
                        String item = TextViewBindingAdapter.getTextString(phoneInput);
                        BankcardBindActivity activity = ActivityBankcardBindBinding.this.activity;
                        if (activity != null) {
                                // Edits in phoneInput are stored through setBankAddress.
                                activity.setBankAddress(item);
                        }
                }
            };
    private InverseBindingListener idListener =
                new InverseBindingListener() {
                @Override
                public void onChange() {
                        String item = TextViewBindingAdapter.getTextString(idInput);
                        BankcardBindActivity activity = ActivityBankcardBindBinding.this.activity;
                        if (activity != null) {
                                // Edits in idInput are stored through setWithdrawPassword.
                                activity.setWithdrawPassword(item);
                        }
                }
            };
}
