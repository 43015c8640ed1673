package com.bririvan.pcddd.ui.base;

import android.a.i;
import android.a.n;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.b.j;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;

/**
 * Lazy base fragment: loadData runs once, on the first of creation or becoming visible, and only
 * after the root view exists.
 */
public abstract class BaseFragment extends j implements i {

    private boolean firstResume = true;
    private boolean firstVisible = true;
    private boolean firstHidden = true;
    private boolean dataLoaded;
    private WeakRefHandler handler;
    protected View rootView;
    private transient n callbacks;

    @Override
    public void addOnPropertyChangedCallback(i.a_2 callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new n();
            }
        }
        callbacks.a(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(i.a_2 callback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.b(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.a(this, fieldId, null);
    }

    @Override
    public void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);
        // Covers fragments never driven by visibility hints; dataLoaded keeps the second path from
        // loading again.
        lazyLoadData();
    }

    @Override
    public void l() {
        super.l();
        if (PcddApplication.getInstance().umengEnabled) {
            com.umeng.a.c.a(getClass().getName());
        }
        // The first resume is the initial show, so only later resumes count as visible again.
        if (firstResume) {
            firstResume = false;
        } else if (i() == true) {
            onVisibleAgain();
        }
    }

    /**
     * Without a host activity, the topmost activity starts the intent instead.
     */
    @Override
    public void a(Intent intent) {
        if(c()!=null) {
            super.a(intent);
            c().overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
        } else {
            PcddApplication.getInstance().getTopActivity().startActivity(intent);
            PcddApplication.getInstance().getTopActivity().overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
        }
    }

    @Override
    public void m() {
        super.m();
        if (PcddApplication.getInstance().umengEnabled) {
            com.umeng.a.c.b(getClass().getName());
        }
        if (i() == true) {
            onInvisible();
        }
    }

    @Override
    public void c(boolean isVisibleToUser) {
        super.c(isVisibleToUser);
        if (isVisibleToUser) {
            // The first visible hint loads data; later ones and first hide get their own hooks.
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
     * Synchronized and flagged so loadData runs at most once per instance even if both triggers
     * race.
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
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root view is reused across view recreation and must be detached from its old
        // parent before it is returned.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ViewGroup p = (ViewGroup) rootView.getParent();
                p.removeView(rootView);
            }
        }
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
