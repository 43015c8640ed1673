// Stands in for NoHttp's NoHttp class (com.yanzhenjie.nohttp, not served): the context it was
// initialised with. The initialisation itself is the obfuscated o.a(Context, o.a_2).
package com.yanzhenjie.nohttp;

import android.content.Context;

public class NoHttp {

    public static Context getContext() {
        return o.a();
    }
}
