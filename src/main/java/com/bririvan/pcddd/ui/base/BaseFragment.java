/*
 * Common base for fragments. It implements Observable in the same lazy way as BaseActivity and
 * runs loadData() at most once through lazyLoadData(). That call is made from both
 * onActivityCreated and the first visible hint, and takes effect only once a root view exists.
 * Visibility hooks are derived from resume, pause and setUserVisibleHint calls. The root view is
 * built once by createView and reused when the view is recreated.
 */
package com.bririvan.pcddd.ui.base;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;

public abstract class BaseFragment extends Fragment implements Observable {

    /**
     * These flags make the first resume, first visible hint and first hidden hint take special
     * paths. Later events then go to onVisibleAgain or onInvisible.
     */
    private boolean firstResume = true;
    private boolean firstVisible = true;
    private boolean firstHidden = true;
    private boolean dataLoaded;
    private WeakRefHandler handler;
    protected View rootView;
    private transient PropertyChangeRegistry callbacks;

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

    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Whichever of this call and the first visible hint happens while rootView is set runs
        // loadData. If the hint arrives before onCreateView, rootView is still null, so that call
        // only uses up firstVisible and this call does the load.
        lazyLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PcddApplication.getInstance().umengEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart(getClass().getName());
        }
        // The first resume is skipped, so onVisibleAgain fires only on later resumes of a fragment
        // whose hint is visible.
        if (firstResume) {
            firstResume = false;
        } else if (getUserVisibleHint() == true) {
            onVisibleAgain();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // A detached fragment starts the activity from the application's top activity instead,
        // with the same open animation.
        if(getActivity()!=null) {
            super.startActivity(intent);
            getActivity().overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
        } else {
            PcddApplication.getInstance().getTopActivity().startActivity(intent);
            PcddApplication.getInstance().getTopActivity().overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (PcddApplication.getInstance().umengEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getName());
        }
        // A pause counts as hiding only a fragment whose hint is visible.
        if (getUserVisibleHint() == true) {
            onInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisible) {
                firstVisible = false;
                lazyLoadData();
            } else {
                onVisibleAgain();
            }
        } else {
            if (firstHidden) {
                firstHidden = false;
                onInvisibleFirst();
            } else {
                onInvisible();
            }
        }
    }

    /**
     * Synchronized, and dataLoaded is set only after loadData returns. If loadData throws, the
     * flag stays false and a later call tries again.
     */
    public synchronized void lazyLoadData() {
        if (dataLoaded == false && this.getRootView() != null) {
            loadData();
            dataLoaded = true;
        }
    }

    @SuppressLint("InflateParams")
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void loadData();

    public void onVisibleAgain() { }

    public void onInvisibleFirst() { }

    public void onInvisible() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is detached from its previous parent before reuse, because a view cannot
        // be added to two parents.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ViewGroup p = (ViewGroup) rootView.getParent();
                p.removeView(rootView);
            }
        }
        // createView runs only the first time and must return a non-null view, because getParent
        // is called on the result straight away.
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
            if(rootView.getParent()!=null) {
                ViewGroup p = (ViewGroup)rootView.getParent();
                p.removeView(rootView);
            }
        }
        return rootView;
    }

    public WeakRefHandler getHandler() {
        if (handler == null) {
            handler = new WeakRefHandler(this);
        }
        return handler;
    }

    public View getRootView() {
        return this.rootView;
    }

    protected void onHandlerMessage(Message msg) { }
}
