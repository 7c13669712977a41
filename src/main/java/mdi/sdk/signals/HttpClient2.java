/*
 * Two static helpers share one pattern: open a connection, apply the 15-second timeouts, pin-check
 * HTTPS connections, then disconnect in finally whatever happened. postRequest writes the body and
 * reads the reply through readAll; getRequest returns only the status. Every failure, runtime
 * errors included, is wrapped in HttpRequestException with the URL in its message.
 */
package mdi.sdk.signals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

/**
 * Plain HttpURLConnection calls to the SDK's own endpoints. HTTPS hosts listed in
 * CertificatePinner are pin-checked before anything is sent.
 */
public abstract class HttpClient2 {
    /**
     * Used for both the connect timeout and the read timeout, so a call may wait up to 15 s to
     * connect and up to 15 s for each read.
     */
    public static final int TIMEOUT_MS = 15_000;

    /**
     * Posts the JSON body with the client ID in the "X-Client-Id" header. A gzip flag asks the
     * server for a compressed answer. Any status is returned; only transport failures throw.
     */
    public static HttpResponse2 postRequest(String url, String json, String clientID, boolean gzip)
            throws HttpRequestException {
        // Declared outside try so finally can disconnect it even when a later step throws.
        HttpURLConnection connection = null;
        try {
            // A malformed URL throws MalformedURLException, an IOException, so it ends in the
            // request-failed wrap.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Asking for identity requests an uncompressed reply; either way, the body is unzipped
            // below only when the server's Content-Encoding says gzip.
            connection.setRequestProperty("Accept-Encoding", gzip ? "gzip" : "identity");
            if (clientID != null) {
                connection.setRequestProperty("X-Client-Id", clientID);
            }
            if (connection instanceof HttpsURLConnection) {
                CertificatePinner.verify((HttpsURLConnection) connection);
            }
            // A null body is sent as zero bytes rather than as the text null.
            byte[] body = (json == null ? "" : json).getBytes(StandardCharsets.UTF_8);
            // Closing the stream finishes the body before the status is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            // For status 400 and above, the body comes from the error stream, which may be null;
            // readAll accepts a null stream.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null && "gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                in = new java.util.zip.GZIPInputStream(in);
            }
            // readAll reads and closes the stream before finally disconnects.
            return new HttpResponse2(status, readAll(in));
        } catch (PinningException e) {
            throw new HttpRequestException("certificate pinning failed for " + url, e);
        } catch (IOException | RuntimeException e) {
            // RuntimeException is caught too, so callers handle a single checked type.
            throw new HttpRequestException("request failed for " + url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends a GET, used for beacon hits whose answer is not read; returns the status code.
     */
    public static int getRequest(String url) throws HttpRequestException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // No method is set, so HttpURLConnection's default GET is used; the pin check runs
            // before getResponseCode.
            if (connection instanceof HttpsURLConnection) {
                CertificatePinner.verify((HttpsURLConnection) connection);
            }
            // Reading the status sends the request; the body stream is never opened.
            return connection.getResponseCode();
        } catch (PinningException e) {
            throw new HttpRequestException("certificate pinning failed for " + url, e);
        } catch (IOException | RuntimeException e) {
            throw new HttpRequestException("request failed for " + url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        // Try-with-resources closes the stream it was given, gzip wrapper included.
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Each read takes at most 4096 bytes, so a 10000-byte body needs at least three reads
            // before read returns -1.
            byte[] chunk = new byte[4096];
            int read;
            while ((read = stream.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            // The whole body is decoded as UTF-8 at once, so multibyte characters split across
            // chunks stay intact.
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
