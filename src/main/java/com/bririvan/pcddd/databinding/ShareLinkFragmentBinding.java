/*
 * Binds the share-link screen to a ShareLinkFragment view model, a link text and a QR code bitmap.
 * The view model supplies the invite title, the copy button's click target and the QR image's
 * long-press listener. The link and bitmap are plain values pushed in through setters. Each setter
 * marks a dirty bit and requests a rebind, and executeBindings writes only the views those bits
 * cover.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.config.bindingadapters.ImageLoader;

public class ShareLinkFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes and no id lookups; all five views are found through their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final ImageView qrImage;
    private final ImageView copyButton;
    private final LinearLayout container;
    private final TextView linkText;
    private final TextView titleText;
    private ShareLinkClickHandler clickHandler;
    // Dirty bits: 1 view model, 2 link, 4 QR code, 8 full rebind
    private long dirtyFlags;
    private com.bririvan.pcddd.ui.activity.main.ShareLinkFragment viewModel;
    private Bitmap qrCode;
    private CharSequence link;

    public ShareLinkFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the view model.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.qrImage = (ImageView) bindings[1];
        this.qrImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.linkText = (TextView) bindings[2];
        this.linkText.setTag(null);
        this.copyButton = (ImageView) bindings[3];
        this.copyButton.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own bits matter.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 225, 254 and 43 map to the view model, link and QR code, as their setters notify.
        // Any other id returns false.
        if (225 == variableId) {
            setViewModel((com.bririvan.pcddd.ui.activity.main.ShareLinkFragment) variable);
        } else if (254 == variableId) {
            setLink((CharSequence) variable);
        } else if (43 == variableId) {
            setQrCode((Bitmap) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.bririvan.pcddd.ui.activity.main.ShareLinkFragment ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    public void setLink(CharSequence Link) {
        // The link and bitmap are not observed; a new value reaches the view only through these
        // setters.
        this.link = Link;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    public CharSequence getLink() {
        return this.link;
    }

    public void setQrCode(Bitmap QrCode) {
        this.qrCode = QrCode;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public Bitmap getQrCode() {
        return this.qrCode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.bririvan.pcddd.ui.activity.main.ShareLinkFragment) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(com.bririvan.pcddd.ui.activity.main.ShareLinkFragment ViewModel, int fieldId) {
        // Only the all-properties id 0 triggers a rebind; single-property changes are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits under the lock lets a change made during binding schedule another
            // pass.
            this.dirtyFlags = 0L;
        }
        com.bririvan.pcddd.ui.activity.main.ShareLinkFragment viewModel = this.viewModel;
        CharSequence link = this.link;
        Bitmap qrCode = this.qrCode;
        CharSequence inviteText = null;
        ShareLinkClickHandler clickListener = null;
        View.OnLongClickListener longClickListener = null;
        // Mask 9 is view model or full rebind. The title text and long-press listener are read
        // from the view model at bind time, so they refresh only when it reports a change or is
        // replaced. With a null view model all three stay null and are cleared below.
        if ((9 & dirtyFlags) != 0 && viewModel != null) {
            if (this.clickHandler == null) {
                clickListener = new ShareLinkClickHandler();
                this.clickHandler = clickListener;
            } else {
                clickListener = this.clickHandler;
            }
            clickListener = clickListener.withViewModel(viewModel);
            inviteText = viewModel.buildInviteText();
            longClickListener = viewModel.getLongClickListener();
        }
        // Mask 12 is QR code or full rebind. The bitmap is passed to ImageLoader as it is, even
        // when null.
        if ((12 & dirtyFlags) != 0) {
            ImageLoader.setBitmap(this.qrImage, qrCode);
        }
        if ((9 & dirtyFlags) != 0) {
            this.qrImage.setOnLongClickListener(longClickListener);
            this.copyButton.setOnClickListener(clickListener);
            EmojiTextHelper.setEmojiText(this.titleText, inviteText);
        }
        // Mask 10 is link or full rebind.
        if ((10 & dirtyFlags) != 0) {
            EmojiTextHelper.setEmojiText(this.linkText, link);
        }
    }

    public static ShareLinkFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view fails at once, with
        // its tag in the message.
        if ("layout/fragment_share_link_0".equals(view.getTag())) {
            return new ShareLinkFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards each copy-button click, with the clicked view, to the view model's onCopyClick. It
     * is installed only while a view model is bound.
     */
    public static class ShareLinkClickHandler implements View.OnClickListener {
        private com.bririvan.pcddd.ui.activity.main.ShareLinkFragment viewModel;

        public ShareLinkClickHandler withViewModel(com.bririvan.pcddd.ui.activity.main.ShareLinkFragment value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCopyClick(view);
        }
    }
}
