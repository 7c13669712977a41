/*
 * OkHttp interceptor that rewraps any IOException from the rest of the chain in one whose message
 * includes the request, keeping the original as cause; because the wrapper is still an
 * IOException, existing catch blocks keep working.
 */
package com.galrotro.api.util;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class IOExceptionDecorator implements Interceptor {

    private static final class HttpIOException extends IOException {

        HttpIOException(Request request, IOException cause) {
            super(String.format(Locale.US, "IOException during http request. Request: %s", request), cause);
        }
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (IOException exc) {
            // Only IOException is wrapped; runtime exceptions pass through unchanged.
            throw new HttpIOException(chain.request(), exc);
        }
    }
}
