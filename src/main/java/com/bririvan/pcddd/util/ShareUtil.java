/*
 * Builds webpage share parameters from a title, text, link and image address, and sends them
 * through ShareSDK to the Wechat platform.
 */
package com.bririvan.pcddd.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 分享网页链接到微信.
 */
public class ShareUtil {

    public static void share(String title, String text, String url, String imageUrl) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        // No action listener is set, so the caller is not told whether the share succeeded.
        ShareSDK.getPlatform(Wechat.NAME).share(params);
    }
}
