/*
 * Binds one row of a removable gag list: the avatar, nickname and username come from a Gag.Data,
 * and the remove button calls the GagAdapter's removeGag with that row's item. Setters and adapter
 * notifications set dirty bits and request a rebind. executeBindings takes and clears the bits and
 * updates the views, and the adapter is tracked in slot 0.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.Gag;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.adapter.game.GagAdapter;

public class ItemRemoveGagBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no includes or extra id map, so all five views are found through their binding
     * tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private GagAdapter handler;
    private Gag.Data gag;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll() resets it; bit 0x1 is handler,
     * 0x2 is gag, 0x4 is the one-time full rebind.
     */
    private long dirtyFlags = -1L;
    private final ImageView headImage;
    private final TextView nickNameText;
    private final LinearLayout rootLayout;
    private final TextView removeButton;
    private final TextView userNameText;
    /**
     * Sends remove-button clicks to _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener removeClickListener;

    public ItemRemoveGagBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.headImage = (ImageView) bindings[1];
        this.headImage.setTag(null);
        this.nickNameText = (TextView) bindings[3];
        this.nickNameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.removeButton = (TextView) bindings[4];
        this.removeButton.setTag(null);
        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);
        setRootTag(root);
        this.removeClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        if (62 == variableId) {
            setGag((Gag.Data) variable);
        } else if (191 == variableId) {
            setHandler((GagAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGag(Gag.Data Gag) {
        this.gag = Gag;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setHandler(GagAdapter Handler) {
        // Stops tracking the previous adapter and starts tracking this one in slot 0, so its
        // notifications reach onHandlerChanged.
        updateRegistration(0, Handler);
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHandlerChanged((GagAdapter) object, fieldId);
        }
        return false;
    }

    private boolean onHandlerChanged(GagAdapter Handler, int fieldId) {
        // Only fieldId 0, the id for all properties, marks the handler dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String gagNickName = null;
        String gagPicUrl = null;
        String gagUserName = null;
        // Copies and clears the bits in one locked step, so bits set by a setter during this pass
        // are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Gag.Data gag = this.gag;
        GagAdapter handler = this.handler;

        // The mask 0x6 covers a new gag and a full refresh. Example: after only setHandler the
        // flags are 0x1, and 0x1 & 0x6 is 0, so the image and texts are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null gag leaves all three strings null, and these nulls are passed on to the image
            // and text helpers.
            if (gag != null) {
                // read gag.nick_name
                gagNickName = gag.getNick_name();
                // read gag.user_name
                gagUserName = gag.getUser_name();
                // read gag.picurl
                gagPicUrl = gag.getPicurl();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Always passes the default_head drawable for both drawable arguments and the zero
            // dimension for all four size arguments. Only the URL changes between rows.
            BindingAdapters.ImageLoader.loadRoundedImage(this.headImage, gagPicUrl, getDrawableFromResource(this.headImage, R.drawable.default_head), getDrawableFromResource(this.headImage, R.drawable.default_head), this.headImage.getResources().getDimension(R.dimen.zero), this.headImage.getResources().getDimension(R.dimen.zero), this.headImage.getResources().getDimension(R.dimen.zero), this.headImage.getResources().getDimension(R.dimen.zero));
            BindingAdapters.EmojiTextHelper.setEmojiText(this.nickNameText, gagNickName);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.userNameText, gagUserName);
        }
        // The listener is attached once, on a full refresh. It reads handler and gag when the
        // click happens, so later setter calls need no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.removeButton.setOnClickListener(this.removeClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // handler != null
        boolean handlerIsNotNull = false;
        // handler
        GagAdapter handler = this.handler;
        // gag
        Gag.Data gag = this.gag;

        handlerIsNotNull = handler != null;
        if (handlerIsNotNull) {


            handler.removeGag(gag);
        }
    }
    /**
     * Accepts only a view tagged "layout/item_remove_gag_0" and throws otherwise.
     */
    public static ItemRemoveGagBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_remove_gag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRemoveGagBinding(bindingComponent, view);
    }
}
