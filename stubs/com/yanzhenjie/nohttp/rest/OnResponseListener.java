// Stands in for NoHttp's rest.OnResponseListener (com.yanzhenjie.nohttp, not served), its two
// methods onSucceed and onFailed. Called on the main thread.
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);
}
