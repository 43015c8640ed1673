/*
 * Binds a DynamicActivity and one Dynamic.Data item to a layout made of a navigation bar and three
 * text views. Setters and observed property changes set bits in a dirty mask and request a rebind:
 * 1 for the activity, 2 for the data, 4 for a full refresh. executeBindings reads and clears that
 * mask under the object lock, then updates only the views whose bits are set. The navigation bar's
 * left button goes through a shared click callback that finishes the activity. bind builds the
 * binding only for a root view carrying the expected layout tag.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.dynamic.Dynamic;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.activity.main.DynamicActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ActivityDynamicBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView messageView;
    public final TextView timeView;
    public final TextView titleView;
    private DynamicActivity activity;
    private Dynamic.Data data;
    private final LinearLayout containerLayout;
    private final TopNavigationBar navBar;
    private final View.OnClickListener callback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4. Every
     * read and write is synchronized on this, so a bit set between the read and the reset in
     * executeBindings is not lost.
     */
    private long dirtyFlags = -1L;

    public ActivityDynamicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two observation slots used by updateRegistration and onFieldChange:
        // slot 0 for the activity and slot 1 for the data.
        super(bindingComponent, root, 2);
        // Collects the 5 tagged views from root. Their indices are used below: 0 container, 1 nav
        // bar, 2 title, 3 time, 4 message. Each tag is then cleared with setTag(null).
        Object[]bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.navBar = (TopNavigationBar) bindings[1];
        this.navBar.setTag(null);
        this.messageView = (TextView) bindings[4];
        this.messageView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Source id 1 routes clicks to _internalCallbackOnClick. The callback is created before
        // invalidateAll so that the first executeBindings can install it on the nav bar.
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask with bit 4. Because the masks in executeBindings (6 and 4)
            // both include 4, a full refresh rewrites the texts and also installs the back click.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    // True while any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Id 73 sets the activity and id 72 sets the data. Any other id returns false and changes
        // nothing.
        if (73 == variableId) {
            setActivity((DynamicActivity) variable);
        } else if (72 == variableId) {
            setData((Dynamic.Data) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setActivity(DynamicActivity Activity) {
        // Observes the new activity in slot 0, so its property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setData(Dynamic.Data Data) {
        // Observes the data item in slot 1, so its changes come back through onChangeData.
        updateRegistration(1, Data);
        this.data = Data;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observation slot. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeActivity((DynamicActivity) object, fieldId);
            case 1:
                return onChangeData((Dynamic.Data) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeActivity(DynamicActivity Activity, int fieldId) {
        // Only field id 0 marks the activity bit. Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData(Dynamic.Data Data, int fieldId) {
        // Only field id 0 marks the data bit 2. That bit causes the texts to be rewritten on the
        // next rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    // Pushes the values marked dirty into the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean type_notice;
        String str = null;
        String str2 = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is copied and zeroed inside the same lock, so changes made while the views
            // are being updated trigger another pass.
            this.dirtyFlags = 0L;
        }
        DynamicActivity activity = this.activity;
        Dynamic.Data data = this.data;
        String addTime = null;
        String type = null;
        String title = null;
        String message = null;
        // Mask 6 is the data bit 2 or the full refresh bit 4. A change to the activity alone
        // (flags 1) gives 1 & 6 = 0, so the text views are left alone, because none of them
        // depends on the activity.
        if ((dirtyFlags & 6L) != 0) {
            // With null data, every string stays null and type_notice becomes false. The views
            // then receive null text and the message_content title.
            if (data != null) {
                type = data.getType();
                title = data.getTitle();
                message = data.getMessage();
                addTime = data.getAdd_Time();
            }
            if (type != null) {
                // Only the exact type "1" selects the notice_detail title. Any other value, or
                // null, selects message_content.
                type_notice = type.equals("1");
            } else {
                type_notice = false;
            }
            if ((dirtyFlags & 6L) != 0) {
                if (type_notice) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (type_notice) {
                str = this.navBar.getResources().getString(R.string.notice_detail);
            } else {
                str = this.navBar.getResources().getString(R.string.message_content);
            }
            str2 = addTime;
        }
        // The title string is read from the nav bar's resources, and all four texts are written
        // together whenever the data or full refresh bit is set.
        if ((dirtyFlags & 6L) != 0) {
            this.navBar.setCenterText(str);
            EmojiTextHelper.setEmojiText(this.messageView, message);
            EmojiTextHelper.setEmojiText(this.timeView, str2);
            EmojiTextHelper.setEmojiText(this.titleView, title);
        }
        // Bit 4 is set only by invalidateAll, so the back click is installed on the first bind and
        // on later full refreshes.
        if ((dirtyFlags & 4) != 0) {
            this.navBar.setLeftClick(this.callback);
        }
    }

    // Left button of the navigation bar closes the activity.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the current activity at click time, so a later setActivity takes effect without
        // reinstalling the callback. With no activity, the click does nothing.
        DynamicActivity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    public static ActivityDynamicBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag. Any other tag, including null, throws a
        // RuntimeException that quotes the tag it found.
        if ("layout/activity_dynamic_0".equals(view.getTag())) {
            return new ActivityDynamicBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
