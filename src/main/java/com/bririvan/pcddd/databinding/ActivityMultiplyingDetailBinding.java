/*
 * Binds a screen of four views to an activity, a content text and a remark text, and uses a bit
 * mask so each rebind touches only the views whose inputs changed. The setters and onFieldChange
 * OR bits into mDirtyFlags and then request a rebind. executeBindings later snapshots and clears
 * the mask under the lock and writes views by bit. Bit 0x1 is the activity, 0x2 the content and
 * 0x4 the remark. Bit 0x8 is a full refresh that also installs the fixed title, the back-click
 * listener and link handling. A back click goes through clickListener to _internalCallbackOnClick,
 * which finishes the bound activity if one is set.
 */
package com.bririvan.pcddd.databinding;

import com.bririvan.pcddd.R;

public class ActivityMultiplyingDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings resolves views only from the layout's own
     * binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout layout;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar navigationBar;
    private final android.widget.TextView contentView;
    private final android.widget.EditText editText;
    // variables
    private com.bririvan.pcddd.ui.activity.game.MultiplyingDetailActivity activity;
    // values
    private java.lang.CharSequence content;
    private java.lang.CharSequence remark;

    /**
     * Starts with every bit set so the first pass of b() writes all views; the constructor then
     * narrows it to 0x8 through invalidateAll().
     */
    private long mDirtyFlags = -1L;

    /**
     * Passes 1 to the superclass as the number of observable slots, and slot 0 holds the activity.
     * The bindings indexes 0 to 3 follow the layout's binding order, and each tag is cleared once
     * its view is captured. The final invalidateAll schedules the first full rebind.
     */
    public ActivityMultiplyingDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.navigationBar = (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.contentView = (android.widget.TextView) bindings[2];
        this.contentView.setTag(null);
        this.editText = (android.widget.EditText) bindings[3];
        this.editText.setTag(null);
        setRootTag(root);
        // Callback id 1 is handed back to _internalCallbackOnClick, which does not inspect the id
        // because this is the only callback.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set, but every view-writing test in executeBindings
            // uses a mask containing 0x8, so this one bit repaints all views.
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
        // Ids 148, 23 and 65 select the activity, the content and the remark; they match the ids
        // each setter passes to notifyPropertyChanged. Any other id returns false so the caller
        // knows it was not consumed.
        boolean variableSet = true;
        if (148 == variableId) {
            setActivity((com.bririvan.pcddd.ui.activity.game.MultiplyingDetailActivity) variable);
        } else if (23 == variableId) {
            setContent((java.lang.CharSequence) variable);
        } else if (65 == variableId) {
            setRemark((java.lang.CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(com.bririvan.pcddd.ui.activity.game.MultiplyingDetailActivity Activity) {
        // Slot 0 observes the activity, so its change notifications reach onFieldChange;
        // registering a new object replaces the previous one in that slot.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    public void setContent(java.lang.CharSequence Content) {
        // The content is stored but not observed; bit 0x2 makes the next pass redo only
        // contentView, via mask 0xa.
        this.content = Content;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setRemark(java.lang.CharSequence Remark) {
        // Bit 0x4 triggers the remark branch (mask 0xc), which also substitutes a placeholder text
        // when Remark is null.
        this.remark = Remark;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the activity, is observed, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((com.bririvan.pcddd.ui.activity.game.MultiplyingDetailActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(com.bririvan.pcddd.ui.activity.game.MultiplyingDetailActivity Activity, int fieldId) {
        // Field id 0 is the whole-object notification; other property ids are ignored, which
        // returns false and causes no rebind.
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
        // The mask is copied and cleared inside one lock, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririvan.pcddd.ui.activity.game.MultiplyingDetailActivity activity = this.activity;
        android.text.method.MovementMethod contentViewMovementMethod = null;
        java.lang.CharSequence content = this.content;
        java.lang.CharSequence remark = this.remark;
        boolean remarkJavaLangObjectNull = false;
        java.lang.CharSequence displayedRemark = null;
        if ((dirtyFlags & 0x8L) != 0) {
                // read android.text.method.LinkMovementMethod.getInstance()
                contentViewMovementMethod = android.text.method.LinkMovementMethod.getInstance();
        }
        // Runs on 0x4 or 0x8. For example, after setRemark(null) dirtyFlags is 0x4: 0x4 & 0xc is
        // nonzero, remarkJavaLangObjectNull is true, and the edit text receives the
        // R.string.getting resource instead of null. Meanwhile 0x4 & 0xa is zero, so contentView
        // is left alone.
        if ((dirtyFlags & 0xcL) != 0) {



                // read remark == null
                remarkJavaLangObjectNull = (remark) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(remarkJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read remark == null ? editText.getResources().getString(R.string.getting) : remark
                displayedRemark = ((remarkJavaLangObjectNull) ? (this.editText.getResources().getString(R.string.getting)) : (remark));
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.navigationBar.setCenterText(this.navigationBar.getResources().getString(R.string.multiplying_detail));
            this.navigationBar.setLeftClick(this.clickListener);
            // The transparent highlight and LinkMovementMethod depend on no variable, so they are
            // set only on a full refresh. The movement method makes links in the content text
            // respond to taps.
            this.contentView.setHighlightColor(getColorFromResource(this.contentView, android.R.color.transparent));
            this.contentView.setMovementMethod(contentViewMovementMethod);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.bririvan.pcddd.config.BindingAdapters.setEmojiText(this.contentView, content);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.bririvan.pcddd.config.BindingAdapters.setEmojiText(this.editText, displayedRemark);
        }
    }
    // Listener Stub Implementations
    private final android.view.View.OnClickListener clickListener;
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg0) {

        // The activity is copied to a local so the null test and finish() see the same object;
        // with no activity bound, the back click does nothing.
        com.bririvan.pcddd.ui.activity.game.MultiplyingDetailActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.finish();
        }
    }
    public static ActivityMultiplyingDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, including null, throws
        // before any view lookup.
        if (!"layout/activity_multiplying_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMultiplyingDetailBinding(bindingComponent, view);
    }

}
