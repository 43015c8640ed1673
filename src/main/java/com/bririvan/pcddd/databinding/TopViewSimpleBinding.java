/*
 * Keeps a top bar of eight views in step with eleven settable values and two observed objects, a
 * HistoryDialog popup and a GameActivity. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. The popup and game setters also observe those objects, so
 * their property changes set further bits through onFieldChange. executeBindings takes and clears
 * the bits, then recomputes only the views whose masks they hit. It derives text, colors, sizes
 * and the arrow drawable from the game's bet-open state, the room's lottery id and whether the
 * popup is showing. Clicks on the status text or the arrow open the popup, and clicks on the
 * action text go to the game's onCoinClick.
 */
package com.bririvan.pcddd.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.config.bindingadapters.StateBindingAdapter;
import com.bririvan.pcddd.config.bindingadapters.TextBindingAdapter;
import com.bririvan.pcddd.ui.activity.game.GameActivity;
import com.bririvan.pcddd.ui.widget.AutoSizeTextView;
import com.bririvan.pcddd.ui.widget.popup.HistoryDialog;
import com.bririvan.pcddd.util.ScreenUtil;

/**
 * Implements the click-callback Listener so that mCallback0 and mCallback1 can both route clicks
 * into _internalCallbackOnClick with their own source id.
 */
