/*
 * Runs a gift-opening dialog that cannot be cancelled. The layout binds to the dialog for its
 * title, subtitle and content. Tapping the icon swaps in a loading animation, plays a bundled
 * sound and notifies the OnConfirmListener. Each text setter raises a binding change through a
 * registry created on first registration, and a MediaPlayer is prepared from an asset in the
 * constructor. The caller ends the sequence with stopAnimation, which restores the icon image and
 * dismisses.
 */
package com.bririvan.pcddd.ui.widget.dialog;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.DialogGiftBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BaseDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.Logger;

import java.io.IOException;

public class GiftDialog extends BaseDialog implements Observable {
    /**
     * Null until a view registers, so notifyChange does nothing before the binding observes the
     * dialog.
     */
    private transient PropertyChangeRegistry callbacks;
    /**
     * Taken from the icon's drawable on the first open and reused on later ones.
     */
    private AnimationDrawable animation;
    private DialogGiftBinding binding;
    private OnConfirmListener listener;
    private MediaPlayer player;

    private String title;
    private String subtitle;
    private String content;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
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

    public GiftDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_gift, null, false);
        binding.setGift(this);
        setContentView(binding.getRoot());
        setCancelable(false);

        // The MediaPlayer is prepared once per dialog and released when its sound has played. If
        // opening the asset fails, the stack trace is printed and the player is left unprepared.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            try {
                AssetFileDescriptor fd = context.getAssets().openFd("o.mp3");
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                player.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Re-enables the icon each time the dialog is shown, undoing the disable left by a
        // previous open.
        binding.iconView.setEnabled(true);
    }

    public void onOpenGiftClick(View v) {
        // The icon is disabled first so that a second tap cannot restart the animation and sound.
        binding.iconView.setEnabled(false);
        binding.iconView.setImageResource(R.drawable.open_gift_loading);
        if (animation == null) {
            // The cast holds only when open_gift_loading is an AnimationDrawable, and it must be
            // set on the icon just above for getDrawable to return it.
            animation = (AnimationDrawable) binding.iconView.getDrawable();
        }
        animation.start();
        playSound();
        // The listener is called while the animation is still running; stopAnimation is what ends
        // it.
        if (listener != null) {
            listener.onConfirm(this);
        }
    }

    private void playSound() {
        // Any exception from start is logged with its message and not rethrown, so a player that
        // never prepared does not break the click.
        try {
            player.start();
        } catch (Exception e) {
            Logger.error("playSound", "error:\r\n" + e.getMessage());
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
        // Each setter raises its own binding field id so the layout refreshes only that text; the
        // id must match the property the layout binds.
        notifyChange(150);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyChange(57);
    }

    public void setContent(String content) {
        this.content = content;
        notifyChange(244);
    }

    public void stopAnimation() {
        // The icon image is reset only when an open has created the animation, while dismiss runs
        // either way.
        if (animation != null) {
            animation.stop();
            binding.iconView.setImageResource(R.drawable.afq);
        }
        dismiss();
    }
}
