/*
 * Pins the server public keys of selected HTTPS hosts. verify connects first, because server
 * certificates can only be read after the handshake, and then looks the URL's host up in
 * pinnedHosts; hosts without an entry are only connected, not checked. checkPins validates the
 * server chain against the system trust store. It accepts the chain when the Base64-encoded
 * SHA-256 of any validated certificate's public key is in the host's pin list. Every failure
 * reaches the caller as a PinningException carrying a short reason.
 */
package mdi.sdk.signals;

import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;

import java.io.IOException;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class CertificatePinner {

    /**
     * Maps a host name to a list of Base64 SHA-256 public-key pins. The map is public and mutable,
     * so entries added elsewhere take effect on the next verify.
     */
    public static final PinnedHostMap pinnedHosts = new PinnedHostMap();

    static {
        pinnedHosts.put("api.dev.service.example", new ArrayList<String>(Arrays.asList("OdSlmQD9NWJh4EbcOHBxkhygPwNSwA9Q91eounfbcoE=")));
        pinnedHosts.put("p.dev.service.example", new ArrayList<String>(Arrays.asList("yDu9og255NN5GEf+Bwa9rTrqFQ0EydZ0r1FCh9TdAW4=")));
    }

    public static void verify(HttpsURLConnection conn) throws PinningException {
        try {
            //Connect or it fails always;
            conn.connect();

            String hostname = new URL(conn.getURL().toString()).getHost();

            if (pinnedHosts.containsKey(hostname)) {
                checkPins(conn,pinnedHosts.get(hostname));
            }
        }
        catch (SSLException e) {
            throw new PinningException("Invalid SSL certificate", e);
        } catch (IOException e) {
            throw new PinningException("Connection Failed", e);
        } catch (NoSuchAlgorithmException e) {
            throw new PinningException("Certificate Not Supported", e);
        } catch (KeyStoreException e) {
            throw new PinningException("Invalid KeySotre", e);
        } catch (NullPointerException e) {
            throw new PinningException("No valid certificates found", e);
        } catch (Throwable e) {
            throw new PinningException("Unexpected certificate error", e);
        }
    }

    public static void checkPins(HttpsURLConnection conn, ArrayList<String> pins) throws KeyStoreException, NoSuchAlgorithmException, SSLException {
        ArrayList<String> currentPins = new ArrayList<>();

        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            X509TrustManager defaultTrustManager = null;
            // Initialising with a null KeyStore selects the platform's default trust store; the
            // first X509TrustManager found is used.
            tmf.init((KeyStore) null);
            for (TrustManager trustManager : tmf.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    defaultTrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }

            X509TrustManagerExtensions extensions = new X509TrustManagerExtensions(defaultTrustManager);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            Certificate[] serverCertificates = conn.getServerCertificates();
            X509Certificate[] certChain =
                    Arrays.copyOf(serverCertificates,
                            serverCertificates.length,
                            X509Certificate[].class);
            String host = conn.getURL().getHost();

            List<X509Certificate> trustedChain;
            try {
                // checkServerTrusted returns the chain as validated against that trust store, so
                // only certificates that lead to a trusted root are hashed below.
                trustedChain = extensions.checkServerTrusted(certChain,"RSA",host);
            } catch (CertificateException e) {
                throw new SSLException("All found certificated are Untrusted Certificate");
            }

            // A chain passes when the SHA-256 of any trusted certificate's public key is pinned
            for (X509Certificate certificate : trustedChain) {
                byte[] publicKey = certificate.getPublicKey().getEncoded();
                // digest() resets the MessageDigest, so each certificate's hash starts fresh even
                // though one instance is reused.
                digest.update(publicKey,0,publicKey.length);
                String hash = Base64.encodeToString(digest.digest(),Base64.NO_WRAP);
                currentPins.add(hash);
                if (pins.contains(hash)) {
                    currentPins.clear();
                    return;
                }
            }

            // No validated key matched; verify maps this SSLException to "Invalid SSL
            // certificate".
            throw new SSLException("");
        } catch (KeyStoreException e) {
            throw new KeyStoreException(e);
        }
    }
}
