/*
 * IOException that carries a non-successful Retrofit response; its message is the status code and
 * reason, for example "404 Not Found".
 */
package com.galrotro.api.retrofit;

import com.galrotro.api.gson.GalroTroGson;

import java.io.IOException;
import java.util.Locale;

public final class HttpErrorException extends IOException {

    public final retrofit2.Response response;

    public HttpErrorException(retrofit2.Response response) {
        super(String.format(Locale.US, "%d %s", response.code(), response.message()));
        this.response = response;
    }

    public final <T> T getBodyAs(Class<T> responseClass) {
        // Parses the error body as JSON with the shared Gson; any exception, such as a missing
        // error body or JSON that does not fit the class, yields null instead.
        try {
            return GalroTroGson.INSTANCE.standardGson.fromJson(
                response.errorBody().charStream(),
                responseClass);
        } catch (Exception ignored) {
            return null;
        }
    }
}
