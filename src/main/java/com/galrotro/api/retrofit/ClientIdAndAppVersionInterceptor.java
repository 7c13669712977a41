/*
 * OkHttp interceptor that appends client_id and v query parameters, taken from the constructor, to
 * each outgoing request URL before passing the request down the chain.
 */
package com.galrotro.api.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class ClientIdAndAppVersionInterceptor implements Interceptor {

    private final String appVersion;
    private final String clientId;

    public ClientIdAndAppVersionInterceptor(String clientId, String appVersion) {
        this.clientId = clientId;
        this.appVersion = appVersion;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        final HttpUrl.Builder httpUrlBuilder = chain.request().url().newBuilder();
        // addQueryParameter appends rather than replaces, so a URL that already carries v=1 ends
        // up as ?v=1&v=2.0 when appVersion is 2.0.
        httpUrlBuilder.addQueryParameter("client_id", clientId);
        httpUrlBuilder.addQueryParameter("v", appVersion);

        // Only the URL changes; the rebuilt request keeps the original method, headers and body.
        return chain.proceed(chain
                        .request()
                        .newBuilder()
                        .url(httpUrlBuilder.build())
                        .build());
    }
}
