// Stands in for ShareSDK's WechatHandlerActivity (cn.sharesdk, not served), the screen WeChat
// calls back. The WeChat client is not rebuilt, so no request ever arrives: the screen closes at
// once. A subclass says what to do with WeChat's two kinds of request.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public abstract class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public abstract void onGetMessageFromWXReq(WXMediaMessage message);

    public abstract void onShowMessageFromWXReq(WXMediaMessage message);
}
