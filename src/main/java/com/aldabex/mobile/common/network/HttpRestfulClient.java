/*
 * Runs one HTTP exchange per execute call. The connection comes from HttpClientFactory and gets
 * the request's method and headers. The optional callback may then adjust it, before any body is
 * written and the whole response is read into a NetworkResult. The connection is disconnected on
 * every path.
 */
package com.aldabex.mobile.common.network;

import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Sends one attempt of a request and reads the whole response.
 */
public final class HttpRestfulClient {
    private final HttpClientFactory clientFactory;

    public HttpRestfulClient(HttpClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    /**
     * Blocks until the response is read. Any failure to connect or read is returned as the
     * result's error, never thrown.
     */
    public NetworkResult execute(BaseNetworkRequest request, HttpsURLConnectionCallback callback) {
        HttpsURLConnection connection = null;
        try {
            connection = clientFactory.open(request.mUrl);
            connection.setRequestMethod(request.getMethod());
            for (Map.Entry<String, String> header : request.mHeaders.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // The callback runs after the request headers are set, so it can replace them, but
            // before the body is written.
            if (callback != null) {
                callback.preConnection(connection);
            }
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                // Set after the callback, so this Content-Type wins over one the callback set.
                if (request.getContentType() != null) {
                    connection.setRequestProperty("Content-Type", request.getContentType());
                }
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int code = connection.getResponseCode();
            // A status of 400 or above is read from the error stream, which can be null; that
            // gives an empty body.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new NetworkResult(code, in == null ? "" : readAll(in), null);
        } catch (Exception e) {
            // Status -1 with a null body marks a failure that left no response.
            return new NetworkResult(-1, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoded as UTF-8 whatever charset the response declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
