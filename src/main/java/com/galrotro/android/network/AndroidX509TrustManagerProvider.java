/*
 * Lazily creates one X509TrustManager from the KeyStoreProvider's key store and caches it, using
 * double-checked locking on a volatile field.
 */
package com.galrotro.android.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class AndroidX509TrustManagerProvider implements X509TrustManagerProvider {

    private final KeyStoreProvider keyStoreProvider;

    private volatile X509TrustManager defaultTrustManager;
    private final byte[] defaultTrustManagerCreationLock = new byte[0];

    public AndroidX509TrustManagerProvider(final KeyStoreProvider keyStoreProvider) {
        this.keyStoreProvider = keyStoreProvider;
    }

    @Override
    public final X509TrustManager provideTrustManager() throws GeneralSecurityException {
        if (defaultTrustManager == null) {
            synchronized (defaultTrustManagerCreationLock) {
                if (defaultTrustManager == null) {

                    final KeyStore keyStore = keyStoreProvider.provideKeyStore();

                    final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    // Initializing with this store makes its certificate entries the trusted roots
                    // instead of the system store.
                    trustManagerFactory.init(keyStore);

                    // Reset before the search; if the factory offers no X509TrustManager, the
                    // field stays null, the method returns null and the next call builds again.
                    defaultTrustManager = null;
                    // The first X509 manager found is kept, and the break stops the loop there.
                    for (final TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                        if (trustManager instanceof X509TrustManager) {
                            defaultTrustManager = (X509TrustManager) trustManager;
                            break;
                        }
                    }
                }
            }
        }
        return defaultTrustManager;
    }
}
