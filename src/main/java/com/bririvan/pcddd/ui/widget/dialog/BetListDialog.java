/*
 * Shows a 320×360 dp dialog that lists a set of Odds through a BetListAdapter. The footer shows
 * the item count and the title shows the summed amounts. The dialog itself is the data-binding
 * variable, so it implements Observable and raises changes to its selectable flag through a
 * PropertyChangeRegistry created on first use. setOdds fills the adapter and both labels.
 * onConfirmClick clears selectable, dismisses, and then hands the dialog to the OnConfirmListener.
 */
package com.bririvan.pcddd.ui.widget.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.databinding.DialogBetListBinding;
import com.bririvan.pcddd.ui.multiplebet.adapter.BetListAdapter;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ScreenUtil;

import java.util.List;

public class BetListDialog extends BaseDialog implements Observable {
    /**
     * Created on the first callback registration and null until then, so removal and notification
     * do nothing while no view observes the dialog.
     */
    private transient PropertyChangeRegistry callbacks;
    /**
     * Starts true and is switched off on confirm, raising a binding change so the layout can
     * refresh.
     */
    private boolean selectable = true;
    List<Odds> odds;
    private BetListAdapter adapter;
    private OnConfirmListener listener;
    private DialogBetListBinding binding;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Only the lazy creation is guarded by the lock; the add itself runs on the registry
        // afterwards.
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new PropertyChangeRegistry();
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }

    // Notifies bound views that the property with the given binding id changed.
    public void notifyChange(int fieldId) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    public BetListDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_bet_list, null, false);
        binding.setDialog(this);
        adapter = new BetListAdapter();
        binding.setAdapter(adapter);
        setContentView(binding.getRoot());

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) ScreenUtil.dpToPx(320), (int) ScreenUtil.dpToPx(360), Gravity.CENTER);
        binding.getRoot().setLayoutParams(lp);

    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        // A change is raised only on a real transition, and 80 is the binding field id passed with
        // it.
        if (this.selectable != selectable) {
            this.selectable = selectable;
            notifyChange(80);
        }
    }

    public List<Odds> getOdds() {
        return odds;
    }

    /**
     * Replaces the adapter contents wholesale instead of merging. The footer gets the list size
     * and the title the sum of getAmount: for amounts 10, 20 and 5 the footer reads "3" and the
     * title "35". A null list shows "0" in both.
     */
    public void setOdds(List<Odds> odds) {
        this.odds = odds;
        adapter.clear();
        adapter.addItems(odds);
        adapter.notifyDataChanged();
        if (odds != null) {
            binding.setFooter(String.valueOf(odds.size()));
            int total = 0;
            for (Odds odd : odds) {
                total += odd.getAmount();
            }
            binding.setTitle(String.valueOf(total));
        } else {
            binding.setFooter("0");
            binding.setTitle("0");
        }
    }

    public void onConfirmClick(View v) {
        // Clicks that ClickThrottle reports as too fast are ignored. The listener runs after
        // dismiss, so it receives a dialog that is already closing and no longer selectable.
        if (!ClickThrottle.isFastClick()) {
            setSelectable(false);
            dismiss();
            if (listener != null) {
                listener.onConfirm(this);
            }
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one, and null turns the
     * callback off.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
