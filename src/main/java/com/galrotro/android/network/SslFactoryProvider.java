/*
 * Supplies the SSLSocketFactory for TLS connections; building it may fail with I/O or security
 * errors.
 */
package com.galrotro.android.network;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLSocketFactory;

public interface SslFactoryProvider {
    SSLSocketFactory getFactory() throws IOException, GeneralSecurityException;
}
