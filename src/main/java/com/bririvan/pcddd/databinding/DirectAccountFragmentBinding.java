/*
 * Binds a six-view account form to a DirectAccountFragment presenter in both directions. Setting
 * the presenter, or a property-change notice from it, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes a snapshot of those bits, clears them and pushes only the
 * affected values: user name, password and repeat password into the three EditTexts, the submit
 * click handler, and the share-rule view's visibility. In the other direction, three
 * InverseBindingListeners copy typed text back into the presenter's setters. Bit 0x10, set by
 * invalidateAll, forces every branch, including the one-time install of the text watchers.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bririvan.pcddd.ui.activity.main.DirectAccountFragment;

public class DirectAccountFragmentBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    private final android.widget.ScrollView scrollView;
    
    private final android.widget.EditText firstInput;
    
    private final android.widget.EditText secondInput;
    
    private final android.widget.EditText thirdInput;
    
    private final android.widget.TextView submitButton;
    
    private final com.bririvan.pcddd.ui.widget.ShareRuleView shareRuleView;
    
    /**
     * Observed through registration slot 0 (see setPresenter). Null is allowed: reads then yield
     * null or false, and typed text is not stored anywhere.
     */
    private DirectAccountFragment presenter;
    
    /**
     * Created on the first bind that has a non-null presenter and reused after that; each rebind
     * repoints it at the current presenter instead of allocating a new one.
     */
    private DirectAccountClickListener listener;
    /**
     * Runs when the user edits firstInput: the current text is passed to presenter.setUserName.
     * The presenter is read into a local once, so the null test and the call see the same object;
     * with no presenter the edit is dropped.
     */
    private android.databinding.InverseBindingListener firstInputListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.userName
            //         is presenter.setUserName((java.lang.String) callbackArg_0)
            java.lang.String presenterUserName = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.bririvan.pcddd.ui.activity.main.DirectAccountFragment presenter = DirectAccountFragmentBinding.this.presenter;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {





                presenter.setUserName(((java.lang.String) (presenterUserName)));
            }
        }
    };
    /**
     * Same pattern as firstInputListener, sending secondInput's text to setPassword.
     */
    private android.databinding.InverseBindingListener secondInputListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.password
            //         is presenter.setPassword((java.lang.String) callbackArg_0)
            java.lang.String presenterPassword = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.bririvan.pcddd.ui.activity.main.DirectAccountFragment presenter = DirectAccountFragmentBinding.this.presenter;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {





                presenter.setPassword(((java.lang.String) (presenterPassword)));
            }
        }
    };
    /**
     * Same pattern as firstInputListener, sending thirdInput's text to setRePassword.
     */
    private android.databinding.InverseBindingListener thirdInputListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.rePassword
            //         is presenter.setRePassword((java.lang.String) callbackArg_0)
            java.lang.String presenterRePassword = android.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.bririvan.pcddd.ui.activity.main.DirectAccountFragment presenter = DirectAccountFragmentBinding.this.presenter;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {





                presenter.setRePassword(((java.lang.String) (presenterRePassword)));
            }
        }
    };
    /**
     * Pending-work bits: 0x1 presenter replaced or wholly changed, 0x2 user name, 0x4 password,
     * 0x8 repeat password, 0x10 everything. It starts at -1 until the constructor's invalidateAll
     * sets it to 0x10; any non-zero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1;

    public DirectAccountFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observation slot, used for the presenter as local field id 0.
        super(bindingComponent, root, 1);
        // Collects the layout's six views into an array indexed 0 to 5; each cast below depends on
        // that index holding a view of that type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.scrollView = ((android.widget.ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.firstInput = ((android.widget.EditText) bindings[1]);
        this.firstInput.setTag(null);
        this.secondInput = ((android.widget.EditText) bindings[2]);
        this.secondInput.setTag(null);
        this.thirdInput = ((android.widget.EditText) bindings[3]);
        this.thirdInput.setTag(null);
        this.submitButton = ((android.widget.TextView) bindings[4]);
        this.submitButton.setTag(null);
        this.shareRuleView = ((com.bririvan.pcddd.ui.widget.ShareRuleView) bindings[5]);
        this.shareRuleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the text watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 67 is accepted. Any other id returns false to tell the caller the
            // variable is unknown; a value of the wrong type fails at the cast.
            if (67 == variableId) {
                setPresenter((DirectAccountFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPresenter(DirectAccountFragment presenter) {
        // Swaps the observed object in slot 0 for the new presenter, so its property-change
        // notices arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x1 is inside every mask in executeBindings, so a new presenter refreshes all
            // three fields, the click handler and the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; notices for any other slot report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.bririvan.pcddd.ui.activity.main.DirectAccountFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(DirectAccountFragment Presenter, int fieldId) {
        // Field id 0 marks the whole presenter as changed, the same bit as a new presenter. The
        // other ids each set one field bit. Returning true asks for a rebind, and false ignores
        // the notice. accountFlag has no case of its own, so a change to it shows only after a
        // whole-object notice, setPresenter or invalidateAll.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // presenter.userName
        else if (fieldId == 258) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // presenter.password
        else if (fieldId == 171) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // presenter.rePassword
        else if (fieldId == 183) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means bits set by another thread during this
            // pass are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterRePassword = null;
        int presenterAccountFlagViewGONEViewVISIBLE = 0;
        com.bririvan.pcddd.databinding.DirectAccountFragmentBinding.DirectAccountClickListener presenterJavaLangObjectNullViewOnClickListenerPresen = null;
        java.lang.String presenterPassword = null;
        java.lang.String presenterUserName = null;
        com.bririvan.pcddd.ui.activity.main.DirectAccountFragment presenter = this.presenter;
        boolean presenterAccountFlag = false;
        // 0x1f covers every bit the setters and onChangePresenter can set, so the reads are
        // skipped only when nothing is pending.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Example: after only a password notice the flags are 0x4. This 0x11 test fails,
                // so the click handler and the visibility keep their earlier values, and only the
                // 0x15 read below runs.
                if ((dirtyFlags & 0x11L) != 0) {
                    // With a null presenter the listener stays null and accountFlag stays false.
                    // The button then loses its click handler and the share-rule view becomes
                    // visible.
                    if (presenter != null) {
                        // read presenter::onSubmitClick
                        presenterJavaLangObjectNullViewOnClickListenerPresen = ((listener == null) ? (listener = new DirectAccountClickListener()) : listener).setListener(presenter);
                        // read presenter.accountFlag
                        presenterAccountFlag = presenter.isAccountFlag();
                    }
                    if((dirtyFlags & 0x11L) != 0) {
                        if(presenterAccountFlag) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read presenter.accountFlag ? View.GONE : View.VISIBLE
                    presenterAccountFlagViewGONEViewVISIBLE = ((presenterAccountFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Each field is read only when its own bit, 0x1 or 0x10 is set. For example, flags
                // 0x2 pass 0x13 but not 0x15 or 0x19, so only the user name is fetched.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (presenter != null) {
                        // read presenter.userName
                        presenterUserName = presenter.getUserName();
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (presenter != null) {
                        // read presenter.password
                        presenterPassword = presenter.getPassword();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (presenter != null) {
                        // read presenter.rePassword
                        presenterRePassword = presenter.getRePassword();
                    }
                }
        }
        // Values are written under the same masks they were read under, so a skipped read never
        // writes a leftover null into a field.
        if ((dirtyFlags & 0x13L) != 0) {

            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.firstInput, presenterUserName);
        }
        // Watchers are attached only on a full invalidate. A later setPresenter (0x1) does not
        // reinstall them, because each listener reads the presenter field at the moment of the
        // edit.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.secondInput, presenterPassword);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.bririvan.pcddd.config.BindingAdapters.EmojiTextHelper.setEmojiText(this.thirdInput, presenterRePassword);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Passing null when there is no presenter removes any earlier click handler.
            this.submitButton.setOnClickListener(presenterJavaLangObjectNullViewOnClickListenerPresen);
            // accountFlag true gives View.GONE, hiding the share-rule view; false, or no
            // presenter, gives View.VISIBLE.
            this.shareRuleView.setVisibility(presenterAccountFlagViewGONEViewVISIBLE);
        }
    }
    public static DirectAccountFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a root whose tag is not this layout's tag string, a null tag included, and puts
        // the tag in the exception message.
        if (!"layout/fragment_direct_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DirectAccountFragmentBinding(bindingComponent, view);
    }
    /**
     * Holds one presenter and forwards submit-button clicks to its onSubmitClick.
     */
    public static class DirectAccountClickListener implements android.view.View.OnClickListener{
        private DirectAccountFragment value;
        public DirectAccountClickListener setListener(DirectAccountFragment value) {
            this.value = value;
            // Returning null for a null presenter means no listener gets attached, so onClick only
            // ever runs with a presenter set.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0); 
        }
    }
}
