/*
 * Binds one row of an about screen: an icon, a content text, a label and a copy button wired to an
 * AboutActivity. Five setters each store a value, set one dirty bit and request a rebind; only the
 * activity is observed, in slot 0. executeBindings snapshots the bits and updates just the views
 * whose inputs changed. The copy button's tag, visibility and click target come from the tag
 * value, the label and the activity, and one CopyClickListener is created and reused to forward
 * clicks to the activity's OnCopy.
 */
package com.bririvan.pcddd.databinding;

import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.config.bindingadapters.ViewHelper;
import com.bririvan.pcddd.ui.activity.main.AboutActivity;

public class IncludeAboutItemBinding extends android.databinding.ViewDataBinding
{
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final ImageView btnCopy;
    public final ImageView ivIcon;
    public final TextView tvContent;
    private final TextView tvLabel;
    private AboutActivity mActivity;
    private Drawable mIcon;
    private Integer mTagValue;
    private CharSequence mText;
    private String mLabel;
    /**
     * Created on the first rebind that has an activity and reused afterwards; setValue only swaps
     * the activity it forwards to.
     */
    private CopyClickListener mActivityOnCopyAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 activity, 0x2 icon, 0x4 tag value, 0x8 text, 0x10 label, 0x20 full rebind.
     */
    private long mDirtyFlags;
    
    public IncludeAboutItemBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);
        // Five slots: root 0, icon 1, content 2, label 3, copy button 4; there are no includes.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, IncludeAboutItemBinding.sIncludes, IncludeAboutItemBinding.sViewsWithIds);
        this.mDirtyFlags = -1L;
        (this.ivIcon = (ImageView)bindings[1]).setTag(null);
        (this.mboundView0 = (ConstraintLayout)bindings[0]).setTag(null);
        (this.tvLabel = (TextView)bindings[3]).setTag("copyText");
        (this.btnCopy = (ImageView)bindings[4]).setTag(null);
        (this.tvContent = (TextView)bindings[2]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; with no includes, nothing else is invalidated.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        // Accepted ids are 1, 111, 237, 241 and 259; any other id returns false.
        if (1 == variableId) {
            this.setActivity((AboutActivity)variable);
        }
        else if (111 == variableId) {
            this.setIcon((Drawable)variable);
        }
        else if (237 == variableId) {
            this.setTagValue((Integer)variable);
        }
        else if (241 == variableId) {
            this.setText((CharSequence)variable);
        }
        else if (259 == variableId) {
            this.setLabel((String)variable);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setActivity(final AboutActivity mActivity) {
        // Registers the activity in observable slot 0, so its field-0 changes reach
        // onChangeActivity and set bit 0x1 again.
        this.updateRegistration(0, mActivity);
        this.mActivity = mActivity;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    public void setIcon(final Drawable mIcon) {
        this.mIcon = mIcon;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(111);
        super.requestRebind();
    }
    
    public void setTagValue(final Integer mTagValue) {
        this.mTagValue = mTagValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(237);
        super.requestRebind();
    }
    
    public void setText(final CharSequence mText) {
        this.mText = mText;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(241);
        super.requestRebind();
    }
    
    public void setLabel(final String mLabel) {
        this.mLabel = mLabel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(259);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeActivity((AboutActivity)object, fieldId);
            }
        }
    }
    
    private boolean onChangeActivity(final AboutActivity aboutActivity, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CopyClickListener value = null;
        final AboutActivity mActivity = this.mActivity;
        final Drawable mIcon = this.mIcon;
        final Integer mTagValue = this.mTagValue;
        final CharSequence mText = this.mText;
        String loading = null;
        final String mLabel = this.mLabel;
        boolean hasLabel = false;
        boolean labelMissing = false;
        // Each mask pairs one input bit with the full-rebind bit 0x20, e.g. 0x21 for the activity.
        // With a null activity value stays null.
        if ((mDirtyFlags & 0x21L) != 0x0L && mActivity != null) {
            if (this.mActivityOnCopyAndroidViewViewOnClickListener == null) {
                this.mActivityOnCopyAndroidViewViewOnClickListener = new CopyClickListener();
            }
            value = this.mActivityOnCopyAndroidViewViewOnClickListener.setValue(mActivity);
        }
        // An empty label is not null, so it counts as present: it is shown as empty text and
        // hasLabel is true.
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            if (mLabel != null) {
                hasLabel = true;
            }
            labelMissing = (mLabel == null);
            if ((mDirtyFlags & 0x30L) != 0x0L) {
                if (labelMissing) {
                    mDirtyFlags |= 0x80L;
                }
                else {
                    mDirtyFlags |= 0x40L;
                }
            }
        }
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            // Without a label the loading text is shown and the copy button is hidden
            if (labelMissing) {
                // Example: setLabel(null) sets 0x10; labelMissing is true, so the label gets the
                // loading string and setVisibilityDelayed receives false.
                loading = this.tvLabel.getResources().getString(R.string.loading);
            }
            else {
                loading = mLabel;
            }
        }
        if ((mDirtyFlags & 0x22L) != 0x0L) {
            // Runs only on setIcon or a full rebind; a null drawable is passed through.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, mIcon);
        }
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            EmojiTextHelper.setEmojiText(this.tvLabel, loading);
            ViewHelper.setVisibilityDelayed(this.btnCopy, hasLabel);
        }
        if ((mDirtyFlags & 0x24L) != 0x0L) {
            // The tag goes on the copy button, the same view OnCopy receives on click, so the
            // handler can reach this value through the view.
            this.btnCopy.setTag(mTagValue);
        }
        if ((mDirtyFlags & 0x21L) != 0x0L) {
            // Passing null here removes an earlier listener when the activity is null.
            this.btnCopy.setOnClickListener(value);
        }
        if ((mDirtyFlags & 0x28L) != 0x0L) {
            // Content text changes only on setText or a full rebind.
            EmojiTextHelper.setEmojiText(this.tvContent, mText);
        }
    }
    
    public static IncludeAboutItemBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/include_about_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeAboutItemBinding(bindingComponent, view);
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * Forwards a click to AboutActivity.OnCopy; it holds only the activity from the latest
     * setValue call.
     */
    public static class CopyClickListener implements View.OnClickListener
    {
        private AboutActivity value;
        
        // Returns null for a null activity so that no listener gets attached
        public CopyClickListener setValue(final AboutActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        
        @Override
        public void onClick(final View view) {
            // When attached by executeBindings, value is non-null, since setValue returns null
            // instead of this for a null activity.
            this.value.OnCopy(view);
        }
    }
}
