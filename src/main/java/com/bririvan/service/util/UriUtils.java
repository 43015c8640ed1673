package com.bririvan.service.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtils {

    /**
     * A file path for a picked item: the file itself for file: uris, otherwise a copy in the cache directory.
     *
     * @return null when the content cannot be read
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // A file uri is returned as it is, without checking that the file exists.
            return uri.getPath();
        }
        // Each copy gets a name from the current time and stays in the cache directory.
        File file = new File(context.getCacheDir(), "hsc_service_" + System.currentTimeMillis());
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            out.close();
            return file.getPath();
        } catch (Exception e) {
            // Any failure to open or copy the content gives null.
            return null;
        }
    }
}
