/*
 * Binds one game-level list row. A RoomInfo.Data supplies the title, content and online count.
 * peopleCount chooses the people icon and the text colours. The row also gets its layout params,
 * tag and background, and its clicks are routed to a LevelAdapter. Each setter stores its value,
 * sets one bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose inputs changed. Three click callbacks
 * share one dispatcher, _internalCallbackOnClick, which reads the current listener and roomInfo
 * when the click happens.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.adapter.game.LevelAdapter;

/**
 * Implements the generated click Listener so that each wrapped OnClickListener can hand its source
 * id back to this object.
 */
public class GameLevelItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit map of pending work: 0x1 listener, 0x2 peopleCount, 0x4 roomInfo, 0x8 layoutParams, 0x10
     * itemTag, 0x20 backgroundRes and 0x40 full rebind. Higher bits are set only inside
     * executeBindings, to record which side of a null or boolean test was taken. Starting at -1
     * (all bits set) keeps hasPendingBindings true until the constructor's invalidateAll replaces
     * the value.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final LinearLayout levelLayout;
    private final LinearLayout detailLayout;
    private final TextView actionButton;
    private final TextView titleText;
    private final TextView contentText;
    private final ImageView iconView;
    private final TextView peopleText;
    private LevelAdapter listener;
    private Integer peopleCount;
    private RoomInfo.Data roomInfo;
    private ViewGroup.LayoutParams layoutParams;
    private Integer itemTag;
    private Integer backgroundRes;
    /**
     * The three callbacks are built once in the constructor and attached only on a full rebind
     * (0x40), so replacing listener later does not re-attach them. They look up whichever listener
     * is current when clicked.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;

    public GameLevelItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setListener uses as registration id 0 so that
        // changes reported by the adapter reach onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the 8 views of the layout into the array by index. The casts below depend on
        // the layout keeping that order and those view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Tags are cleared after mapping so they are free for values written later; levelLayout
        // and detailLayout later receive itemTag this way.
        this.rootLayout.setTag(null);
        this.levelLayout = ((LinearLayout) bindings[1]);
        this.levelLayout.setTag(null);
        this.detailLayout = ((LinearLayout) bindings[2]);
        this.detailLayout.setTag(null);
        this.actionButton = ((TextView) bindings[3]);
        this.actionButton.setTag(null);
        this.titleText = ((TextView) bindings[4]);
        this.titleText.setTag(null);
        this.contentText = ((TextView) bindings[5]);
        this.contentText.setTag(null);
        this.iconView = ((ImageView) bindings[6]);
        this.iconView.setTag(null);
        this.peopleText = ((TextView) bindings[7]);
        this.peopleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass binds every view, including the click listeners
        // that only a full rebind attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is enough: every mask tested in
                // executeBindings includes that bit.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the branch bits that executeBindings may
            // leave in its local copy.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (89 == variableId) {
            setListener((LevelAdapter) variable);
        }
        else if (240 == variableId) {
            setPeopleCount((Integer) variable);
        }
        else if (62 == variableId) {
            setRoomInfo((RoomInfo.Data) variable);
        }
        else if (120 == variableId) {
            setLayoutParams((ViewGroup.LayoutParams) variable);
        }
        else if (237 == variableId) {
            setItemTag((Integer) variable);
        }
        else if (27 == variableId) {
            setBackgroundRes((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(LevelAdapter listener) {
        // Registers the adapter as the observable in slot 0, replacing any earlier one, so that
        // whole-object changes on the new adapter mark bit 0x1.
        updateRegistration(0, listener);
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules a pass. Several setters called in a
        // row still lead to one executeBindings that sees all of their bits.
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setPeopleCount(Integer peopleCount) {
        this.peopleCount = peopleCount;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    public void setRoomInfo(RoomInfo.Data roomInfo) {
        this.roomInfo = roomInfo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    public void setItemTag(Integer itemTag) {
        this.itemTag = itemTag;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    public void setBackgroundRes(Integer backgroundRes) {
        this.backgroundRes = backgroundRes;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListener((LevelAdapter) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class that the binding became dirty. A notification carrying a
     * specific property id returns false and leaves the row as it was.
     */
    private boolean onChangeListener(LevelAdapter Listener, int fieldId) {
        // field id 0 means every property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, then works on local copies. A setter
            // called during this pass therefore sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LevelAdapter listener = this.listener;
        Integer peopleCount = this.peopleCount;
        RoomInfo.Data roomInfo = this.roomInfo;
        ViewGroup.LayoutParams layoutParams = this.layoutParams;
        Integer itemTag = this.itemTag;
        Integer backgroundRes = this.backgroundRes;

        int listenerLockedViewGONEViewVISIBLE;
        // Runs when the listener changed or on a full rebind (0x41). A null listener counts as
        // unlocked, so the action button stays visible.
        if ((dirtyFlags & 0x41L) != 0) {
            boolean listenerLocked;
            if (listener != null) {
                // read listener.locked
                listenerLocked = listener.isLocked();
            }
            else {
                listenerLocked = false;
            }
            if((dirtyFlags & 0x41L) != 0) {
                if(listenerLocked) {
                        // The branch bits 0x100 and 0x80 only record the outcome; no later test in
                        // this method reads them.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read listener.locked ? View.GONE : View.VISIBLE
            listenerLockedViewGONEViewVISIBLE = ((listenerLocked) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            listenerLockedViewGONEViewVISIBLE = 0;
        }

        boolean peopleCountNull;
        Drawable peopleCountNullIconDrawable;
        // A null peopleCount selects the white icon and white text. A non-null value selects the
        // yellow icon and is itself used as a colour.
        if ((dirtyFlags & 0x42L) != 0) {
            // read peopleCount == null
            peopleCountNull = (peopleCount) == (null);
            if((dirtyFlags & 0x42L) != 0) {
                if(peopleCountNull) {
                        dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        // Of these, only 0x2000 and 0x8000 are read, by the 0xa000 test below, so
                        // peopleCount is unboxed only when it is non-null.
                        dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }

            // read peopleCount == null ? @drawable/icon_people_count_white : @drawable/icon_people_count_yellow
            peopleCountNullIconDrawable = peopleCountNull ? getDrawableFromResource(iconView, R.drawable.icon_people_count_white) : getDrawableFromResource(iconView, R.drawable.icon_people_count_yellow);
        }
        else {
            peopleCountNull = false;
            peopleCountNullIconDrawable = null;
        }

        String roomInfoContent;
        String roomInfoTitle;
        boolean roomInfoContentNull;
        boolean roomInfoTitleNull;
        String onlineNumText;
        if ((dirtyFlags & 0x44L) != 0) {
            int roomInfoOnlineNum;
            // Without roomInfo, the title and content fall back to placeholders below and the
            // count reads 0.
            if (roomInfo != null) {
                // read roomInfo.content
                roomInfoContent = roomInfo.getContent();
                // read roomInfo.title
                roomInfoTitle = roomInfo.getTitle();
                // read roomInfo.online_num
                roomInfoOnlineNum = roomInfo.getOnline_num();
            }
            else {
                roomInfoOnlineNum = 0;
                roomInfoTitle = null;
                roomInfoContent = null;
            }

            // read roomInfo.content == null
            roomInfoContentNull = (roomInfoContent) == (null);
            // read roomInfo.title == null
            roomInfoTitleNull = (roomInfoTitle) == (null);
            // read roomInfo.online_num + @string/people
            onlineNumText = (roomInfoOnlineNum) + (peopleText.getResources().getString(R.string.people));
            if((dirtyFlags & 0x44L) != 0) {
                if(roomInfoContentNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x44L) != 0) {
                if(roomInfoTitleNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            onlineNumText = null;
            roomInfoTitleNull = false;
            roomInfoTitle = null;
            roomInfoContentNull = false;
            roomInfoContent = null;
        }

        // read safeUnbox(backgroundRes)
        int backgroundRes1 = (dirtyFlags & 0x60L) != 0 ? DynamicUtil.safeUnbox(backgroundRes) : 0;

        String contentTextValue;
        String titleTextValue;
        // A null title or content shows the R.string.geting text instead.
        if ((dirtyFlags & 0x44L) != 0) {
            // read roomInfo.content == null ? @string/geting : roomInfo.content
            String contentOrPlaceholder = roomInfoContentNull ? contentText.getResources().getString(R.string.geting) : roomInfoContent;
            // read roomInfo.title == null ? @string/geting : roomInfo.title
            String titleOrPlaceholder = roomInfoTitleNull ? titleText.getResources().getString(R.string.geting) : roomInfoTitle;
            // Both texts get a trailing space, so the title "Room A" is shown as "Room A ".
            contentTextValue = contentOrPlaceholder + " ";
            titleTextValue = titleOrPlaceholder + " ";
        }
        else {
            titleTextValue = null;
            contentTextValue = null;
        }

        int peopleTextColor;
        // The Integer is used directly as an ARGB int. For example, 0xFFFFCC00 becomes the text
        // colour of both contentText and peopleText.
        if ((dirtyFlags & 0xa000L) != 0) {
            // read safeUnbox(peopleCount)
            peopleTextColor = DynamicUtil.safeUnbox(peopleCount);
        }
        else {
            peopleTextColor = 0;
        }
        int contentTextColor;
        if ((dirtyFlags & 0x42L) != 0) {
            // read peopleCount == null ? @android:color/white : safeUnbox(peopleCount)
            contentTextColor = peopleCountNull ? getColorFromResource(contentText, android.R.color.white) : peopleTextColor;
            // peopleTextColor already holds the unboxed value, or 0 when peopleCount is null. It
            // is overwritten with white only in the null case.
            if (peopleCountNull) {
                peopleTextColor = getColorFromResource(peopleText, android.R.color.white);
            }
        }
        else {
            peopleTextColor = 0;
            contentTextColor = 0;
        }

        // Each block below runs only when one of its inputs or a full rebind is dirty. For
        // example, after setItemTag alone (0x10), only the two setTag calls run.
        if ((dirtyFlags & 0x48L) != 0) {
            this.levelLayout.setLayoutParams(layoutParams);
        }
        // The click callbacks are attached only on a full rebind and are never removed here.
        if ((dirtyFlags & 0x40L) != 0) {
            this.levelLayout.setOnClickListener(mCallback2);
            this.detailLayout.setOnClickListener(mCallback3);
            this.actionButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Both clickable areas carry the same itemTag, so either clicked view holds the same
            // tag value.
            this.levelLayout.setTag(itemTag);
            this.detailLayout.setTag(itemTag);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.levelLayout.setBackgroundResource(backgroundRes1);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.actionButton.setVisibility(listenerLockedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapters.setEmojiText(this.titleText, titleTextValue);
            BindingAdapters.setEmojiText(this.contentText, contentTextValue);
            BindingAdapters.setEmojiText(this.peopleText, onlineNumText);
        }
        // The icon and both colours change together, because all three come from the single
        // peopleCount null test.
        if ((dirtyFlags & 0x42L) != 0) {
            this.contentText.setTextColor(contentTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, peopleCountNullIconDrawable);
            this.peopleText.setTextColor(peopleTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Dispatches by the sourceId given in the constructor. Ids 1 (levelLayout) and 2
        // (detailLayout) both call onItemClick, and id 3 (actionButton) calls onDetailClick. Each
        // passes the clicked view and the roomInfo current at click time, and nothing happens
        // while no listener is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                LevelAdapter listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // roomInfo
                RoomInfo.Data roomInfo = this.roomInfo;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(callbackArg_0, roomInfo);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                LevelAdapter listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // roomInfo
                RoomInfo.Data roomInfo = this.roomInfo;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onItemClick(callbackArg_0, roomInfo);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                LevelAdapter listener = this.listener;
                // roomInfo
                RoomInfo.Data roomInfo = this.roomInfo;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onDetailClick(callbackArg_0, roomInfo);
                }
                break;
            }
        }
    }

    public static GameLevelItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a root view whose tag is not this layout's tag, throwing a RuntimeException that
        // names the actual tag.
        if (!"layout/item_game_level_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririvan.pcddd.databinding.GameLevelItemBinding(bindingComponent, view);
    }
}
