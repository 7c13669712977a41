/*
 * Supplies the trust manager that decides which server certificate chains are accepted.
 */
package com.galrotro.android.network;

import java.security.GeneralSecurityException;

import javax.net.ssl.X509TrustManager;

public interface X509TrustManagerProvider {
    X509TrustManager provideTrustManager() throws GeneralSecurityException;
}
