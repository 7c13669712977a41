// Stand-in for Mapbox Navigation SDK v0.x (com.mapbox.services.android.navigation), which no registry here serves: only what the app calls; no route is ever fetched.
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.geojson.Point;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A directions request. This stand-in works offline: every request fails with an IOException,
 * reported to the callback's onFailure; nothing is sent.
 */
public final class NavigationRoute {
    private final OfflineCall call;

    private NavigationRoute(OfflineCall call) {
        this.call = call;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    /** Requests the route; the callback is told at once that no route could be fetched. */
    public void getRoute(Callback<DirectionsResponse> callback) {
        call.enqueue(callback);
    }

    /** Cancels the request; a cancelled request reports nothing more. */
    public void cancelCall() {
        call.cancel();
    }

    public static final class Builder {
        private String accessToken;
        private Point origin;
        private Point destination;
        private String profile = "driving";

        Builder() {
        }

        public Builder accessToken(@NonNull String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder origin(@NonNull Point origin) {
            this.origin = origin;
            return this;
        }

        public Builder destination(@NonNull Point destination) {
            this.destination = destination;
            return this;
        }

        public Builder profile(@NonNull String profile) {
            this.profile = profile;
            return this;
        }

        public NavigationRoute build() {
            if (accessToken == null || accessToken.isEmpty()) {
                throw new IllegalStateException("Missing required property: accessToken");
            }
            if (origin == null || destination == null) {
                throw new IllegalStateException("Both origin and destination are required");
            }
            return new NavigationRoute(new OfflineCall(profile, origin, destination));
        }
    }

    /** The directions call that is never sent: executing or enqueuing it fails as offline. */
    private static final class OfflineCall implements Call<DirectionsResponse> {
        private final String profile;
        private final Point origin;
        private final Point destination;
        private volatile boolean executed;
        private volatile boolean canceled;

        OfflineCall(String profile, Point origin, Point destination) {
            this.profile = profile;
            this.origin = origin;
            this.destination = destination;
        }

        @Override
        public Response<DirectionsResponse> execute() throws IOException {
            markExecuted();
            throw offline();
        }

        @Override
        public void enqueue(Callback<DirectionsResponse> callback) {
            markExecuted();
            if (!canceled) {
                callback.onFailure(this, offline());
            }
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<DirectionsResponse> clone() {
            return new OfflineCall(profile, origin, destination);
        }

        /** The request this call stands for, addressed to this device only; it is never sent. */
        @Override
        public Request request() {
            HttpUrl url = new HttpUrl.Builder()
                    .scheme("http")
                    .host("localhost")
                    .addPathSegments("directions/v5/mapbox")
                    .addPathSegment(profile)
                    .addPathSegment(coordinate(origin) + ";" + coordinate(destination))
                    .build();
            return new Request.Builder().url(url).build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }

        private synchronized void markExecuted() {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }

        private static IOException offline() {
            return new IOException("No network: directions cannot be fetched");
        }

        private static String coordinate(Point point) {
            return point.longitude() + "," + point.latitude();
        }
    }
}
