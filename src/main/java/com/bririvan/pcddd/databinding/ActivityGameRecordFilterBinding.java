/*
 * Binds the game-record filter screen: three copies of an included filter row (game type, start
 * time, end time), a navigation bar and a confirm button. Four observed variables, the filter
 * activity and three dialogs, each own a bit in dirtyFlags; setters and change notifications set
 * that bit and request a rebind. executeBindings clears the bits under the lock and pushes each
 * dialog into its row as its bit or the full-bind bit allows, then runs the three included
 * bindings. A reusable ConfirmClickListener forwards confirm clicks to the activity, and the back
 * callback finishes it.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;

import com.bririvan.pcddd.ui.activity.game.record.GameRecordFilterActivity;
import com.bririvan.pcddd.ui.widget.popup.GameRecordTimeDialog;
import com.bririvan.pcddd.ui.widget.popup.GameRecordTypeDialog;

public class ActivityGameRecordFilterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;
    public final com.bririvan.pcddd.databinding.GameRecordFilterBinding includeGameType;
    public final com.bririvan.pcddd.databinding.GameRecordFilterBinding includeStartTime;
    public final com.bririvan.pcddd.databinding.GameRecordFilterBinding includeEndTime;
    private final com.bririvan.pcddd.ui.widget.TopNavigationBar navigationBar;
    private final android.widget.TextView confirmButton;
    // activity
    private GameRecordFilterActivity activity;
    // startTime
    private GameRecordTimeDialog startTime;
    // gameType
    private GameRecordTypeDialog gameType;
    // endTime
    private GameRecordTimeDialog endTime;
    // listener
    private ConfirmClickListener listener;
    /**
     * Click callback with source id 1; it reaches _internalCallbackOnClick, which finishes the
     * activity.
     */
    private final android.view.View.OnClickListener backClickListener;
    // one bit per variable; the highest bit requests the initial full bind
    private long dirtyFlags = -1;

    /**
     * Sets only the full-bind bit 0x10, which each branch in executeBindings accepts, and
     * invalidates all three included rows so they rebind too.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x10L;
        }
        includeGameType.invalidateAll();
        includeStartTime.invalidateAll();
        includeEndTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeGameType.hasPendingBindings()) {
            return true;
        }
        if (includeStartTime.hasPendingBindings()) {
            return true;
        }
        if (includeEndTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (94 == variableId) {
            setActivity((GameRecordFilterActivity) variable);
        }
        else if (235 == variableId) {
            setStartTime((GameRecordTimeDialog) variable);
        }
        else if (253 == variableId) {
            setGameType((GameRecordTypeDialog) variable);
        }
        else if (81 == variableId) {
            setEndTime((GameRecordTimeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(GameRecordFilterActivity Activity) {
        // Local field ids 0 to 3 follow the setter order: activity, startTime, gameType, endTime;
        // onFieldChange uses the same numbering.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setStartTime(GameRecordTimeDialog StartTime) {
        updateRegistration(1, StartTime);
        this.startTime = StartTime;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    public void setGameType(GameRecordTypeDialog GameType) {
        updateRegistration(2, GameType);
        this.gameType = GameType;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    public void setEndTime(GameRecordTimeDialog EndTime) {
        updateRegistration(3, EndTime);
        this.endTime = EndTime;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((GameRecordFilterActivity) object, fieldId);
            case 1 :
                return onChangeStartTime((GameRecordTimeDialog) object, fieldId);
            case 2 :
                return onChangeGameType((GameRecordTypeDialog) object, fieldId);
            case 3 :
                return onChangeEndTime((GameRecordTimeDialog) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(GameRecordFilterActivity ActivityObj, int fieldId) {
        // Only field id 0 marks the value dirty; the other three handlers below follow the same
        // rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartTime(GameRecordTimeDialog StartTimeObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameType(GameRecordTypeDialog GameTypeObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTime(GameRecordTimeDialog EndTimeObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so changes made during the pass schedule a new
        // one instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bririvan.pcddd.ui.activity.game.record.GameRecordFilterActivity activity = this.activity;
        com.bririvan.pcddd.ui.widget.popup.GameRecordTimeDialog startTime = this.startTime;
        com.bririvan.pcddd.ui.widget.popup.GameRecordTypeDialog gameType = this.gameType;
        com.bririvan.pcddd.ui.widget.popup.GameRecordTimeDialog endTime = this.endTime;
        // Stays null when no activity is bound, so the confirm button ends up with no listener.
        ConfirmClickListener activityJavaLangObjectNullListener = null;

        // 0x11 is activity bit 0x1 or full bind 0x10; with a null activity the listener is neither
        // created nor updated.
        if ((dirtyFlags & 0x11L) != 0) {
                if (activity != null) {
                    // the confirm listener is created once and reused
                    activityJavaLangObjectNullListener = (((listener) == null) ? (listener = new ConfirmClickListener()) : listener).setActivity(activity);
            }
        }
        // 0x14 is gameType bit 0x4 or full bind 0x10: after setGameType the flags are 0x4, 0x4 &
        // 0x14 = 0x4, so only the game-type row gets its dialog.
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeGameType.setFilter(gameType);
        }
        // Row titles, bar title and back handler depend on no variable, so only the full-bind pass
        // sets them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.includeGameType.setTitle(getRoot().getResources().getString(com.bririvan.pcddd.R.string.game_type));
            this.includeStartTime.setTitle(getRoot().getResources().getString(com.bririvan.pcddd.R.string.start_time));
            this.includeEndTime.setTitle(getRoot().getResources().getString(com.bririvan.pcddd.R.string.end_time));
            this.navigationBar.setCenterText(this.navigationBar.getResources().getString(com.bririvan.pcddd.R.string.game_record));
            this.navigationBar.setLeftClick(backClickListener);
        }
        // 0x12 selects startTime bit 0x2 or full bind.
        if ((dirtyFlags & 0x12L) != 0) {
            this.includeStartTime.setFilter(startTime);
        }
        // 0x18 selects endTime bit 0x8 or full bind.
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeEndTime.setFilter(endTime);
        }
        // Uses the same 0x11 test as the listener step above, so the button always gets the value
        // that step produced, null included.
        if ((dirtyFlags & 0x11L) != 0) {
            this.confirmButton.setOnClickListener(activityJavaLangObjectNullListener);
        }
        // Runs the three included rows in the same order they were declared.
        executeBindingsOn(this.includeGameType);
        executeBindingsOn(this.includeStartTime);
        executeBindingsOn(this.includeEndTime);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.bririvan.pcddd.ui.activity.game.record.GameRecordFilterActivity activity = this.activity;
        // activity != null
        java.lang.Boolean activityJavaLangObjectNull = activity != null;
        // activity != null
        if (activityJavaLangObjectNull) {


            // Only a bound activity is finished; otherwise the back click has no effect.
            activity.finish();
        }
    }
    static {
        // 6 bound slots; three copies of the same include layout sit inside slot 0 and fill slots
        // 3, 4 and 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[]{"include_game_record_filter", "include_game_record_filter", "include_game_record_filter"},
            new int[]{3, 4, 5},
            new int[]{com.bririvan.pcddd.R.layout.include_game_record_filter, com.bririvan.pcddd.R.layout.include_game_record_filter, com.bririvan.pcddd.R.layout.include_game_record_filter});
        sViewsWithIds = null;
    }


    /**
     * Holds the activity and calls its onConfirmClick with the clicked view. setActivity returns
     * this listener for a non-null activity and null otherwise, so the caller can pass the result
     * straight to setOnClickListener.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private GameRecordFilterActivity value;
        public ConfirmClickListener setActivity(GameRecordFilterActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0); 
        }
    }

    public ActivityGameRecordFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 observed local fields: the activity and the three dialogs.
        super(bindingComponent, root, 4);
        // Slot 0 is the root, 1 the navigation bar, 2 the confirm button, and 3 to 5 the
        // game-type, start-time and end-time rows.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout= (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeGameType = (com.bririvan.pcddd.databinding.GameRecordFilterBinding) bindings[3];
        setContainedBinding(this.includeGameType);
        this.includeStartTime = (com.bririvan.pcddd.databinding.GameRecordFilterBinding) bindings[4];
        setContainedBinding(this.includeStartTime);
        this.includeEndTime = (com.bririvan.pcddd.databinding.GameRecordFilterBinding) bindings[5];
        setContainedBinding(this.includeEndTime);
        this.navigationBar= (com.bririvan.pcddd.ui.widget.TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Called after every field is set, because it invalidates the three included rows.
        invalidateAll();
    }




    public static ActivityGameRecordFilterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout with RuntimeException.
        if (!"layout/activity_game_record_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGameRecordFilterBinding(bindingComponent, view);
    }

}
