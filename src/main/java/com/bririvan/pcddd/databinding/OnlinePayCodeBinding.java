/*
 * Binds the payment-code screen to an OnlinePayCodeActivity, the single observed variable. From
 * the activity it reads a channel number and a pay name. The name becomes the navigation bar
 * title, and the channel picks the payment-type string shown in the type label. The three payment
 * buttons share one click listener that passes the pressed view to the activity's onClick. The
 * back arrow finishes the activity through _internalCallbackOnClick, and executeBindings refreshes
 * everything tied to the activity whenever bit 0x1 or the first-bind bit is set.
 */
package com.bririvan.pcddd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.config.BindingAdapters;
import com.bririvan.pcddd.ui.activity.main.OnlinePayCodeActivity;
import com.bririvan.pcddd.ui.widget.TopNavigationBar;

public class OnlinePayCodeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by resource id, so their slots (6 to 9) get no setTag(null) and
     * no bindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_order_number, 6);
        sViewsWithIds.put(R.id.tv_pay_money, 7);
        sViewsWithIds.put(R.id.code_image, 8);
        sViewsWithIds.put(R.id.tv_detal_msg, 9);
    }

    public final ImageView codeImage;
    public final TextView detailMsgText;
    public final TextView orderNumberText;
    public final TextView payMoneyText;
    private final LinearLayout rootLayout;
    private final TopNavigationBar navigationBar;
    public final TextView wechatPayButton;
    private final TextView payTypeText;
    public final TextView aliPayButton;
    public final TextView qqPayButton;

    private final android.view.View.OnClickListener backListener;
    private OnlinePayCodeActivity activity;
    private OnlinePayCodeListener onClickListener;

    // Dirty bits: 0x1 activity, 0x2 initial bind
    private long dirtyFlags = -1L;

    public OnlinePayCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are 10 slots: 0 to 5 come from binding tags, 6 to 9 from sViewsWithIds.
        final Object[] os = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.codeImage = (ImageView) os[8];

        this.wechatPayButton = (TextView) os[5];
        this.wechatPayButton.setTag(null);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.navigationBar = (TopNavigationBar) os[1];
        this.navigationBar.setTag(null);
        this.payTypeText = (TextView) os[2];
        this.payTypeText.setTag(null);
        this.aliPayButton = (TextView) os[4];
        this.aliPayButton.setTag(null);
        this.qqPayButton = (TextView) os[3];
        this.qqPayButton.setTag(null);

        this.detailMsgText = (TextView) os[9];
        this.orderNumberText = (TextView) os[6];
        this.payMoneyText = (TextView) os[7];
        setRootTag(root);
        // listeners
        this.backListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Bit 0x2 is in both masks used by executeBindings, so the first pass sets every listener,
        // tag and label.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Only variable id 165, the activity, is accepted; any other id returns false.
        boolean variableSet = true;
        if (165 == variableId) {
            setActivity((OnlinePayCodeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(OnlinePayCodeActivity Activity) {
        // Observes the activity in slot 0, dropping any previous one, then marks bit 0x1 and asks
        // for a rebind.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = onChangeActivity((OnlinePayCodeActivity) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeActivity(OnlinePayCodeActivity activity, int fieldId) {
        boolean changed;
        // Only id 0, the whole-object notification, counts as a change here.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int channel = 0;
        OnlinePayCodeListener activityShowsetActivity = null;
        com.bririvan.pcddd.ui.activity.main.OnlinePayCodeActivity activity = this.activity;
        java.lang.String activityPayName = null;
        boolean isWechat;
        // With no activity, channel stays 0, so the label falls to the WeChat string while the
        // listener and title become null.
        if (((dirtyFlags & 0x3L) != 0x0L)) {
            if (activity != null) {
                channel = activity.getChannel();
                activityShowsetActivity = ((onClickListener == null) ? (onClickListener = new OnlinePayCodeListener()) : onClickListener)
                        .setActivity(activity);
                activityPayName = activity.getPayName();
            }
            isWechat = channel == 0;
            if (((dirtyFlags & 0x3L) != 0x0L)) {
                if (isWechat) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            isWechat = false;
            activityShowsetActivity = null;
            activityPayName = null;
            channel = 0;
        }
        // Channel 0 is WeChat, 1 is Alipay, anything else QQ
        java.lang.String payTypeName;
        // Bit 0x4 is set just above only when the channel is not 0, so this branch chooses between
        // Alipay and QQ. Example: channel 2 gives isWechat false, which sets 0x4; isAli is then
        // false, so the label reads the qq_pay string.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            boolean isAli = channel == 1;
            if (((dirtyFlags & 0x4L) != 0x0L)) {
                if (isAli) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            payTypeName = isAli ? this.payTypeText.getResources().getString(R.string.ali_pay) : this.payTypeText.getResources().getString(R.string.qq_pay);
        } else {
            payTypeName = null;
        }
        // Channel 0 replaces the label with the WeChat string. Without the activity or first-bind
        // bit the label is set to null, but the setter below is skipped in that case too.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (isWechat) {
                payTypeName = this.payTypeText.getResources().getString(R.string.wechat_pay);
            }
        } else {
            payTypeName = null;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // All three buttons get the same listener instance, or null when there is no activity.
            wechatPayButton.setOnClickListener(activityShowsetActivity);
            navigationBar.setCenterText(activityPayName);
            BindingAdapters.setEmojiText(this.payTypeText, payTypeName);
            aliPayButton.setOnClickListener(activityShowsetActivity);
            qqPayButton.setOnClickListener(activityShowsetActivity);
        }
        // First bind only: tags 2, 1 and 0 go on the WeChat, Alipay and QQ buttons. These are the
        // only per-button data the views passed to the shared listener carry. The back arrow gets
        // callback 1.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            wechatPayButton.setTag(((int) 0x2));
            navigationBar.setLeftClick(this.backListener);
            aliPayButton.setTag(((int) 0x1));
            qqPayButton.setTag(((int) 0x0));
        }
    }

    // Back button callback
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // The activity is read at click time, so a click after it was cleared does nothing.
        // sourceId is not checked, because 1 is the only callback id created.
        com.bririvan.pcddd.ui.activity.main.OnlinePayCodeActivity activity = this.activity;
        boolean activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }

    public static OnlinePayCodeBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root not tagged as the payment-code layout, throwing RuntimeException with the
        // actual tag.
        if (!"layout/activity_online_paycode_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new OnlinePayCodeBinding(bindingComponent, root);
    }

    /**
     * Forwards any payment-button click, with the pressed view, to the activity's onClick. It
     * returns null from setActivity for a null activity, so the buttons' listeners are cleared.
     */
    public static class OnlinePayCodeListener implements android.view.View.OnClickListener {
        private OnlinePayCodeActivity value;

        public OnlinePayCodeListener setActivity(OnlinePayCodeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
