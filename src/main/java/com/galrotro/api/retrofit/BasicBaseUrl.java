/*
 * Supplies a base URL with no custom TLS settings: both SSL accessors return null, and the stored
 * string is parsed into an OkHttp HttpUrl on every getUrl call.
 */
package com.galrotro.api.retrofit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;

public final class BasicBaseUrl implements SslBaseUrl {

    private final String url;
    private final String name;

    public BasicBaseUrl(String url, String name) {
        this.url = url;
        this.name = name;
    }

    @Override
    public final SSLSocketFactory getSslSocketFactory() {
        return null;
    }

    @Override
    public final X509TrustManager getX509TrustManager() {
        return null;
    }

    @Override
    public final HttpUrl getUrl() {
        // HttpUrl.parse returns null for a malformed string rather than throwing.
        return HttpUrl.parse(url);
    }
}
