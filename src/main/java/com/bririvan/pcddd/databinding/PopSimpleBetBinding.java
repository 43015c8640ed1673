/*
 * Binds a bet popup layout to four inputs: a SimpleBetPopup dialog, a PlayType, a PagerAdapter and
 * a SlideAbleViewPager. Setters and observed field changes OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits, clears them and pushes only the
 * affected values and listeners into the views. Clicks travel two ways: four fixed listeners are
 * routed by source id through _internalCallbackOnClick, and five per-dialog listener objects
 * forward straight to dialog methods. Text typed into the amount field flows back to the dialog
 * through an inverse binding listener.
 */
package com.bririvan.pcddd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.config.bindingadapters.EmojiTextHelper;
import com.bririvan.pcddd.config.bindingadapters.ViewHelper;
import com.bririvan.pcddd.ui.widget.SlideAbleViewPager;
import com.bririvan.pcddd.ui.widget.popup.SimpleBetPopup;

import java.util.List;

public class PopSimpleBetBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id lookup table for
     * this layout.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The pager view is the only public view field, so callers can reach it without going through
     * a variable.
     */
    public final SlideAbleViewPager viewPager;
    private final LinearLayout rootLayout;
    private final LinearLayout betLayout;
    private final ImageView backImage;
    private final EditText amountInput;
    private final ImageView toggleImage;
    private final View clickTarget1;
    private final View backgroundView;
    private final TextView playNameText;
    private final View clickTarget2;
    private final TextView titleOne;
    private final TextView titleTwo;
    private final ImageView backArrow;
    /**
     * Each of these four listeners carries a source id that _internalCallbackOnClick switches on;
     * they are installed only during a full rebind.
     */
    private final View.OnClickListener mPagerPrevListener;
    private final View.OnClickListener mDismissListener;
    private final View.OnClickListener mPagerNextListener;
    private final View.OnClickListener mInfoListener;
    /**
     * Installed as the text watcher callback on amountInput, so every edit the user makes is
     * copied into the current dialog.
     */
    private InverseBindingListener mTextCallback;
    /**
     * May be null at any time; every use below checks for null first.
     */
    private SimpleBetPopup dialog;
    private PagerAdapter adapter;
    private PlayType playType;
    private SlideAbleViewPager pager;
    /**
     * These five are created on first need in executeBindings and are then re-pointed at the
     * current dialog by withDialog, not replaced.
     */
    private OnResetClickListener mResetListener;
    private OnSubmitClickListener mSubmitListener;
    private OnCloseClickListener mCloseListener;
    private OnBackClickListener mBackListener;
    private OnPlayClickListener mPlayListener;
    // dirty bits: 0x1 dialog, 0x2 pager, 0x4 adapter, 0x8 playType, 0x10 dialog amount,
    // 0x20 dialog enabled state, 0x40 pager current item, 0x80 everything
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PopSimpleBetBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 reserves two observer slots: slot 0 for the dialog and slot 1 for the pager,
        // matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2);
        // pushes text typed into the amount field back to the dialog
        this.mTextCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the field's current text at change time; if no dialog is set, the edit is
                // simply not stored anywhere.
                String amount = TextViewBindingAdapter.getTextString(PopSimpleBetBinding.this.amountInput);

                SimpleBetPopup currentDialog = PopSimpleBetBinding.this.dialog;
                boolean dialogDone = currentDialog != null;
                if (dialogDone) {
                    currentDialog.setAmount(amount);
                }
            }
        };
        // Starts with every bit set; invalidateAll below then narrows it to 0x80, which is still
        // enough for a full pass.
        this.mDirtyFlags = -1L;

        // The returned array holds 13 slots indexed by the layout's view tags, so indexes do not
        // follow field order (the pager is slot 6, backImage slot 10); each view's tag is cleared
        // once it is taken.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        betLayout = (LinearLayout) bindings[1];
        betLayout.setTag(null);
        backImage = (ImageView) bindings[10];
        backImage.setTag(null);
        amountInput = (EditText) bindings[11];
        amountInput.setTag(null);
        toggleImage = (ImageView) bindings[12];
        toggleImage.setTag(null);
        clickTarget1 = (View) bindings[2];
        clickTarget1.setTag(null);
        backgroundView = (View) bindings[3];
        backgroundView.setTag(null);
        playNameText = (TextView) bindings[4];
        playNameText.setTag(null);
        clickTarget2 = (View) bindings[5];
        clickTarget2.setTag(null);
        titleOne = (TextView) bindings[7];
        titleOne.setTag(null);
        titleTwo = (TextView) bindings[8];
        titleTwo.setTag(null);
        backArrow = (ImageView) bindings[9];
        backArrow.setTag(null);
        viewPager = (SlideAbleViewPager) bindings[6];
        viewPager.setTag(null);
        setRootTag(root);
        // Source ids: 1 goes on rootLayout and dismisses the dialog, 2 goes on betLayout, 3 and 4
        // go on the two click targets and move the pager back or forward.
        mPagerPrevListener = new OnClickListener(this, 3);
        mDismissListener = new OnClickListener(this, 1);
        mPagerNextListener = new OnClickListener(this, 4);
        mInfoListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag matches this layout's tag string; any other view throws with
     * the tag it found.
     */
    public static PopSimpleBetBinding bind(View view, DataBindingComponent component) {
        if (!"layout/pop_simple_bet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopSimpleBetBinding(component, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits; 0x80 is part of every mask executeBindings tests
            // (0xb1, 0x81, 0x91, 0xa1, 0xca, 0xc2, 0x84), so the next pass refreshes every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a change has been recorded but not yet pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps each known variable id to its setter; any other id returns false and leaves all
        // state as it was.
        boolean variableSet = true;
        if (230 == variableId) {
            setDialog((SimpleBetPopup) variable);
        } else if (17 == variableId) {
            setAdapter((PagerAdapter) variable);
        } else if (174 == variableId) {
            setPlayType((PlayType) variable);
        } else if (263 == variableId) {
            setPager((SlideAbleViewPager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(SimpleBetPopup dialog) {
        // Observes the new dialog in slot 0, replacing the previous dialog's registration, so its
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, dialog);
        this.dialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    /**
     * The adapter is not observed; only calling this setter again reaches the pager, because bit
     * 0x4 appears only in mask 0x84.
     */
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Not observed either; bit 0x8 is only in mask 0xca, so it refreshes the play name and icon
     * but not the page background.
     */
    public void setPlayType(PlayType playType) {
        this.playType = playType;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    public PlayType getPlayType() {
        return playType;
    }

    public void setPager(SlideAbleViewPager pager) {
        // Observes the pager in slot 1 so that changes to its current item reach onChangePager.
        updateRegistration(1, (Observable) pager);
        this.pager = pager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialog((SimpleBetPopup) object, fieldId);
            case 1:
                return onChangePager((SlideAbleViewPager) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialog(SimpleBetPopup Dialog, int fieldId) {
        // Field id 0 stands for a change to the whole object and sets bit 0x1, which every dialog
        // mask includes; ids 20 and 78 set only the amount bit or the enabled bit, so only that
        // one view refreshes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePager(SlideAbleViewPager Pager, int fieldId) {
        // Field id 59 sets 0x40, which is in masks 0xca and 0xc2, so a page change refreshes the
        // play name, the icon and the layout background together.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the clear happen under one lock, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimpleBetPopup dialog = this.dialog;
        String dialogAmount = null;
        boolean dialogEnabled = false;
        OnResetClickListener dialogMinClickListener = null;
        OnSubmitClickListener dialogDoubleClickListener = null;
        OnCloseClickListener dialogDetailClickListener = null;
        OnBackClickListener dialogRechargeClickListener = null;
        OnPlayClickListener dialogConfirmClickListener = null;
        PagerAdapter adapter = this.adapter;
        int currentItem = 0;
        Drawable betLayoutBackground = null;
        PlayType playType = this.playType;
        SlideAbleViewPager pager = this.pager;

        // 0xb1 is 0x80, 0x20, 0x10 and 0x01, that is, any change touching the dialog.
        if ((dirtyFlags & 0xb1L) != 0) {
            // Listeners are rebuilt only when the dialog itself is replaced, or on a full pass.
            // With a null dialog these locals stay null, and the views below get null listeners,
            // which clears their clicks.
            if ((dirtyFlags & 0x81L) != 0 && dialog != null) {
                if (mResetListener == null) {
                    mResetListener = new OnResetClickListener();
                }
                dialogMinClickListener = mResetListener.withDialog(dialog);
                if (mBackListener == null) {
                    mBackListener = new OnBackClickListener();
                }
                dialogRechargeClickListener = mBackListener.withDialog(dialog);
                if (mSubmitListener == null) {
                    mSubmitListener = new OnSubmitClickListener();
                }
                dialogDoubleClickListener = mSubmitListener.withDialog(dialog);
                if (mCloseListener == null) {
                    mCloseListener = new OnCloseClickListener();
                }
                dialogDetailClickListener = mCloseListener.withDialog(dialog);
                if (mPlayListener == null) {
                    mPlayListener = new OnPlayClickListener();
                }
                dialogConfirmClickListener = mPlayListener.withDialog(dialog);
            }

            if ((dirtyFlags & 0x91L) != 0 && dialog != null) {
                dialogAmount = dialog.getAmount();
            }

            if ((dirtyFlags & 0xa1L) != 0 && dialog != null) {
                dialogEnabled = dialog.isEnabled();
            }
        }

        String playName;
        int playIcon;
        boolean isFirstPage;
        // 0xca covers a new play type, a new pager, a page change or a full pass. The entry is
        // picked by the pager's current item, so page 2 shows the third result; getFromList gives
        // null for an index outside the list, which leaves icon 0 and a null name.
        if ((dirtyFlags & 0xcaL) != 0) {
            List<PlayType.Data> playTypeResult = null;
            if (playType != null) {
                playTypeResult = playType.getResult();
            }
            if (pager != null) {
                currentItem = pager.getCurrentItem();
            }

            PlayType.Data playTypeResultData = null;
            if (playTypeResult != null) {
                playTypeResultData = getFromList(playTypeResult, currentItem);
            }

            if (playTypeResultData != null) {
                playIcon = playTypeResultData.getIcon();
                playName = playTypeResultData.getPlayName();
            } else {
                playName = null;
                playIcon = 0;
            }

            // 0xc2 leaves out the play type bit, so the background choice is remade only for pager
            // changes. Bits 0x800 and 0x400 are set only in the local copy, to record whether the
            // pager is on the first page.
            if ((dirtyFlags & 0xc2L) != 0) {
                isFirstPage = currentItem == 0;
                if (isFirstPage) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            } else {
                isFirstPage = false;
            }
        } else {
            currentItem = 0;
            playIcon = 0;
            isFirstPage = false;
            playName = null;
        }

        Drawable pageBackground;
        // Reached only when the pager is off the first page: page 1 takes simple_bet_back1, and
        // any later page (for example 3) takes simple_bet_back2.
        if ((dirtyFlags & 0x400L) != 0) {
            boolean isSecondPage = currentItem == 1;
            if (isSecondPage) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            pageBackground = isSecondPage ?
                    getDrawableFromResource(betLayout, R.drawable.simple_bet_back1) : getDrawableFromResource(betLayout, R.drawable.simple_bet_back2);
        } else {
            pageBackground = null;
        }

        // Page 0 uses simple_bet_back0; every other page uses the drawable chosen just above.
        if ((dirtyFlags & 0xc2L) != 0) {
            betLayoutBackground = isFirstPage ?
                    getDrawableFromResource(betLayout, R.drawable.simple_bet_back0) : pageBackground;
        }

        // Fixed wiring is applied only on a full pass, because none of these values depends on any
        // variable.
        if ((dirtyFlags & 0x80L) != 0) {
            this.rootLayout.setOnClickListener(mDismissListener);
            this.betLayout.setOnClickListener(mInfoListener);
            // Only the inverse callback is passed, so each text change calls
            // mTextCallback.onChange and no other watcher hook runs.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mTextCallback);
            this.clickTarget1.setOnClickListener(mPagerPrevListener);
            this.clickTarget2.setOnClickListener(mPagerNextListener);
            this.viewPager.setSlidAble(true);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingAdapter.setBackground(this.betLayout, betLayoutBackground);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.backImage.setOnClickListener(dialogRechargeClickListener);
            this.toggleImage.setOnClickListener(dialogConfirmClickListener);
            this.titleOne.setOnClickListener(dialogDetailClickListener);
            this.titleTwo.setOnClickListener(dialogDoubleClickListener);
            this.backArrow.setOnClickListener(dialogMinClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            EmojiTextHelper.setEmojiText(this.amountInput, dialogAmount);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            ViewHelper.setViewEnabled(this.toggleImage, dialogEnabled);
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            // When no result entry matched, playIcon is 0, and a resource id of 0 removes the
            // view's background.
            this.backgroundView.setBackgroundResource(playIcon);
            EmojiTextHelper.setEmojiText(this.playNameText, playName);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.viewPager.setAdapter(adapter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                SimpleBetPopup dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                SimpleBetPopup dialog = this.dialog;
                if (dialog != null) {
                    dialog.isShowing();
                }
                break;
            }
            case 3: {
                SlideAbleViewPager target = this.pager;
                if (target != null) {
                    target.previousPage(true);
                }
                break;
            }
            case 4: {
                SlideAbleViewPager target1 = this.pager;
                if (target1 != null) {
                    target1.nextPage(true);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * withDialog returns null for a null dialog so executeBindings can install "no listener".
     * onClick depends on withDialog having stored a non-null dialog and forwards to onMinClick.
     */
    public static class OnResetClickListener implements View.OnClickListener {
        private SimpleBetPopup dialog;

        public OnResetClickListener withDialog(SimpleBetPopup dialog) {
            this.dialog = dialog;
            return dialog == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.dialog.onMinClick(arg0);
        }
    }

    /**
     * Same pattern as OnResetClickListener, forwarding to onDoubleClick.
     */
    public static class OnSubmitClickListener implements View.OnClickListener {
        private SimpleBetPopup dialog;

        public OnSubmitClickListener withDialog(SimpleBetPopup dialog) {
            this.dialog = dialog;
            return dialog == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.dialog.onDoubleClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onDetailClick.
     */
    public static class OnCloseClickListener implements View.OnClickListener {
        private SimpleBetPopup dialog;

        public OnCloseClickListener withDialog(SimpleBetPopup dialog) {
            this.dialog = dialog;
            return dialog == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.dialog.onDetailClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onRechargeClick.
     */
    public static class OnBackClickListener implements View.OnClickListener {
        private SimpleBetPopup dialog;

        public OnBackClickListener withDialog(SimpleBetPopup dialog) {
            this.dialog = dialog;
            return dialog == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.dialog.onRechargeClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onConfirmClick.
     */
    public static class OnPlayClickListener implements View.OnClickListener {
        private SimpleBetPopup dialog;

        public OnPlayClickListener withDialog(SimpleBetPopup dialog) {
            this.dialog = dialog;
            return dialog == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.dialog.onConfirmClick(arg0);
        }
    }
}
