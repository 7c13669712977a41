/*
 * Pairs a base URL with optional TLS settings for the SslBaseUrl contract. The socket factory and
 * trust manager come from providers that may be null. Any failure is logged under one tag and
 * returned as null, so callers get null both when no provider was given and when the provider
 * failed.
 */
package com.galrotro.android.network;

import android.support.annotation.Nullable;

import com.galrotro.android.contract.Logger;
import com.galrotro.api.retrofit.SslBaseUrl;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;

public final class AndroidSslBaseUrl implements SslBaseUrl {

    private final SslFactoryProvider sslFactoryProvider;
    private final X509TrustManagerProvider x509TrustManagerProvider;
    private final Logger logger;

    /**
     * Kept as the raw string; it is parsed again on every getUrl call.
     */
    public final String url;

    public AndroidSslBaseUrl(
            final String url,
            final SslFactoryProvider sslFactoryProvider,
            final X509TrustManagerProvider x509TrustManagerProvider,
            final Logger logger
    ) {
        this.url = url;
        this.sslFactoryProvider = sslFactoryProvider;
        this.x509TrustManagerProvider = x509TrustManagerProvider;
        this.logger = logger;
    }

    @Nullable
    @Override
    public final SSLSocketFactory getSslSocketFactory() {
        SSLSocketFactory socketFactory = null;

        // A null provider is allowed and simply yields null.
        if (sslFactoryProvider != null) {
            try {
                socketFactory = sslFactoryProvider.getFactory();
            } catch (GeneralSecurityException | IOException e) {
                // The exception is logged and swallowed, so the caller cannot tell a failure from
                // a missing provider.
                logger.e("AndroidSslEndpoint", "Failed to get SSL Factory", e);
            }
        }
        return socketFactory;
    }

    @Nullable
    @Override
    public final X509TrustManager getX509TrustManager() {
        X509TrustManager trustManager = null;

        if (x509TrustManagerProvider != null) {
            try {
                trustManager = x509TrustManagerProvider.provideTrustManager();
            } catch (GeneralSecurityException e) {
                logger.e("AndroidSslEndpoint", "Failed to get X509TrustManager", e);
            }
        }

        return trustManager;
    }

    @Override
    public final HttpUrl getUrl() {
        // HttpUrl.parse returns null when the string is not a well-formed http or https URL, so
        // this can return null.
        return HttpUrl.parse(url);
    }
}
