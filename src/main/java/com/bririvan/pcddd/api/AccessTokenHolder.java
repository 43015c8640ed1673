package com.bririvan.pcddd.api;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.util.MetaDataUtil;

/**
 * 服务器地址与访问令牌.
 * <p>
 * The server comes from the manifest meta-data {@code server_host} and {@code server_port}, read
 * the first time this class is used (after the application has started). {@code host} stays a bare
 * host because the web pages are reached as {@code scheme + host + ":8888/..."}; the API's port
 * therefore travels in {@code basePath}: API URLs are {@code scheme + host + basePath + path}.
 */
public class AccessTokenHolder {

    public static final String scheme = "http://";
    /**
     * Static fields are set on first use of this class, so PcddApplication.getInstance() must
     * already be set by then or the meta-data cannot be read.
     */
    public static final String host = MetaDataUtil.getMetaData(PcddApplication.getInstance(), "server_host");
    /**
     * E.g. server_port 8080 gives ":8080", so a path "/Token" becomes scheme + host +
     * ":8080/Token".
     */
    public static final String basePath = ":" + MetaDataUtil.getMetaData(PcddApplication.getInstance(), "server_port");
    /** The chat (XMPP) server, on the same machine as the API. */
    public static final String serverHost = host;

    /** Sent as "Authorization: Bearer ..." with every API request; none while null. */
    public static String accessToken;
    /** The first token fetched, before any user logged in; a logout goes back to it. */
    public static String currentToken;
}
