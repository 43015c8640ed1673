/*
 * Binds the about screen's layout to six values: a QR code string, a version string, three label
 * strings and the owning activity. It pushes them onto its own views and onto three nested item
 * bindings. Each setter stores its value, sets one bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, then updates only the views
 * whose mask matches before running the nested bindings. Bit 0x40 marks a full pass, which also
 * sets fixed titles, icons and tag values. The back button reaches _internalCallbackOnClick, which
 * finishes the activity if one is set.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.activity.main.AboutActivity;
import com.bririvan.pcddd.ui.widget.Qrcode;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class AboutBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all; the three included item layouts hang under view index 2 and
        // land in slots 5, 6 and 7, which the constructor's casts rely on.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2,
                new String[] {"include_about_item", "include_about_item", "include_about_item"},
                new int[] {5, 6, 7},
                new int[] {R.layout.include_about_item, R.layout.include_about_item, R.layout.include_about_item});
        sViewsWithIds = new SparseIntArray();
        // The icon is found by id rather than by tag and goes into slot 8.
        sViewsWithIds.put(R.id.iv_icon, 8);
    }
    // views
    private final LinearLayout rootLayout;
    private final TopNavigationBar navigationBar;
    private final LinearLayout contactLayout;
    private final IncludeAboutItemBinding webItem;
    private final IncludeAboutItemBinding kefuItem;
    private final IncludeAboutItemBinding weixinItem;
    private final Qrcode qrcodeView;
    // variables
    private String qrcode;
    private String versionText;
    private String weixinText;
    private String webText;
    private AboutActivity activity;
    private String kefuText;
    // listeners
    private final View.OnClickListener backClickListener;

    public final ImageView icon;
    public final TextView versionTextView;
    
    // one bit per variable; 0x40 requests the initial binding of all views
    private long dirtyFlags = -1l;
    public AboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observation slots; only slot 0, used for the
        // activity in setActivity, is registered here.
        super(bindingComponent, root, 1);
        // mapBindings returns views and included bindings indexed by slot, so every cast below
        // depends on the slot numbers fixed in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (TopNavigationBar) bindings[1];
        this.navigationBar.setTag(null);
        this.contactLayout = (LinearLayout) bindings[2];
        this.contactLayout.setTag(null);
        this.webItem = (IncludeAboutItemBinding) bindings[5];
        setContainedBinding(this.webItem);
        this.kefuItem = (IncludeAboutItemBinding) bindings[6];
        setContainedBinding(this.kefuItem);
        this.weixinItem = (IncludeAboutItemBinding) bindings[7];
        setContainedBinding(this.weixinItem);
        this.qrcodeView = (Qrcode) bindings[4];
        this.qrcodeView.setTag(null);
        this.versionTextView = (TextView) bindings[3];
        this.versionTextView.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the starting value of -1 with 0x40 and schedules the first pass.
        invalidateAll();
    }
    /**
     * Assigns rather than ORs the flags, so pending single bits are dropped, but nothing is lost:
     * every mask in executeBindings contains 0x40, so the next pass re-applies all values. The
     * nested items are invalidated too, so their own passes also redo everything.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40l;
        }
        webItem.invalidateAll();
        kefuItem.invalidateAll();
        weixinItem.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any set bit or any of the three nested items has pending work,
     * checked in that order and stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (webItem.hasPendingBindings()) {
            return true;
        }
        if (kefuItem.hasPendingBindings()) {
            return true;
        }
        if (weixinItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (181 == variableId) {
            setQrcode((String) variable);
        }
        else if (262 == variableId) {
            setVersionText((String) variable);
        }
        else if (270 == variableId) {
            setWeixinText((String) variable);
        }
        else if (269 == variableId) {
            setWebText((String) variable);
        }
        else if (1 == variableId) {
            setActivity((AboutActivity) variable);
        }
        else if (180 == variableId) {
            setKefuText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter here keeps the same order: store the value, OR in its bit under the lock,
     * notify property listeners, request a rebind. The bits are 0x2 qrcode, 0x4 version, 0x8
     * weixin, 0x10 web, 0x1 activity, 0x20 kefu.
     */
    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
        synchronized(this) {
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    public void setVersionText(String versionText) {
        this.versionText = versionText;
        synchronized(this) {
            dirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    public void setWeixinText(String weixinText) {
        this.weixinText = weixinText;
        synchronized(this) {
            dirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    public void setWebText(String webText) {
        this.webText = webText;
        synchronized(this) {
            dirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }
    public void setActivity(AboutActivity activity) {
        // Points observation slot 0 at the new activity so its property changes come back through
        // onFieldChange.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setKefuText(String kefuText) {
        this.kefuText = kefuText;
        synchronized(this) {
            dirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivity((AboutActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivity(AboutActivity object, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the activity dirty; changes to
        // single properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x1l;
                    }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals so that one pass works from one consistent set of
        // values.
        java.lang.String qrcode = this.qrcode;
        java.lang.String versionText = this.versionText;
        java.lang.String weixinText = this.weixinText;
        java.lang.String webText = this.webText;
        com.bririvan.pcddd.ui.activity.main.AboutActivity activity = this.activity;
        java.lang.String kefuText = this.kefuText;
        // Full pass only: fixed title, back listener, and per item an icon, an empty text and a
        // tag value of 1, 2 or 3 that tells the three items apart.
        if ((dirtyFlags & 0x40l) != 0) {
            this.navigationBar.setCenterText(navigationBar.getResources().getString(R.string.mysellf_about));
            this.navigationBar.setLeftClick(backClickListener);
            this.webItem.setIcon(getDrawableFromResource(getRoot(), R.drawable.img_pcdd_ptweb));
            this.webItem.setTagValue(1);
            this.webItem.setText("");
            this.kefuItem.setIcon(getDrawableFromResource(getRoot(), R.drawable.img_pcdd_kefu));
            this.kefuItem.setTagValue(2);
            this.kefuItem.setText("");
            this.weixinItem.setIcon(getDrawableFromResource(getRoot(), R.drawable.img_pcdd_kefuweixn));
            this.weixinItem.setTagValue(3);
            this.weixinItem.setText("");
        }
        if ((dirtyFlags & 0x41l) != 0) {
        
                    this.webItem.setActivity(activity);
                    this.kefuItem.setActivity(activity);
                    this.weixinItem.setActivity(activity);
        }
        if ((dirtyFlags & 0x50l) != 0) {
        
                    this.webItem.setLabel(webText);
        }
        if ((dirtyFlags & 0x60l) != 0) {
        
                    this.kefuItem.setLabel(kefuText);
        }
        if ((dirtyFlags & 0x48l) != 0) {
        
                    this.weixinItem.setLabel(weixinText);
        }
        if ((dirtyFlags & 0x42l) != 0) {
        
                    this.qrcodeView.setQrcode(qrcode);
        }
        if ((dirtyFlags & 0x44l) != 0) {
        
                    BindingAdapters.setEmojiText(this.versionTextView, versionText);
        }
        // The nested bindings run after their inputs were set above, so they pick up this pass's
        // values.
        executeBindingsOn(this.webItem);
        executeBindingsOn(this.kefuItem);
        executeBindingsOn(this.weixinItem);
    }
    // back button: closes the activity
    @Override
    public final void _internalCallbackOnClick(int __internalCallbackMethodId, android.view.View callbackArg0) {
        // The field is read once at click time; a click while no activity is set does nothing.
        com.bririvan.pcddd.ui.activity.main.AboutActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity != null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }
    public static AboutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other tag, null included,
        // throws before a binding is built.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutBinding(bindingComponent, view);
    }
}
