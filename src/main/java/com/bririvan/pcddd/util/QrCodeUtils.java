/*
 * Forwards all four arguments unchanged to OnlinePayCodeActivity.createQrCode. Sizing, logo
 * handling and the null result all come from there.
 */
package com.bririvan.pcddd.util;

import android.graphics.Bitmap;

import com.bririvan.pcddd.ui.activity.main.OnlinePayCodeActivity;

/**
 * 二维码生成 (ZXing), 与充值页使用同一实现.
 */
public class QrCodeUtils {

    /**
     * @return 去掉白边的二维码图片, 内容无法编码时为 null
     */
    public static Bitmap createQrCode(String content, int widthPix, int heightPix, Bitmap logo) {
        return OnlinePayCodeActivity.createQrCode(content, widthPix, heightPix, logo);
    }
}
