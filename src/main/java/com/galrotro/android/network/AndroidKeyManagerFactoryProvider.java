/*
 * Lazily builds one KeyManagerFactory from the key store of a KeyStoreProvider and a fixed key
 * password, then hands that same instance to every later caller. The first build uses
 * double-checked locking: the volatile field is read without a lock, then checked again under a
 * private lock, so concurrent first calls build it only once.
 */
package com.galrotro.android.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;

public final class AndroidKeyManagerFactoryProvider implements KeyManagerFactoryProvider {

    private final KeyStoreProvider keyStoreProvider;
    private final String keyPassword;

    /**
     * Null until the first successful build; if building throws, it stays null and the next call
     * tries again.
     */
    private volatile KeyManagerFactory defaultKeyManagerFactory;
    private final byte[] keyManagerFactoryCreationLock = new byte[0];

    public AndroidKeyManagerFactoryProvider(
            final KeyStoreProvider keyStoreProvider,
            final String keyPassword
    ) {
        this.keyStoreProvider = keyStoreProvider;
        this.keyPassword = keyPassword;
    }

    @Override
    public final KeyManagerFactory provideKeyManagerFactory() throws GeneralSecurityException {
        if (defaultKeyManagerFactory == null) {
            synchronized (keyManagerFactoryCreationLock) {
                if (defaultKeyManagerFactory == null) {

                    final KeyStore keyStore = keyStoreProvider.provideKeyStore();

                    final char[] password = keyPassword.toCharArray();

                    final KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                    keyManagerFactory.init(keyStore, password);
                    // Assigned only after init succeeds, so other threads never see a
                    // half-initialized factory through the volatile field.
                    defaultKeyManagerFactory = keyManagerFactory;
                }
            }
        }
        return defaultKeyManagerFactory;
    }
}