public class TopViewSimpleBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id table, mapBindings finds every one of the eight views by
     * its tag index alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final AutoSizeTextView priceText;
    private final TextView nameText;
    /**
     * The only public view field, so callers can reach summaryText directly.
     */
    public final TextView summaryText;
    private final TextView actionText;
    private final TextView amountText;
    private final TextView statusText;
    private final ImageView arrowIcon;
    // variables
    private HistoryDialog popup;
    private GameActivity game;
    private RoomInfo.Data roomInfo;
    /**
     * Text passed to setPriceText; priceText shows it only while the game reports its bet as open.
     */
    private CharSequence priceValue;
    /**
     * Created on the first bind that has a game, then reused and re-pointed at the current game on
     * each later bind.
     */
    private CoinClickListener coinClickListener;
    private CharSequence coinText;
    private CharSequence summary;
    /**
     * Drives both the state and the color of summaryText.
     */
    private boolean selected;
    private CharSequence amountValue;
    private CharSequence statusValue;
    private String name;
    private CharSequence subtitle;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * This callback uses source id 1 and goes on statusText, while mCallback1 uses source id 2 and
     * goes on arrowIcon; both end in popup.onShow.
     */
    private final View.OnClickListener mCallback0;

    public TopViewSimpleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: slot 0 is popup and slot 1 is game,
        // matching the updateRegistration(0, …) and updateRegistration(1, …) calls in setPopup and setGame.
        super(bindingComponent, root, 2);
        // The eight slots hold the root (0) and the seven child views (1 to 7) that are cast into
        // the fields below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (AutoSizeTextView) bindings[1];
        this.priceText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.actionText.setTag(null);
        this.amountText = (TextView) bindings[5];
        this.amountText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.arrowIcon = (ImageView) bindings[7];
        this.arrowIcon.setTag(null);
        this.summaryText = (TextView) bindings[3];
        this.summaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback0 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind, so every view gets its values and listeners before it is
        // first drawn.
        invalidateAll();
    }

    /**
     * Bit 0x4000 is part of every mask that executeBindings tests, so setting only this bit
     * rebinds every view. Overwriting any pending bits therefore loses nothing.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning executeBindings has work left to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each numeric id is the same one its setter passes to notifyPropertyChanged. An unknown id
     * changes nothing and returns false, so the caller can tell the variable is not part of this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (134 == variableId) {
            setName((String) variable);
        }
        else if (210 == variableId) {
            setSubtitle((CharSequence) variable);
        }
        else if (108 == variableId) {
            setPopup((HistoryDialog) variable);
        }
        else if (204 == variableId) {
            setRoomInfo((RoomInfo.Data) variable);
        }
        else if (60 == variableId) {
            setPriceText((CharSequence) variable);
        }
        else if (28 == variableId) {
            setCoinText((CharSequence) variable);
        }
        else if (176 == variableId) {
            setSummary((CharSequence) variable);
        }
        else if (115 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (119 == variableId) {
            setAmountText((CharSequence) variable);
        }
        else if (193 == variableId) {
            setStatusText((CharSequence) variable);
        }
        else if (35 == variableId) {
            setGame((GameActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the value, set its own dirty bit under the lock,
     * notify with its id, then request a rebind. The bits run from 0x1 (popup) and 0x2 (game) up
     * to 0x400 (status text), and each one selects the views executeBindings must recompute.
     */
    public void setName(String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    public void setSubtitle(CharSequence Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }
    /**
     * The registration in slot 0 comes before the value is stored, so later property changes on
     * the new dialog reach onFieldChange through onPopupChange.
     */
    public void setPopup(HistoryDialog Popup) {
        updateRegistration(0, Popup);
        this.popup = Popup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public void setRoomInfo(RoomInfo.Data RoomInfo) {
        this.roomInfo = RoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }
    /**
     * Stored in priceValue; executeBindings shows it only when the bet is open.
     */
    public void setPriceText(CharSequence PriceText) {
        this.priceValue = PriceText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setCoinText(CharSequence CoinText) {
        this.coinText = CoinText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Returns the value last passed to setCoinText, which may be null; null is shown as the
     * "getting" string.
     */
    public CharSequence getCoinText() {
        return this.coinText;
    }
    public void setSummary(CharSequence Summary) {
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setAmountText(CharSequence AmountText) {
        this.amountValue = AmountText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setStatusText(CharSequence StatusText) {
        this.statusValue = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    /**
     * Observed in slot 1, so property changes on the activity arrive in onGameChange.
     */
    public void setGame(GameActivity Game) {
        updateRegistration(1, Game);
        this.game = Game;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed object by its registration slot (0 is the popup, 1 is the
     * game). Returning true marks that the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPopupChange((HistoryDialog) object, fieldId);
            case 1 :
                return onGameChange((GameActivity) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is treated as a change of the whole popup (bit 0x1). Field 227 sets 0x800, which
     * only the arrow mask 0x4801 reads, so only the arrow drawable is refreshed.
     */
    private boolean onPopupChange(HistoryDialog Popup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 dirties everything that reads the game (bit 0x2). Field 208 sets 0x1000, which
     * the price, size, color and name masks read. Field 169 sets 0x2000, which only the name mask
     * 0x700e reads.
     */
    private boolean onGameChange(GameActivity Game, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: snapshot the dirty bits, compute new values only for the masks those
     * bits hit, then push the values into the views. Extra high bits are ORed into the local copy
     * to record which branch of each condition was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CoinClickListener gameCoinClickListener = null;
        boolean nameIsNull = false;
        int roomInfoLotteryId = 0;
        boolean enableModify = false;
        // Local copies give this pass one consistent set of values even if a setter writes a field
        // meanwhile.
        String nameValue = this.name;
        CharSequence subtitleValue = this.subtitle;
        HistoryDialog popupValue = this.popup;
        RoomInfo.Data roomInfoValue = this.roomInfo;
        CharSequence priceTextValue = this.priceValue;
        CharSequence coinTextValue = this.coinText;
        CharSequence summaryValue = this.summary;
        boolean selectedValue = this.selected;
        CharSequence amountTextValue = this.amountValue;
        String coinTextOrGetting = null;
        CharSequence statusTextValue = this.statusValue;
        GameActivity gameValue = this.game;

        // the high dirty bits record which side of each condition was taken
        if ((dirtyFlags & 0x700eL) != 0) {
            // A null name sends nameText to a fallback value. Bit 0x10000000000 marks the null
            // branch, and later blocks test that bit to compute the fallback.
            nameIsNull = nameValue == null;
            if ((dirtyFlags & 0x700eL) != 0) {
                if (nameIsNull) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
        }
        Drawable arrowDrawable;
        // A null popup counts as not showing. For example, an open dialog yields icon_arrow_up,
        // while a closed or absent dialog yields icon_arrow_down.
        if ((dirtyFlags & 0x4801L) != 0) {
            boolean isPopupShowing;
            if (popupValue != null) {
                isPopupShowing = popupValue.isShowing();
            }
            else {
                isPopupShowing = false;
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                if (isPopupShowing) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            arrowDrawable = isPopupShowing ? getDrawableFromResource(arrowIcon, R.drawable.icon_arrow_up) : getDrawableFromResource(arrowIcon, R.drawable.icon_arrow_down);
        }
        else {
            arrowDrawable = null;
        }
        boolean lotteryIdIs1;
        // With no room info the lottery id stays 0. Id 1 sets 0x40000 and later gives main_color.
        // Any other id sets 0x20000, which leads on to the checks for ids 3 and 5.
        if ((dirtyFlags & 0x4010L) != 0) {
            if (roomInfoValue != null) {
                roomInfoLotteryId = roomInfoValue.getLottery_id();
            }
            lotteryIdIs1 = roomInfoLotteryId == 1;
            if ((dirtyFlags & 0x4010L) != 0) {
                if (lotteryIdIs1) {
                        dirtyFlags = 0x40000L | dirtyFlags;
                }
                else {
                        dirtyFlags = 0x20000L | dirtyFlags;
                }
            }
        }
        else {
            lotteryIdIs1 = false;
        }
        boolean coinTextIsNull;
        // Null coin text sets 0x400000000 and shows the "getting" string. Non-null text sets
        // 0x200000000, which enables building the coin text with its unit below.
        if ((dirtyFlags & 0x4040L) != 0) {
            coinTextIsNull = coinTextValue == null;
            if ((dirtyFlags & 0x4040L) != 0) {
                if (coinTextIsNull) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        else {
            coinTextIsNull = false;
        }
        int summaryColor;
        // A selected summary is red and an unselected one is amount_green.
        if ((dirtyFlags & 0x4100L) != 0) {
            if ((dirtyFlags & 0x4100L) != 0) {
                if (selectedValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            summaryColor = selectedValue ? getColorFromResource(summaryText, R.color.red) : getColorFromResource(summaryText, R.color.amount_green);
        }
        else {
            summaryColor = 0;
        }
        int nameTextColor;
        float priceTextSize;
        float nameTextSize;
        int priceTextColor;
        // Mask 0x5022 covers the game (0x2), the price text (0x20), game field 208 (0x1000) and
        // the full rebind (0x4000), which are all the inputs of the bet-open styling.
        if ((dirtyFlags & 0x5022L) != 0) {
            if ((dirtyFlags & 0x4002L) != 0 && gameValue != null) {
                CoinClickListener listener;
                if (this.coinClickListener == null) {
                    listener = new CoinClickListener();
                    this.coinClickListener = listener;
                }
                else {
                    listener = this.coinClickListener;
                }
                // onGame re-points the shared listener at this game and returns it; game is
                // already checked non-null here.
                gameCoinClickListener = listener.onGame(gameValue);
            }
            if (gameValue != null) {
                // Without a game, enableModify stays false and the closed styling applies.
                enableModify = gameValue.isBetOpen();
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                if (enableModify) {
                        dirtyFlags = 0x10000000L | (dirtyFlags | 0x100000L | 0x400000L | 0x1000000L);
                }
                else {
                        dirtyFlags = 0x8000000L | (dirtyFlags | 0x80000L | 0x200000L | 0x800000L);
                }
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (enableModify) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x5022L) != 0) {
                if (enableModify) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                // Worked values: with the bet open, the name is 20dp in deep_grey and the price is
                // 14dp in name_color. With the bet closed the roles swap: the name is 14dp in
                // name_color and the price is 20dp in deep_grey.
                nameTextSize = enableModify ? ScreenUtil.dpToPx(20.0F) : ScreenUtil.dpToPx(14.0F);
                priceTextColor = enableModify ? getColorFromResource(priceText, R.color.name_color) : getColorFromResource(priceText, R.color.deep_grey);
                priceTextSize = enableModify ? ScreenUtil.dpToPx(14.0F) : ScreenUtil.dpToPx(20.0F);
                nameTextColor = enableModify ? getColorFromResource(nameText, R.color.deep_grey) : getColorFromResource(nameText, R.color.name_color);
            }
            else {
                priceTextColor = 0;
                nameTextSize = 0.0F;
                nameTextColor = 0;
                priceTextSize = 0.0F;
            }
        }
        else {
            // Nothing here is dirty, so these defaults are computed but never applied.
            gameCoinClickListener = null;
            nameTextSize = 0.0F;
            priceTextSize = 0.0F;
            nameTextColor = 0;
            enableModify = false;
            priceTextColor = 0;
        }
        // Built only for non-null coin text. For example, a coin text of 100 becomes 100 followed
        // by the R.string.coin text.
        String coinTextWithUnit = (dirtyFlags & 0x200000000L) != 0 ? coinTextValue + actionText.getResources().getString(R.string.coin) : null;
        boolean lotteryIdIs3;
        // Bit 0x20000 is set only when the lottery id is not 1, so the id is checked against 3
        // only in that case.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (roomInfoValue != null) {
                roomInfoLotteryId = roomInfoValue.getLottery_id();
            }
            lotteryIdIs3 = roomInfoLotteryId == 3;
            if ((dirtyFlags & 0x20000L) != 0) {
                if (lotteryIdIs3) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        else {
            lotteryIdIs3 = false;
        }
        // isBetOpen is read again here because the earlier block runs only under 0x5022. When just
        // the name, the subtitle or game field 169 changed, enableModify would still hold its
        // default false at this point.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (gameValue != null) {
                enableModify = gameValue.isBetOpen();
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                if (enableModify) {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x400000L | 0x1000000L | 0x10000000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L | 0x800000L | 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (enableModify) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x5022L) != 0) {
                if (enableModify) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        if ((dirtyFlags & 0x4040L) != 0) {
                // The action text shows either the "getting" string or the coin text with its
                // unit.
                coinTextOrGetting = coinTextIsNull ? actionText.getResources().getString(R.string.getting) : coinTextWithUnit;
        }
        // The open-time text is read only when the name is null and the bet is closed (bit
        // 0x2000000).
        CharSequence openTimeText = (dirtyFlags & 0x2000000L) != 0 && gameValue != null ? gameValue.getOpenTimeText() : null;
        int lotteryIdColor;
        // Reached only for lottery ids that are neither 1 nor 3. Id 5 gives main_color and
        // anything else gives blue; for example, a missing room (id 0) gives blue.
        if ((dirtyFlags & 0x800000000L) != 0) {
            boolean lotteryIdIs5 = roomInfoLotteryId == 5;
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (lotteryIdIs5) {
                        dirtyFlags = 0x40000000L | dirtyFlags;
                }
                else {
                        dirtyFlags = 0x20000000L | dirtyFlags;
                }
            }
            lotteryIdColor = lotteryIdIs5 ? getColorFromResource(statusText, R.color.main_color) : getColorFromResource(statusText, R.color.blue);
        }
        else {
            lotteryIdColor = 0;
        }
        // Fallback for a null name: the subtitle while the bet is open, otherwise the game's
        // open-time text.
        CharSequence subtitleOrOpenTime = (dirtyFlags & 0x10000000000L) != 0 ? enableModify ? subtitleValue : openTimeText : null;
        // While the bet is closed the price view shows a fixed literal text instead of priceValue.
        CharSequence priceOrStopped = (dirtyFlags & 0x5022L) != 0 ? enableModify ? priceTextValue : "\u5df2\u505c\u552e..." : null;
        int statusColorForLottery3 = (dirtyFlags & 0x20000L) != 0 ? lotteryIdIs3 ? getColorFromResource(statusText, R.color.main_color) : lotteryIdColor : 0;
        // Combined result: the status text is main_color for lottery ids 1, 3 and 5, and blue for
        // any other id.
        int statusTextColor = (dirtyFlags & 0x4010L) != 0 ? lotteryIdIs1 ? getColorFromResource(statusText, R.color.main_color) : statusColorForLottery3 : 0;
        // A non-null name is shown whatever the bet state; only a null name falls back to the
        // subtitle or open-time text.
        CharSequence nameOrSubtitle = (dirtyFlags & 0x700eL) != 0 ? nameIsNull ? subtitleOrOpenTime : nameValue : null;
        // Apply phase: each view is written only when its own mask was hit, so untouched views
        // keep their current values.
        if ((dirtyFlags & 0x5022L) != 0) {
            TextBindingAdapter.setText(this.priceText, priceOrStopped);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            this.priceText.setTextColor(priceTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(priceText, priceTextSize);
            this.nameText.setTextColor(nameTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(nameText, nameTextSize);
        }
        if ((dirtyFlags & 0x700eL) != 0) {
            TextBindingAdapter.setText(this.nameText, nameOrSubtitle);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            // A null listener, as when there is no game, removes any earlier click handler from
            // the action text.
            this.actionText.setOnClickListener(gameCoinClickListener);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            TextBindingAdapter.setText(this.actionText, coinTextOrGetting);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            TextBindingAdapter.setText(this.amountText, amountTextValue);
        }
        // Set only on a full rebind, because these two callbacks are fixed objects that never
        // change.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.statusText.setOnClickListener(mCallback0);
            this.arrowIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            TextBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            this.statusText.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, arrowDrawable);
        }
        // State and color are applied together, both from the same selected value.
        if ((dirtyFlags & 0x4100L) != 0) {
            StateBindingAdapter.setState(this.summaryText, selectedValue);
            this.summaryText.setTextColor(summaryColor);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            TextBindingAdapter.setText(this.summaryText, summaryValue);
        }
    }

    /**
     * Both source ids do the same thing. popup is read at click time, so a dialog set after
     * binding is used, and a click with no dialog set is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        switch(sourceId) {
            case 1: {
                HistoryDialog popupValue = popup;
                if (popupValue != null) {
                    popupValue.onShow(callbackArg);
                }
                break;
            }
            case 2: {
                HistoryDialog popupValue = popup;
                if (popupValue != null) {
                    popupValue.onShow(callbackArg);
                }
                break;
            }
        }
    }

    /**
     * Forwards a click on the action text to the bound game. One instance is cached by the binding
     * and re-pointed on each bind.
     */
    public static class CoinClickListener implements android.view.View.OnClickListener{
        private GameActivity value;
        public CoinClickListener onGame(GameActivity value) {
            this.value = value;
            // Returning null for a null game lets the binding attach no listener at all instead of
            // one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The value is always non-null here, because onGame returns this only for a non-null
            // game.
            this.value.onCoinClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The root must carry this layout's tag, otherwise a RuntimeException naming the actual tag is
     * thrown before any binding is built.
     */
    public static TopViewSimpleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/top_view_simple_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopViewSimpleBinding(bindingComponent, view);
    }
}
