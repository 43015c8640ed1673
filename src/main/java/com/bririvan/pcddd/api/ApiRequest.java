package com.bririvan.pcddd.api;

import com.yanzhenjie.nohttp.RequestMethod;

/**
 * 接口请求: a path under {@code scheme + host + basePath}, GET unless a method is given, carrying
 * the access token as "Authorization: Bearer ...".
 */
public class ApiRequest<T> extends BaseRequest<T> {

    public ApiRequest(Class<T> resultClass, String path) {
        this(resultClass, path, RequestMethod.GET);
    }

    public ApiRequest(Class<T> resultClass, String path, RequestMethod method) {
        super(resultClass, AccessTokenHolder.scheme + AccessTokenHolder.host + AccessTokenHolder.basePath + path, method);
        // The token is read once, when the request is built; a later change of accessToken does
        // not reach requests already made.
        if (AccessTokenHolder.accessToken != null) {
            addHeader("Authorization", "Bearer " + AccessTokenHolder.accessToken);
        }
    }
}
