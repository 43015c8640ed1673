/*
 * Binds a flow dialog layout of six text views to an observed IMMessage and a FlowDialog
 * presenter. Setting the message shows its nickname, bet period, bet detail, and bet amount
 * followed by the coin string resource. Setting the presenter wires the cancel and confirm views
 * to its onCancelClick and onConfirmClick through two reused listener holders. Only the message is
 * observed, so its notifications redraw the four text views, while a new presenter only rewires
 * the listeners.
 */
package com.bririvan.pcddd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.chat.IMMessage;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.ui.widget.dialog.FlowDialog;

public class DialogFlowBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView nicknameView;
    private final TextView periodView;
    private final TextView detailView;
    private final TextView amountView;
    private final TextView cancelView;
    private final TextView confirmView;
    /**
     * Dirty bits: message 0x1, presenter 0x2 and full invalidation 0x4.
     */
    private IMMessage message;
    private FlowDialog presenter;
    private CancelClickListener cancelListener;
    private ConfirmClickListener confirmListener;
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1;

    public DialogFlowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView = (TextView) bindings[1];
        this.nicknameView.setTag(null);
        this.periodView = (TextView) bindings[2];
        this.periodView.setTag(null);
        this.detailView = (TextView) bindings[3];
        this.detailView.setTag(null);
        this.amountView = (TextView) bindings[4];
        this.amountView.setTag(null);
        this.cancelView = (TextView) bindings[5];
        this.cancelView.setTag(null);
        this.confirmView = (TextView) bindings[6];
        this.confirmView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks executeBindings tests, 0x5 and 0x6, so it refreshes texts
                // and listeners alike.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (66 == variableId) {
                
                setPresenter((FlowDialog) variable);
            }
            else if (140 == variableId) {
                
                setMessage((IMMessage) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPresenter(FlowDialog presenter) {
        // Unlike the message, the presenter is not observed; only calling this setter again
        // changes the click listeners.
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setMessage(IMMessage message) {
        // Observes the message at slot 0, so its change notifications reach onChangeMessage.
        updateRegistration(0, message);
        this.message = message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((IMMessage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(IMMessage Message, int fieldId) {
        // Only the catch-all id 0 is handled. A change announced under a specific property id
        // returns false and leaves the views unchanged.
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
            dirtyFlags = this.dirtyFlags;
            // Takes and clears the pending bits under the lock; bits set during this pass wait for
            // the next one.
            this.dirtyFlags = 0;
        }
        final FlowDialog presenter = this.presenter;
        final IMMessage message = this.message;
        java.lang.String messageBetAmount = null;
        ConfirmClickListener presenterOnDismissAndroidViewViewAndroidViewOnClickListener = null;
        CancelClickListener presenterOnCancelAndroidViewViewAndroidViewOnClickListener = null;
        java.lang.String messageGetBetAmountAmountViewAndroidStringCoin = null;
        java.lang.String messageBetDetail = null;
        java.lang.String messageBetPeriod = null;
        java.lang.String messageNickname = null;
        // Both holders are repointed together when the presenter or a full invalidation is dirty.
        // A null presenter leaves both listeners null, so both buttons lose click handling.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (presenter != null) {
                    if (confirmListener == null) {
                        confirmListener = new ConfirmClickListener();
                    }
                    presenterOnDismissAndroidViewViewAndroidViewOnClickListener = confirmListener.withPresenter(presenter);
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (presenter != null) {
                    if (cancelListener == null) {
                        cancelListener = new CancelClickListener();
                    }
                    presenterOnCancelAndroidViewViewAndroidViewOnClickListener = cancelListener.withPresenter(presenter);
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The fields are read only from a non-null message; otherwise they stay null.
            if (message != null) {
                messageBetPeriod = message.getBetPeriod();
                messageBetDetail = message.getBetDetail();
                messageNickname = message.getNickname();
                messageBetAmount = message.getBetAmount();
            }
            // The amount line appends the coin string resource to the bet amount, so an amount of
            // 10 becomes 10 followed by that string.
            messageGetBetAmountAmountViewAndroidStringCoin = messageBetAmount+amountView.getResources().getString(R.string.coin);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All four texts are rewritten together whenever the message or a full invalidation is
            // dirty.
            EmojiTextHelper.setEmojiText(this.nicknameView, messageNickname);
            EmojiTextHelper.setEmojiText(this.periodView, messageBetPeriod);
            EmojiTextHelper.setEmojiText(this.detailView, messageBetDetail);
            EmojiTextHelper.setEmojiText(this.amountView, messageGetBetAmountAmountViewAndroidStringCoin);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancelView.setOnClickListener(presenterOnCancelAndroidViewViewAndroidViewOnClickListener);
            this.confirmView.setOnClickListener(presenterOnDismissAndroidViewViewAndroidViewOnClickListener);
        }
    }
    public static DialogFlowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the dialog_flow layout tag, otherwise a RuntimeException is thrown.
        if (!"layout/dialog_flow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFlowBinding(bindingComponent, view);
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private FlowDialog presenter;
        public CancelClickListener withPresenter(FlowDialog presenter) {
            this.presenter = presenter;
            // Holders are kept per binding and repointed on each rebind; null is returned for a
            // null presenter, so the view's listener is removed.
            return (presenter == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view on to the presenter's onCancelClick.
            this.presenter.onCancelClick(arg0);
        }
    }
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private FlowDialog presenter;
        public ConfirmClickListener withPresenter(FlowDialog presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view on to the presenter's onConfirmClick.
            this.presenter.onConfirmClick(arg0);
        }
    }
}
