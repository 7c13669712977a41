// Stand-in for the Lyft Android SDK (com.lyft), which no registry here serves: only what the app calls.
package com.lyft.networking.apis;

import com.lyft.networking.apiObjects.CostEstimateResponse;

import io.reactivex.Observable;

public interface LyftPublicApiRx {
    Observable<CostEstimateResponse> getCosts(double startLat, double startLng, String rideType, Double endLat, Double endLng);
}
