/*
 * Writes a bitmap as a quality-100 JPEG into a folder under the public Pictures directory, then
 * asks the media scanner to index it. Write or compress failures return false instead of throwing.
 */
package com.bririvan.pcddd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片到系统相册.
 */
public class ImageSaver {

    /**
     * 以 JPEG 保存到 Pictures/folder/ 下 (文件名为当前时间), 再通知媒体库扫描.
     *
     * @return 是否保存成功
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String folder) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        // The name is the current time in milliseconds, so two saves in the same millisecond use
        // the same file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // The mkdirs result is ignored. A directory that cannot be made surfaces as an IOException
        // when the stream opens.
        dir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            if (!saved) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        // Reached only after a successful write. With a null callback, the caller never learns
        // when indexing ends.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return true;
    }
}
