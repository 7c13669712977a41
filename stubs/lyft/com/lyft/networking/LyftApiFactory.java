// Stand-in for the Lyft Android SDK (com.lyft), which no registry here serves: only what the app calls.
package com.lyft.networking;

import com.lyft.networking.apiObjects.CostEstimateResponse;
import com.lyft.networking.apis.LyftPublicApiRx;

import io.reactivex.Observable;

import java.io.IOException;

/** Offline: every request fails with an IOException when subscribed. */
public final class LyftApiFactory {
    private final ApiConfig apiConfig;

    public LyftApiFactory(ApiConfig apiConfig) {
        this.apiConfig = apiConfig;
    }

    public LyftPublicApiRx getLyftApiRx() {
        return new LyftPublicApiRx() {
            @Override
            public Observable<CostEstimateResponse> getCosts(double startLat, double startLng, String rideType, Double endLat, Double endLng) {
                return Observable.error(new IOException("Lyft API is unavailable offline"));
            }
        };
    }
}
