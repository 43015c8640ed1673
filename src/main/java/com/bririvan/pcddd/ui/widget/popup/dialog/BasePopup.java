/*
 * A PopupWindow that wraps its content, closes on outside touches and also acts as a data-binding
 * Observable. Showing, dismissing and changing the held value each notify registered callbacks
 * with fixed field ids, so bound views can refresh. setTitle, getSelectedValue and getDisplayText
 * are further names over the same single value.
 */
package com.bririvan.pcddd.ui.widget.popup.dialog;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.util.ClickThrottle;

public class BasePopup extends PopupWindow implements Observable {
    private transient PropertyChangeRegistry callbacks;
    private Object value;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // The registry is created lazily; only its creation and the null checks are inside the
        // lock.
        synchronized (this) {
            if (this.callbacks == null) {
                this.callbacks = new PropertyChangeRegistry();
            }
        }
        this.callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (this.callbacks == null) {
                return;
            }
        }
        this.callbacks.remove(callback);
    }

    public void notifyChange(int fieldId) {
        synchronized (this) {
            if (this.callbacks == null) {
                return;
            }
        }
        this.callbacks.notifyCallbacks(this, fieldId, null);
    }

    /** The name the popups use for notifyChange. */
    public void notifyPropertyChanged(int fieldId) {
        notifyChange(fieldId);
    }

    public void onShow(View parent) {
        // The show is skipped on rapid repeat clicks, while already showing, or when there is no
        // anchor view.
        if (!ClickThrottle.isFastClick() && !isShowing() && parent != null) {
            showAsDropDown(parent);
            // Field id 227 is also sent by dismiss, so bindings on this id are told about both
            // showing and hiding.
            notifyChange(227);
        }
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        notifyChange(227);
    }

    public void setValue(Object value) {
        // A null value always notifies, even when the held value is already null; an equal
        // non-null value sends nothing.
        if (value == null || !value.equals(this.value)) {
            this.value = value;
            notifyChange(237);
            notifyChange(238);
        }
    }

    public Object getValue() {
        return value;
    }

    /** The names the popups use for the value: a title they show, read back as the selection. */
    public void setTitle(String title) {
        setValue(title);
    }

    public Object getSelectedValue() {
        return getValue();
    }

    public String getDisplayText() {
        // A null value yields the text "null".
        return value + "";
    }

    public Context getContext() {
        // The content view must be set before this is called.
        return getContentView().getContext();
    }

    public BasePopup() {
        super.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setOutsideTouchable(true);
        // A transparent background together with focusable and outside-touchable lets taps outside
        // the popup and the back key dismiss it.
        super.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.setFocusable(true);
        super.setAnimationStyle(R.style.nonePopAnim);
    }
}
