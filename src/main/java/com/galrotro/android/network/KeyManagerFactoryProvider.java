/*
 * Supplies the KeyManagerFactory whose key managers present this client's credentials during TLS.
 */
package com.galrotro.android.network;

import java.security.GeneralSecurityException;

import javax.net.ssl.KeyManagerFactory;

public interface KeyManagerFactoryProvider {
    KeyManagerFactory provideKeyManagerFactory() throws GeneralSecurityException;
}
