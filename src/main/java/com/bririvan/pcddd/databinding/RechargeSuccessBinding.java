/*
 * Binds the recharge success screen to a RechargeSuccessActivity: the back arrow finishes the
 * bound activity, and the confirm image forwards its clicks to the activity's onClick. The
 * constructor collects ten views, exposes seven of them as public fields without binding them, and
 * queues a first pass. setActivity and whole-object changes on the observed activity set bit 0 of
 * dirtyFlags. executeBindings then wraps the activity in a reused ClickListener and installs it on
 * the confirm button.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeSuccessActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class RechargeSuccessBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the layout ids of views that carry ids but no bindings to slots 3 to 9 of the array
        // that mapBindings returns, so the constructor can pick them up by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.one_lay, 3);
        sViewsWithIds.put(R.id.one_view, 4);
        sViewsWithIds.put(R.id.one_line, 5);
        sViewsWithIds.put(R.id.money_tv, 6);
        sViewsWithIds.put(R.id.two_lay, 7);
        sViewsWithIds.put(R.id.two_line, 8);
        sViewsWithIds.put(R.id.two_view, 9);
    }

    public final TextView moneyText;
    public final LinearLayout oneLayout;
    public final View oneLine;
    public final ImageView oneView;
    public final LinearLayout twoLayout;
    public final View twoLine;
    public final ImageView twoView;
    private final LinearLayout rootLayout;
    private final TopNavigationBar navigationBar;
    private final ImageView confirmButton;
    private final View.OnClickListener backClickListener;
    // activity
    private RechargeSuccessActivity activity;
    /**
     * This one ClickListener is created on the first pass that has a non-null activity and is
     * reused afterwards; later passes only retarget it.
     */
    private ClickListener clickHandler;
    /**
     * Bit 0 marks a changed activity and bit 1 the one-time setup. The initial -1 is replaced by 2
     * in the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public RechargeSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array has 10 slots: 0 to 2 hold the bound root, navigation bar and confirm button,
        // and 3 to 9 hold the views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.confirmButton = (ImageView) bindings[2];
        this.confirmButton.setTag(null);
        // Only the three bound views above have their tags set to null; the views from
        // sViewsWithIds keep theirs.
        this.moneyText = (TextView) bindings[6];
        this.oneLayout = (LinearLayout) bindings[3];
        this.oneLine = (View) bindings[5];
        this.oneView = (ImageView) bindings[4];
        this.twoLayout = (LinearLayout) bindings[7];
        this.twoLine = (View) bindings[8];
        this.twoView = (ImageView) bindings[9];
        setRootTag(root);
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone still satisfies the mask 3 used for the confirm button, so the first
            // pass also installs or clears its click listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 188 is accepted; every other id returns false and leaves the binding
        // unchanged.
        if (188 == variableId) {
            setActivity((RechargeSuccessActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(RechargeSuccessActivity Activity) {
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivity((RechargeSuccessActivity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivity(RechargeSuccessActivity activity, int fieldId) {
        // Any fieldId other than 0 is ignored, because nothing bound here reads a single activity
        // property.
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
            this.dirtyFlags = 0L;
        }
        // This stays null when the activity is null, so the confirm button's listener is cleared
        // rather than left pointing at an earlier activity.
        ClickListener clickListenerCheckBoxView = null;
        RechargeSuccessActivity Activity = this.activity;
        if ((dirtyFlags & 3) != 0 && Activity != null) {
            // setActivity only swaps the target of the shared handler, so rebinding allocates no
            // new listener.
            if (this.clickHandler == null) {
                this.clickHandler = new ClickListener();
            }
            clickListenerCheckBoxView = this.clickHandler.setActivity(Activity);
        }
        if ((dirtyFlags & 2) != 0) {
            this.navigationBar.setLeftClick(this.backClickListener);
        }
        // Example: after setActivity(a), dirtyFlags is 1. Since 1&3 is nonzero, the confirm button
        // gets the listener; since 1&2 is zero, the back listener is not set again.
        if ((dirtyFlags & 3) != 0) {
            this.confirmButton.setOnClickListener(clickListenerCheckBoxView);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int l, View view) {
        // The field is read at click time, so the back arrow finishes the current activity, or
        // does nothing while none is bound.
        boolean activityJavaLangObjectNull = this.activity != null;
        if (activityJavaLangObjectNull) {
            this.activity.finish();
        }
    }

    public static RechargeSuccessBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; anything else, including a null tag,
        // throws.
        if ("layout/activity_recharge_success_0".equals(view.getTag())) {
            return new RechargeSuccessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Adapts View.OnClickListener onto the activity's onClick(View). setActivity returns null for
     * a null activity so that no listener is installed. Because of that, onClick is only reachable
     * after a non-null activity was set.
     */
    public static class ClickListener implements View.OnClickListener {
        private RechargeSuccessActivity value;

        public ClickListener setActivity(RechargeSuccessActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
