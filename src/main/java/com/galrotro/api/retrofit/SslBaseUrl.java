/*
 * Describes a server endpoint as a base URL plus an SSL socket factory and trust manager for
 * reaching it, which BasicBaseUrl leaves null.
 */
package com.galrotro.api.retrofit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;

public interface SslBaseUrl {

    SSLSocketFactory getSslSocketFactory();

    X509TrustManager getX509TrustManager();

    HttpUrl getUrl();
}
