/*
 * Tab bar whose inflated layout binds to this view as a data-binding Observable. A click reads the
 * tab index from the clicked view's tag and is throttled against repeats. For every tab but index
 * 0, a user who is not logged in is sent to LoginActivity instead. Otherwise setCurrentItem stores
 * the focus, notifies the fouceAt property and calls the selection listener, while setHasNews
 * notifies its own property.
 */
package com.bririvan.pcddd.ui.widget;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.databinding.WidgetMainTableViewBinding;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;
import com.bririvan.pcddd.util.ClickThrottle;

public class MainTableView extends LinearLayout implements Observable {
    private WidgetMainTableViewBinding binding;
    /**
     * Index of the selected tab, 0 at start, exposed to the binding through getFouceAt.
     */
    private int focusIndex = 0;
    private boolean hasNews;
    private OnTableChangedListener tableChangedListener;

    public MainTableView(Context context) {
        this(context, null);
    }

    public MainTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = (WidgetMainTableViewBinding) android.databinding.DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.widget_main_table_view, this, true);
        binding.setMainTableView(this);
    }

    public void onTabClick(View targetView) {
        if (!ClickThrottle.isFastClick()) {
            // The tag may be an Integer or a String; concatenating it with "" turns either into
            // text for parseInt.
            int index = Integer.parseInt(targetView.getTag() + "");
            // every tab except the first one requires a logged-in user
            if (index == 0 || !redirectToLoginIfNeeded()) {
                setCurrentItem(index);
            }
        }
    }

    /**
     * Returns true only when no user is stored and LoginActivity was started, so the caller leaves
     * the selection unchanged.
     */
    private boolean redirectToLoginIfNeeded() {
        boolean redirectedToLogin = false;
        if (UserApi.getInstance().getUser() == null) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            redirectedToLogin = true;
        }
        return redirectedToLogin;
    }

    public int getFouceAt() {
        return focusIndex;
    }

    public boolean isHasNews() {
        return hasNews;
    }

    public void setHasNews(boolean hasNews) {
        if (this.hasNews != hasNews) {
            this.hasNews = hasNews;
            notifyPropertyById(101); // binding id of hasNews
        }
    }

    public void setCurrentItem(int targetIndex) {
        // Reselecting the current tab neither notifies nor calls the listener.
        if (focusIndex != targetIndex) {
            focusIndex = targetIndex;
            notifyPropertyById(85); // binding id of fouceAt
            if (tableChangedListener != null) {
                tableChangedListener.onTabSelected(targetIndex);
            }
        }
    }

    //region listeners changed listener
    public void setOnTableChangedListener(OnTableChangedListener listener) {
        tableChangedListener = listener;
    }

    public interface OnTableChangedListener {
        void onTabSelected(int selectedIndex);
    }
    //endregion

    //region observable
    private transient PropertyChangeRegistry callbacks;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // The registry is created lazily under the lock; the callback is added outside it.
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

    public void notifyPropertyById(int propertyId) {
        synchronized (this) {
            // With no callback ever registered there is nothing to notify.
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, propertyId, null);
    }
    //endregion
}
