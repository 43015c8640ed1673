package com.bririvan.service.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtils {

    /**
     * Blocking GET; call it off the main thread.
     *
     * @param headers request headers, may be null
     * @return the body of a 200 answer, null on any other answer or failure
     */
    public static String get(String url, Map<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            // Any status but 200, including other 2xx codes, gives null without reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8, whatever charset the answer declares.
            return out.toString("UTF-8");
        } catch (Exception e) {
            // Bad URLs, timeouts and I/O errors all give null, the same as a non-200 answer.
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
