/*
 * Opens HTTPS connections for URLs and, when an SSLContext can be built from the mTLS
 * configurator, gives each one the matching socket factory. The context is built on the first open
 * and kept for all later ones.
 */
package com.aldabex.mobile.common.network;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Opens HTTPS connections that present the mTLS client certificate when there is one.
 */
public final class HttpClientFactory {
    private final MTLSConfigurator mtlsConfigurator;
    private ModernSSLSocketFactory socketFactory;
    /**
     * Separates not yet tried from tried and got null, so a configurator without usable material
     * is asked only once.
     */
    private boolean socketFactoryResolved;

    public HttpClientFactory(MTLSConfigurator mtlsConfigurator) {
        this.mtlsConfigurator = mtlsConfigurator;
    }

    /** Throws ClassCastException for a URL that is not https. */
    public HttpsURLConnection open(String url) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        ModernSSLSocketFactory factory = socketFactory();
        if (factory != null) {
            connection.setSSLSocketFactory(factory);
        }
        return connection;
    }

    private synchronized ModernSSLSocketFactory socketFactory() {
        if (!socketFactoryResolved) {
            SSLContext context = mtlsConfigurator.createSslContext();
            socketFactory = context != null ? new ModernSSLSocketFactory(context) : null;
            socketFactoryResolved = true;
        }
        return socketFactory;
    }
}
