package com.aldabex.mobile.common.network;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Client-certificate TLS from the SDK's mTLS material, a PKCS#12 bundle without a password.
 */
public final class MTLSConfigurator {
    private final byte[] mtlsMaterial;

    public MTLSConfigurator(byte[] mtlsMaterial) {
        this.mtlsMaterial = mtlsMaterial;
    }

    /**
     * A TLS context presenting the bundled client certificate, or null when the material cannot be
     * loaded; connections then go out without one.
     */
    public SSLContext createSslContext() {
        if (mtlsMaterial == null || mtlsMaterial.length == 0) {
            return null;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(new ByteArrayInputStream(mtlsMaterial), new char[0]);
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, new char[0]);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagerFactory.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            return null;
        }
    }
}
