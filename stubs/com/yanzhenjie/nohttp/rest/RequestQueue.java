// Stands in for NoHttp's rest.RequestQueue (com.yanzhenjie.nohttp, not served): runs each request
// with HttpURLConnection on a worker thread, with the timeouts NoHttp was initialised with, and
// hands the answer to the listener on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    private final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "NoHttp");
        thread.setDaemon(true);
        return thread;
    });

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        executor.execute(() -> {
            final Response<T> response = perform(request);
            // In this stub, the listener only ever gets onSucceed or onFailed. NoHttp's own queue
            // also calls the listener's onStart before the request and onFinish after it, and this
            // stub's OnResponseListener has neither method.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (response.isSucceed()) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
            });
        });
    }

    private <T> Response<T> perform(Request<T> request) {
        int code = -1;
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                if (query.length() > 0) query.append('&');
                query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            boolean form = request.getRequestMethod() == RequestMethod.POST && request.body == null;
            String url = request.url();
            if (!form && query.length() > 0) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
            NoHttp.Config config = NoHttp.config();
            Logger.d(request.getRequestMethod() + " " + url);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            connection.setRequestMethod(request.getRequestMethod().name());
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.getRequestMethod() == RequestMethod.POST) {
                String body = form ? query.toString() : request.body;
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", form
                        ? "application/x-www-form-urlencoded; charset=utf-8" : request.contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            code = connection.getResponseCode();
            String text;
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                text = bytes.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
            Logger.d(code + " " + text);
            if (code / 100 != 2) {
                throw new java.io.IOException("HTTP " + code + ": " + text);
            }
            T result = request.parseResponse(text);
            if (result == null) {
                throw new java.io.IOException("empty answer");
            }
            return new Response<>(request, code, result, null);
        } catch (Exception e) {
            Logger.d(request.url() + " failed: " + e);
            return new Response<>(request, code, null, e);
        }
    }
}
