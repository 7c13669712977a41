/*
 * Builds a TLSv1.2 SSLSocketFactory once and then returns the cached factory. It combines the key
 * managers of a KeyManagerFactoryProvider with the single trust manager of an
 * X509TrustManagerProvider. The first build is guarded by double-checked locking on a volatile
 * field. If any step throws, the exception reaches the caller and the field stays null, so the
 * next call rebuilds.
 */
package com.galrotro.android.network;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class AndroidSslFactoryProvider implements SslFactoryProvider {
    private final KeyManagerFactoryProvider keyManagerFactoryProvider;
    private final X509TrustManagerProvider x509TrustManagerProvider;

    private final Object mFactoryCreateLock = new Object();
    private volatile SSLSocketFactory mSocketFactory;

    public AndroidSslFactoryProvider(
            final KeyManagerFactoryProvider keyManagerFactoryProvider,
            final X509TrustManagerProvider x509TrustManagerProvider
    ) {
        this.keyManagerFactoryProvider = keyManagerFactoryProvider;
        this.x509TrustManagerProvider = x509TrustManagerProvider;
    }

    @Override
    public final SSLSocketFactory getFactory() throws GeneralSecurityException, IOException {
        if (mSocketFactory == null) {
            synchronized (mFactoryCreateLock) {
                if (mSocketFactory == null) {
                    // Key managers supply this client's own certificate chain when a server asks
                    // for one.
                    final KeyManagerFactory keyManagerFactory = keyManagerFactoryProvider.provideKeyManagerFactory();

                    final X509TrustManager trustManager = x509TrustManagerProvider.provideTrustManager();
                    // Only this one trust manager decides which server certificates are accepted;
                    // the platform defaults are not added.
                    final TrustManager[] trustManagers = new TrustManager[] { trustManager };

                    final SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                    // A fresh SecureRandom seeds the context; init must run before
                    // getSocketFactory, which otherwise throws IllegalStateException.
                    sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, new SecureRandom());

                    mSocketFactory = sslContext.getSocketFactory();
                }
            }
        }
        return mSocketFactory;
    }
}
