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

/**
 * Binds one gag row: avatar, nick name, user name and a remove button that hands the row's gag to
 * the adapter.
 */
public class ItemRemoveGagBinding extends android.a.o implements android.a.b.a.a_2.a_3 {

    private static final android.a.o.b_2 includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private GagAdapter handler;
    private Gag.Data gag;
    /**
     * Starts at -1 so every bit is set until the constructor's j() resets it; bit 0x1 is handler,
     * 0x2 is gag, 0x4 is the one-time full rebind.
     */
    private long dirtyFlags = -1L;
    private final ImageView headImage;
    private final TextView nickNameText;
    private final LinearLayout rootLayout;
    private final TextView removeButton;
    private final TextView userNameText;
    private final View.OnClickListener removeClickListener;

    public ItemRemoveGagBinding(android.a.d bindingComponent, View root) {
        // The 1 here matches the single observed field slot, which setHandler registers as slot 0.
        super(bindingComponent, root, 1);
        Object[] bindings = a(bindingComponent, root, 5, includedLayouts, viewsWithIds);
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
        a(root);
        // Source id 1 is passed back to a(int, View) on click; this class ignores the id because
        // it has only one listener.
        this.removeClickListener = new android.a.b.a.a_2(this, 1);
        j();
    }

    public void j() {
        synchronized (this) {
            // Only 0x4 is set, and b() treats 0x4 as also covering the gag bits through the 0x6
            // mask.
            dirtyFlags = 0x4L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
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
        super.f();
    }

    public void setHandler(GagAdapter Handler) {
        // Registers the handler as observable slot 0 before storing it, so its changes come back
        // through onHandlerChanged.
        a(0, Handler);
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHandlerChanged((GagAdapter) object, fieldId);
        }
        return false;
    }

    private boolean onHandlerChanged(GagAdapter Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        String gagNickName = null;
        String gagPicUrl = null;
        String gagUserName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Gag.Data gag = this.gag;
        GagAdapter handler = this.handler;

        // Mask 0x6 covers a gag change (0x2) and the initial rebind (0x4); a handler change alone
        // (0x1) redraws nothing here.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null gag the three strings stay null and the views are bound with nulls,
            // showing the default head image.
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

            BindingAdapters.ImageLoader.loadRoundedImage(this.headImage, gagPicUrl, b(this.headImage, R.drawable.default_head), b(this.headImage, R.drawable.default_head), this.headImage.getResources().getDimension(R.dimen.zero), this.headImage.getResources().getDimension(R.dimen.zero), this.headImage.getResources().getDimension(R.dimen.zero), this.headImage.getResources().getDimension(R.dimen.zero));
            BindingAdapters.EmojiTextHelper.setEmojiText(this.nickNameText, gagNickName);
            BindingAdapters.EmojiTextHelper.setEmojiText(this.userNameText, gagUserName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached once on the initial rebind; it reads handler and gag at
            // click time, so later changes need no reattach.
            this.removeButton.setOnClickListener(this.removeClickListener);
        }
    }

    @Override
    public final void a(int sourceId, android.view.View callbackArg_0) {
        // handler != null
        boolean handlerIsNotNull = false;
        // handler
        GagAdapter handler = this.handler;
        // gag
        Gag.Data gag = this.gag;

        handlerIsNotNull = handler != null;
        // A click before a handler is set does nothing; a null gag is still passed to removeGag
        // when the handler exists.
        if (handlerIsNotNull) {


            handler.removeGag(gag);
        }
    }
    public static ItemRemoveGagBinding bind(View view, android.a.d bindingComponent) {
        // The root must carry the tag the layout was inflated with; any other view is rejected
        // rather than bound wrongly.
        if (!"layout/item_remove_gag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRemoveGagBinding(bindingComponent, view);
    }
}
