/*
 * Binds the proxy backstage screen to a ProxyBackstageActivity plus title and subtitle texts.
 * Setters store a variable, set its dirty bit and request a rebind. executeBindings then chooses
 * the views to refresh by masking those bits, shows the "getting" string for a null title or
 * subtitle, and wires three rows to click listeners that forward to the activity. The back button
 * on the navigation bar finishes the activity. Each listener object is created once and retargeted
 * on each pass that has an activity.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.activity.main.proxy.ProxyBackstageActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class ProxyBackstageBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Shown in tvTitle; a null value makes executeBindings show the placeholder string instead.
     */
    private CharSequence title;
    private ProxyBackstageActivity activity;
    private CharSequence subtitle;
    /**
     * The three listener fields below are created lazily and then reused; each forwards its click
     * to a different activity method.
     */
    private UserInfoClickListener userInfoClickListener;
    private ProfitClickListener profitClickListener;
    private AgreementClickListener agreementClickListener;
    // bit 0: activity, bit 1: title, bit 2: subtitle, bit 3: static bindings
    private long mDirtyFlags;
    private final LinearLayout llRoot;
    private final TopNavigationBar topNavigationBar;
    private final TextView tvSubtitle;
    private final TextView tvTitle;
    private final LinearLayout llProfit;
    private final LinearLayout llUserInfo;
    private final LinearLayout llAgreement;
    private final View.OnClickListener backClickListener;

    public ProxyBackstageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.agreementClickListener = null;
        this.userInfoClickListener = null;
        this.profitClickListener = null;
        // Replaced by 8 in invalidateAll, so the first pass starts with only the static bit, which
        // every mask below includes.
        this.mDirtyFlags = -1;
        // mapBindings finds all seven views by binding tag; no view needs an id lookup, so
        // sViewsWithIds is null.
        Object[] bindings = mapBindings(bindingComponent, root, 7, ProxyBackstageBinding.sIncludes, ProxyBackstageBinding.sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.topNavigationBar = (TopNavigationBar) bindings[1];
        this.topNavigationBar.setTag(null);
        this.tvSubtitle = (TextView) bindings[2];
        this.tvSubtitle.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.llProfit = (LinearLayout) bindings[4];
        this.llProfit.setTag(null);
        this.llUserInfo = (LinearLayout) bindings[5];
        this.llUserInfo.setTag(null);
        this.llAgreement = (LinearLayout) bindings[6];
        this.llAgreement.setTag(null);
        setRootTag(root);
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids are 246 for title, 178 for activity and 136 for subtitle; anything else returns
        // false and changes nothing.
        if (246 == variableId) {
            setTitle((CharSequence) variable);
        } else if (178 == variableId) {
            setActivity((ProxyBackstageActivity) variable);
        } else if (136 == variableId) {
            setSubtitle((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    public void setActivity(ProxyBackstageActivity activity) {
        // Registers a property-change listener on the activity as local field 0, which feeds
        // onFieldChange.
        updateRegistration(0, activity);
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeActivity((ProxyBackstageActivity) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeActivity(ProxyBackstageActivity activity, int fieldId) {
        // Only field id 0 marks the activity dirty; other property ids are ignored and return
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared together under the lock, so a setter called during the
            // pass leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean titleEqNull = false;
        CharSequence title = this.title;
        ProxyBackstageActivity activity = this.activity;
        CharSequence subtitle = this.subtitle;
        boolean subtitleEqNull = false;
        // Mask 10 combines title bit 2 and static bit 8. Flags 2 after setTitle, or 8 after
        // invalidateAll, both enter this block and test whether the title is null.
        if ((10 & dirtyFlags) != 0) {
            titleEqNull = title == null;
            if ((10 & dirtyFlags) != 0) {
                if (titleEqNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        }
        UserInfoClickListener userInfoListener = null;
        ProfitClickListener profitListener = null;
        AgreementClickListener agreementListener = null;
        // Mask 9 combines activity bit 1 and static bit 8. With no activity the listeners stay
        // null, and the rows lose their click handlers below.
        if (!((dirtyFlags & 9) == 0 || activity == null)) {
            if (this.userInfoClickListener == null) {
                userInfoListener = new UserInfoClickListener();
                this.userInfoClickListener = userInfoListener;
            } else {
                userInfoListener = this.userInfoClickListener;
            }
            // withActivity swaps the target and returns the same object, or null if the activity
            // is null.
            userInfoListener = userInfoListener.withActivity(activity);
            if (this.profitClickListener == null) {
                profitListener = new ProfitClickListener();
                this.profitClickListener = profitListener;
            } else {
                profitListener = this.profitClickListener;
            }
            profitListener = profitListener.withActivity(activity);
            if (this.agreementClickListener == null) {
                agreementListener = new AgreementClickListener();
                this.agreementClickListener = agreementListener;
            } else {
                agreementListener = this.agreementClickListener;
            }
            agreementListener = agreementListener.withActivity(activity);
        }
        // Mask 12 combines subtitle bit 4 and static bit 8; the null test works the same way as
        // for the title.
        if ((12 & dirtyFlags) != 0) {
            subtitleEqNull = subtitle == null;
            if ((12 & dirtyFlags) != 0) {
                if (subtitleEqNull) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        }
        // a missing value is shown as the "getting" placeholder text
        CharSequence titleText = (10 & dirtyFlags) != 0 ? (titleEqNull ? this.tvTitle.getResources().getString(R.string.getting) : title) : null;
        // Outside its mask a text stays null but is never used, since each setEmojiText call below
        // checks the same mask. For example, with flags 2 the title is computed, subtitleText
        // stays null and tvSubtitle is not touched.
        CharSequence subtitleText = (12 & dirtyFlags) != 0 ? (subtitleEqNull ? this.tvSubtitle.getResources().getString(R.string.getting) : subtitle) : null;
        if ((8 & dirtyFlags) != 0) {
            // Runs only on the static bit, so the title and back action are set once per
            // invalidateAll.
            this.topNavigationBar.setCenterText(this.topNavigationBar.getResources().getString(R.string.mysellf_proxy_backstage));
            this.topNavigationBar.setLeftClick(this.backClickListener);
        }
        if ((12 & dirtyFlags) != 0) {
            // The text goes through the emoji text adapter rather than a plain setText.
            BindingAdapters.EmojiTextHelper.setEmojiText(this.tvSubtitle, (CharSequence) subtitleText);
        }
        if ((10 & dirtyFlags) != 0) {
            BindingAdapters.EmojiTextHelper.setEmojiText(this.tvTitle, (CharSequence) titleText);
        }
        // Applied even when the listeners are null, which removes the previous handlers.
        if ((dirtyFlags & 9) != 0) {
            this.llProfit.setOnClickListener(profitListener);
            this.llUserInfo.setOnClickListener(userInfoListener);
            this.llAgreement.setOnClickListener(agreementListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg1) {
        // Only source id 1 is created, so sourceId is not checked; without an activity the click
        // does nothing.
        ProxyBackstageActivity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    public static ProxyBackstageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise the call throws and reports the tag
        // found.
        if ("layout/activity_proxy_backstage_0".equals(view.getTag())) {
            return new ProxyBackstageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public static class ProfitClickListener implements View.OnClickListener {
        private ProxyBackstageActivity value;

        public ProfitClickListener withActivity(ProxyBackstageActivity value) {
            this.value = value;
            // A null result for a null activity lets executeBindings clear the row's click
            // listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to the last activity given to withActivity.
            this.value.onProfitClick(arg0);
        }
    }

    public static class AgreementClickListener implements View.OnClickListener {
        private ProxyBackstageActivity value;

        public AgreementClickListener withActivity(ProxyBackstageActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Same forwarding as the other listeners, here to onAgreementClick.
            this.value.onAgreementClick(arg0);
        }
    }

    public static class UserInfoClickListener implements View.OnClickListener {
        private ProxyBackstageActivity value;

        public UserInfoClickListener withActivity(ProxyBackstageActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Same forwarding as the other listeners, here to onUserInfoClick.
            this.value.onUserInfoClick(arg0);
        }
    }
}
