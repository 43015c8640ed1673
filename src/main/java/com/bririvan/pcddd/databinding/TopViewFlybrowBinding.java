/*
 * Binds a top bar made of a close button and a GameControlView to eleven values. Each setter
 * stores its value under its own dirty bit, and executeBindings forwards each dirty value to a
 * matching setter on the control view. The base activity is also observed: updateRegistration puts
 * it in slot 0, so its property changes reach onFieldChange, which marks 0x1 for a whole-object
 * change or 0x800 for field 167. Either bit makes the open-game flag be re-read from
 * isAutoRefresh. A click on the close button reaches _internalCallbackOnClick, which turns auto
 * refresh off on the activity.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bririvan.pcddd.ui.activity.game.room.BaseFlyRoomActivity;
import com.bririvan.pcddd.ui.widget.game.GameControlView;

public class TopViewFlybrowBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; all three views are found through their tags.
        sViewsWithIds = null;
    }
    private final FrameLayout container;
    private final ImageView closeButton;
    private final GameControlView controlView;
    private BaseFlyRoomActivity baseActivity;
    private CharSequence leftText;
    private String maintain;
    private String dragonChars;
    private String nextPeriod;
    private Integer second;
    private String openTime;
    private String period;
    private String champions;
    private CharSequence rightText;
    private String timeSurplus;
    /**
     * Wraps this binding so a click calls _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener clickListener;
    /**
     * Bits 0x1 to 0x400 match the setters in the order of their masks, 0x800 marks an open-game
     * change on the activity, and 0x1000 is the full refresh included in every mask.
     */
    private long dirtyFlags = -1L;

    public TopViewFlybrowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The trailing 1 reserves one observed-object slot, used as slot 0 by updateRegistration
        // for the base activity.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.closeButton = (ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.controlView = (GameControlView) bindings[2];
        this.controlView.setTag(null);
        setRootTag(root);
        // Built once; the same listener instance is attached to the close button on every full
        // refresh.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1000 is set, which is enough because every mask in executeBindings
                // includes it, so all views refresh.
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variable ids are the generated binding-resource ids
        boolean variableSet = true;
        if (125 == variableId) {
            setLeftText((CharSequence) variable);
        }
        else if (134 == variableId) {
            setMaintain((String) variable);
        }
        else if (71 == variableId) {
            setDragonChars((String) variable);
        }
        else if (152 == variableId) {
            setNextPeriod((String) variable);
        }
        else if (210 == variableId) {
            setSecond((Integer) variable);
        }
        else if (207 == variableId) {
            setBaseActivity((BaseFlyRoomActivity) variable);
        }
        else if (168 == variableId) {
            setOpenTime((String) variable);
        }
        else if (172 == variableId) {
            setPeriod((String) variable);
        }
        else if (50 == variableId) {
            setChampions((String) variable);
        }
        else if (202 == variableId) {
            setRightText((CharSequence) variable);
        }
        else if (242 == variableId) {
            setTimeSurplus((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLeftText(CharSequence leftText) {
        this.leftText = leftText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    public void setMaintain(String maintain) {
        this.maintain = maintain;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    public void setDragonChars(String dragonChars) {
        this.dragonChars = dragonChars;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setNextPeriod(String nextPeriod) {
        this.nextPeriod = nextPeriod;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    public void setSecond(Integer second) {
        this.second = second;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }
    public void setBaseActivity(BaseFlyRoomActivity baseActivity) {
        // Moves the observation in slot 0 to the new activity before storing it, so later property
        // changes on that activity reach onFieldChange.
        updateRegistration(0, baseActivity);
        this.baseActivity = baseActivity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    public void setOpenTime(String openTime) {
        this.openTime = openTime;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    public void setPeriod(String period) {
        this.period = period;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    public void setChampions(String champions) {
        this.champions = champions;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setRightText(CharSequence rightText) {
        this.rightText = rightText;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    public void setTimeSurplus(String timeSurplus) {
        this.timeSurplus = timeSurplus;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseActivity((BaseFlyRoomActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseActivity(BaseFlyRoomActivity baseActivity, int fieldId) {
        // 0 marks a change of the whole object, 167 a change of the game-open state
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    // 0x800 is in the 0x1801 mask but not in 0x1001, so this change re-reads only
                    // the open-game flag and does not pass the activity to the control view again.
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        // Other property ids on the activity are ignored and return false, so they do not schedule
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the mask under the lock keeps bits set by concurrent setters or
            // field changes for the next pass.
            this.dirtyFlags = 0;
        }
        CharSequence leftText = this.leftText;
        String maintain = this.maintain;
        String dragonChars = this.dragonChars;
        String nextPeriod = this.nextPeriod;
        Integer second = this.second;
        BaseFlyRoomActivity baseActivity = this.baseActivity;
        int androidxDatabindingViewDataBindingSafeUnboxSecond = 0;
        String openTime = this.openTime;
        String period = this.period;
        String champions = this.champions;
        CharSequence rightText = this.rightText;
        String timeSurplus = this.timeSurplus;
        boolean baseActivityGameOpen = false;

        if ((dirtyFlags & 0x1020L) != 0) {
                // A null second unboxes to 0, which is then sent to setSecond.
                androidxDatabindingViewDataBindingSafeUnboxSecond = android.databinding.DynamicUtil.safeUnbox(second);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
                // A null activity yields false. For example, a field-167 change sets only 0x800;
                // 0x800 & 0x1801 is non-zero, so isAutoRefresh is read again and its result
                // reaches setOpenGame further down.
                baseActivityGameOpen = (baseActivity) == (null) ? (false) : baseActivity.isAutoRefresh();
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Attached only on a full refresh, since the listener never changes after
            // construction.
            this.closeButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // Runs on a new activity or a whole-object change (0x1), but not on the 0x800
            // open-game change.
            this.controlView.setBaseGameActivity(baseActivity);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.controlView.setChampions(champions);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            this.controlView.setDragonChars(dragonChars);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            this.controlView.setLeftText(leftText);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            this.controlView.setMaintain(maintain);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.controlView.setNextPeriod(nextPeriod);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.controlView.setOpenGame(baseActivityGameOpen);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.controlView.setOpenTime(openTime);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            this.controlView.setPeriod(period);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.controlView.setRightText(rightText);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // The unboxed value is used here, so the control view gets 0 rather than null.
            this.controlView.setSecond(androidxDatabindingViewDataBindingSafeUnboxSecond);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.controlView.setTimeSurplus(timeSurplus);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Reads the field at click time, so a click acts on whichever activity is bound now and
        // does nothing if none is set.
        BaseFlyRoomActivity baseActivity = this.baseActivity;
        // baseActivity != null
        boolean baseActivityJavaLangObjectNull = false;

        baseActivityJavaLangObjectNull = (baseActivity) != (null);

        if(baseActivityJavaLangObjectNull) {

            // Only auto refresh is changed here; if the activity then reports field 167, the 0x800
            // path above re-reads isAutoRefresh into the control view.
            baseActivity.setAutoRefresh(false);
        }
    }
    public static TopViewFlybrowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker before building the binding.
        if (!"layout/top_view_flybrow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopViewFlybrowBinding(bindingComponent, view);
    }
}
