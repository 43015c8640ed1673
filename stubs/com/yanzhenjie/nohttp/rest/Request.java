// Stands in for NoHttp's rest.Request (com.yanzhenjie.nohttp, not served): URL, method, headers,
// parameters, an optional body and a tag; a subclass turns the answer's text into the result.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    final Map<String, String> headers = new LinkedHashMap<>();
    final Map<String, String> params = new LinkedHashMap<>();
    String body;
    String contentType;
    private Object tag;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    /** Sets a header; a later value for the same name replaces the earlier one. */
    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    /** Adds a parameter: in the query string for GET, form-encoded in the body for POST. */
    public void add(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    /** Sends this text as the body instead of the form; the parameters then go in the query string. */
    public void setDefineRequestBody(String body, String contentType) {
        this.body = body;
        this.contentType = contentType;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** Turns the answer's text into the result; runs off the main thread. */
    protected abstract T parseResponse(String text) throws Exception;
}
