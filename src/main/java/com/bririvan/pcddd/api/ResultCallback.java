package com.bririvan.pcddd.api;

import android.app.Activity;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ToastUtil;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 请求回调, called on the main thread. By default an answer goes to {@link #onSuccess} and a failed
 * request (no answer, an HTTP error or an unreadable answer) to {@link #onFailure}, which tells the
 * user unless the callback is silent.
 *
 * @param <T> the result bean.
 */
public abstract class ResultCallback<T> implements OnResponseListener<T> {

    private boolean silent;
    private boolean showLoading;

    /** A silent callback's failures show no message (for polling requests). */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** A loading callback shows the top screen's progress dialog until its answer comes. */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * Called by RequestExecutor just before the request is queued, so the dialog is up before any
     * answer.
     */
    void onStart() {
        showProgress(true);
    }

    /**
     * Does nothing unless showLoading is set and the top screen is a BaseActivity. Hiding acts on
     * whatever screen is on top when the answer comes, which may not be the one that showed the
     * dialog.
     */
    private void showProgress(boolean show) {
        Activity top = PcddApplication.getInstance().getTopActivity();
        if (showLoading && top instanceof BaseActivity) {
            if (show) {
                ((BaseActivity) top).showProgressDialog();
            } else {
                ((BaseActivity) top).hideProgressDialog();
            }
        }
    }

    /** NoHttp's onSucceed. */
    @Override
    public void onSucceed(int what, Response<T> response) {
        showProgress(false);
        // response.get() is the bean built by BaseRequest.parseResponse.
        onSuccess(what, response.get());
    }

    /** NoHttp's onFailed. */
    @Override
    public void onFailed(int what, Response<T> response) {
        showProgress(false);
        onFailure(what);
    }

    /** The server's answer, read into the result bean. */
    public void onSuccess(int what, T result) {
    }

    /**
     * Override to handle a failure; calling super keeps the message for a callback that is not
     * silent.
     */
    public void onFailure(int what) {
        if (!silent) {
            ToastUtil.show("网络连接失败，请稍后重试");
        }
    }
}
