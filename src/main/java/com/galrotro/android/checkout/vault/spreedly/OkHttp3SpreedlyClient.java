/*
 * Carries a Spreedly library request over OkHttp and returns the library's Response type. The url,
 * headers, method and body are copied into an OkHttp request, the call runs synchronously on the
 * calling thread, and fromOkResponse copies the status code, message, headers and body text back.
 */
package com.galrotro.android.checkout.vault.spreedly;

import cc.protea.util.http.HttpClient;
import cc.protea.util.http.Request;
import cc.protea.util.http.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * {@link cc.protea.util.http.HttpClient} implementation which is backed by OkHttp 3.x for Spreedly.
 */
public final class OkHttp3SpreedlyClient implements HttpClient {

    @Override
    public Response execute(Request spreedlyRequest) throws IOException {
        // 1. Convert the Spreedly request into an okhttp3.Request.
        OkHttpClient client = new OkHttpClient();
        okhttp3.Request.Builder okRequestBuilder = new okhttp3.Request.Builder().url(spreedlyRequest.url);

        final Map<String, List<String>> headers = spreedlyRequest.headers;
        // The content type string from the Spreedly request becomes the OkHttp media type for the
        // body.
        final RequestBody okPostBody = RequestBody.create(MediaType.parse(spreedlyRequest.contentType), spreedlyRequest.body);

        // 2. Transfer the headers to the OkHttp equivalent before dispatching.
        if (!headers.isEmpty()) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                for (String value : header.getValue()) {
                    // addHeader appends rather than replaces, so a name with two values, such as
                    // two Accept entries, produces two header lines.
                    okRequestBuilder.addHeader(header.getKey(), value);
                }
            }
        }

        okRequestBuilder.method(spreedlyRequest.method, okPostBody);
        final okhttp3.Request okRequest = okRequestBuilder.build();

        // 3. Make the actual request. This call will block.
        return fromOkResponse(client.newCall(okRequest).execute());
    }

    private static Response fromOkResponse(okhttp3.Response okResponse) {
        final Response response = new Response();
        final Headers headers = okResponse.headers();
        final Set<String> keys = headers.names();
        // Sized to the number of distinct header names, since each name gets one list entry.
        final HashMap<String, List<String>> mHeaders = new HashMap<>(keys.size());

        response.responseCode = okResponse.code();
        response.responseMessage = okResponse.message();

        for (String key : keys) {
            // values(key) returns every value sent under that name, keeping repeated headers
            // together.
            mHeaders.put(key, headers.values(key));
        }

        response.headers = mHeaders;

        try {
            // string() reads the whole body into memory and closes it. Nothing is read from the
            // response after this.
            response.body = okResponse.body().string();
        } catch (IOException e) {
            // The read failure is wrapped unchecked because this helper does not declare
            // IOException.
            throw new RuntimeException(e);
        }

        return response;
    }
}
