package com.bririvan.pcddd.api;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

/**
 * 请求: a full URL, its method, headers, parameters, an optional JSON body and a tag; the answer
 * is read from JSON into the result bean class.
 *
 * @param <T> the result bean.
 */
public class BaseRequest<T> extends Request<T> {

    /**
     * A Gson instance can be shared across threads, so one serves every request.
     */
    private static final Gson GSON = new Gson();

    private final Class<T> resultClass;

    public BaseRequest(Class<T> resultClass, String url, RequestMethod method) {
        super(url, method);
        this.resultClass = resultClass;
    }

    public void addHeader(String name, String value) {
        setHeader(name, value);
    }

    public void addParam(String key, Object value) {
        // A null value is passed on as null, not as the text "null".
        add(key, value == null ? null : String.valueOf(value));
    }

    /** Sends the object as a JSON body. */
    public void setBody(Object body) {
        setDefineRequestBody(GSON.toJson(body), "application/json; charset=utf-8");
    }

    @Override
    protected T parseResponse(String text) {
        // An answer that is not JSON for resultClass makes Gson throw here, and the request counts
        // as failed.
        return GSON.fromJson(text, resultClass);
    }
}
