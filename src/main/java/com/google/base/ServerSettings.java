package com.google.base;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Where program A's server requests and web pages go. By default each goes to the address the
 * code names; when the system property app.server.url is set (runs and tests point it at the
 * local stand-in server), the same path and query go to that server instead.
 */
public final class ServerSettings {
    public static final String PROPERTY = "app.server.url";

    private ServerSettings() {
    }

    public static String url(String address) {
        String server = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return address;
        }
        Uri uri = Uri.parse(address);
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        String query = uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery();
        return server.replaceAll("/+$", "") + (path.startsWith("/") ? path : "/" + path) + query;
    }
}
