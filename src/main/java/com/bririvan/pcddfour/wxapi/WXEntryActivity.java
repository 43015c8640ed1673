/*
 * Handles requests that WeChat sends through the share SDK's handler activity: a get-message
 * request relaunches this app, and a show-message request carrying an app-extend object shows its
 * extInfo in a short toast. Null messages are ignored.
 */
package com.bririvan.pcddfour.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage message) {
        // 可选：处理微信给的请求
        if (message == null) {
            return;
        }
        // The launch intent for this package opens the app's main entry.
        Intent iLaunchMyself = getPackageManager()
                .getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage message) {
        // 可选：处理微信给的请求
        if (message == null) {
            return;
        }
        if (message.mediaObject != null) {
            if (message.mediaObject instanceof WXAppExtendObject) {
                WXAppExtendObject temp = (WXAppExtendObject) message.mediaObject;
                Toast.makeText(this, temp.extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
