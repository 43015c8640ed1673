// Stands in for the libjpeg image helper com.kincai.libjpeg.ImageUtils (no artifact): a(Bitmap)
// writes the bitmap as a JPEG into the shared pictures folder and returns the file's path (the
// file is missing there when writing failed).
package com.kincai.libjpeg;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static String a(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            file.delete();
        }
        return file.getPath();
    }
}
