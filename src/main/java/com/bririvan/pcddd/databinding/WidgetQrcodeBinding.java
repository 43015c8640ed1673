/*
 * Links a QR code widget to four variables. The QR image is loaded from qrContent with a default
 * placeholder drawable. A second image takes its visibility from showQrCode and its click handler
 * from clickListener. The long-click handler on the QR image is applied together with showQrCode.
 * Each setter sets its own dirty bit, and nothing is observed, so only the setters or
 * invalidateAll cause a rebind.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.bindingadapters.ImageLoader;
import com.bririvan.pcddd.config.bindingadapters.ViewHelper;

public class WidgetQrcodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // titleText is found by its view id (mapped to slot 3) instead of by a binding tag, so the
        // constructor does not clear its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 3);
    }

    public final ImageView clickableImage;
    public final ImageView qrCodeImage;
    public final ConstraintLayout root;
    public final TextView titleText;
    private String qrContent;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    private Boolean showQrCode;
    /**
     * Bit meanings: 0x1 is qrContent, 0x2 is the click listener, 0x4 is the long-click listener,
     * 0x8 is showQrCode and 0x10 is a full rebind.
     */
    private long dirtyFlags = -1;

    public WidgetQrcodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.clickableImage = (ImageView) bindings[2];
        this.clickableImage.setTag(null);
        this.qrCodeImage = (ImageView) bindings[1];
        this.qrCodeImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask checked in executeBindings, so a full invalidation
            // refreshes all four views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts variable ids 181, 70, 161 and 184; any other id returns false and changes
        // nothing.
        if (181 == variableId) {
            setQrContent((String) variable);
        } else if (70 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (161 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        } else if (184 == variableId) {
            setShowQrCode((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQrContent(String qrContent) {
        this.qrContent = qrContent;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    /**
     * Takes a boxed Boolean, so null is allowed; the binding step treats null as false.
     */
    public void setShowQrCode(Boolean showQrCode) {
        this.showQrCode = showQrCode;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String qrContent = this.qrContent;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnLongClickListener longClickListener = this.longClickListener;
        Boolean showQrCode = this.showQrCode;
        int clickableImageVisibility = 0;

        // The 0x18 test implies the 0x1c test, so the visibility is computed only when showQrCode
        // changes or on a full rebind.
        if ((dirtyFlags & 0x1cL) != 0 && (dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns null into false, so a null showQrCode hides the clickable image
            // (GONE); only true makes it VISIBLE.
            boolean showQrCodeUnboxed = DynamicUtil.safeUnbox(showQrCode);
            if ((dirtyFlags & 0x18L) != 0) {
                if (showQrCodeUnboxed) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            clickableImageVisibility = showQrCodeUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.clickableImage.setVisibility(clickableImageVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null listener removes any earlier click handler from the clickable image.
            this.clickableImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ImageLoader.loadImage(this.qrCodeImage, qrContent, getDrawableFromResource(this.qrCodeImage, R.drawable.img_erweima_default));
        }
        // Re-applied whenever the long-click listener, showQrCode or the full-rebind bit changes;
        // the boxed flag is passed unchanged.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewHelper.setLongClickIfEnabled(this.qrCodeImage, longClickListener, showQrCode);
        }
    }

    /**
     * Throws RuntimeException unless the view carries this layout's tag.
     */
    public static WidgetQrcodeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/widget_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetQrcodeBinding(bindingComponent, view);
    }
}
