package com.bririvan.pcddd.api;

import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * 请求执行: runs each request through NoHttp off the main thread; the answer, read into the result
 * bean, reaches the callback on the main thread.
 */
public class RequestExecutor {

    private static RequestExecutor instance;

    private final RequestQueue queue = new RequestQueue();
    /**
     * Numbers the requests in order; the callback gets it back as "what" to tell them apart.
     */
    private int what;

    public static synchronized RequestExecutor getInstance() {
        if (instance == null) {
            instance = new RequestExecutor();
        }
        return instance;
    }

    /**
     * Synchronized so that ++what gives each request its own number even when called from several
     * threads.
     */
    public synchronized <T> void execute(BaseRequest<T> request, ResultCallback<T> callback) {
        if (callback == null) { // the caller ignores the answer (e.g. a message marked read)
            // An empty silent callback still lets the queue run the request; its failures show no
            // message.
            callback = new ResultCallback<T>() { };
            callback.setSilent(true);
        }
        callback.onStart();
        queue.add(++what, request, callback);
    }
}
