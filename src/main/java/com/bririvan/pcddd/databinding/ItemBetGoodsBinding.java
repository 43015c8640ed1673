/*
 * Binds one bettable item. The item's bet string and description go into two TextViews through
 * EmojiTextHelper, and a click on the image hands the item to ShakeBetAdapter.toggleGoods. Both
 * the presenter (local id 0) and the goods (local id 1) are observed. Their change notifications
 * set bits in mDirtyFlags, and executeBindings consumes those bits to decide which text to re-read
 * and reset. A goods notification with field id 64 refreshes only the description, while a whole
 * new goods object refreshes both texts.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.bean.game.BetGoods;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.adapter.game.ShakeBetAdapter;

public class ItemBetGoodsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 is the presenter, bit 2 the goods object, bit 4 a field-64 change on the goods, and
     * bit 8 a full refresh.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final TextView betText;

    private final TextView describeText;

    private final ImageView imageView;

    private ShakeBetAdapter presenter;

    private BetGoods goods;

    private final View.OnClickListener onClickListener;

    public ItemBetGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: the presenter at id 0 and the goods at id 1.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        betText = (TextView) bindings[1];
        betText.setTag(null);

        describeText = (TextView) bindings[2];
        describeText.setTag(null);

        imageView = (ImageView) bindings[3];
        imageView.setTag(null);

        setRootTag(root);
        // Source id 1; executeBindings attaches this listener to the image, not to the root
        // layout.
        onClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit 8 is the only bit left, and it is the only bit that makes
            // executeBindings attach the click listener.
            mDirtyFlags = 8;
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
        switch (variableId) {
            case 40:
                setPresenter((ShakeBetAdapter) variable);
                break;
            case 62:
                setGoods((BetGoods) variable);
                break;

            default:
                return false;
        }
        return true;
    }
    public void setPresenter(ShakeBetAdapter presenter) {
        updateRegistration(0, presenter);
        this.presenter = presenter;

        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setGoods(BetGoods goods) {
        // Registering the goods at local id 1 routes its own property notifications to
        // onChangeGoods.
        updateRegistration(1, goods);
        this.goods = goods;

        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((ShakeBetAdapter) object, fieldId);
            case 1 :
                return onChangeGoods((BetGoods) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(ShakeBetAdapter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 sets bit 2, so both texts are re-read. Field 64 sets bit 4, so only the description
     * is. Any other id returns false and schedules nothing.
     */
    private boolean onChangeGoods(BetGoods Goods, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 4;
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

        ShakeBetAdapter presenter = this.presenter;
        String goodsBetStr = null;
        BetGoods goods = this.goods;
        String goodsDescribe = null;

        // Example: when the goods reports field 64, the flags are 4. Then 4 & 0xe = 4, so the
        // description is re-read and rebound, but 4 & 0xa = 0, so the bet text is left untouched.
        // New goods (2) or a full refresh (8) match both masks.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (goods != null) {
                    goodsBetStr = goods.getBetStr();
                }
            }

            if (goods != null) {
                goodsDescribe = goods.getDescribe();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            EmojiTextHelper.setEmojiText(betText, goodsBetStr);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            EmojiTextHelper.setEmojiText(describeText, goodsDescribe);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh; the listener instance stays the same for the
            // binding's lifetime.
            imageView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the current goods and presenter when the click happens. Without a presenter
        // nothing happens, while null goods are passed on as they are.
        final BetGoods goods = this.goods;
        final ShakeBetAdapter presenter = this.presenter;
        final boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.toggleGoods(goods);
        }
    }
    public static ItemBetGoodsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not match this layout.
        if (!"layout/item_bet_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBetGoodsBinding(bindingComponent, view);
    }

}
