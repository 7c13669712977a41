/*
 * Keeps the most recent listings request and exposes its results and request states as streams.
 * Requests from the source observable are cached in a BehaviorRelay. refreshListings re-executes
 * whichever request is current, and it runs each time the access code changes.
 */
package com.galrotro.android.map;

import android.annotation.SuppressLint;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.android.rx.Request2;
import com.galrotro.api.model.request.RequestState;
import com.galrotro.maps.AccessCodeProvider;
import com.galrotro.maps.ListingDataController;
import com.galrotro.maps.model.listing.ListingsResponseMeta;

import io.reactivex.Observable;

public class ListingDataControllerImpl implements ListingDataController {
    public BehaviorRelay<Request2<ListingsResponseMeta>> latestRequest;

    @SuppressLint("CheckResult")
    public ListingDataControllerImpl(Observable<Request2<ListingsResponseMeta>> listingsRequest, AccessCodeProvider accessCodeProvider) {
        // The relay is created and assigned inside this call, so it exists before the access-code
        // subscription below can call refreshListings.
        listingsRequest.subscribe(latestRequest = BehaviorRelay.create());
        // distinctUntilChanged drops repeated equal codes, so a refresh runs only when the code's
        // value changes.
        KotlinRxUtilsKt.toV1(accessCodeProvider.accessCode())
        .distinctUntilChanged()
        .subscribe(accessCode -> refreshListings()); // refresh whenever the access code changes
    }

    @Override
    public void refreshListings() {
        // take(1) executes only the request held now; if none has arrived yet, it executes the
        // first one that does.
        latestRequest.take(1).subscribe(Request2::execute);
    }

    @Override
    public Observable<ListingsResponseMeta> listings() {
        // flatMap keeps each earlier request's result stream subscribed, so results from older
        // requests can still arrive alongside the latest.
        return latestRequest.flatMap(Request2::result);
    }

    @Override
    public Observable<RequestState> listingRequestState() {
        return latestRequest.flatMap(Request2::requestState);
    }


}
