/*
 * Binds one room row in the game hall. A RoomInfo.Data supplies the room title, shown in
 * statusView, and an online count built from string resources, shown in titleView. Layout params,
 * a background resource and a tag value are applied to the content layout and divider. Each setter
 * sets its own bit in dirtyFlags: 1 presenter, 2 data, 4 layout params, 16 tag value, 32
 * background. Bit 64 is a full refresh. executeBindings tests combined masks so that each view is
 * touched only when one of its inputs changed. Clicks on the divider go to a fixed listener that
 * passes the current data to the RoomAdapter.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.adapter.game.RoomAdapter;

public class GameHouseItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout container;
    private final LinearLayout contentLayout;
    private final View divider;
    private final TextView statusView;
    private final TextView titleView;
    // Bit set of variables whose bindings are still pending
    private long dirtyFlags = -1L;
    private RoomInfo.Data data;
    private final View.OnClickListener listener;
    private RoomAdapter presenter;
    private ViewGroup.LayoutParams layoutParams;
    private Integer placeholder;
    private Integer tagValue;
    private Integer backgroundRes;

    public GameHouseItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used only by the presenter in setPresenter.
        super(bindingComponent, root, 1);
        // Five tagged views are expected in the order container, content layout, title, status,
        // divider.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        this.listener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 falls inside every mask in executeBindings (66, 68, 96, 64 and 80), so the
            // next pass applies every output.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id routes to its typed setter and returns true. Unknown ids return false
        // without storing anything.
        switch (variableId) {
            case 27:
                setBackgroundRes((Integer) variable);
                return true;
            case 56:
                setPlaceholder((Integer) variable);
                return true;
            case 62:
                setData((RoomInfo.Data) variable);
                return true;
            case 87:
                setPresenter((RoomAdapter) variable);
                return true;
            case 120:
                setLayoutParams((ViewGroup.LayoutParams) variable);
                return true;
            case 237:
                setTagValue((Integer) variable);
                return true;
            default:
                return false;
        }
    }

    public void setPresenter(RoomAdapter Presenter) {
        // Registering in slot 0 lets whole-object presenter changes reach onChangePresenter.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    public void setData(RoomInfo.Data Data) {
        // Data is not registered for change events; only calling this setter, or a full refresh,
        // refreshes the text.
        this.data = Data;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setLayoutParams(ViewGroup.LayoutParams LayoutParams) {
        this.layoutParams = LayoutParams;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    public void setPlaceholder(Integer Placeholder) {
        this.placeholder = Placeholder;
    }

    public void setTagValue(Integer TagValue) {
        this.tagValue = TagValue;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    public void setBackgroundRes(Integer BackgroundRes) {
        this.backgroundRes = BackgroundRes;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        String text = null;
        boolean titleMissing = false;
        RoomAdapter presenter = this.presenter;
        RoomInfo.Data data = this.data;
        ViewGroup.LayoutParams layoutParams = this.layoutParams;
        Integer num = this.tagValue;
        Integer num2 = this.backgroundRes;
        // Mask 66 is data or full refresh. Example: online_num 12 gives the online string, then
        // "12", then the people string joined together. A null item gives a count of 0 and a null
        // title.
        if ((66 & dirtyFlags) != 0) {
            int onlineNum = 0;
            if (data != null) {
                title = data.getTitle();
                onlineNum = data.getOnline_num();
            }
            titleMissing = title == null;
            String onlineNumText = this.titleView.getResources().getString(R.string.online) + onlineNum;
            if ((66 & dirtyFlags) != 0) {
                dirtyFlags = titleMissing ? dirtyFlags | 256 : dirtyFlags | 128;
            }
            text = onlineNumText + this.titleView.getResources().getString(R.string.people);
        }
        // Mask 96 is background or full refresh; safeUnbox turns a null Integer into resource 0.
        int backgroundRes = (96 & dirtyFlags) != 0 ? android.databinding.DynamicUtil.safeUnbox(num2) : 0;
        if ((66 & dirtyFlags) != 0) {
            // Show a loading text until the room title is known
            if (titleMissing) {
                // When mask 66 applies and the title is null, the loading string takes its place.
                // Outside mask 66, title is forced to null, and statusView is not written in that
                // pass.
                title = this.statusView.getResources().getString(R.string.geting);
            }
        } else {
            title = null;
        }
        // Mask 68 is layout params or full refresh. The same params object is applied to both the
        // content layout and the divider.
        if ((68 & dirtyFlags) != 0) {
            this.contentLayout.setLayoutParams(layoutParams);
            this.divider.setLayoutParams(layoutParams);
        }
        if ((96 & dirtyFlags) != 0) {
            this.contentLayout.setBackgroundResource(backgroundRes);
        }
        if ((66 & dirtyFlags) != 0) {
            EmojiTextHelper.setEmojiText(this.titleView, text);
            EmojiTextHelper.setEmojiText(this.statusView, title);
        }
        if ((64 & dirtyFlags) != 0) {
            // The click listener is fixed, so it is attached only on a full refresh.
            this.divider.setOnClickListener(this.listener);
        }
        // Mask 80 is tag value or full refresh. The boxed Integer, which may be null, becomes the
        // divider's tag.
        if ((80 & dirtyFlags) != 0) {
            this.divider.setTag(num);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the presenter, is registered. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangePresenter((RoomAdapter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePresenter(RoomAdapter object, int fieldId) {
        // Only fieldId 0, a whole-object change, sets bit 1 and returns true.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RoomAdapter roomAdapter = this.presenter;
        RoomInfo.Data data = this.data;
        // Presenter and data are read at click time, so the current item is passed even though the
        // listener was attached once.
        boolean hasPresenter = roomAdapter != null;
        if (hasPresenter) {
            roomAdapter.onItemClick(callbackArg_0, data);
        }
    }

    public static GameHouseItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag does not match this layout, reporting the tag found.
        if ("layout/item_game_house_0".equals(view.getTag())) {
            return new GameHouseItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
