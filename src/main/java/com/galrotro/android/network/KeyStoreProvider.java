/*
 * Supplies the key store that the key and trust manager providers are built from.
 */
package com.galrotro.android.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

public interface KeyStoreProvider {
    KeyStore provideKeyStore() throws GeneralSecurityException;
}
