/*
 * Binds an online payment screen to an OnlinePayActivity and a separate text value. The activity
 * is observed in slot 0 and supplies the navigation bar title and the image's click handler. The
 * text fills the status view, which shows a placeholder string while the text is null. setText and
 * setActivity set dirty bits and request a rebind; executeBindings then refreshes only the
 * matching views. The back and pay buttons go through _internalCallbackOnClick, which calls finish
 * or submitAmount.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.activity.main.OnlinePayActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class OnlinePayBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by resource id, not by binding tag. Their slots (5 to 9) get no
     * setTag(null), no bindings, and are exposed as public fields for other code.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.money_edit, 6);
        sViewsWithIds.put(R.id.tv_pay_detail, 7);
        sViewsWithIds.put(R.id.tv_recharge_limit, 8);
        sViewsWithIds.put(R.id.tv_pay_detail_more, 9);
    }

    public final EditText moneyEdit;
    public final TextView payDetailMoreText;
    public final TextView payDetailText;
    public final TextView rechargeLimitText;
    public final TextView statusText;
    public final TextView userNameText;
    private final LinearLayout rootLayout;
    private final TopNavigationBar navigationBar;
    private final ImageView imageView;
    private final TextView payButton;

    private final android.view.View.OnClickListener payButtonListener;
    private final android.view.View.OnClickListener backListener;
    /**
     * A plain value that is not observed; only a setText call marks it changed.
     */
    private CharSequence textValue;
    private OnlinePayActivity activity;
    private OnlinePayListener onClickListener;

    // Dirty bits: 0x1 activity, 0x2 text, 0x4 initial bind
    private long dirtyFlags = -1L;

    public OnlinePayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are 10 slots: 0 to 4 come from binding tags, 5 to 9 from sViewsWithIds.
        final Object[] os = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.moneyEdit = (EditText) os[6];

        this.payDetailMoreText = (TextView) os[9];

        this.payDetailText = (TextView) os[7];

        this.rechargeLimitText = (TextView) os[8];

        this.statusText = (TextView) os[2];
        this.statusText.setTag(null);
        this.userNameText = (TextView) os[5];
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (TopNavigationBar) os[1];
        this.navigationBar.setTag(null);
        this.imageView = (ImageView) os[3];
        this.imageView.setTag(null);
        this.payButton = (TextView) os[4];
        this.payButton.setTag(null);
        setRootTag(root);
        // listeners
        this.payButtonListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.backListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Bit 0x4 is in every mask in executeBindings, so the first pass fills every bound view.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 55 is the text and 164 the activity. Any other id returns false.
        boolean variableSet = true;
        if (55 == variableId) {
            setText((CharSequence) variable);
        } else if (164 == variableId) {
            setActivity((OnlinePayActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(CharSequence Text) {
        // There is no updateRegistration here, so the status view changes only when setText is
        // called again.
        this.textValue = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setActivity(OnlinePayActivity Activity) {
        // Observes the activity in slot 0 and drops any previous one before marking bit 0x1.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onChangeActivity((OnlinePayActivity) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeActivity(OnlinePayActivity activity, int fieldId) {
        boolean changed;
        // Only whole-object notifications (id 0) mark the activity dirty. Every other property id
        // is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so changes made during this pass queue a
        // new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence text = this.textValue;
        com.bririvan.pcddd.ui.activity.main.OnlinePayActivity activity = this.activity;
        boolean accessor2TextValue = false;
        // The null test runs only when the text or first-bind bit is set. Otherwise
        // accessor2TextValue stays false and the status view is left alone.
        if (((dirtyFlags & 0x6L) != 0x0L)) {
            accessor2TextValue = (((text) == (null)));
            if (((dirtyFlags & 0x6L) != 0x0L)) {
                if (accessor2TextValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        OnlinePayBinding.OnlinePayListener activityShowsetActivity;
        java.lang.String activityPaymentName;
        // With no activity, the title and the image's click handler both become null.
        if (((dirtyFlags & 0x5L) != 0x0L) && (activity != null)) {
            activityShowsetActivity = ((onClickListener == null) ? (onClickListener = new OnlinePayListener()) : onClickListener)
                    .setActivity(activity);
            activityPaymentName = activity.getPayName();
        } else {
            activityShowsetActivity = null;
            activityPaymentName = null;
        }
        // Shows the "getting" placeholder while no text is set
        java.lang.CharSequence statusTextAndroidTextGesitEstring = (dirtyFlags & 0x6L) != 0x0L
                ? accessor2TextValue ? this.statusText.getResources().getString(R.string.getting) : text
                : null;
        if ((dirtyFlags & 0x5L) != 0x0L) {
            navigationBar.setCenterText(activityPaymentName);
            imageView.setOnClickListener(activityShowsetActivity);
        }
        // These callbacks read the activity when clicked, so they are attached once and never
        // refreshed. The pay button also gets tag 0.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            navigationBar.setLeftClick(this.backListener);
            payButton.setOnClickListener(this.payButtonListener);
            payButton.setTag(Integer.valueOf(0));
        }
        // Example: after invalidateAll with no text set, the snapshot is 0x4 and the text is null,
        // so the status shows the getting string. A later setText gives 0x2 and the status shows
        // that text. An activity change alone (0x1) leaves the status untouched.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            BindingAdapters.setEmojiText(this.statusText, (CharSequence) statusTextAndroidTextGesitEstring);
        }
    }

    // Callback 1 is the back button, callback 2 the pay button
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Each case does nothing when no activity is set, and any other source id is ignored.
        switch (sourceId) {
            case 1: {
                OnlinePayActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                OnlinePayActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submitAmount();
                }
                break;
            }
            default:
                break;
        }
    }

    public static OnlinePayBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root not tagged as the online-pay layout, throwing RuntimeException with the
        // actual tag.
        if (!"layout/activity_online_pay_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new OnlinePayBinding(bindingComponent, root);
    }

    /**
     * Forwards image clicks to the activity's onClick. setActivity returns null for a null
     * activity, so the image's listener is cleared rather than left without a target.
     */
    public static class OnlinePayListener implements android.view.View.OnClickListener {
        private OnlinePayActivity value;

        public OnlinePayListener setActivity(OnlinePayActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
