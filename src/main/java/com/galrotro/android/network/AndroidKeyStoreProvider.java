/*
 * Loads a BKS key store from a raw APK resource once and caches it for all callers, guarding the
 * first load with double-checked locking on a volatile field. It implements KeyStoreProvider, the
 * source that the key manager and trust manager providers in this package read from.
 */
package com.galrotro.android.network;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RawRes;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public final class AndroidKeyStoreProvider implements KeyStoreProvider {

    private final Context context;
    @RawRes
    private final int sslKeyRes;
    private final String keyPassword;

    private volatile KeyStore defaultKeyStore;
    private final byte[] keyStoreCreationLock = new byte[0];

    public AndroidKeyStoreProvider(final Context context, final String keyPassword) {
        this.context = context;
        // The resource id is fixed here rather than taken from the caller.
        this.sslKeyRes = 2131099650;
        this.keyPassword = keyPassword;
    }

    @Override
    public final KeyStore provideKeyStore() throws GeneralSecurityException {
        // Security errors propagate and leave the field null, so a later call retries the load.
        if (defaultKeyStore == null) {
            synchronized (keyStoreCreationLock) {
                if (defaultKeyStore == null) {
                    try {
                        defaultKeyStore = buildDefaultKeyStore();
                    } catch (IOException e) {
                        //  We're creating a KeyStore from a raw resource in the APK so this exception should not be hit.
                        throw new AssertionError(e);
                    }
                }
            }
        }
        return defaultKeyStore;
    }

    @NonNull
    private KeyStore buildDefaultKeyStore() throws GeneralSecurityException, IOException {
        final KeyStore keyStore;
        // try-with-resources closes the resource stream even when load throws.
        try (InputStream inputStream = context.getResources().openRawResource(sslKeyRes)) {
            keyStore = KeyStore.getInstance("BKS");
            final char[] password = keyPassword.toCharArray();
            // The password checks the store's integrity; a wrong one makes load throw IOException,
            // which provideKeyStore turns into an AssertionError.
            keyStore.load(inputStream, password);
        }
        return keyStore;
    }
}
