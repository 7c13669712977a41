/*
 * Geocoder subclass whose request step fetches the given URL with a plain HTTP GET through its own
 * OkHttpClient and parses the response body as JSON into a GeocodeResponse, using the Gson
 * instance it is handed.
 */
package com.galrotro.android.location;

import com.google.code.geocoder.Geocoder;
import com.google.code.geocoder.GeocoderLogger;
import com.google.code.geocoder.model.GeocodeResponse;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpGeocoder extends Geocoder {

    private final OkHttpClient mOkHttpClient;

    public OkHttpGeocoder(GeocoderLogger logger) {
        super(logger);

        mOkHttpClient = new OkHttpClient();
    }

    @Override
    protected final GeocodeResponse request(Gson gson, String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // execute() blocks the calling thread until the response arrives, and network failures
        // surface as IOException to the caller.
        final Response response = mOkHttpClient.newCall(request).execute();
        return gson.fromJson(response.body().string(), GeocodeResponse.class);
    }
}
