// Stands in for NoHttp's rest.OnResponseListener (com.yanzhenjie.nohttp, not served), its two
// methods under their obfuscated names: a = onSucceed, b = onFailed. Called on the main thread.
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void a(int what, Response<T> response);

    void b(int what, Response<T> response);
}
